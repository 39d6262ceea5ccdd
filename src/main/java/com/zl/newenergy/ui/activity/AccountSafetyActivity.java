/*
 * Runs the account protection screen: one entry opens SetPayActivity, and the other asks for a
 * fingerprint when the device supports it and falls back to a payment password dialog otherwise.
 * The fingerprint path checks availability, creates an AES key in the Android keystore,
 * initialises a cipher with it and hands that cipher to FingerDialog. createKey must come before
 * initCipher because it sets the keyStore field that initCipher reads.
 */
package com.zl.newenergy.ui.activity;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.FingerDialog;
import com.zl.newenergy.dialog.RechargeDialog;
import com.zl.newenergy.utils.ToastUtils;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 账号保护界面
 */
public class AccountSafetyActivity extends ToolbarActivity {

    @BindView(R.id.cb_finger)
    CheckBox mCbFinger;
    @BindView(R.id.cb_account)
    CheckBox mCbAccount;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("账号保护");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @OnClick({R.id.tv_pay, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                // A key is made only when every check passes; otherwise the password dialog shows,
                // after any toast explaining why.
                if (checkFingerprintAvailable()) {
                    createKey();
                    initCipher();
                    FingerDialog fingerDialog = new FingerDialog(this, cipher,
                            new FingerDialog.FingerListener() {
                                @Override
                                public void onFinished(boolean success) {
                                    // A failed fingerprint read falls back to the password dialog;
                                    // a success or onError leaves the screen as it is.
                                    if (!success) showPayDialog();
                                }

                                @Override
                                public void onError() {

                                }
                            });
                    fingerDialog.show();
                }else {
                    showPayDialog();
                }
                break;
            case R.id.tv_pay:
                startActivity(new Intent(this, SetPayActivity.class));
                break;
        }
    }

    final void showPayDialog() {
        // The dialog shows fixed prompt, label, amount and bonus text; cancelling it only shows a
        // toast.
        RechargeDialog dialog = new RechargeDialog(AccountSafetyActivity.this);
        dialog.build();
        dialog.setPrompt("请输入支付密码");
        dialog.setLabel("充值");
        dialog.setAmount("5000元");
        dialog.setBonus("赠送1000元");
        dialog.setCancelListener(v -> ToastUtils.show("用户取消"));
        dialog.showDialog();
    }

    /**
     * Set by createKey and read by initCipher; cipher is what FingerDialog receives.
     */
    private KeyStore keyStore;
    private Cipher cipher;

    @TargetApi(Build.VERSION_CODES.M)
    private void initCipher() {
        try {
            // Reads the "default_key" key that createKey stored.
            SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
            // AES/CBC/PKCS7 matches the block mode and padding the key was created with; a
            // different transformation would fail at init.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void createKey() {
        try {
            // load(null) must run before the AndroidKeyStore can be used.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Requiring user authentication means the key works only after the user authenticates,
            // such as with a fingerprint.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("default_key",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(spec);
            keyGenerator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查指纹识别功能是否可用
     */
    private boolean checkFingerprintAvailable() {
        // Fingerprint APIs need API 23 (M); older systems get a toast and then the password
        // dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.show("当前系统版本较低，暂不支持指纹功能");
            return false;
        }
        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        // Missing system services fail the check without a toast.
        if (keyguardManager == null || fingerprintManager == null) {
            return false;
        }

        // Checks run in order (hardware, secure lock screen, enrolled fingerprint), and the first
        // failure picks the toast.
        if (!fingerprintManager.isHardwareDetected()) {
            ToastUtils.show("您的手机暂不支持指纹功能");
            return false;
        } else if (!keyguardManager.isKeyguardSecure()) {
            ToastUtils.show("您还未设置锁屏，请先设置锁屏并添加一个指纹");
            return false;
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            ToastUtils.show("您至少需要在系统设置中添加一个指纹");
            return false;
        }
        return true;
    }

}
