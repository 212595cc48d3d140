package com.alvotra.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.common.model.DataSearchCars;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CarDetailTest {
    @Test
    public void aSearchedCarOpensWithItsPriceAndDescription() {
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_car);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] at = {-1};
        Ui.await(() -> (at[0] = indexOf(adapter.getData(), "朗逸")) >= 0);

        // The user taps the car in the result list.
        adapter.getOnItemClickListener().onItemClick(adapter, list, at[0]);
        CarDetailsNewActivity detail = Robolectric.buildActivity(CarDetailsNewActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(detail), "车况良好，定期保养"));
        assertTrue(Ui.shows(Ui.root(detail), "188"));
        assertTrue(Ui.shows(Ui.root(detail), "大众 朗逸"));
    }

    private static int indexOf(List<?> cars, String model) {
        for (int i = 0; i < cars.size(); i++) {
            if (model.equals(((DataSearchCars.SearchCar) cars.get(i)).getModule())) return i;
        }
        return -1;
    }
}
