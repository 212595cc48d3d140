/*
 * Drives an owner's car settings through their screens by touch and checks each change twice: on
 * screen, and in the renter-side car data from CarSettingsTest.renterView. Each test starts from
 * the car page for the same plate, follows every started screen with CarSettingsTest.next, and
 * waits with Ui.await for server answers before asserting. The cell helper finds one day in the
 * calendar's view tree, and drag feeds a hand-made finger gesture to the price ruler.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.android.car.view.widget.RulerView;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.view.widget.calender.DailyCellLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Owner: price and calendar of a car, each set on its screen by touch. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PriceCalendarTest {
    /**
     * OWNER logs in by phone; CAR is the id the renter-side query takes, and both tests change
     * settings of this one car.
     */
    private static final String OWNER = "13900000001", CAR = "2002"; // 汉兰达, 368 元/天 in the seed

    @Test
    public void priceDraggedOnTheRulerIsQuotedToRentersAndShownInTheCalendar() throws Exception {
        CarInfoActivity info = CarSettingsTest.carPage(OWNER, "京B·67890");
        Ui.see(Ui.root(info), "价格管理");
        Ui.tap(info.findViewById(R.id.rv_function), "价格管理");
        SetCarPriceActivity price = CarSettingsTest.next(info, SetCarPriceActivity.class);
        Ui.see(Ui.root(price), "同城同类车价格");
        RulerView ruler = Ui.find(Ui.root(price), RulerView.class);
        // The distance comes from the ruler's current selection: if it reports 368 at density 1.0,
        // the finger moves (420 - 368) * 8 * 1 = 416 pixels; a positive value moves left, because
        // drag subtracts it from the start x.
        drag(ruler, (420 - ruler.computeSelectedPosition()) * 8 * ruler.getResources().getDisplayMetrics().density);
        Ui.see(Ui.root(price), "420元");
        Ui.await(() -> price.findViewById(R.id.layout_set_price).isEnabled()); // the preview came back
        assertTrue(Ui.click(Ui.root(price), "保存"));
        // The screen finishes once the save is done, so waiting for that puts the renter-side
        // query after the save rather than racing it.
        Ui.await(price::isFinishing);
        // The new daily price is read as a string, so it must match "420" exactly.
        assertEquals("420", CarSettingsTest.renterView(CAR).getAsJsonObject("price").get("price_daily_new").getAsString());

        // The calendar is opened from the price screen's row even though that screen is finishing;
        // its cells must already carry the saved price.
        price.findViewById(R.id.row_price_calendar).performClick();
        SetNotRentActivity calendar = CarSettingsTest.next(price, SetNotRentActivity.class);
        Ui.see(Ui.root(calendar), "420");
    }

    /** The longest rental and a day not for rent, each saved and shown again. */
    @Test
    public void rentalDurationAndDaysNotForRentShowAgain() throws Exception {
        CarInfoActivity info = CarSettingsTest.carPage(OWNER, "京B·67890");
        Ui.see(Ui.root(info), "用车时长");
        Ui.tap(Ui.root(info), "用车时长");
        SetRentDurationActivity duration = CarSettingsTest.next(info, SetRentDurationActivity.class);
        Ui.see(Ui.root(duration), "最短租期4小时，最长租期30天");
        Ui.findText(Ui.root(duration), "7天").performClick();
        Ui.see(Ui.root(duration), "最短租期4小时，最长租期7天");
        // Reopening from the car page shows the stored value, not just the label the duration
        // screen changed in place.
        Ui.tap(Ui.root(info), "用车时长");
        Ui.see(Ui.root(CarSettingsTest.next(info, SetRentDurationActivity.class)), "最短租期4小时，最长租期7天");

        // Thirty days on (a day no other test books) is set not for rent: renters then find it taken.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        // day is now plus 30 * 86,400,000 ms, formatted in the default time zone, which is the day
        // index 30 checks below.
        duration.findViewById(R.id.tv_car_no_rent).performClick();
        SetNotRentActivity calendar = CarSettingsTest.next(duration, SetNotRentActivity.class);
        // The calendar fills its cells after loading, so clicking before the day's cell exists
        // would fail.
        Ui.await(() -> cell(Ui.root(calendar), day) != null);
        cell(Ui.root(calendar), day).performClick();
        assertTrue(Ui.click(Ui.root(calendar), "保存"));
        Ui.await(calendar::isFinishing);
        // Index 30 of free_time is read as the chosen day; '0' there means renters can't book it.
        assertEquals('0', CarSettingsTest.renterView(CAR).getAsJsonObject("freetime").get("free_time").getAsString().charAt(30));
        duration.findViewById(R.id.tv_car_no_rent).performClick();
        SetNotRentActivity again = CarSettingsTest.next(duration, SetNotRentActivity.class);
        Ui.await(() -> cell(Ui.root(again), day) != null);
        assertEquals(DailyCellLayout.STATE_ALL_GRAY, cell(Ui.root(again), day).getState());
    }

    /** The calendar's cell of day (yyyy-MM-dd). */
    private static DailyCellLayout cell(View view, String day) {
        // Depth-first search that returns the first match; a cell counts only if its tag is a
        // FreeDate with the same yyyy-MM-dd date.
        if (view instanceof DailyCellLayout && view.getTag() instanceof FreeDate
                && day.equals(new SimpleDateFormat("yyyy-MM-dd").format(((FreeDate) view.getTag()).getDate()))) {
            return (DailyCellLayout) view;
        }
        // For a view that is not a ViewGroup the loop never runs, so a leaf that is not the cell
        // gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DailyCellLayout found = cell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** A slow finger drag to the left by dx pixels. */
    private static void drag(View view, float dx) {
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves, 1000 ms apart, each adding a tenth of dx: with dx 416 the finger is at x -
        // 41.6, x - 83.2, and so on to x - 416.
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000L, MotionEvent.ACTION_MOVE, x - dx * i / 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11000L, MotionEvent.ACTION_UP, x - dx, 10, 0));
        // Runs what the ruler posted during the gesture before the caller reads its text.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
