/*
 * Lets the user pick a car brand, the first step of the car choice. The brand list comes from
 * CarRequest.brands for the selected city, with hot brands in a grid header above a letter-indexed
 * list. Choosing a brand starts LevelsSelectActivity for a result, carrying the previous selection
 * when the brand is unchanged. When that activity returns RESULT_OK, this screen forwards the same
 * result intent to its caller and finishes. The subscription select type changes both the brand
 * request and the genre type passed on.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarVehicleNewAdapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityCarVehicleNewBinding;
import com.alvotra.android.car.view.widget.VehicleSelectHeaderView;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.LetterView;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.ArrayList;

/**
 * First step of picking a car: a brand list with hot brands on top and a letter index. A brand
 * opens LevelsSelectActivity for the genre, which chains to the model step; the final
 * DataSelectCar comes back under "extra_select_car", and also through RxBus when opened from RN.
 */
public class CarVehicleNewActivity extends BaseActivity {

    /**
     * The same key is used for the incoming selection and for the result, so the intent returned
     * by LevelsSelectActivity can be forwarded unchanged.
     */
    public static final String EXTRA_SELECT_CAR = LevelsSelectActivity.EXTRA_SELECT_CAR;
    /** Extra used by the route from JumpHelper. */
    private static final String EXTRA_ROUTE_SELECT_CAR = "select_car";
    private static final String EXTRA_FROM = "from";
    /** "from" value of the RN bridge, which reads the result from RxBus. */
    private static final int FROM_RN = 2;
    /** RxBus code the RN bridge listens on for the picked car. */
    private static final int EVENT_CODE_SELECT_VEHICLE_BRAND = 10000027;
    private static final int REQUEST_SELECT_GENRE = 0x1010;

    private ActivityCarVehicleNewBinding mBinding;
    private SkeletonLayout mSkeletonLayout;
    private ListView mListView;
    private LetterView mLetterView;
    private VehicleSelectHeaderView mHeaderView;
    private CarVehicleNewAdapter mAdapter;

    private DataNewVehicles.DataSelectCar mSelectCar;
    private ArrayList<DataNewVehicles.ParentBrand> mHotBrands;
    /**
     * 0 when the extra is absent; only FROM_RN changes behaviour.
     */
    private int mFrom;
    /**
     * True only when the select-type extra equals the subscription value; it sets the brand
     * request flag and the genre type.
     */
    private boolean isSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSelectCar = (DataNewVehicles.DataSelectCar) intent.getSerializableExtra(EXTRA_SELECT_CAR);
        // Falls back to the route extra when the direct extra is absent; both may be missing,
        // which leaves no preselected brand.
        if (mSelectCar == null) {
            mSelectCar = (DataNewVehicles.DataSelectCar) intent.getSerializableExtra(EXTRA_ROUTE_SELECT_CAR);
        }
        mFrom = intent.getIntExtra(EXTRA_FROM, 0);
        isSubscription = intent.getIntExtra(ARouterPath.ROUTE_CAR_VEHICLE_NEW_KEY_SELECT_TYPE, 0)
                == ARouterPath.ROUTE_CAR_VEHICLE_NEW_VALUE_SUBSCRIPTION;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_vehicle_new);
        initViews();
        requestData();
    }

    private void initViews() {
        mBinding.getRoot().findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) mBinding.getRoot().findViewById(R.id.tv_title)).setText("选择品牌");
        mSkeletonLayout = mBinding.getRoot().findViewById(R.id.skeleton_layout);
        // Retry reruns the whole request from the error state.
        mSkeletonLayout.setErrorRetryListener(v -> requestData());
        mListView = mBinding.getRoot().findViewById(R.id.listview);
        mLetterView = mBinding.getRoot().findViewById(R.id.letter_view);

        // The header is list row 0, so the adapter's letter index (row + 1) is a ListView
        // position as it stands.
        mHeaderView = new VehicleSelectHeaderView(this);
        mListView.addHeaderView(mHeaderView);
        mAdapter = new CarVehicleNewAdapter(this);
        if (mSelectCar != null) {
            mAdapter.setSelectBrand(mSelectCar.getParentBrand());
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Example: with one header, a tap on ListView position 3 maps to brand index 2. A tap
            // on the header gives -1 and is ignored, as is any position past the adapter count.
            int index = position - mListView.getHeaderViewsCount();
            if (index >= 0 && index < mAdapter.getCount()) {
                toGenre(mAdapter.getBrandsList().get(index));
            }
        });
        mLetterView.setOnTouchingLetterChangedListener(letter -> {
            // The index map is null until brands load, so touching the letter bar before then does
            // nothing; a letter missing from the map is skipped too.
            Integer position = mAdapter.getHeaderIndexMap() == null ? null : mAdapter.getHeaderIndexMap().get(letter);
            if (position != null) {
                mListView.setSelection(position);
            }
        });
    }

    private void requestData() {
        // Clears any error state before showing loading, so a retry replaces the error view.
        mSkeletonLayout.hideState();
        mSkeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().brands(CityFactory.getInstance().getSelectedCityCode(), isSubscription),
                this, new BrandsCallback());
    }

    /**
     * Called by VehicleSelectHeaderView with the tapped grid position.
     */
    public void toGenreByHotList(int position) {
        // Positions outside the hot list, and any tap before the list loads, are ignored.
        if (mHotBrands != null && position >= 0 && position < mHotBrands.size()) {
            toGenre(mHotBrands.get(position));
        }
    }

    private void toGenre(DataNewVehicles.ParentBrand brand) {
        // Keeps the earlier genre and model only for the same brand, so the next step can
        // preselect them.
        DataNewVehicles.DataSelectCar selectCar = mSelectCar != null && brand.equals(mSelectCar.getParentBrand())
                ? mSelectCar : new DataNewVehicles.DataSelectCar();
        // When the brand matches, the earlier DataSelectCar object itself is reused and updated,
        // so mSelectCar changes as well.
        selectCar.setParentBrand(brand);
        Intent intent = new Intent(this, LevelsSelectActivity.class);
        intent.putExtra(LevelsSelectActivity.EXTRA_TYPE, isSubscription
                ? LevelsSelectActivity.TYPE_GENRE_SUBSCRIPTION : LevelsSelectActivity.TYPE_GENRE);
        intent.putExtra(LevelsSelectActivity.EXTRA_SELECT_CAR, selectCar);
        // The request code lets onActivityResult ignore results meant for other requests.
        startActivityForResult(intent, REQUEST_SELECT_GENRE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps this screen open on the brand list, so the user can
        // choose again.
        if (requestCode == REQUEST_SELECT_GENRE && resultCode == RESULT_OK && data != null) {
            if (mFrom == FROM_RN) {
                // The RN caller reads the pick from RxBus, and it also receives the normal
                // activity result below.
                RxBus.getInstance().send(EVENT_CODE_SELECT_VEHICLE_BRAND, data.getSerializableExtra(EXTRA_SELECT_CAR));
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class BrandsCallback implements RXLifeCycleUtil.RequestCallback3<DataNewVehicles> {
        @Override
        public void onSuccess(DataNewVehicles result) {
            mSkeletonLayout.hideLoading();
            // A null result only hides loading; the list and the header stay as they were.
            if (result == null) {
                return;
            }
            mHotBrands = result.getHotBrandList();
            mHeaderView.setHotBrands(mHotBrands);
            mAdapter.setBrands(result.getLetterBrandList());
            // Letters are read from the adapter after setBrands, so the letter bar matches the
            // sections just built.
            mLetterView.setLetters(mAdapter.getHeaderLetters());
        }

        @Override
        public void onFail(int code, String desc) {
            // Falls back to a fixed message when the server gives none; the same text goes to the
            // toast and to the error view.
            String errMsg = Utils.isEmpty(desc) ? "获取品牌失败，请稍后重试" : desc;
            ToastUtil.show(errMsg);
            mSkeletonLayout.hideLoading();
            mSkeletonLayout.showState(SkeletonLayout.ERROR);
            mSkeletonLayout.setErrorText(errMsg);
        }
    }
}
