/*
 * Shows a paged, pull-to-refresh list of vehicles similar to one car, using the car id, begin/end
 * values and coordinates passed in the launching intent. initData reads those parameters, shows a
 * progress dialog and requests page 1. Pull-down refreshes page 1 and pull-up asks for the next
 * page, both through getSimilarData. A successful response is merged into mSimilarCar by
 * onHandleShowData, which also decides from the response's next-page value whether load-more stays
 * enabled. A failure shows the full-screen error layout only when nothing is listed yet, and
 * otherwise just a toast; tapping a row opens the car detail screen with that vehicle's id.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.common.model.DataFavoritesCar;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.BrowseNewCarAdapter;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相似车型列表
 */
public class SimilarCarActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra key for a ParamsSimilar; initData reads it back with getSerializableExtra.
     */
    public static final String KEY_SIMILAR_PARAMS = "SimilarCarActivity.key_similar_params";

    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    private ListView mListView;
    private LinearLayout mLayoutError;
    private DataFavoritesCar mRequestData;
    /**
     * Backing list handed to the adapter once, then cleared and refilled in place so the adapter
     * keeps seeing the same list.
     */
    private List<DataVehicleGlist.Vehicle> mSimilarCar = new ArrayList<>();
    /**
     * Vehicles from the most recent successful response, waiting to be merged by onHandleShowData.
     */
    private List<DataVehicleGlist.Vehicle> mRequestCar = null;
    /**
     * Last page shown successfully; load-more requests this plus one, so after page 2 it asks for
     * page 3.
     */
    private int mCurrentListPage = 0;
    /**
     * Created lazily on the first successful load; later loads only notify it of changes.
     */
    private BrowseNewCarAdapter mSimilarAdapter = null;
    private SimilarCarActivity.ParamsSimilar mParams = null;
    private static final String TAG = "SimilarCarActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_car);
        initViews();
        initData();
    }

    protected void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullRefreshHeaderView = (PPPullRefreshHeaderView) findViewById(R.id.refresh_header_view);
        mListView = (ListView) findViewById(R.id.listview);
        // BOTH enables pull-down refresh and pull-up load-more; onHandleShowData narrows it to
        // REFRESH when there is no next page.
        mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.BOTH);
        mPullRefreshHeaderView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // mCurrentListPage only advances on success, so a failed load-more asks for the
                // same page again next time.
                getSimilarData(mCurrentListPage + 1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getSimilarData(1);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setFooterDividersEnabled(false);
        mLayoutError = (LinearLayout) findViewById(R.id.layout_error);
        ((TextView) findViewById(R.id.tv_no_order_tip)).setText(R.string.similar_no_car);
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole initial load: it rereads the intent parameters, shows the
                // progress dialog and starts again from page 1.
                initData();
            }
        });
        findViewById(R.id.button_to_search).setVisibility(View.GONE);
    }

    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.car_details_recommend_similar);
        // mParams must be set here before getSimilarData reads its fields.
        mParams = (SimilarCarActivity.ParamsSimilar) getIntent().getSerializableExtra(KEY_SIMILAR_PARAMS);
        onHandleShowProgress();
        mCurrentListPage = 1;
        getSimilarData(mCurrentListPage);
    }

    /**
     * The request is bound to this activity through RXLifeCycleUtil; page is final so the callback
     * can hand it to onHandleShowData.
     */
    private void getSimilarData(final int page) {
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().similarCarList(page, mParams.getCarId(), mParams.getBegin(), mParams.getEnd(), mParams.getLat(), mParams.getLng()), this, new RXLifeCycleUtil.RequestCallback3<DataFavoritesCar>() {
            @Override
            public void onSuccess(DataFavoritesCar dataFavoritesCar) {
                mRequestData = dataFavoritesCar;
                mRequestCar = mRequestData.getFavoritesCar();
                onHandleShowData(page);
            }

            @Override
            public void onFail(int i, String s) {
                // With no rows listed, the error layout and its retry button replace the list;
                // otherwise the existing rows stay and only a toast is shown.
                if (mSimilarCar.isEmpty()) {
                    onHandleShowError();
                } else {
                    ToastUtil.show(s);
                    if (mPullRefreshHeaderView.isRefreshing()) {
                        mPullRefreshHeaderView.refreshComplete();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        toCarDetail(position);
    }

    private void toCarDetail(int position) {
        // The adapter's item is type-checked before the cast, so a row that is not a Vehicle opens
        // nothing.
        Object object = mSimilarAdapter.getItem(position);
        if (object instanceof DataVehicleGlist.Vehicle) {
            DataVehicleGlist.Vehicle car = (DataVehicleGlist.Vehicle) object;
            Intent intent = new Intent(this, CarDetailsNewActivity.class);
            intent.putExtra("car_id", car.getId());//Car ID
            startActivity(intent);
        }
    }

    private void onHandleShowData(int page) {
        hideProgressDialog();
        mPullRefreshHeaderView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mCurrentListPage = page;
        // Page 1 (first load or refresh) replaces the list, while later pages append; after pages
        // 1 and 2 of 10 rows each, a refresh leaves 10 rows.
        if (mCurrentListPage == 1) {
            mSimilarCar.clear();
            mSimilarCar.addAll(mRequestCar);
        } else {
            mSimilarCar.addAll(mRequestCar);
        }
        if (mSimilarAdapter == null) {
            mSimilarAdapter = new BrowseNewCarAdapter(mContext, mSimilarCar);
            mListView.setAdapter(mSimilarAdapter);
            // The ListView shows this layout instead of rows whenever the adapter is empty, for
            // example when page 1 returns no vehicles.
            mListView.setEmptyView(findViewById(R.id.layout_no_collect_car));
        } else {
            mSimilarAdapter.notifyDataSetChanged();
        }
        // Ends whichever refresh or load-more gesture triggered this load.
        mPullRefreshHeaderView.refreshComplete();
        // A next-page value of 0 turns off pull-up load-more; any other value turns it back on.
        if (mRequestData.getNextPage() == 0) {
            mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.REFRESH);
        } else {
            mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    private void onHandleShowProgress() {
        showProgressDialog();
        mPullRefreshHeaderView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void onHandleShowError() {
        hideProgressDialog();
        mPullRefreshHeaderView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Serializable so it can travel as an intent extra; the strings default to empty and the
     * coordinates stay null unless set.
     */
    public static class ParamsSimilar implements Serializable {
        private String carId = "";
        private String begin = "";
        private String end = "";
        private Double lat;
        private Double lng;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
