/*
 * Profile screen. onResume shows the cached mobile number and then fetches the profile with code
 * 8101, whose result fills the phone text and the avatar. Tapping the avatar row opens a system
 * image picker; onActivityResult copies the picked image into a cache file and issues the upload
 * with code 8102, which refreshes the profile when the reply flag is 1. headFile is the shared
 * state that links the picker result to the upload. Logout clears all stored preferences and
 * restarts at the login screen on a fresh task.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.FrescoImageUtil;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.PersonInfoLogic;
import com.pelmerix.primeunioncharge.model.PersonInfoBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.replacephone.ReplacePhoneActivity;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

/**
 * 个人信息：更换头像（选图后上传）、更换手机号、重置密码、退出登录
 */
public class MineInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the image picker; onActivityResult handles only results that carry this
     * code.
     */
    private static final int PICK_HEAD = 1;

    private SimpleDraweeView icon_user_head;
    private TextView tv_phone;
    private RelativeLayout rl_head, rl_phone, rl_reset_password;
    private Button btn_logout;
    private PersonInfoLogic mPersonInfoLogic;
    /**
     * Cache copy of the picked avatar. It is written in onActivityResult before request(8102) and
     * read by the 8102 branch of doInBackground. The name is fixed, so each pick overwrites the
     * previous file.
     */
    private File headFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        tv_title.setText("个人信息");
        icon_user_head = (SimpleDraweeView) findViewById(R.id.icon_user_head);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        rl_reset_password = (RelativeLayout) findViewById(R.id.rl_reset_password);
        btn_logout = (Button) findViewById(R.id.btn_logout);
        rl_head.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_reset_password.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        mPersonInfoLogic = new PersonInfoLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored number at once so the field is not blank while the 8101 fetch runs; the
        // fetch result then overwrites it. This runs on every return to the screen, for example
        // after the phone number has been changed.
        tv_phone.setText(TheSharePrefencesManager.get("mobile", ""));
        request(8101);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_head:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_HEAD);
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ReplacePhoneActivity.class));
                break;
            case R.id.rl_reset_password:
                intent = new Intent(this, ResetPasswordActivity.class);
                // Passes the stored number so the reset screen knows the account; it is an empty
                // string if nothing is stored.
                intent.putExtra("resettelphone", TheSharePrefencesManager.get("mobile", ""));
                startActivity(intent);
                break;
            case R.id.btn_logout:
                // Clearing all preferences also drops userid and mobile, so later screens see no
                // stored user.
                TheSharePrefencesManager.clean();
                intent = new Intent(this, PhoneLoginAndWxLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK wipes the back stack, so Back from the login
                // screen cannot return to this profile.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, falls through with no upload.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // 选中的图片先复制成本地文件，再以表单文件上传
            headFile = new File(getCacheDir(), "head.jpg");
            // A content Uri need not be a plain file, so its bytes are streamed into a real file
            // that the upload can send. Try-with-resources closes both streams even when copying
            // fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(headFile)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream with -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
                // Returning here skips request(8102), so a failed copy is never uploaded.
                return;
            }
            request(8102);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // User id from preferences as a string; a missing id becomes "0" because the default is 0.
        String userId = "" + TheSharePrefencesManager.get("userid", 0);
        switch (requestCode) {
            case 8101:
                return mPersonInfoLogic.getPersonInfo(userId, "");
            case 8102:
                // The signature covers userId and accessKeyId in insertion order, which
                // LinkedHashMap keeps. The MD5 of SignHelp's result is passed as the last argument
                // of the upload.
                LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
                params_map.put("userId", userId);
                params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
                return mPersonInfoLogic.upLoadHeadInfo(userId, headFile, "YOUR_ACCESS_KEY_ID", MD5Util.getMD5(SignHelp.getSign(params_map)));
        }
        // Any request code other than 8101 or 8102 yields null.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 8101:
                PersonInfoBean mPersonInfoBean = (PersonInfoBean) result;
                // Only flag 1 updates the UI; a null reply or any other flag keeps the cached
                // number on screen.
                if (mPersonInfoBean != null && mPersonInfoBean.getFlag() == 1) {
                    tv_phone.setText(mPersonInfoBean.getResult().getTel());
                    FrescoImageUtil.loadNetworkImage(icon_user_head, mPersonInfoBean.getResult().getHeadPortrait(), R.drawable.icon_primeunioncharge_marker);
                }
                break;
            case 8102:
                BaseResponse mBaseResponse = (BaseResponse) result;
                // A null result is treated as a network failure.
                if (mBaseResponse == null) {
                    Toast.makeText(this, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    if (mBaseResponse.getFlag() == 1) {
                        // A successful upload refetches the profile so the avatar shows the new
                        // server image.
                        request(8101);
                    }
                }
                break;
        }
    }
}
