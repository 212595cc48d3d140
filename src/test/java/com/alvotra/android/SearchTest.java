package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.FullTextSuggestActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.SelectTimeActivity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.common.model.DataSearchCars;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.timessquare.MonthCellDescriptor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class SearchTest {
    private static final String TAB = "/create_order/search_car_fragment";

    @Test
    public void shortRentTabListsTheChosenCitysCarsForTheChosenTime() {
        String token = Ui.login("13911110024"); // subscribing from the results needs a user
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        Ui.tap(MainScreenTest.tabs(main), "短租");
        Ui.await(() -> tab(main) != null && cars(main).contains("大众 朗逸"));

        // The user picks Shanghai on the city screen the tab's city button opens.
        tab(main).findViewById(R.id.tv_city_search_car).performClick();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.findText(Ui.root(city), "上海") != null);
        ((View) Ui.findText(Ui.root(city), "上海").getParent()).performClick();
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度", "大众 途观")));

        // Then the time: on the time screen the user taps tomorrow and the day after, confirming each time
        // in the dialog, then confirms the range.
        tab(main).findViewById(R.id.tv_search_title_start_time).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, pick).setup().get();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        tapDay(time, start);
        tapDay(time, end);
        Ui.see(Ui.root(time), String.format("%tm月%<td日", end));
        time.findViewById(R.id.ll_confirm).performClick();
        shadowOf(main).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        String shown = String.format("%tm-%<td", start);
        Ui.await(() -> ((TextView) tab(main).findViewById(R.id.tv_search_title_start_time)).getText().toString().startsWith(shown));
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度", "大众 途观")));

        // The filters: brand 大众 / genre 途观, then no brand; price under 150; genre SUV; then the sorts.
        sift(main, R.id.tab_brand, "大众", "途观");
        Ui.await(() -> cars(main).equals(Arrays.asList("大众 途观")));
        // A model with no car here heads the list with its subscribe offer; its button subscribes.
        sift(main, R.id.tab_brand, "丰田", "汉兰达");
        Ui.await(() -> Ui.findText(tab(main), "订阅 丰田汉兰达") != null && Ui.findText(tab(main), "订阅 丰田汉兰达").isShown());
        Ui.tap(tab(main), "订阅");
        Ui.await(() -> TripsTest.call("subscription.list", token).toString().contains("汉兰达"));
        sift(main, R.id.tab_brand, "不限品牌");
        sift(main, R.id.tab_price, "150元以下", "查看1辆车");
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度")));
        sift(main, R.id.tab_price, "清空");
        sift(main, R.id.tab_style, "SUV", "查看1辆车");
        Ui.await(() -> cars(main).equals(Arrays.asList("大众 途观")));
        sift(main, R.id.tab_style, "清空");
        sift(main, R.id.tab_order, "年款最新");
        Ui.await(() -> cars(main).equals(Arrays.asList("大众 途观", "本田 飞度")));
        sift(main, R.id.tab_order, "价格最低");
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度", "大众 途观")));

        // Last, the full-text search: the user types 途观 and presses search on the keyboard.
        tab(main).findViewById(R.id.ib_search_search_car).performClick();
        Intent textIntent = shadowOf(main).getNextStartedActivity();
        FullTextSuggestActivity text = Robolectric.buildActivity(FullTextSuggestActivity.class, textIntent).setup().get();
        EditText input = text.findViewById(androidx.appcompat.R.id.search_src_text);
        input.setText("途观");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(main).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        Ui.await(() -> cars(main).equals(Arrays.asList("大众 途观")));

        // The next search screen keeps 途观 in its history until the user clears it (清除, then 确认).
        tab(main).findViewById(R.id.ib_search_search_car).performClick();
        FullTextSuggestActivity again = Robolectric.buildActivity(FullTextSuggestActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View history = again.findViewById(R.id.fl_search_history);
        Ui.see(history, "途观");
        again.findViewById(R.id.btn_clear_history).performClick();
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals(View.GONE, history.getVisibility());
        controller.pause().stop().destroy(); // its message tab registers a receiver
    }

    /** The brand's results that a car's 更多丰田 opens keep their room for the status bar when the phone is turned. */
    @Test
    public void resultsFromACarKeepFittingTheWindowWhenTurned() {
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        Ui.tap(MainScreenTest.tabs(main), "短租");
        Ui.await(() -> tab(main) != null && cars(main).contains("大众 朗逸"));
        Ui.see(tab(main).findViewById(R.id.rv_search_car), "丰田 汉兰达");
        Ui.tap(tab(main).findViewById(R.id.rv_search_car), "丰田 汉兰达");
        CarDetailsNewActivity detail = Robolectric.buildActivity(CarDetailsNewActivity.class, MainScreenTest.next(main, CarDetailsNewActivity.class)).setup().get();
        controller.pause().stop().destroy(); // its message tab registers a receiver
        Ui.see(Ui.root(detail), "更多丰田");
        Ui.tap(Ui.root(detail), "更多丰田");
        ActivityController<SearchCarActivity> search = Robolectric.buildActivity(SearchCarActivity.class, MainScreenTest.next(detail, SearchCarActivity.class)).setup();
        assertTrue(results(search.get()).getFitsSystemWindows());
        search.recreate(); // the phone is turned
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results(search.get()).getFitsSystemWindows());
    }

    private static View results(SearchCarActivity search) {
        return search.getSupportFragmentManager().findFragmentById(R.id.fl_search_car_container).getView();
    }

    /** Taps the day's cell on the calendar (scrolling to its month), then 确定 in the time dialog it opens. */
    static void tapDay(android.app.Activity time, Calendar day) {
        ListView calendar = time.findViewById(R.id.calendar_view);
        View[] cell = new View[1];
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if ((cell[0] = cell(calendar, day)) == null) calendar.setSelection(calendar.getFirstVisiblePosition() + 1);
            return cell[0] != null;
        });
        cell[0].performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static View cell(View v, Calendar day) {
        if (v.getTag() instanceof MonthCellDescriptor && ((MonthCellDescriptor) v.getTag()).isCurrentMonth()
                && String.format("%tF", ((MonthCellDescriptor) v.getTag()).getDate()).equals(String.format("%tF", day))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = cell(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens a sift tab's pop-down and taps each shown text in turn (a row, a grid cell, a button); the last one closes it. */
    private static void sift(AlvoTraActivity main, int tabId, String... taps) {
        tab(main).findViewById(tabId).performClick();
        View container = tab(main).findViewById(R.id.sift_dialog_container);
        for (String text : taps) {
            TextView[] found = new TextView[1];
            Ui.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                found[0] = shown(container, text);
                for (int i = 0; found[0] == null && i < ((ViewGroup) container).getChildCount(); i++) {
                    View popDown = ((ViewGroup) container).getChildAt(i);
                    RecyclerView rows = popDown.isShown() ? Ui.find(popDown, RecyclerView.class) : null;
                    if (rows != null) rows.scrollBy(0, 100); // the user scrolls a list that does not show it yet
                }
                return found[0] != null;
            });
            View v = found[0];
            while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> grid = (AdapterView<?>) v.getParent();
                grid.performItemClick(v, grid.getPositionForView(v), 0);
            } else {
                v.performClick();
            }
        }
        Ui.await(() -> container.getVisibility() == View.GONE);
    }

    /** The shown text view (itself and its parents visible) whose text equals text, or null. */
    private static TextView shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View tab(AlvoTraActivity main) {
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAB);
        return f == null ? null : f.getView();
    }

    /** The cars the result list holds, in its order. */
    private static List<String> cars(AlvoTraActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView list = tab(main).findViewById(R.id.rv_search_car);
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            DataSearchCars.SearchCar car = (DataSearchCars.SearchCar) o;
            if (car.getShowType() == 0) out.add(car.getMake() + " " + car.getModule());
        }
        return out;
    }
}
