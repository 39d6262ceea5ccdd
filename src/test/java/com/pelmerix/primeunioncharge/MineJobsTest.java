package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.MineInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.PelmeRixBriefActivity;
import com.pelmerix.primeunioncharge.ui.activity.replacephone.ReplacePhoneActivity;
import com.pelmerix.primeunioncharge.ui.activity.replacephone.ReplacePhoneSuccessActivity;
import com.pelmerix.primeunioncharge.ui.activity.server.ChongLiangFangActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the "my page" part, run through the app's screens against the stand-in server. */
public class MineJobsTest extends StandInTestBase {

    /** Logs in by SMS code as the login screen does and stores what it stores; returns the user. */
    static PelmerixData.User login(String tel) {
        LoginRegisterLogic logic = new LoginRegisterLogic();
        logic.getCodeLogin(tel, "1");
        LoginResponse r = logic.loginMain(tel, backend.smsCodes.get(tel), "reg-1");
        TheSharePrefencesManager.put("userid", r.getResult().getId());
        TheSharePrefencesManager.put("mobile", r.getResult().getTel());
        TheSharePrefencesManager.put("token", r.getToken());
        TheSharePrefencesManager.put("is_login", true);
        return backend.usersByTel.get(tel);
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(intent.getComponent() == null ? null : classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the list out and taps its row at this position. */
    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalInfoUploadsTheAvatarChangesThePhoneAndLogsOut() throws Exception {
        PelmerixData.User user = login("13911110001");
        MineInfoActivity info = Robolectric.setupActivity(MineInfoActivity.class);
        await(() -> "13911110001".equals(text(info, R.id.tv_phone)));

        info.findViewById(R.id.rl_head).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("head", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.headPortrait.startsWith(backend.url() + "/upload/head/" + user.id));

        info.findViewById(R.id.rl_phone).performClick();
        ReplacePhoneActivity replace = (ReplacePhoneActivity) next(info);
        replace.findViewById(R.id.btn_replace_phone).performClick();
        AlertDialog phoneDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phoneDialog.findViewById(R.id.login_mobile_edt)).setText("13911110002");
        phoneDialog.findViewById(R.id.btn_commit).performClick();
        await(() -> backend.smsCodes.containsKey("13911110002") && ShadowAlertDialog.getLatestAlertDialog() != phoneDialog);
        AlertDialog codeDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) codeDialog.findViewById(R.id.icv)).setText(backend.smsCodes.get("13911110002"));
        await(() -> replace.isFinishing());
        assertEquals(ReplacePhoneSuccessActivity.class, classOf(shadowOf(replace).getNextStartedActivity()));
        assertEquals("13911110002", user.tel);
        assertEquals("13911110002", TheSharePrefencesManager.get("mobile", ""));

        info.findViewById(R.id.btn_logout).performClick();
        Intent toLogin = shadowOf(info).getNextStartedActivity();
        assertEquals("com.pelmerix.primeunioncharge.ui.activity.PhoneLoginAndWxLoginActivity", toLogin.getComponent().getClassName());
        assertFalse(TheSharePrefencesManager.get("is_login", false));
        assertEquals(0, TheSharePrefencesManager.get("userid", 0));
    }

    @Test
    public void showerRoomShowsTheUsersQrCodeAndItsRecords() throws Exception {
        PelmerixData.User user = login("13800138000");
        ChongLiangFangActivity shower = Robolectric.setupActivity(ChongLiangFangActivity.class);
        ImageView qr = shower.findViewById(R.id.iv_qr_code);
        await(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(code, code.startsWith("BATH:" + user.id + ":"));

        shower.findViewById(R.id.tv_record).performClick();
        Activity records = next(shower);
        RecyclerView list = records.findViewById(R.id.record_list_rv);
        await(() -> rows(list) == 10);
        click(list, 0);
        Activity details = next(records);
        assertEquals("BR20011", text(details, R.id.tv_order));
        assertEquals("21分钟", text(details, R.id.tv_user_time));
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheServersNewerOne() throws Exception {
        PelmeRixBriefActivity about = Robolectric.setupActivity(PelmeRixBriefActivity.class);
        assertEquals("示例充电 v1.0.5", text(about, R.id.tv_version));
        await(() -> ShadowDialog.getLatestDialog() != null);
    }
}
