/*
 * Lets the user search places by keyword within the selected city and returns either a picked
 * place or the searched text to the caller. Text changes are debounced by 600 ms, and each
 * non-blank value starts an asynchronous search of up to 100 places. onPoiSearched fills the list
 * only if the field still holds the text that was searched. Tapping a row returns it under
 * SEARCHING_POI, while the keyboard's search action returns the last searched text under
 * SEARCHING_STR; both finish with RESULT_OK. Opening and closing transitions are turned off.
 */
package com.alvotra.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvotra.common.R;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.databinding.ActivitySetCarLocationSearchBinding;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.adapter.ICarsMapAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SetCarLocationSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Intent extra holding a starting keyword; it is put into the field at the end of onCreate,
     * after the text watcher is subscribed, so it triggers a search.
     */
    public static final String KEYWORD = "keyword";
    public static final String SEARCHING_POI = "searching_poi";
    public static final String SEARCHING_STR = "searching_str";
    ActivitySetCarLocationSearchBinding mBinding;
    private ICarsMapAdapter mAdapter;
    /**
     * Last non-blank text that started a search; the search action returns it, and onPoiSearched
     * compares the field against it.
     */
    String mSearchingStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the opening animation; finish does the same for the closing one.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_location_search);
        mBinding.setHandler(new ClickHandler());
        mBinding.etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Uses the last text that was searched rather than the field's current content;
                // before any search has run it is empty, and only a toast is shown.
                if (TextUtils.isEmpty(mSearchingStr)) {
                    ToastUtil.show("请先输入搜索关键字");
                    return true;
                }
                Intent intent = new Intent();
                intent.putExtra(SEARCHING_STR, mSearchingStr);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
            return false;
        });
        // Picking a row returns that place to the caller and closes the screen.
        mAdapter = new ICarsMapAdapter(this, poi -> {
            Intent intent = new Intent();
            intent.putExtra(SEARCHING_POI, poi);
            setResult(RESULT_OK, intent);
            finish();
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each text change becomes a string, and only a value that stays unchanged for 600 ms
        // passes on; debounce emits off the main thread, so observeOn moves delivery back before
        // the views are touched.
        RxTextView.textChanges(mBinding.etSearch)
                .map(CharSequence::toString)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(bindUntil())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Blank or whitespace-only text hides the clear button and starts no
                        // search, leaving mSearchingStr at its previous value.
                        if (s.trim().length() == 0) {
                            mBinding.ivClear.setVisibility(View.GONE);
                            return;
                        }
                        mSearchingStr = s;
                        mBinding.ivClear.setVisibility(View.VISIBLE);
                        mBinding.skeletonLayout.showLoading();
                        // Queries the keyword within the selected city's map key, asking for page
                        // 0 with up to 100 results and limiting results to that city.
                        PoiSearch.Query query = new PoiSearch.Query(s, "",
                                CityFactory.getInstance().getSelectedCity().getMapCityKey());
                        query.setPageSize(100);
                        query.setPageNum(0);
                        query.setCityLimit(true);
                        PoiSearch poiSearch = new PoiSearch(SetCarLocationSearchActivity.this, query);
                        poiSearch.setOnPoiSearchListener(SetCarLocationSearchActivity.this);
                        // The search runs asynchronously and reports back to onPoiSearched on this
                        // activity.
                        poiSearch.searchPOIAsyn();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        String keyword = getIntent().getStringExtra(KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            mBinding.etSearch.setText(keyword);
            mBinding.etSearch.setSelection(keyword.length());
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // Loading is hidden before the stale check, so it does not stay visible when a result is
        // dropped.
        mBinding.skeletonLayout.hideLoading();
        // 异步处理，如果搜索内容已经改变，就忽略这次结果
        if (!mSearchingStr.equals(mBinding.etSearch.getText().toString())) return;

        // Only a success code updates the list, with the keyword set before the new data; any
        // other code leaves the previous results in place.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            mAdapter.setKeyword(mSearchingStr);
            mAdapter.setNewData(poiItems);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public class ClickHandler {
        public void onClearClick() {
            // Clearing the text reaches the watcher as blank input, which hides this clear button.
            mBinding.etSearch.setText(null);
        }

        public void onCancelClick() {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the closing animation is suppressed.
        overridePendingTransition(0, 0);
    }
}
