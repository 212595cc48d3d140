/*
 * Builds the header of a city picker: a row for the location city, a three-column grid of popular
 * cities, and an optional search box that suggests cities as the user types. Every pick from these
 * three goes to SelectCityActivity.selectCity, and only when the hosting context is that activity.
 * setAllCities takes the location city from CityFactory or fetches it for the current coordinates
 * through CityApi. The fetch callback stores the result back in CityFactory and posts the UI
 * update to the handler, tagged with this view so onDetachedFromWindow can remove it.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.adapter.AutoCompleteCityAdapter;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.manager.CityFactory;
import com.alvotra.android.manager.LocationFactory;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.CityApi;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CitySelectHeaderView extends LinearLayout {
    private View mGroupLoction;
    private TextView mTvLocationCity;

    private GridViewInSrcollView mGridView;
    private SearchAutoCompleteTextView mSearchEdit;
    private View mLayoutLocation;

    private ArrayList<DataCity> mPopularCities;
    private ArrayList<DataCity> mAllCities;
    private DataCity mLocationCity;
    private ProgressBar mProgressBar;
    private Context mContext;
    private LayoutInflater mInflater;
    private GridAdapter mAdapter;
    private AutoCompleteCityAdapter<DataCity> mSeachAdapter;

    public CitySelectHeaderView(Context context) {
        this(context, null);
    }

    public CitySelectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // CityQueryCallback posts its runnables with this view as token. This call drops any that
        // have not run yet, so they cannot touch the view after it is detached.
        getHandler().removeCallbacksAndMessages(this);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.layout_vehicle_select_head, this);

        mGridView = (GridViewInSrcollView) findViewById(R.id.gridview);
        mGridView.setNumColumns(3);
        mSearchEdit = (SearchAutoCompleteTextView) findViewById(R.id.et_search);
        mSearchEdit.setNeedClear(true);
        // A threshold of 1 lets suggestions appear from the first typed character.
        mSearchEdit.setThreshold(1);
        mSearchEdit.setFocusableInTouchMode(true);
        mLayoutLocation = findViewById(R.id.layout_location);
        mLayoutLocation.setVisibility(VISIBLE);
        mGroupLoction = findViewById(R.id.location_group);
        mGroupLoction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof SelectCityActivity) {
                    ((SelectCityActivity) mContext).selectCity(mLocationCity);
                }
            }
        });
        mTvLocationCity = (TextView) findViewById(R.id.tv_location_city);
        mProgressBar = (ProgressBar) findViewById(R.id.location_progress_bar);

        String showSearch = ResourceUtil.getStaticResource("show_search");
        // The search box shows only when the static resource show_search is exactly 1 or 1.0. A
        // missing, empty or other value hides it.
        if (Utils.isEmpty(showSearch) ||
                !("1.0".equals(showSearch) || "1".equals(showSearch))) {
            mSearchEdit.setVisibility(GONE);
        } else {
            mSearchEdit.setVisibility(VISIBLE);
        }

        mSearchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e("focus", "focus: " + hasFocus);
            }
        });
    }

    private void refreshLocationGroup() {
        boolean hasCity = false;
        // mAllCities must already be set, so this runs only from setAllCities or from a callback
        // started there. Cities are matched by city code, not by name.
        for (DataCity city : mAllCities) {
            if (city.getCityCode().equals(mLocationCity.getCityCode())) {
                hasCity = true;
                break;
            }
        }
        // The progress bar is hidden in both branches, because the lookup is over.
        mProgressBar.setVisibility(GONE);
        if (hasCity) {
            mGroupLoction.setClickable(true);
            mTvLocationCity.setText(mLocationCity.getName());
        } else {
            mGroupLoction.setClickable(false);
            mTvLocationCity.setText(mLocationCity.getName() +
                    ResourceUtil.getString(R.string.select_city_no_open));
        }
    }

    public void setHotCities(ArrayList<DataCity> popularCities) {
        mPopularCities = popularCities;
        // Each call makes a fresh adapter and listener. The listener reads mPopularCities at click
        // time, so a grid position maps straight to a list index.
        mAdapter = new GridAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                    long id) {
                if (mContext instanceof SelectCityActivity) {
                    ((SelectCityActivity) mContext).selectCity(mPopularCities.get(position));
                }
            }
        });
    }

    public void setAllCities(ArrayList<DataCity> cities) {
        mAllCities = cities;

        // A city already held by CityFactory wins, so the location query runs only when none is
        // stored.
        mLocationCity = CityFactory.getInstance().getCity();
        if (mLocationCity != null) {
            // 配置了一个定位的城市
            refreshLocationGroup();
        } else {
            // 根据当前位置查询城市
            mGroupLoction.setClickable(false);
            MapEntity mapLocation = LocationFactory.getInstance().getCurrentLocation();
            if (mapLocation != null) {
                getCity(mapLocation.getLatitude(), mapLocation.getLongitude());
            }
        }

        mSeachAdapter = new AutoCompleteCityAdapter<>(mContext,
                android.R.layout.simple_dropdown_item_1line,
                mAllCities);
        mSearchEdit.setAdapter(mSeachAdapter);
        // Every change, deletions included, re-runs the filter on the trimmed text and opens the
        // dropdown.
        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.d("onTextChanged " + s);
                String query = s.toString().trim();
                mSeachAdapter.getFilter().filter(query);
                mSearchEdit.showDropDown();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box again reopens suggestions for the text already there. An empty
                // box does nothing.
                if (!Utils.isEmpty(mSearchEdit.getText())) {
                    mSeachAdapter.getFilter().filter(mSearchEdit.getText());
                    try {
                        mSearchEdit.showDropDown();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        mSearchEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered suggestions, so the city comes from the adapter
                // and not from mAllCities.
                DataCity city = mSeachAdapter.getItem(position);
                if (mContext instanceof SelectCityActivity) {
                    // The keyboard is hidden only when the selection is actually passed on.
                    Utils.hideSoftInput(mSearchEdit);
                    ((SelectCityActivity) mContext).selectCity(city);
                }
            }
        });
    }

    private void getCity(double lat, double lng) {
        CityApi cityApi = new CityApi();
        cityApi.query(lat, lng, 0, new CityQueryCallback());
    }

    class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPopularCities == null ? 0 : mPopularCities.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not a city. The grid's click listener reads
            // mPopularCities directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = mInflater.inflate(R.layout.adapter_hot_brands, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            View line = view.findViewById(R.id.line);
            tv.setText(mPopularCities.get(position).getName());

            // Text aligns to its column: left in the first, centred in the middle and right in the
            // last, matching the three columns set in initView.
            int mod = position % 3;
            if (mod == 0) {
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (mod == 1) {
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }
            // Hides the divider for the final partial row. With 8 cities, 8 % 3 = 2 and 8 - 1 - 2
            // = 5, so positions 6 and 7 lose the line.
            if (position > getCount() - 1 - getCount() % 3) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

    class CityQueryCallback extends ApiRequestImpl<DataCity> {

        @Override
        public Type getType() {
            // The anonymous TypeToken subclass keeps the full generic type
            // AlvoTraResponse<DataCity>, which a plain class literal would lose to erasure, so the
            // response can be parsed into a DataCity.
            return new TypeToken<AlvoTraResponse<DataCity>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataCity> result) {
            mLocationCity = result.getData();
            // Storing the city in CityFactory lets the next setAllCities use it without another
            // query.
            CityFactory.getInstance().setCity(mLocationCity);

            // A null handler means the view is not attached. The city is still stored, but nothing
            // is drawn.
            if (getHandler() != null) {
                // This overload takes a token, here the view, which onDetachedFromWindow removes
                // by. Given the current uptime, the runnable runs as soon as the handler's thread
                // is free.
                getHandler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        refreshLocationGroup();
                    }
                }, CitySelectHeaderView.this, SystemClock.uptimeMillis());
            }
        }

        @Override
        public void onFailed(String msg) {
            // On failure the progress bar is hidden and the row shows the failure text, but it
            // stays unclickable.
            if (getHandler() != null) {
                getHandler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                        mTvLocationCity.setText(R.string.select_city_location_fail);
                    }
                }, CitySelectHeaderView.this, SystemClock.uptimeMillis());

            }
        }
    }
}
