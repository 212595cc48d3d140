/*
 * Adds a header above the city list with three parts: a located-city row, a three-column grid of
 * popular cities, and a search box that suggests cities as the user types. The host calls
 * setHotCities to fill the grid and setAllCities to feed the search adapter and start resolving
 * the located city. setAllCities first tries the cached city from CityFactory. If there is none,
 * it turns a LocationFactory position into a city through getCity, which caches the result. Picks
 * from the row, the grid or the suggestions all go to selectCity on the host, but only when the
 * inflating context is a SelectCityActivity.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.home.R;
import com.alvotra.android.home.databinding.LayoutCitySelectHeadBinding;
import com.alvotra.android.home.view.adapter.AutoCompleteCityAdapter;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.Utils;

import java.util.List;

import io.reactivex.Observable;

public class CitySelectHeaderView extends LinearLayout {

    /**
     * Context used for inflation and for the instanceof check that decides whether selections
     * reach the host activity.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list for GridAdapter; it may be null until setHotCities runs, in which case the grid
     * shows zero cells.
     */
    private List<DataCity> mPopularCities;//热门城市
    private List<DataCity> mAllCities;//全部城市
    private GridAdapter mAdapter;
    private AutoCompleteCityAdapter<DataCity> mSearchAdapter;
    /**
     * Located city, filled from the CityFactory cache or by a successful getCity call; it stays
     * null while the lookup is pending or after it fails.
     */
    private DataCity mLocationCity;
    private LayoutCitySelectHeadBinding binding;

    public CitySelectHeaderView(Context context) {
        this(context,null);
    }

    public CitySelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears pending callbacks and messages tokened with this view so none run after the view
        // has left the window.
        getHandler().removeCallbacksAndMessages(this);
    }

    /**
     * Inflates the header layout and attaches it to this view, so the binding's views become
     * children of this LinearLayout.
     */
    private void initView(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        binding = DataBindingUtil.inflate(mInflater,R.layout.layout_city_select_head,this,true);
        // The three columns must match the i % 3 alignment and last-row logic in
        // GridAdapter.getView.
        binding.gridview.setNumColumns(3);
        // A threshold of 1 lets suggestions appear after a single typed character.
        binding.etSearch.setThreshold(1);
        binding.etSearch.setFocusableInTouchMode(true);
        // Passes mLocationCity to the host; the row is kept unclickable until a city is known, so
        // this normally runs with a non-null city.
        binding.locationGroup.setOnClickListener(v->{if(mContext instanceof SelectCityActivity) {((SelectCityActivity) mContext).selectCity(mLocationCity);}});
    }

    /**
     * Requires mLocationCity to be non-null; it hides the spinner, re-enables clicks and shows the
     * city name.
     */
    private void refreshLocationGroup(){
        binding.locationProgressBar.setVisibility(GONE);
        binding.locationGroup.setClickable(true);
        binding.tvLocationCity.setText(mLocationCity.getName());
    }

    /**
     * Replaces the popular list and builds a fresh adapter; taps index straight into
     * mPopularCities, because GridAdapter.getItem returns only the position.
     */
    public void setHotCities(List<DataCity> list) {
        mPopularCities = list;
        mAdapter = new GridAdapter();
        binding.gridview.setAdapter(mAdapter);
        binding.gridview.setOnItemClickListener((adapterView, view, i, l) -> {
            if(mContext instanceof SelectCityActivity) {
                ((SelectCityActivity) mContext).selectCity(mPopularCities.get(i));
            }
        });
    }

    /**
     * Must run after the view is inflated, and the host context must implement
     * RXLifeCycleInterface if a network lookup is needed.
     */
    public void setAllCities(List<DataCity> list){
        mAllCities = list;
        //显示缓存定位的城市
        mLocationCity = CityFactory.getInstance().getLocationCity();
        if (mLocationCity != null) {
            refreshLocationGroup();
        } else {//发起网络定位
            // Blocks taps on the row while no city is known; the success path in getCity turns
            // clicks back on.
            binding.locationGroup.setClickable(false);
            MapEntity entity = LocationFactory.getInstance().getCurrentLocation();
            // With no current position, no request is made and the row stays unclickable with its
            // spinner still visible.
            if(entity != null){
                getCity(entity.getLatitude(),entity.getLongitude());
            }
        }
        mSearchAdapter = new AutoCompleteCityAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line,mAllCities);
        binding.etSearch.setAdapter(mSearchAdapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means " ab " and "ab" filter the same way.
                String key = s.toString().trim();
                mSearchAdapter.getFilter().filter(key);//在此处执行过滤
                binding.etSearch.showDropDown();//使之手动弹出下拉列表，而不是去敲击键盘后弹出
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping a non-empty box re-runs the filter and reopens the dropdown; an empty box does
        // nothing.
        binding.etSearch.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.etSearch.getText())) {
                return;
            }
            mSearchAdapter.getFilter().filter(binding.etSearch.getText());
            try {
                binding.etSearch.showDropDown();
            } catch (Exception e) {

            }
        });
        // The clicked position is looked up in mSearchAdapter, so it refers to the filtered list,
        // not to mAllCities.
        binding.etSearch.setOnItemClickListener((adapterView, view, i, l) -> {
            DataCity city = mSearchAdapter.getItem(i);
            if(mContext instanceof SelectCityActivity){
                Utils.hideSoftInput(binding.etSearch);
                ((SelectCityActivity) mContext).selectCity(city);
            }
        });
    }

    /**
     * Resolves a latitude/longitude pair to a city. On success it caches the city in CityFactory
     * so the next setAllCities skips the request. On failure it shows the error message in place
     * of the city name.
     */
    private void getCity(double latitude, double longitude) {
        Observable<AlvoTraResponse<DataCity>> observable = CommonRequest.getInstance().getCity(latitude, longitude);
        RXLifeCycleUtil.RequestCallback3<DataCity> callback = new RXLifeCycleUtil.RequestCallback3<DataCity>() {
            @Override
            public void onSuccess(DataCity data) {
                mLocationCity = data;
                CityFactory.getInstance().setLocationCity(mLocationCity);
                refreshLocationGroup();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The row is not made clickable again here, so after a failure tapping it never
                // calls selectCity.
                binding.locationProgressBar.setVisibility(GONE);
                binding.tvLocationCity.setText(errorMsg);
            }
        };
        // The cast throws ClassCastException if getContext() does not implement
        // RXLifeCycleInterface.
        RXLifeCycleUtil.request(observable,(RXLifeCycleUtil.RXLifeCycleInterface) getContext(),callback);
    }

    /**
     * Grid adapter over mPopularCities, with each cell aligned by its column and a divider that is
     * hidden on the last row.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPopularCities == null ? 0 : mPopularCities.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position rather than the city, so callers must read mPopularCities
            // themselves.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            // A fresh view is inflated on every call and convertView is never reused.
            convertView = mInflater.inflate(R.layout.adapter_hot_city, null);
            TextView tv = convertView.findViewById(R.id.tv);
            View line = convertView.findViewById(R.id.line);
            tv.setText(mPopularCities.get(i).getName());
            // Column 0 is left-aligned, column 1 centred and column 2 right-aligned, which makes a
            // row read edge to edge across three columns.
            final int mode = i % 3;
            if (mode == 0) {
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if (mode == 1) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            // Hides the divider for cells past getCount() - 1 - getCount() % 3. For 7 cities the
            // limit is 5, so only cell 6 is hidden; for 8 the limit is 5, so cells 6 and 7 are
            // hidden.
            if(i > getCount() - 1 - getCount() % 3){
                line.setVisibility(GONE);
            }else{
                line.setVisibility(VISIBLE);
            }

            return convertView;
        }
    }
}
