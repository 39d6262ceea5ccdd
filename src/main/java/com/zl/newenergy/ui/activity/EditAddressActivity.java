/*
 * Form for entering an address. Name and phone can be filled in from a contact the user picks, and
 * the city comes from a province, city and county picker. All clicks go through onViewClicked: the
 * contact link asks for permissions through ContactPermissionCallback, and the address row opens
 * the area picker. Area data is loaded once on a background thread and then cached. A returned
 * contact arrives through onActivityResult with request code 101.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.utils.AreaUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EditAddressActivity extends ToolbarActivity {

    @BindView(R.id.et_name)
    ClearEditTextView mEtName;
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_area)
    ClearEditTextView mEtArea;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    /**
     * Holds the area data after the first successful load, so later picker opens skip loading.
     */
    private ArrayList<Object> cityData;
    /**
     * True while a load is running; taps on the address row are ignored until it finishes.
     */
    private boolean cityLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EditAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("我的地址");
    }

    @OnClick({R.id.tv_contract, R.id.ll_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contract:
                requestContactPermission();
                break;
            case R.id.ll_address:
                showCityPicker();
                break;
        }
    }

    /**
     * 获取调取通讯录权限
     */
    private void requestContactPermission() {
        // Asks for phone-state and contacts permission under request code 100; the callback
        // receives this activity.
        requestPermission(100, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS}, new ContactPermissionCallback
                (this));
    }

    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        if (cityLoading) {
            return;
        }

        if (cityData != null) {
            // The picker writes province, city and county into the city label joined with no
            // separator.
            AreaUtils.showAreaPicker(cityData, this, (province, city, county) -> mTvCity.setText(String
                    .format("%s%s%s", province,
                    city, county)));
            return;
        }

        cityLoading = true;

        // loadAreaData runs on the computation scheduler, and the picker is shown on the main
        // thread.
        addDisposable(Observable.create((ObservableEmitter<Object> e) -> {
                    e.onNext(AreaUtils.loadAreaData(AppApplication.getContext()));
                    e.onComplete();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AreaUtils.showAreaPicker(o, this, (province, city, county) ->
                            mTvCity.setText(String.format("%s%s%s",
                            province, city, county)));
                    // The result is cached only after the picker is shown, and the flag is cleared
                    // so the next tap reuses the cache.
                    cityData = (ArrayList<Object>) o;
                    cityLoading = false;
                }, throwable -> {
                    ToastUtils.show(R.string.unknown_error);
                    // The flag is cleared on failure too, so the next tap tries the load again.
                    cityLoading = false;
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data for request 101 is read; anything else is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data !=
                null) {
            String[] contact = readContact(data.getData());
            if (contact != null && contact.length > 0) {
                mEtName.setText(contact[0]);
                if (contact[1] != null) {
                    // Every "+86" and every space is removed, so a number written with that prefix
                    // and spaces becomes plain digits.
                    mEtPhone.setText(contact[1].replaceAll("\\+86", "").replaceAll(" ", ""));
                }
            }
        }
    }

    /**
     * 获取联系人信息
     *
     * @param contactData 手机通讯录接口返回的Uri
     * @return 联系人姓名和联系电话
     */
    private String[] readContact(Uri contactData) {
        // Returns the name at index 0 and the phone at index 1, with the phone null when none is
        // found. It returns null when the contact query gives no cursor.
        String[] contact = new String[2];

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contactData, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // 获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contact[0] = name;

            // 获取联系人的ID
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 获取联系人电话，这里游标比较特殊，要用ContactsContract.CommonDataKinds.Phone这个类来帮助查询电话。
            Cursor phones = cr.query(ContactsContract
                            .CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract
                            .CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);

            // When a contact has several numbers, only the first row of the phone query is used.
            if (phones != null && phones.moveToFirst()) {
                String phone = phones.getString(phones
                        .getColumnIndex(ContactsContract
                                .CommonDataKinds.Phone.NUMBER));
                contact[1] = phone;
            }
            // Both cursors are closed before returning.
            if (phones != null) phones.close();
            cursor.close();
            return contact;
        }
        return null;
    }
}
