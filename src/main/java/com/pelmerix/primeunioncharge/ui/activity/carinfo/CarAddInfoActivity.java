/*
 * Lets the user enter a licence plate across eight single-character fields and pick a car model,
 * then submits both as request 9002. Each field's text watcher joins the fields with getCarnumber,
 * checks the result with isCarnum and updates the shared isTrim flag and type. isInputTrim reads
 * isTrim when the commit button is pressed. Touching a field shows the keyboard panel and hides
 * the commit button, and the cancel text reverses that. The chosen model arrives in
 * onActivityResult, which stores ModelId and replaces the placeholder model text that isInputTrim
 * checks for.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.selectcarlist.LicenseKeyboardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：- 添加汽车车牌号、选择汽车型号
 */
public class CarAddInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created once in setCarNumInputListener over editTextArr; the touch listeners use it to show
     * the panel and to set which field index receives input.
     */
    private LicenseKeyboardUtil keyboardUtil;
    /**
     * Starts as "small" in initUI and becomes "newEnergy" once a valid eight-character plate is
     * seen; nothing here sets it back.
     */
    private String type;

    // 车牌号码前两位的默认值
    public static char[] chepai = new char[]{'粤', 'B'};

    private Button btn_commit;
    private RelativeLayout rl_select_car;

    private TextView tv_cancel;
    private TextView tv_car_name;

    /**
     * Set from the "ModelId" extra in onActivityResult and parsed with Integer.valueOf when
     * request 9002 runs.
     */
    private String ModelId;

    /**
     * Rebuilt on every text change in any field, so doInBackground sends the plate as it stood
     * after the last edit.
     */
    private String plateNumber;

    /**
     * True means the plate is not yet acceptable; it is cleared only when the joined plate matches
     * isCarnum and has at least seven characters.
     */
    private Boolean isTrim = true;

    private LinearLayout btn_and_keyboard_layout;
    private EditText edit_addcarnumber_1,
            edit_addcarnumber_2,
            edit_addcarnumber_3,
            edit_addcarnumber_4,
            edit_addcarnumber_5,
            edit_addcarnumber_6,
            edit_addcarnumber_7,
            edit_addcarnumber_8;
    private EditText[] editTextArr;

    private CarInfoVLogic mCarInfoVLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_info);

        initUI();
    }

    private void initUI() {
        setTitle("车辆信息");

        btn_commit = (Button) findViewById(R.id.btn_commit);
        rl_select_car = (RelativeLayout) findViewById(R.id.rl_select_car);

        btn_commit.setOnClickListener(this);
        rl_select_car.setOnClickListener(this);

        tv_cancel = (TextView) findViewById(R.id.cancel_text);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);

        tv_cancel.setOnClickListener(this);

        type = "small";

        edit_addcarnumber_1 = (EditText) findViewById(R.id.edit_addcarnumber_1);
        // Every field gets TYPE_NULL, so none takes ordinary typed input; characters reach them
        // through keyboardUtil, which holds editTextArr.
        edit_addcarnumber_1.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_2 = (EditText) findViewById(R.id.edit_addcarnumber_2);
        edit_addcarnumber_2.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_3 = (EditText) findViewById(R.id.edit_addcarnumber_3);
        edit_addcarnumber_3.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_4 = (EditText) findViewById(R.id.edit_addcarnumber_4);
        edit_addcarnumber_4.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_5 = (EditText) findViewById(R.id.edit_addcarnumber_5);
        edit_addcarnumber_5.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_6 = (EditText) findViewById(R.id.edit_addcarnumber_6);
        edit_addcarnumber_6.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_7 = (EditText) findViewById(R.id.edit_addcarnumber_7);
        edit_addcarnumber_7.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_8 = (EditText) findViewById(R.id.edit_addcarnumber_8);
        edit_addcarnumber_8.setInputType(InputType.TYPE_NULL);
        editTextArr = new EditText[]{edit_addcarnumber_1, edit_addcarnumber_2, edit_addcarnumber_3,
                edit_addcarnumber_4, edit_addcarnumber_5, edit_addcarnumber_6, edit_addcarnumber_7, edit_addcarnumber_8};
        btn_and_keyboard_layout = (LinearLayout) findViewById(R.id.ly_keyboard_view);

        // Must run after editTextArr is built, since the keyboard helper and every listener are
        // attached through that array.
        setCarNumInputListener();

        // Setting these texts fires the watchers just added, so plateNumber is already "粤B" before
        // the user types anything.
        edit_addcarnumber_1.setText(chepai[0] + "");
        edit_addcarnumber_2.setText(chepai[1] + "");
        edit_addcarnumber_3.requestFocus();

        mCarInfoVLogic = new CarInfoVLogic();
    }

    /**
     * 车牌号设置
     */
    private void setCarNumInputListener() {
        if (keyboardUtil == null)
            keyboardUtil = new LicenseKeyboardUtil(this, editTextArr);
        for (int i = 0; i < editTextArr.length; i++) {
            editTextArr[i].setOnTouchListener(new MyOnTouchListener(i));
            editTextArr[i].setOnFocusChangeListener(new MyFocusChangeListener());
            editTextArr[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Example: fields 粤, B, 1, 2, 3, 4, 5 and an empty eighth give "粤B12345",
                    // seven characters matching the first pattern, so isTrim becomes false and
                    // type is unchanged.
                    plateNumber = getCarnumber();
                    if (isCarnum(plateNumber)) {
                        // An eight-character match such as "粤B123456" passes the second pattern,
                        // switches type to "newEnergy" and also clears isTrim below.
                        if (plateNumber.length() >= 8) {
                            type = "newEnergy";
                        }

                        if (plateNumber.length() >= 7) {
                            isTrim = false;
                        } else {
                            isTrim = true;
                        }


                    } else {
                        isTrim = true;
                    }
                }
            });
        }
    }

    /**
     * 输入车牌
     *
     * @return
     */
    public String getCarnumber() {
        // 车牌号字符串
        String carnum = "";
        // Blank fields are skipped rather than ending the loop, so a gap closes up: 粤, B, empty, 1
        // yields "粤B1".
        for (int i = 0; i < editTextArr.length; i++) {
            String editvalue = editTextArr[i].getText().toString().trim();
            if (editvalue == null || editvalue.equals("")) {
                continue;
            } else {
                if (i == 0) {
                    carnum = editvalue;
                } else {
                    carnum = carnum + editvalue;
                }
            }
        }

        return carnum;
    }

    /**
     * 验证车牌
     *
     * @param Carnum
     * @return
     */
    public boolean isCarnum(String Carnum) {
        // Two alternatives: region character, letter, four letters or digits and one final
        // character (seven in all), or region character, letter, five letters or digits and one
        // final character (eight in all).
        Pattern p = Pattern
                .compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}"
                        + "[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$"
                        + "|^[京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新台A-Z]"
                        + "{1}[A-Z]{1}[A-Z0-9]{5}[A-Z0-9港澳学领]{1}$");
        Matcher m = p.matcher(Carnum);
        return m.matches();
    }

    /**
     * Checks the model first, then the plate, showing at most one toast; returns true only when
     * the model text is no longer the placeholder and isTrim is false.
     */
    public boolean isInputTrim() {
        boolean isTrue = false;
        if (tv_car_name.getText().toString().trim().equals("请选择您的车型")) {
            Toast.makeText(this, "请选择车辆型号", Toast.LENGTH_SHORT).show();
        } else {
            if (isTrim) {
                Toast.makeText(this, "请输入车牌号码", Toast.LENGTH_SHORT).show();
            } else {
                isTrue = true;
            }
        }

        return isTrue;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Request code 1 is passed to startActivityForResult, but onActivityResult does not
        // compare against it.
        switch (v.getId()) {
            case R.id.rl_select_car:
                intent = new Intent(this, SelectCarInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_commit:
                if (isInputTrim()) {
                    request(9002);
                }

                break;
            // Hides the keyboard panel and restores the commit button, the reverse of what
            // MyOnTouchListener does on first touch.
            case R.id.cancel_text:
                // 取消键盘
                btn_and_keyboard_layout.setVisibility(View.GONE);
                btn_commit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String modelCn, modelId, brandId, CarBrandsname;
        // Neither requestCode nor resultCode is checked; any non-null data updates the model.
        // Example: CarName "A" and ModelCn "B" display "A-B", which no longer equals the
        // placeholder.
        if (data != null) {
            modelCn = data.getExtras().getString("ModelCn");
            modelId = data.getExtras().getString("ModelId");
            brandId = data.getExtras().getString("BrandId");
            CarBrandsname = data.getExtras().getString("CarName");
            this.ModelId = modelId;
            tv_car_name.setText(CarBrandsname + "-" + modelCn);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        BaseResponse mBaseResponse;

        switch (requestCode) {
            case 9002: // 添加车辆信息
                // The user id comes from shared preferences with default 0 and is sent as a string
                // in both of the first two arguments.
                int UserId = TheSharePrefencesManager.get("userid", 0);
                mBaseResponse = mCarInfoVLogic.requestAddCarInfo(UserId + "", UserId + "",
                        plateNumber, Integer.valueOf(ModelId));
                LogUtils.e(mBaseResponse);
                return mBaseResponse;
        }

        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9002:
                BaseResponse mBaseResponse = (BaseResponse) result;
                LogUtils.i("-------------------:", mBaseResponse);
                // A null response and any flag other than 1 both end in the retry toast; only flag
                // 1 opens the car list and closes this screen.
                if (mBaseResponse != null && mBaseResponse.getFlag() == 1) {

                    Intent intent = new Intent(this, CarInfoListAndDeleteActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "操作错误，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Remembers its field's index so that touching any field, even with the panel already open,
     * points keyboardUtil at that position.
     */
    class MyOnTouchListener implements View.OnTouchListener {

        private int currentPostion;

        public MyOnTouchListener(int i) {
            this.currentPostion = i;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (!keyboardUtil.isShow()) {
                btn_and_keyboard_layout.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                keyboardUtil.showKeyboard();
            }
            keyboardUtil.setCurrentEditText(currentPostion);
            // Returning false leaves the touch unconsumed, so the EditText still handles it
            // normally, for example by taking focus.
            return false;
        }
    }

    /**
     * Swaps between two background drawables so the focused field looks different from the rest.
     */
    class MyFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                v.setBackgroundResource(R.drawable.icon_search_shape_27);
            } else {
                v.setBackgroundResource(R.drawable.icon_search_shape_26);
            }
        }
    }
}
