/*
 * Lets the user pick a city from a screen built after one request for the open cities: a
 * letter-grouped list with a location header and a hot-city header, an autocomplete search box,
 * and a side letter index. The scroll listener and the letter index keep each other in step
 * through the adapter's single header layout at position 0, which holds the location header as
 * child 0 and the hot-city header after it. Every way of choosing a city (search match, header
 * tap, list row) ends in selectCity. mAdapter and mLayoutManager stay null until the request
 * succeeds, so letter touches before that are ignored.
 */
package com.alvotra.android.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.statistic.StatisticHelper;
import com.alvotra.common.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.databinding.ActivitySelectCityBinding;
import com.alvotra.common.databinding.LayoutSelectCityHeadHotCityBinding;
import com.alvotra.common.databinding.LayoutSelectCityHeadLocationBinding;
import com.alvotra.common.model.DataCitiesWithLetter;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.DataOpenCities;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.AutoCompleteCityAdapter;
import com.alvotra.common.view.adapter.SelectCityAdapter;
import com.alvotra.common.view.widget.LetterView;

import java.util.List;

public class SelectCityActivity extends BaseActivity implements LetterView.OnTouchingLetterChangedListener, AutoCompleteCityAdapter.OnTextClickListener, BaseQuickAdapter.OnItemClickListener {

    private ActivitySelectCityBinding mBinding;
    private SelectCityAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Filled from the cached location in CityFactory, or later from the reverse lookup in
     * initData; the location header's click listener reads this field when it is tapped, not when
     * the header is built.
     */
    private DataCity mLocationCity;
    /**
     * Created only when no cached location city exists, so onDestroy must null-check it.
     */
    private ObjectAnimator rotationAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initViews and initData, because both reach views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_city);
        initViews();
        initData();
    }

    private void initViews() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.letterView.setOnTouchingLetterChangedListener(this);
    }

    /**
     * Builds the whole list UI inside the success callback, so nothing but the back button and
     * letter listener works until the open cities arrive; on failure or an empty letter list the
     * screen shows a toast and closes.
     */
    private void initData() {
        showProgressDialog();
        RXLifeCycleUtil.request(CommonRequest.getInstance().getOpenCities(),
                SelectCityActivity.this,
                new RXLifeCycleUtil.RequestCallback3<DataOpenCities>() {
                    @Override
                    public void onSuccess(DataOpenCities dataOpenCity) {
                        hideProgressDialog();
                        List<DataCitiesWithLetter> citiesWithLetter = dataOpenCity.citiesWithLetter;
                        if (citiesWithLetter == null || citiesWithLetter.isEmpty()) {
                            ToastUtil.show("城市列表为空");
                            finish();
                            return;
                        }
                        AutoCompleteCityAdapter mSearchAdapter = new AutoCompleteCityAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, dataOpenCity.getAllCities());
                        // A threshold of 1 lets a single typed character open suggestions.
                        mBinding.etSearch.setThreshold(1);
                        mBinding.etSearch.setFocusableInTouchMode(true);
                        mBinding.etSearch.setAdapter(mSearchAdapter);
                        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                String keywords = s.toString().trim();
                                // Filters on every keystroke with the trimmed text, then forces
                                // the dropdown open rather than waiting for the view's own
                                // filtering.
                                mSearchAdapter.getFilter().filter(keywords);
                                mBinding.etSearch.showDropDown();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        // Tapping a box that already has text re-runs the filter and reopens the
                        // dropdown; exceptions from showDropDown are ignored so the tap cannot
                        // close the screen.
                        mBinding.etSearch.setOnClickListener(view -> {
                            if (!TextUtils.isEmpty(mBinding.etSearch.getText())) {
                                mSearchAdapter.getFilter().filter(mBinding.etSearch.getText());
                                try {
                                    mBinding.etSearch.showDropDown();
                                } catch (Exception e) {
                                }
                            }
                        });
                        // Hides the keyboard before selectCity finishes the activity.
                        mBinding.etSearch.setOnItemClickListener((adapterView, view, i, l) -> {
                            DataCity item = (DataCity) mSearchAdapter.getItem(i);
                            Utils.hideSoftInput(mBinding.etSearch);
                            selectCity(item);
                        });
                        mAdapter = new SelectCityAdapter(citiesWithLetter);
                        mBinding.letterView.setLetters(dataOpenCity.getAllLetters());
                        mBinding.rvSelectCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Adapter position 0 is the one header layout holding both
                                // headers, so data rows start at position 1.
                                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                                if (firstVisibleItemPosition == 0) {
                                    // While the scrolled-off part of the header layout (the
                                    // negated top) is smaller than the location header's height,
                                    // part of the location header is still on screen; e.g. a top
                                    // of -40 with a 120-pixel location header marks "定", a top of
                                    // -150 marks "热".
                                    if (-mAdapter.getHeaderLayout().getTop() < mAdapter.getHeaderLayout().getChildAt(0).getHeight()) {
                                        mBinding.letterView.setSelectLetter("定");
                                    } else {
                                        mBinding.letterView.setSelectLetter("热");
                                    }
                                } else {
                                    // Subtracts the one header position to index the data list:
                                    // first visible position 3 reads the letter of data item 2.
                                    mBinding.letterView.setSelectLetter(mAdapter.getData().get(firstVisibleItemPosition - 1).getLetter());
                                }
                            }
                        });
                        LayoutInflater inflater = LayoutInflater.from(SelectCityActivity.this);
                        // Inflating against the root with attachToRoot false gives the header
                        // layout params from its parent without adding it there; the adapter adds
                        // it later.
                        LayoutSelectCityHeadLocationBinding headLocationBinding = DataBindingUtil.inflate(inflater, R.layout.layout_select_city_head_location, (ViewGroup) mBinding.getRoot(), false);
                        headLocationBinding.tvLocation.setOnClickListener(v -> selectCity(mLocationCity));
                        mLocationCity = CityFactory.getInstance().getLocationCity();
                        // With a cached city the name shows at once; otherwise a spinning row
                        // stays visible until the reverse lookup ends.
                        if (mLocationCity != null) {
                            headLocationBinding.tvLocation.setText(mLocationCity.getName());
                            headLocationBinding.tvLocation.setVisibility(View.VISIBLE);
                            headLocationBinding.llLocation.setVisibility(View.GONE);
                        } else {
                            headLocationBinding.tvLocation.setVisibility(View.GONE);
                            headLocationBinding.llLocation.setVisibility(View.VISIBLE);
                            // One full turn per second, linear and repeated without end, so it
                            // spins at a steady rate until cancelled.
                            rotationAnimator = ObjectAnimator.ofFloat(headLocationBinding.ivRotate, "rotation", 0f, 360f).setDuration(1000);
                            rotationAnimator.setInterpolator(new LinearInterpolator());
                            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
                            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            rotationAnimator.start();
                            MapEntity currentLocation = LocationFactory.getInstance().getCurrentLocation();
                            // With no current location no lookup is made, and the spinner keeps
                            // turning until onDestroy cancels it.
                            if (currentLocation != null) {
                                RXLifeCycleUtil.request(CommonRequest.getInstance().getCity(currentLocation.getLatitude(), currentLocation.getLongitude()),
                                        SelectCityActivity.this,
                                        new RXLifeCycleUtil.RequestCallback3<DataCity>() {
                                            @Override
                                            public void onSuccess(DataCity dataCity) {
                                                mLocationCity = dataCity;
                                                // Caches the found city in CityFactory so a later
                                                // visit takes the cached branch above and skips the
                                                // lookup.
                                                CityFactory.getInstance().setLocationCity(mLocationCity);
                                                rotationAnimator.cancel();
                                                headLocationBinding.tvLocation.setText(mLocationCity.getName());
                                                headLocationBinding.tvLocation.setVisibility(View.VISIBLE);
                                                headLocationBinding.llLocation.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {
                                                // Only stops the spinner and changes the label; the
                                                // row stays visible and mLocationCity keeps its
                                                // earlier value.
                                                rotationAnimator.cancel();
                                                headLocationBinding.tvLocating.setText("定位失败");
                                            }
                                        });
                            }
                        }
                        LayoutSelectCityHeadHotCityBinding headHotCityBinding = DataBindingUtil.inflate(inflater, R.layout.layout_select_city_head_hot_city, null, false);
                        BaseQuickAdapter<DataCity, BaseViewHolder> headAdapter = new BaseQuickAdapter<DataCity, BaseViewHolder>(R.layout.adapter_hot_city, dataOpenCity.popularCity) {
                            {
                                // Registered in the instance initializer so the listener exists as
                                // soon as the anonymous adapter is built; it selects from this
                                // adapter's own popular-city data.
                                setOnItemClickListener((adapter, view, position) -> selectCity(getData().get(position)));
                            }

                            @Override
                            protected void convert(BaseViewHolder holder, DataCity item) {
                                holder.setText(R.id.tv_city, item.getName());
                            }
                        };
                        headHotCityBinding.recyclerView.setAdapter(headAdapter);
                        // Order matters: the location header must be child 0 of the header layout,
                        // since the scroll listener and the letter-touch handler both measure
                        // child 0.
                        mAdapter.addHeaderView(headLocationBinding.getRoot());
                        mAdapter.addHeaderView(headHotCityBinding.getRoot());
                        mAdapter.setOnItemClickListener(SelectCityActivity.this);
                        mBinding.rvSelectCity.setAdapter(mAdapter);
                        // The layout manager is created last; the scroll listener and
                        // onTouchingLetterChanged depend on it being set.
                        mLayoutManager = new LinearLayoutManager(SelectCityActivity.this);
                        mBinding.rvSelectCity.setLayoutManager(mLayoutManager);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                        finish();
                    }
                });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Letter touches that come before the open-city list has loaded are dropped.
        if (mAdapter == null) {
            return;
        }
        // Letters not in the adapter's header index map do nothing.
        Integer position = mAdapter.getHeaderIndexMap().get(s);
        if (position == null) {
            return;
        }
        // 0 scrolls to the very top so the location header shows.
        if (position == 0) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        } else if (position == 1) {
            // 1 keeps the header layout first but shifts it up by the location header's height, so
            // the hot-city header sits at the top.
            mLayoutManager.scrollToPositionWithOffset(0, -mAdapter.getHeaderLayout().getChildAt(0).getHeight());
        } else {
            // Any other value scrolls one position lower in adapter order: a map value of 5 puts
            // adapter position 4 at the top.
            mLayoutManager.scrollToPositionWithOffset(position - 1, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes the adapter's data list directly with the position the adapter reports.
        selectCity(mAdapter.getData().get(position));
    }

    /**
     * Saves and broadcasts only when the city code differs from the stored selected code; picking
     * the current city again just closes the screen.
     */
    public void selectCity(DataCity selectedCity) {
        String cityCode = selectedCity.getCityCode();
        if (!cityCode.equals(CityFactory.getInstance().getSelectedCityCode())) {
            CityFactory.getInstance().setSelectedCity(selectedCity);
            // notify subscribers of the newly selected city
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_SELECT_CITY_CHANGED, selectedCity);
            // Updates the statistics city domain together with the stored selection, so both
            // change only on a real city change.
            StatisticHelper.getInstance().setCityDomain(cityCode);
        }
        finish();
    }

    @Override
    public void onTextClick(Object item) {
        // Shows the item's text in a toast first; only DataCity items go on to be selected.
        ToastUtil.show(item.toString());
        if (item instanceof DataCity) {
            selectCity((DataCity) item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops a spinner that is still turning because no lookup was made or its reply had
        // not arrived.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }
}
