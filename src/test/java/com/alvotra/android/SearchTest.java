package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.FullTextSuggestActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.model.SiftEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class SearchTest {
    private static final String TAB = "/create_order/search_car_fragment";

    @Test
    public void shortRentTabListsTheChosenCitysCarsForTheChosenTime() {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        main.selectedMenu(TAB);
        Ui.await(() -> tab(main) != null && cars(main).contains("大众 朗逸"));

        // The user picks Shanghai on the city screen the tab's city button opens.
        tab(main).findViewById(R.id.tv_city_search_car).performClick();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.findText(Ui.root(city), "上海") != null);
        ((View) Ui.findText(Ui.root(city), "上海").getParent()).performClick();
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度", "大众 途观")));

        // Then the time: the time screen answers with tomorrow 10:00 to the day after.
        tab(main).findViewById(R.id.tv_search_title_start_time).performClick();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        SiftEntity.SiftTime time = new SiftEntity.SiftTime();
        time.setStartTime(start);
        time.setEndTime(end);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_result_time", time));
        String shown = String.format("%tm-%<td 10:00", start);
        Ui.await(() -> Ui.findText(tab(main), shown) != null);
        Ui.await(() -> cars(main).equals(Arrays.asList("本田 飞度", "大众 途观")));
        assertEquals(shown, Ui.findText(tab(main), shown).getText().toString());

        // Last, the full-text search: the user types 途观 and presses search on the keyboard.
        tab(main).findViewById(R.id.ib_search_search_car).performClick();
        Intent textIntent = shadowOf(main).getNextStartedActivity();
        FullTextSuggestActivity text = Robolectric.buildActivity(FullTextSuggestActivity.class, textIntent).setup().get();
        EditText input = text.findViewById(androidx.appcompat.R.id.search_src_text);
        input.setText("途观");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(main).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        Ui.await(() -> cars(main).equals(Arrays.asList("大众 途观")));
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
