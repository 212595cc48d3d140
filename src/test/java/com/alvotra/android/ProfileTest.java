/*
 * Walks a user's own profile through Robolectric: editing the about-me text and avatar, verifying
 * a driver licence by photos or by typed fields, and binding and unbinding WeChat. Screens are
 * reached from the main screen's 我的 tab and MainScreenTest.next, and every result a screen returns
 * is handed back by hand with receiveResult, so the caller refreshes as it would on a device.
 * Photos come from a JPEG written to the cache directory and served by the Gallery provider under
 * MediaStore's authority, where BoxingActivity lists it; pickPhoto and upload chain on that.
 * WeChat's answers go through its SDK channel, and the entry activity this starts is then built
 * explicitly.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.alvotra.android.activity.AccountSettingActivity;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.DriverLicenseInfoAddedActivity;
import com.alvotra.android.activity.NewDriverInfoActivity;
import com.alvotra.android.activity.ScanDriverLicenseActivity;
import com.alvotra.android.activity.UserCenterActivity;
import com.alvotra.android.activity.UserInfoEditActivity;
import com.alvotra.android.mine.view.widget.UploadRoleImageView;
import com.alvotra.android.wxapi.WXEntryActivity;
import com.alvotra.common.controller.ConfigFactory;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.android.cameraview.CameraView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ProfileTest {
    @Test
    public void aboutMeAndAvatarEditedShowOnTheProfile() throws IOException {
        Ui.login("13900001501");
        // The photo and its provider must exist before the avatar picker opens, or the picker has
        // nothing to list.
        photoOnDevice();
        UserCenterActivity center = ownProfile();
        // A user with nothing filled in starts at 0%.
        Ui.see(Ui.root(center), "资料完成度0%");

        center.findViewById(R.id.btn_edit).performClick();
        IntentForResult toEdit = shadowOf(center).getNextStartedActivityForResult();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, toEdit.intent).setup().get();
        edit.findViewById(R.id.layout_avator).performClick();
        pickPhoto(edit);
        // The edit screen sets RESULT_OK when the avatar upload ends; saving before that could
        // store the text without the avatar.
        Ui.await(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK); // uploaded
        ((EditText) edit.findViewById(R.id.edit_text)).setText("周末喜欢带家人自驾");
        edit.findViewById(R.id.btn_save).performClick();
        Ui.await(edit::isFinishing);
        // Without passing this result back, the profile would keep its old text.
        shadowOf(center).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Ui.see(Ui.root(center), "周末喜欢带家人自驾");
        // Text and avatar together are expected to bring completion to 50%.
        assertTrue(Ui.shows(Ui.root(center), "资料完成度50%"));

        // Opened again, the edit screen shows what is saved: the text with its count, and the uploaded avatar.
        center.findViewById(R.id.btn_edit).performClick();
        UserInfoEditActivity again = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(center).getNextStartedActivityForResult().intent).setup().get();
        Ui.see(Ui.root(again), "资料完成度50%");
        assertEquals("周末喜欢带家人自驾", ((EditText) again.findViewById(R.id.edit_text)).getText().toString());
        // The count is characters typed over the limit: 周末喜欢带家人自驾 has 9 characters, so it reads
        // 9/200.
        assertEquals("9/200", ((TextView) again.findViewById(R.id.tv_num)).getText().toString());
        // The avatar loads from its remote address after the screen opens, so wait until it is a
        // bitmap.
        Ui.await(() -> ((ImageView) again.findViewById(R.id.img_avator_mine_head)).getDrawable() instanceof BitmapDrawable);

        // The avatar now offers to be viewed, and the viewer gets the uploaded picture.
        center.findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar opens an AlertDialog list; its 查看图片 row starts the viewer.
        Ui.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "查看图片");
        List<?> images = (List<?>) shadowOf(center).getNextStartedActivity().getSerializableExtra("IMAGES");
        // The first image must be a remote http address, which shows the viewer gets the uploaded
        // picture and not the local file.
        assertTrue(String.valueOf(images.get(0)).startsWith("http://"));
    }

    @Test
    public void driverLicenceVerifiedByPhotos() throws IOException {
        Ui.login("13900001502");
        photoOnDevice();
        // 我的's badge opens, for a user with no licence yet, the form for the licence photos.
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View mine = MainScreenTest.mine(main);
        // The badge shows only once the user's data has loaded, so clicking it earlier would miss.
        Ui.await(() -> mine.findViewById(R.id.iv_vip).isShown());
        mine.findViewById(R.id.iv_vip).performClick();
        NewDriverInfoActivity form = Robolectric.buildActivity(NewDriverInfoActivity.class,
                MainScreenTest.next(main, NewDriverInfoActivity.class)).setup().get();
        // Both photo slots must be uploaded before submitting; upload waits for each in turn.
        upload(form, R.id.layout_ic);
        upload(form, R.id.layout_dl);
        // tv_filter_btn is the form's submit button; the form finishes once the server accepts it.
        form.findViewById(R.id.tv_filter_btn).performClick();
        Ui.await(form::isFinishing);
        Ui.see(Ui.root(ownProfile()), "驾驶证审核中");
    }

    @Test
    public void driverLicenceNotRecognisedFromThePhotoIsEnteredByHand() throws IOException {
        Ui.login("13900000002");
        // Granting the camera here lets the scan screen open its preview without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The city configuration (driving-years choices) that the app's start service syncs.
        Ui.await(() -> ConfigFactory.getInstance().getDriverYearList() != null);
        // The licence form is opened only after the synced year list exists, since the year picker
        // below offers its entries.
        DriverLicenseInfoAddedActivity form = licenceForm();

        // 拍照识别: shoot the licence and upload it; the stand-in recognises nothing, so the form asks to type it in.
        form.findViewById(R.id.rb_camera_driver_license_info_added).performClick();
        IntentForResult toScan = shadowOf(form).getNextStartedActivityForResult();
        ScanDriverLicenseActivity scan = Robolectric.buildActivity(ScanDriverLicenseActivity.class, toScan.intent).setup().get();
        ((CameraView) scan.findViewById(R.id.cv_preview)).setPictureData(Files.readAllBytes(photoOnDevice().toPath()));
        // The shutter is found by its content description, collected with
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION; the first match is taken.
        ArrayList<View> shutter = new ArrayList<>();
        Ui.root(scan).findViewsWithText(shutter, "拍照", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        shutter.get(0).performClick();
        // The upload/retake bar appears only after a picture is taken.
        Ui.await(() -> scan.findViewById(R.id.rl_handle).isShown());
        Ui.click(scan.findViewById(R.id.rl_handle), "上传识别");
        Ui.await(scan::isFinishing);
        shadowOf(form).receiveResult(toScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Recognition found nothing, so the form shows 识别失败 and leaves the fields for typing.
        Ui.see(Ui.root(form), "识别失败");

        ((EditText) form.findViewById(R.id.et_name_widget_driver_license_info)).setText("李丽");
        ((EditText) form.findViewById(R.id.et_id_widget_driver_license_info)).setText("11010119900101123X");
        // Each picker is closed with its OK button, taking whatever entry it offers first.
        pick(form, R.id.tv_year_widget_driver_license_info);
        pick(form, R.id.tv_car_type_widget_driver_license_info);
        form.findViewById(R.id.btn_submit_driver_license_info_added).performClick();
        // Submitting first asks for confirmation; tv_ok is that dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The screen asks for the verification result a moment after the licence is accepted.
        Ui.await(() -> {
            // Each poll advances the main looper clock by one second, so the delayed result
            // request gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证成功");
        });
        // The result dialog has no buttons and can't be cancelled: its close button takes it away.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        // getLatestDialog still returns the closed dialog, so isShowing tells whether the close
        // button worked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        DriverLicenseInfoAddedActivity again = licenceForm();
        EditText name = again.findViewById(R.id.et_name_widget_driver_license_info);
        // The reopened form fills its fields from the server after it opens, so wait for the name
        // before comparing.
        Ui.await(() -> name.getText().length() > 0);
        assertEquals("李丽", name.getText().toString());
    }

    @Test
    public void weChatBoundAndUnboundFromTheProfile() {
        Ui.login("13900001503");
        UserCenterActivity center = ownProfile();
        Ui.see(Ui.root(center), "微信未绑定");
        Ui.tap(Ui.root(center), "微信未绑定");
        AccountSettingActivity accounts = Robolectric.buildActivity(AccountSettingActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(accounts), "未绑定");

        accounts.findViewById(R.id.account_row_weixin).performClick(); // asks WeChat to sign in
        weChatSignsIn("wx-code-1503");
        // The row changes to 已绑定 only once the app has sent the code and the bind succeeded.
        Ui.see(Ui.root(accounts), "已绑定");

        accounts.findViewById(R.id.account_row_weixin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // 解除绑定
        // Confirming unbinding puts the row back to 未绑定, so binding is undone, not just hidden.
        Ui.see(Ui.root(accounts), "未绑定");
    }

    /** WeChat (not on this host) answers the sign-in through the SDK's channel, into the app's WXEntryActivity. */
    private static void weChatSignsIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // ERR_OK marks a granted sign-in; the app then uses code to bind.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key is added after toBundle fills the response fields, so the bundle carries
        // both.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send only starts an activity; building the started intent as WXEntryActivity is what
        // runs the app's handler.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The own profile, opened by 我的's 个人主页. */
    private static UserCenterActivity ownProfile() {
        // A fresh main screen is built on each call, so each call sees the profile as the server
        // has it now.
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        MainScreenTest.mine(main).findViewById(R.id.tv_personal).performClick();
        return Robolectric.buildActivity(UserCenterActivity.class, MainScreenTest.next(main, UserCenterActivity.class)).setup().get();
    }

    /** The licence form, opened by the profile's licence certificate. */
    private static DriverLicenseInfoAddedActivity licenceForm() {
        UserCenterActivity center = ownProfile();
        Ui.see(Ui.root(center), "驾驶证");
        // Taps whichever licence label is shown, so the same helper opens the form before and
        // after verification.
        Ui.tap(Ui.root(center), Ui.shows(Ui.root(center), "驾驶证已认证") ? "驾驶证已认证" : "驾驶证未认证");
        return Robolectric.buildActivity(DriverLicenseInfoAddedActivity.class,
                MainScreenTest.next(center, DriverLicenseInfoAddedActivity.class)).setup().get();
    }

    /** Opens the field's picker and takes the offered entry. */
    private static void pick(DriverLicenseInfoAddedActivity form, int field) {
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_ok).performClick();
    }

    /** Taps the photo slot, then 去拍照/选择照片, picks the device's photo and waits for the upload. */
    private static void upload(NewDriverInfoActivity form, int slot) {
        // The slot is an UploadRoleImageView; its inner image opens the choice dialog, and
        // tv_goto_select picks from the gallery.
        UploadRoleImageView card = form.findViewById(slot);
        card.findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_goto_select).performClick();
        pickPhoto(form);
        try {
            // A remote path appears only after the server accepted the photo.
            Ui.await(() -> card.getUploadEntity().getRemotePath() != null);
        } catch (AssertionError e) {
            // On timeout the slot's tip text and upload status go into the message, so the failure
            // says where the upload stopped.
            throw new AssertionError("not uploaded: " + ((android.widget.TextView) card.findViewById(R.id.tv_tip)).getText() + " status " + card.getUploadEntity().getStatus());
        }
    }

    /** Picks the device's photo in the picker the screen opened and hands it back. */
    private static void pickPhoto(Activity screen) {
        IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, ask.intent).setup().get();
        // The picker lists the gallery's single row; photo.jpg is the file name photoOnDevice
        // writes.
        Ui.tapRow(Ui.find(Ui.root(picker), ListView.class), "photo.jpg");
        // The picker's result goes back to the screen that asked, which then starts its own
        // upload.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Puts a photo on the device, where the picker finds it (the gallery, MediaStore). */
    private static File photoOnDevice() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64×48 bitmap saved as a JPEG at quality 90 is enough for the picker and the
            // uploads.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path goes into a static field before the provider is registered, since each query
        // reads it from there.
        Gallery.photo = file.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return file;
    }

    /** The device's gallery: one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by all Gallery instances; stays null until photoOnDevice sets it.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, selection or order, gets one row whose DATA column is
            // the photo's path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {photo});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG, matching the single file served.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert gives null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
