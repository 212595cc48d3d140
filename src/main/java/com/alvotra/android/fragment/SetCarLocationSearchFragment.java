/*
 * A place-search screen: each change to the search box runs an AMap POI search in the selected
 * city and lists the matches, and the keyboard's search action hands the typed text to the host.
 * The host supplies a Listener through setListener; it receives item taps, the search action and
 * cancel, and must be set before any of these happen. mSearchingStr holds the latest text and is
 * used to drop results that belong to older text. A keyword given through setKeyword before the
 * view is created is placed in the box, which starts a search for it.
 */
package com.alvotra.android.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.ICarsMapAdapter;
import com.alvotra.android.car.databinding.FragmentSetCarLocationSearchBinding;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.fragment.BaseFragment;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SetCarLocationSearchFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    private FragmentSetCarLocationSearchBinding mBinding;
    private ICarsMapAdapter mAdapter;
    private Listener mListener;
    /**
     * Initial text from setKeyword; it is read only in onCreateView.
     */
    private String mKeyword;
    /**
     * Latest text of the search box, updated on every change; it stays null until the first change
     * arrives.
     */
    private String mSearchingStr;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_car_location_search, container, false);
        // Gives the layout a ClickHandler for its clear and cancel actions.
        mBinding.setHandler(new ClickHandler());
        setTranslucentStatusBar();
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The search action on empty text only shows a hint toast; otherwise the
                    // current text goes to the listener. In both cases the action counts as
                    // handled.
                    if(TextUtils.isEmpty(mSearchingStr)){
                        ToastUtil.show(R.string.map_msg_need_search_firstly);
                    }else {
                        mListener.search(mSearchingStr);
                    }
                    return true;
                }
                return false;
            }
        });
        mAdapter = new ICarsMapAdapter(getContext(), new ICarsMapAdapter.ClickHandler() {
            @Override
            public void onItemClick(PoiItem poiItem) {
                mListener.onItemClick(poiItem);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // textChanges emits the current text once on subscribe and then again on every edit, and
        // each non-empty value starts a new asynchronous search.
        RxTextView.textChanges(mBinding.etSearch).map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                mSearchingStr = s;
                mBinding.layoutEmpty.setVisibility(View.GONE);
                // Empty text hides the list, the progress view and the clear button, and starts no
                // search.
                if (s.length() == 0) {
                    mBinding.ivClear.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    return;
                } else {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.layoutProgress.setVisibility(View.VISIBLE);
                }
                // Searches by keyword with no category, limited to the selected city's map key,
                // and asks for one page of up to 100 results.
                PoiSearch.Query query = new PoiSearch.Query(s, "", CityFactory.getInstance().getSelectedCity().getMapCityKey());
                query.setPageSize(100);
                query.setPageNum(0);
                PoiSearch poiSearch = new PoiSearch(mContext, query);
                // Results come back through onPoiSearched on this fragment.
                poiSearch.setOnPoiSearchListener(SetCarLocationSearchFragment.this);
                poiSearch.searchPOIAsyn();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Setting the text fires the change stream subscribed above, so a preset keyword is
        // searched at once; the subscription must come first.
        if(!TextUtils.isEmpty(mKeyword)){
            mBinding.etSearch.setText(mKeyword);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.etSearch.requestFocus();
        Utils.showSoftInput(mBinding.etSearch);
    }

    private void setTranslucentStatusBar() {
        // The status-bar spacer is sized only where a translucent status bar is supported; below
        // API 23 (M) it also gets a gray background.
        if(!Utils.canTranslucentStatusBar()){
            return;
        }
        mBinding.viewStatusBar.getLayoutParams().height = Utils.getStatusBarHeight();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mBinding.viewStatusBar.setBackgroundResource(R.color.gray_status_bar);
        }
        mBinding.viewStatusBar.requestLayout();
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void setListener(Listener listener){
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard that onViewCreated opened for the search box.
        Utils.hideSoftInput(mBinding.etSearch);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errorCode) {
        // Results for text that is no longer in the box are dropped, so a slow earlier search
        // cannot overwrite a newer one.
        if(!mSearchingStr.equals(mBinding.etSearch.getText().toString())){
            return;
        }
        // Only code 1000 is handled; on any other code nothing changes and the progress view stays
        // visible.
        if (errorCode == 1000) {
            ArrayList<PoiItem> list = poiResult.getPois();
            mBinding.layoutProgress.setVisibility(View.GONE);
            // The empty view shows when the result list is empty.
            mBinding.layoutEmpty.setVisibility(Utils.isEmpty(list) ? View.VISIBLE : View.GONE);
            mAdapter.setKeyword(mSearchingStr);
            mAdapter.setData(list);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public class ClickHandler {

        public void onClearClick() {
            // Clearing the text runs the empty-text branch of the change stream, which hides the
            // list.
            mBinding.etSearch.setText(null);
        }

        public void onCancelClick(){
            mListener.onCancelClick();
        }
    }

    /**
     * Callbacks to the host; each one is called on mListener without a null check.
     */
    public interface Listener {
        void onCancelClick();
        void onItemClick(PoiItem poiItem);
        void search(String mSearchingStr);
    }
}
