/*
 * Declares what a search filter panel needs from its host: showing and hiding the filter dialog,
 * reading the shared SiftEntity, refreshing results, changing location or time, removing labels
 * and reaching the filter watcher.
 */
package com.alvotra.android.create_order.view.interfaces;

import com.alvotra.android.create_order.view.fragment.SearchCarFragment;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;

public interface ISearchOperation {
    void showDialogContainer(int position);

    void hideDialogContainer();

    void refreshLocation(MapEntity mapEntity);

    SiftEntity getSiftEntity();

    void performRefresh(boolean freshLocation);

    void toLocationPage();

    void deleteLabelsAndPerformRefresh(int index);

    void toSelectTime(boolean isTakeTime);

    SearchCarFragment.FilterWatcher getFilterWatcher();
}
