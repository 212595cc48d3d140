/*
 * Searches points of interest by typed text and returns the choice to the caller as an activity
 * result. A tapped result row comes back under SEARCHING_POI, and the keyboard search action
 * returns the last searched text under SEARCHING_STR. Text changes are debounced, and each
 * non-blank text starts an asynchronous POI search in the selected city. Its onPoiSearched
 * callback fills the list only if the box still holds that text. An optional KEYWORD extra
 * pre-fills the box, which starts the first search. The opening and closing animations are
 * suppressed.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.ICarsMapAdapter;
import com.alvotra.android.car.databinding.ActivitySetCarLocationSearchBinding;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SetCarLocationSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Intent extra with optional starting text for the search box.
     */
    public static final String KEYWORD = "keyword";
    public static final String SEARCHING_STR = "searching_str";
    public static final String SEARCHING_POI = "searching_poi";
    private ActivitySetCarLocationSearchBinding mBinding;
    private ICarsMapAdapter mAdapter;
    /**
     * Last non-blank text sent to search. It is kept even after the box is blanked, so the search
     * action can still return it.
     */
    private String mSearchingStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate to suppress the opening animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_location_search);
        mBinding.setHandler(new ClickHandler());
        // Returns true for the search action so the keyboard event is consumed. If nothing has
        // been searched yet, it toasts and the screen stays open.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mSearchingStr)) {
                    ToastUtil.show(R.string.map_msg_need_search_firstly);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(SEARCHING_STR, mSearchingStr);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            }
            return false;
        });
        // A tapped result row ends the screen with that row's data as the result.
        mAdapter = new ICarsMapAdapter(SetCarLocationSearchActivity.this, data -> {
            Intent intent = new Intent();
            intent.putExtra(SEARCHING_POI, data);
            setResult(RESULT_OK, intent);
            finish();
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SetCarLocationSearchActivity.this));
        // Only a 600 ms pause in typing starts a search. debounce emits on a background scheduler,
        // so results are moved to the main thread before views are touched. The current text,
        // empty at first, is emitted on subscribe.
        RxTextView.textChanges(mBinding.etSearch).map(CharSequence::toString)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(bindUntil())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(String s) {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                        // Whitespace-only text counts as blank: the clear icon, list and progress
                        // are hidden and no search starts.
                        if(s.trim().length() == 0) {
                            mBinding.ivClear.setVisibility(View.GONE);
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.layoutProgress.setVisibility(View.GONE);
                        } else {
                            mSearchingStr = s;
                            mBinding.ivClear.setVisibility(View.VISIBLE);
                            mBinding.layoutProgress.setVisibility(View.VISIBLE);
                            // Empty category, restricted to the selected city's map key; page 0
                            // with up to 100 results.
                            PoiSearch.Query query = new PoiSearch.Query(s, "", CityFactory.getInstance().getSelectedCity().getMapCityKey());
                            query.setPageSize(100);
                            query.setPageNum(0);
                            PoiSearch poiSearch = new PoiSearch(SetCarLocationSearchActivity.this, query);
                            poiSearch.setOnPoiSearchListener(SetCarLocationSearchActivity.this);
                            poiSearch.searchPOIAsyn();
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });
        String text = getIntent().getStringExtra(KEYWORD);
        if(!TextUtils.isEmpty(text)) {
            mBinding.etSearch.setText(text);
            mBinding.etSearch.setSelection(text.length());
        }
    }

    /**
     * Receives clicks bound through the layout's handler variable.
     */
    public class ClickHandler {

        public void onClearClick() {
            // Clearing emits an empty text, which after the debounce hides the list and the clear
            // icon.
            mBinding.etSearch.setText(null);
        }

        public void onCancelClick() {
            finish();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Ignores a result when the box text differs from the last text sent, for example when it
        // was edited again and the next search has not started yet.
        if (!mSearchingStr.equals(mBinding.etSearch.getText().toString())) {
            return;
        }
        // Only code 1000 updates the screen; with any other code the progress indicator stays
        // visible.
        if (i == 1000) {
            ArrayList<PoiItem> items = poiResult.getPois();
            mBinding.layoutProgress.setVisibility(View.GONE);
            // An empty or missing result list shows the empty layout on top of the list.
            mBinding.layoutEmpty.setVisibility(Utils.isEmpty(items) ? View.VISIBLE : View.GONE);
            mAdapter.setKeyword(mSearchingStr);
            mAdapter.setNewData(items);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Suppresses the closing animation on every path that ends this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
