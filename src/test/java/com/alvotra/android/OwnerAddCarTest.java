package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CameraCarActivity;
import com.alvotra.android.activity.CarPhotoContrastActivity;
import com.alvotra.android.activity.CarPhotoGuideActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.CarVehicleNewActivity;
import com.alvotra.android.activity.CertImgUploadActivity;
import com.alvotra.android.activity.LevelsSelectActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.view.activity.SetCarLocationSearchActivity;
import com.alvotra.common.view.widget.UploadPhotoView;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import java.awt.image.BufferedImage;
import com.tmall.ultraviewpager.UltraViewPager;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Owner: a new car, from the form (model, place by search) to its photos through each angle's guide and its rent, previewed as renters see it, then deleted from the car list. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
@SuppressWarnings("unchecked")
public class OwnerAddCarTest {
    /**
     * This maps each screen built by open to the screen that asked for it and to that screen's
     * request code, which back needs.
     */
    private final Map<Activity, Object[]> askedBy = new HashMap<>();

    @Test
    public void newCarGetsItsPlaceAndPhotosThenIsDeletedFromTheList() throws Exception {
        // These permissions are granted up front, so the location and camera screens do not stop
        // on permission requests.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The car tab's footer under the owner's listed car opens the form.
        AlvoTraActivity main = CarSettingsTest.ownerMain("13900000003");
        View cars = CarSettingsTest.carTab(main);
        Ui.see(cars, "¥328");
        // The footer lies below the listed car, so the list is scrolled until the footer is laid
        // out.
        CarSettingsTest.scrollTo(cars, "+ 添加车辆");
        Ui.tap(cars, "+ 添加车辆");
        NewCarInfoActivity form = CarSettingsTest.next(main, NewCarInfoActivity.class);
        Ui.await(() -> "张先生".contentEquals(((EditText) form.findViewById(R.id.edit_owner_name)).getText()));

        form.findViewById(R.id.tv_car_model).performClick();
        CarVehicleNewActivity brands = open(form, CarVehicleNewActivity.class);
        GridView hot = Ui.find(Ui.root(brands), GridView.class);
        Ui.see(hot, "丰田");
        View toyota = (View) Ui.findText(hot, "丰田").getParent();
        // The tapped cell's index is passed as both its position and its id.
        hot.performItemClick(toyota, hot.indexOfChild(toyota), hot.indexOfChild(toyota)); // the hot-brand grid's 丰田
        LevelsSelectActivity genres = open(brands, LevelsSelectActivity.class);
        choose(genres, "卡罗拉");
        choose(open(genres, LevelsSelectActivity.class), "卡罗拉 自动");
        Ui.await(() -> ((TextView) form.findViewById(R.id.tv_car_model)).getText().toString().startsWith("丰田 卡罗拉"));

        // The place: searched by name on the map's search screen, then taken from the map's list.
        form.findViewById(R.id.tv_car_location).performClick();
        SetCarLocationActivity map = open(form, SetCarLocationActivity.class);
        map.findViewById(R.id.tv_search).performClick();
        SetCarLocationSearchActivity search = open(map, SetCarLocationSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("望京");
        Ui.see(Ui.root(search), "望京SOHO");
        Ui.tap(Ui.root(search), "望京SOHO");
        // The search result goes back to the map screen, which then lists the place.
        back(search);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        Ui.await(() -> places.getChildCount() > 0 && Ui.shows(places.getChildAt(0), "望京SOHO"));
        places.getChildAt(0).performClick();
        back(map);
        Ui.await(() -> ((TextView) form.findViewById(R.id.tv_car_location)).getText().toString().contains("望京SOHO"));

        ((EditText) form.findViewById(R.id.et_vehicle_plate)).setText("C86E21");
        Ui.click(Ui.root(form), "保存");
        Ui.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 我知道了
        Intent[] papers = new Intent[1];
        // Each started intent is taken as it is checked, so the wait ends only on the paper upload
        // screen.
        Ui.await(() -> (papers[0] = shadowOf(form).getNextStartedActivity()) != null
                && CertImgUploadActivity.class.getName().equals(papers[0].getComponent().getClassName()));
        // The first paper asked for is the 行驶证.
        assertEquals("行驶证", ((DataOwnerCarInfo.CertMaterial) papers[0].getSerializableExtra("extra_cert_material")).getTitle());

        // The car tab, opened anew, lists it unlisted beside the owner's listed car.
        AlvoTraActivity again = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View list = CarSettingsTest.carTab(again);
        CarSettingsTest.scrollTo(list, "未上架，设置租金后可出租");
        assertTrue(Ui.tap(list, "丰田 卡罗拉"));
        CarInfoActivity info = CarSettingsTest.next(again, CarInfoActivity.class);

        // Its 租金设置 step is not done yet: only the place counts (a quarter).
        Ui.await(() -> "25%".contentEquals(((TextView) info.findViewById(R.id.tv_progress_percent)).getText()));

        // Its page's cover opens the photos. Slots 2, 3 then 1 each open their angle's guide; a picture
        // from the album goes through the contrast screen, is uploaded and brings the photo screen back filled.
        File[] files = new File[3];
        // The widths are 8, 10 and 12 pixels, so the three JPEGs differ in bytes and therefore in
        // MD5.
        for (int i = 0; i < 3; i++) files[i] = picture("car" + (i + 1) + ".jpg", 8 + 2 * i);
        Ui.await(() -> info.findViewById(R.id.im_cover) != null);
        info.findViewById(R.id.im_cover).performClick();
        ActivityController<SetCarPhotosActivity> photos = Robolectric.buildActivity(SetCarPhotosActivity.class, started(info, SetCarPhotosActivity.class)).setup();
        int[] slots = {R.id.im_car_photo_2, R.id.im_car_photo_3, R.id.im_car_photo_1};
        String[] angles = {"车辆左后方45°", "中控台全景", "车辆左前方45°"};
        for (int i = 0; i < 3; i++) {
            photos.get().findViewById(slots[i]).performClick();
            CarPhotoGuideActivity guide = Robolectric.buildActivity(CarPhotoGuideActivity.class, started(photos.get(), CarPhotoGuideActivity.class)).setup().get();
            Ui.see(Ui.root(guide), angles[i]);
            if (i == 0) { // the camera is the other way
                Ui.tap(Ui.root(guide), "拍照");
                // The camera's intent is taken off the queue, so later calls to started find the
                // contrast screen.
                started(guide, CameraCarActivity.class);
            }
            Ui.tap(Ui.root(guide), "从相册选择");
            BoxingActivity picker = open(guide, BoxingActivity.class);
            Ui.tapRow(Ui.find(Ui.root(picker), ListView.class), files[i].getName());
            back(picker);
            CarPhotoContrastActivity contrast = Robolectric.buildActivity(CarPhotoContrastActivity.class, started(guide, CarPhotoContrastActivity.class)).setup().get();
            Ui.tap(Ui.root(contrast), "确认上传");
            photos.newIntent(started(contrast, SetCarPhotosActivity.class)); // singleTask: the open photo screen comes back
            UploadPhotoView slot = photos.get().findViewById(slots[i]);
            // The add-photo hint disappears once the slot holds an uploaded photo.
            Ui.await(() -> slot.findViewById(R.id.ll_add_photo).getVisibility() == View.GONE);
        }
        // Opened again, the photo screen shows the three in their slots, slot 4 still empty.
        info.findViewById(R.id.im_cover).performClick();
        SetCarPhotosActivity reopened = Robolectric.buildActivity(SetCarPhotosActivity.class, started(info, SetCarPhotosActivity.class)).setup().get();
        // Each slot is awaited on its own, because the three uploads show independently.
        for (int id : slots) Ui.await(() -> reopened.findViewById(id).findViewById(R.id.ll_add_photo).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.im_car_photo_4).findViewById(R.id.ll_add_photo).getVisibility());

        // 租金设置's row opens the price screen; the suggested rent saved, the list shows the car listed at it.
        Ui.tap(info.findViewById(R.id.layout_pending), "租金设置");
        SetCarPriceActivity price = CarSettingsTest.next(info, SetCarPriceActivity.class);
        TextView rent = price.findViewById(R.id.tv_current_price);
        // The suggested rent has loaded once the text ends in 元.
        Ui.await(() -> rent.getText().toString().endsWith("元"));
        // The list reloads on the save's event only from rest: the photos' own reload ends and its header closes first.
        in.srain.cube.views.ptr.PtrFrameLayout reload = list.findViewById(R.id.swipe_refresh_layout);
        Ui.await(() -> !reload.isRefreshing());
        // Two seconds of main-looper time pass, letting the refresh header finish closing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(Ui.click(Ui.root(price), "保存"));
        Ui.await(price::isFinishing);
        CarSettingsTest.scrollTo(list, "丰田 卡罗拉");
        // The expected price comes from the price screen; for example, "300元" becomes "¥300".
        Ui.await(() -> Ui.shows(row(list), "¥" + rent.getText().toString().replace("元", "")) && !Ui.shows(row(list), "未上架"));
        // Its page now has 预览, the renter's page: slot 1's photo first, then slots 2 and 3, "1/3" to "3/3".
        assertTrue(Ui.tap(list, "丰田 卡罗拉"));
        CarInfoActivity listed = CarSettingsTest.next(again, CarInfoActivity.class);
        Ui.await(() -> listed.findViewById(R.id.btn_preview).isShown());
        listed.findViewById(R.id.btn_preview).performClick();
        CarDetailsNewActivity renter = Robolectric.buildActivity(CarDetailsNewActivity.class, started(listed, CarDetailsNewActivity.class)).setup().get();
        UltraViewPager pager = renter.findViewById(R.id.row_car_info_viewpager);
        TextView at = renter.findViewById(R.id.tv_page_indicator);
        Ui.await(() -> "1/3".contentEquals(at.getText()));
        pager.getViewPager().getChildAt(0).findViewById(R.id.im_cover).performClick(); // a page opens the full viewer with the pager's photos
        // Slot 1 got the third picture, so the pager order is files[2], then files[0], then
        // files[1].
        assertEquals(Arrays.asList(url(files[2]), url(files[0]), url(files[1])), started(renter, ViewPhotoActivity.class).getStringArrayListExtra("IMAGES"));
        // The three URLs must differ, otherwise the order check above could pass with repeated
        // photos.
        assertEquals(3, new HashSet<>(Arrays.asList(url(files[0]), url(files[1]), url(files[2]))).size());
        for (String page : new String[] {"2/3", "3/3"}) {
            pager.scrollNextPage(); // a swipe
            Ui.await(() -> page.contentEquals(at.getText()));
        }

        // A long press on its row (the list reloaded on each upload) deletes it.
        CarSettingsTest.scrollTo(list, "丰田 卡罗拉");
        row(list).performLongClick();
        assertTrue(Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        Ui.await(() -> "车辆已删除".equals(ShadowToast.getTextOfLatestToast()));
        // A null from findText means no row with the name is left.
        assertTrue(Ui.findText(list, "丰田 卡罗拉") == null);
    }

    /** The new car's row in the car list (the long-clickable view holding its name). */
    private static View row(View list) {
        View row = Ui.findText(list, "丰田 卡罗拉");
        while (row != null && !row.isLongClickable()) row = (View) row.getParent();
        return row;
    }

    /** Waits until the last screen started (past permission requests) is of type, and takes its intent. */
    private static Intent started(Activity from, Class<?> type) {
        Ui.await(() -> {
            // The intent is only peeked until it matches, then taken below.
            Intent last = shadowOf(from).peekNextStartedActivity();
            // Permission requests are started without a component; they are dropped so that the
            // wanted screen comes to the front of the queue.
            if (last != null && last.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return last != null && last.getComponent() != null && type.getName().equals(last.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** A picture of width by 6 pixels put on the device as name. */
    private static File picture(String name, int width) throws Exception {
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting creates the media row, and its DATA column gives the path the picture is
        // written to.
        try (Cursor saved = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture), new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            saved.moveToNext();
            File file = new File(saved.getString(0));
            // The media folder may not exist yet.
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(width, 6, BufferedImage.TYPE_INT_RGB), "jpg", file);
            return file;
        }
    }

    /** Where the server keeps the photo the app uploaded from file (named by its MD5). */
    private static String url(File file) throws Exception {
        // BigInteger(1, …) keeps the digest positive, and %032x pads it to 32 hex digits even when
        // it starts with a zero byte.
        return String.format("http://storage.example/img/%032x.jpg", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))));
    }

    /** Builds the screen that from started for a result. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        askedBy.put(screen, new Object[] {from, asked.requestCode});
        return screen;
    }

    /** Taps row in a level picker's right-hand list once loaded. */
    private void choose(LevelsSelectActivity picker, String row) throws Exception {
        ListView list = picker.findViewById(R.id.lv2);
        Ui.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (Ui.findText(list.getAdapter().getView(i, null, list), row) != null) list.performItemClick(null, i, i);
        back(picker);
    }

    /** Hands each finished picker's result back to the screen that asked, up the chain, as the system does. */
    private void back(Activity done) throws Exception {
        // onActivityResult is protected, so it is reached by reflection.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The walk goes up while each screen has finished and was built by open, and it stops at
        // the first screen still open.
        for (Activity a = done; a.isFinishing() && askedBy.containsKey(a); ) {
            Object[] by = askedBy.get(a);
            result.invoke(by[0], by[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            // The asker may itself have finished, so its result goes on up; for example, picking
            // 卡罗拉 自动 closes both level pickers and the brand screen, and the model reaches the
            // form.
            a = (Activity) by[0];
        }
    }
}
