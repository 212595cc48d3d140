/*
 * Walks a signed-in renter through violations: from the mine tab to the list, into the first
 * violation, choosing self handling, then to the proof page, where a time is confirmed and a photo
 * is picked and uploaded before submitting, ending on the records page in its review state. Each
 * page is built by Robolectric from the intent the page before it started. The photo comes from
 * Gallery, a content provider registered under the media store authority that answers every query
 * with one file.
 */
package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.illegal.IllegalAreaActivity;
import com.alvotra.android.activity.illegal.IllegalListActivity;
import com.alvotra.android.activity.illegal.IllegalRecordsActivity;
import com.alvotra.android.activity.illegal.IllegalSubmitActivity;
import com.alvotra.common.controller.UserInfoController;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ViolationTest {
    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void theRenterChoosesHowToHandleAViolationThenSubmitsProofWithTimeAndPhoto() throws IOException {
        Ui.login("13900000003");
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        Ui.tap(MainScreenTest.mine(main.get()), "违章查询");
        // The list page is built from the intent the main activity started for it.
        IllegalListActivity list = Robolectric.buildActivity(IllegalListActivity.class, EvaluateTest.next(main.get(), IllegalListActivity.class)).setup().get();
        main.pause().stop().destroy(); // its message tab registers a receiver
        // Both seeded violations, each on the trip that had its car at its time.
        Ui.await(() -> Ui.shows(Ui.root(list), "违反禁止标线指示") && Ui.shows(Ui.root(list), "超速行驶"));
        // Tapping the first row starts the area page, which is then read from the list's queued
        // starts.
        Ui.find(Ui.root(list), RecyclerView.class).getChildAt(0).performClick();

        IllegalAreaActivity area = Robolectric.buildActivity(IllegalAreaActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(area), "请选择处理方式") && Ui.shows(Ui.root(area), "共1条违章，罚款200元，扣3分"));
        area.findViewById(R.id.handle_btn1).performClick();
        Ui.await(() -> Ui.shows(Ui.root(area), "已选择自行处理"));

        area.findViewById(R.id.btn_add_illegal).performClick();
        IllegalSubmitActivity submit = Robolectric.buildActivity(IllegalSubmitActivity.class, shadowOf(area).getNextStartedActivity()).setup().get();
        // The submit page opens with a notice dialog; it is dismissed before the time row is used.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        submit.findViewById(R.id.row_time).performClick();
        // Confirms the time dialog without changing anything, so the date the page shows comes
        // from the dialog's starting value.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Ui.see(Ui.root(submit), "2026年11月01日");

        // The provider must be registered before the upload row starts the picker, which queries
        // the media store for photos.
        photoInGallery();
        submit.findViewById(R.id.layout_upload).performClick();
        // The upload row starts the picker for a result; the request is read back so its intent
        // can both build the picker and route the result.
        IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
        ListView photos = Ui.find(Ui.root(picker), ListView.class);
        // performItemClick needs a row view, so one is made from the adapter for position 0, the
        // single photo Gallery returns.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the submit page by hand.
        shadowOf(submit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.see(Ui.root(submit), "上传中");
        // The upload counts as done once the label inside the upload area is hidden.
        Ui.await(() -> submit.findViewById(R.id.layout_upload).findViewById(R.id.tv_label).getVisibility() == View.GONE);
        submit.findViewById(R.id.btn_submit).performClick();

        // The records page is built from the intent the submit page started after submitting.
        IllegalRecordsActivity records = Robolectric.buildActivity(IllegalRecordsActivity.class,
                EvaluateTest.next(submit, IllegalRecordsActivity.class)).setup().get();
        Ui.see(Ui.root(records), "审核中");
    }

    /** Puts one photo in the device's gallery, where the picker finds it. */
    static void photoInGallery() throws IOException {
        // Writes a real 64x48 grey JPEG so the path the provider returns names an existing,
        // decodable image file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_20261102.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // query reads this static field on every call, so it must hold the file's path before the
        // picker queries.
        Gallery.path = file.getPath();
        // Registers Gallery under the MediaStore authority, so queries on media store content URIs
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The device's media store, holding the one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so photoInGallery can set it before Robolectric creates the provider; it is
         * shared by every instance and stays set for later tests in the same JVM.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort: every query yields one row with a
            // single DATA column holding path, or null if path was never set.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts store nothing and return null, and delete and update report zero rows
            // changed.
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
