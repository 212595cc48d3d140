/*
 * Shows a two-column picker in which the left list picks a group and the right list shows the
 * entries for that group. What the picker does depends on mType. Plate mode takes both lists and
 * the start indices from the launching intent and returns the chosen indices. The genre modes load
 * genres for the selected city and brand, and model mode loads models for a genre and an in/export
 * value. Network responses go through constructData into mArray1 and mArrayMap, then
 * refreshSuccess binds the adapters. A right-list tap ends the screen with a result, except plain
 * genre mode, which opens a second copy of this screen in model mode.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.Level1Adapter;
import com.alvotra.android.car.adapter.Level2Adapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityLevelsSelectBinding;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelsSelectActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the caller and the result; the level-1 and level-2 keys carry
     * start indices in and chosen indices back out in plate mode.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SELECT_LEVEL1 = "extra_select_level1";
    public static final String EXTRA_SELECT_LEVEL2 = "extra_select_level2";
    public static final String EXTRA_ARRAY_LEVEL1 = "extra_array_level1";
    public static final String EXTRA_ARRAY_LEVEL2 = "extra_array_level2";

    public static final String EXTRA_SELECT_CAR = "extra_select_car";
    public static final int TYPE_PLATE = 8705;
    public static final int TYPE_GENRE = 8706;
    public static final int TYPE_MODEL = 8707;

    public static final int TYPE_GENRE_SEARCH = 8708;
    public static final int TYPE_GENRE_SUBSCRIPTION = 8709;

    /**
     * Marks the result from the model picker that genre mode launches; onActivityResult forwards
     * only this request code.
     */
    private static final int REQUEST_CODE_RESULT_CAR_ADJUST_SELECTED = 1004;

    private TitleBarOption mTitleBarOption;
    private ActivityLevelsSelectBinding mBinding;
    private int mType;
    /**
     * The two selected positions; mSelectIndex2 becomes -1 after the left selection changes, so no
     * right row stays highlighted.
     */
    private int mSelectIndex1;
    private int mSelectIndex2;
    private ArrayList<String> mArray1;
    private ArrayList<String> mArray2;
    /**
     * The latest successful server responses; the click handler indexes them with the same
     * positions used to build the lists.
     */
    private DataNewVehicles.DataModel mDataModels;
    private DataNewVehicles.DataGenre mDataGenres;
    /**
     * Maps each left label to its right-list names; it stays null in plate mode, where the right
     * list comes straight from the intent.
     */
    private HashMap<String, ArrayList<String>> mArrayMap;
    /**
     * Carries the selection in and out and is changed in place before being put into the result
     * intent.
     */
    private DataNewVehicles.DataSelectCar mDataSelectCar;

    private Level1Adapter mLevel1Adapter;
    private Level2Adapter mLevel2Adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing type means plate mode, the only mode that needs no network request.
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_PLATE);
        mSelectIndex1 = intent.getIntExtra(EXTRA_SELECT_LEVEL1, 0);
        mSelectIndex2 = intent.getIntExtra(EXTRA_SELECT_LEVEL2, 0);
        // These lists come only from the intent and may be null; only plate mode binds them
        // directly.
        mArray1 = intent.getStringArrayListExtra(EXTRA_ARRAY_LEVEL1);
        mArray2 = intent.getStringArrayListExtra(EXTRA_ARRAY_LEVEL2);
        // Every non-plate mode reads this object in requestData and the click handler, so those
        // launches must supply it.
        mDataSelectCar = (DataNewVehicles.DataSelectCar) intent.getSerializableExtra(EXTRA_SELECT_CAR);

        // The binding must exist before initViews, which reads the views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_levels_select);
        initViews();
    }

    private void initViews() {
        mTitleBarOption = new TitleBarOption("");
        mBinding.setOption(mTitleBarOption);
        // Retrying calls requestData again, which clears the error state before it shows loading.
        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());

        mBinding.lv1.setDividerHeight(0);
        mBinding.lv2.setDividerHeight(0);
        // The listener's number, 1 or 2, picks the left or right branch in onItemClick.
        mBinding.lv1.setOnItemClickListener(new LevelItemClickListener(1));
        mBinding.lv2.setOnItemClickListener(new LevelItemClickListener(2));

        mLevel1Adapter = new Level1Adapter(this);
        mLevel2Adapter = new Level2Adapter(this);

        // Only plate mode binds the adapters here; the other modes bind them later in
        // refreshSuccess once data arrives, and an unmatched type leaves both lists empty.
        switch (mType) {
            case TYPE_PLATE: {
                mTitleBarOption.setTitleText(getString(R.string.car_info_plate_title));
                mLevel1Adapter.setData(mArray1);
                mLevel1Adapter.setSelectItem(mSelectIndex1);
                mBinding.lv1.setAdapter(mLevel1Adapter);

                mLevel2Adapter.setData(mArray2);
                mLevel2Adapter.setSelectItem(mSelectIndex2);
                mBinding.lv2.setAdapter(mLevel2Adapter);
                break;
            }
            // Model and plain genre modes show the apply button; the search and subscription modes
            // do not.
            case TYPE_MODEL: {
                initRightButton();
                mTitleBarOption.setTitleText(getString(R.string.car_info_model_title));
                requestData();
                break;
            }
            case TYPE_GENRE: {
                initRightButton();
                mTitleBarOption.setTitleText(getString(R.string.car_info_genre_title));
                requestData();
                break;
            }
            case TYPE_GENRE_SEARCH:
            case TYPE_GENRE_SUBSCRIPTION: {
                mTitleBarOption.setTitleText(getString(R.string.car_info_genre_title));
                requestData();
                break;
            }
        }
    }

    private void initRightButton() {
        mTitleBarOption.setRightOpText(getString(R.string.car_info_apply_model_title)).setRightVisible(true);
        mTitleBarOption.setRightOpListener(v -> {
            // The remotely supplied URL is preferred, and the bundled string resource is used when
            // it is empty.
            String url = ResourceUtil.getStaticResource("apply_car_model_url");
            if (TextUtils.isEmpty(url)) {
                url = getResources().getString(R.string.apply_car_model_url);
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("page_title", getString(R.string.car_info_apply_model_title));
            intent.putExtra("page_url", url);
            startActivity(intent);
        });
    }

    private void requestData() {
        // Clear any earlier error state first, so a retry shows only the loading view.
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        // All three genre modes use one request, and its second argument is true only for the
        // search and subscription modes.
        if (mType == TYPE_GENRE
                || mType == TYPE_GENRE_SEARCH
                || mType == TYPE_GENRE_SUBSCRIPTION) {
            RXLifeCycleUtil.request(CarRequest.getInstance()
                    .parentGenres(
                            CityFactory.getInstance().getSelectedCityCode(),
                            mType == TYPE_GENRE_SEARCH || mType == TYPE_GENRE_SUBSCRIPTION,
                            mDataSelectCar.getParentBrand().getBrandId()),
                    this, new ParentGenreCallback());
        } else {
            // Model mode depends on the genre and in/export value stored in mDataSelectCar by the
            // genre step before this screen was launched.
            RXLifeCycleUtil.request(CarRequest.getInstance()
                    .parentModels(mDataSelectCar.getParentGenre().getGenreId(), mDataSelectCar.getInExport()),
                    this, new ParentModelCallback());
        }
    }

    private void constructData() {
        // Fresh collections on each response, so a retry never appends to the lists from an
        // earlier load.
        mArray1 = new ArrayList<>();
        mArray2 = new ArrayList<>();
        mArrayMap = new HashMap<>();

        switch (mType) {
            case TYPE_GENRE_SEARCH:
            case TYPE_GENRE_SUBSCRIPTION:
                // Only the search and subscription modes call addNoLimit2DataGenre on the
                // response; their click handler then turns right-list position 0 into a null
                // genre.
                if (mDataGenres != null) {
                    mDataGenres.addNoLimit2DataGenre();
                }
                // falls through to build the genre lists
            case TYPE_GENRE:
                selectCar();
                break;

            case TYPE_MODEL:
                // For each year, the loop gathers model names and records where the caller's model
                // sits. For example, with years [2020, 2021] and the caller's model second under
                // 2021, mSelectIndex1 becomes 1 and mSelectIndex2 becomes 1. With no match, the
                // indices keep their intent values, and with several matches the last one wins.
                if (mDataModels != null && mDataModels.getYearModels() != null) {
                    for (int i = 0; i < mDataModels.getYearModels().size(); i++) {
                        DataNewVehicles.YearModel yearModel = mDataModels.getYearModels().get(i);
                        ArrayList<DataNewVehicles.ParentModel> parentModels = yearModel.getParentModels();
                        ArrayList<String> array2 = new ArrayList<>();
                        if (parentModels != null) {
                            for (int j = 0; j < parentModels.size(); j++) {
                                if (mDataSelectCar != null && mDataSelectCar.getParentModel() != null
                                        && parentModels.get(j).getModelId().equals(mDataSelectCar.getParentModel().getModelId())) {
                                    mSelectIndex2 = j;
                                    mSelectIndex1 = i;
                                }
                                array2.add(parentModels.get(j).getModelName());
                            }
                        }
                        // The year is both the left label and the map key; a year with no models
                        // still gets an empty right list.
                        mArray1.add(yearModel.getYear());
                        mArrayMap.put(yearModel.getYear(), array2);
                    }
                }
                break;
        }
    }

    /**
     * Builds the genre lists the same way as the model case: the in/export label is the left item
     * and genre names are the right items, with the caller's genre located by id. The brand name
     * is handed to the left adapter as extra text.
     */
    private void selectCar() {
        if (mDataGenres == null) {
            return;
        }
        mLevel1Adapter.setItemExtraText(true, mDataGenres.getBrandName());
        if (mDataGenres.getImportGenres() != null) {
            for (int i = 0; i < mDataGenres.getImportGenres().size(); i++) {
                DataNewVehicles.InExportGenre inExport = mDataGenres.getImportGenres().get(i);
                ArrayList<DataNewVehicles.ParentGenre> parentGenres = inExport.getParentGenres();
                ArrayList<String> array2 = new ArrayList<>();
                if (parentGenres != null) {
                    for (int j = 0; j < parentGenres.size(); j++) {
                        if (mDataSelectCar != null && mDataSelectCar.getParentGenre() != null
                                && parentGenres.get(j).getGenreId().equals(mDataSelectCar.getParentGenre().getGenreId())) {
                            mSelectIndex2 = j;
                            mSelectIndex1 = i;
                        }
                        array2.add(parentGenres.get(j).getGenreName());
                    }
                }
                mArray1.add(inExport.getInExport());
                mArrayMap.put(inExport.getInExport(), array2);
            }
        }
    }

    /**
     * Binds both adapters only when the left list has items; otherwise it just hides loading and
     * leaves both lists unbound. The right list is taken from the map using the selected left
     * label, then scrolled so the selected row is visible.
     */
    private void refreshSuccess() {
        mBinding.skeletonLayout.hideLoading();
        if (!Utils.isEmpty(mArray1)) {
            mLevel1Adapter.setData(mArray1);
            mLevel1Adapter.setSelectItem(mSelectIndex1);
            mBinding.lv1.setAdapter(mLevel1Adapter);

            mLevel2Adapter.setData(mArrayMap.get(mArray1.get(mSelectIndex1)));
            mLevel2Adapter.setSelectItem(mSelectIndex2);
            mBinding.lv2.setAdapter(mLevel2Adapter);

            mBinding.lv2.setSelection(mSelectIndex2);
        }
    }

    /**
     * Shows the message both as a toast and in the skeleton's error state, whose retry listener
     * calls requestData.
     */
    private void refreshFail(String errMsg) {
        ToastUtil.show(errMsg);
        mBinding.skeletonLayout.hideLoading();
        mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
        mBinding.skeletonLayout.setErrorText(errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the chained model picker is passed straight back to this screen's caller,
        // so the selection skips the genre screen on the way back.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_RESULT_CAR_ADJUST_SELECTED) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }


    private class ParentGenreCallback implements RXLifeCycleUtil.RequestCallback3<DataNewVehicles.DataGenre> {
        @Override
        public void onSuccess(DataNewVehicles.DataGenre response) {
            // The response must be stored before constructData reads it, and refreshSuccess needs
            // the lists constructData builds.
            mDataGenres = response;
            constructData();
            refreshSuccess();
        }

        @Override
        public void onFail(int code, String desc) {
            // Uses the server description when there is one, otherwise a local genre-failure
            // string.
            String errMsg = Utils.isEmpty(desc) ? ResourceUtil.getString(R.string.car_info_get_genre_failed) : desc;
            refreshFail(errMsg);
        }
    }

    private class ParentModelCallback implements RXLifeCycleUtil.RequestCallback3<DataNewVehicles.DataModel> {
        @Override
        public void onSuccess(DataNewVehicles.DataModel response) {
            mDataModels = response;
            constructData();
            refreshSuccess();
        }

        @Override
        public void onFail(int code, String desc) {
            // Same fallback as the genre callback, with a model-failure string.
            String errMsg = Utils.isEmpty(desc) ? ResourceUtil.getString(R.string.car_info_get_model_failed) : desc;
            refreshFail(errMsg);
        }
    }

    private class LevelItemClickListener implements AdapterView.OnItemClickListener {
        int type;

        LevelItemClickListener(int type) {
            super();
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap on the already selected left row does nothing. Otherwise the right list is
            // swapped for the new group and its selection is cleared, unless the map is null, as
            // in plate mode, where the right list keeps the intent data.
            if (type == 1) {
                if (position != mSelectIndex1) {
                    mSelectIndex1 = position;
                    mLevel1Adapter.setSelectItem(mSelectIndex1);
                    mSelectIndex2 = -1;
                    if (mArrayMap != null) {
                        mLevel2Adapter.setData(mArrayMap.get(mArray1.get(mSelectIndex1)));
                    }
                    mLevel2Adapter.setSelectItem(mSelectIndex2);
                }
            } else {
                // Any tap on the right list completes that level, and the mode decides what
                // happens next.
                mSelectIndex2 = position;
                mLevel2Adapter.setSelectItem(mSelectIndex2);
                switch (mType) {
                    case TYPE_PLATE: {
                        // Plate mode returns only the two indices, so the caller must map them
                        // back to its own arrays.
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_SELECT_LEVEL1, mSelectIndex1);
                        intent.putExtra(EXTRA_SELECT_LEVEL2, mSelectIndex2);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                    case TYPE_GENRE: {
                        // Plain genre mode records the chosen in/export value and genre, then
                        // opens this screen again in model mode and stays open to pass on its
                        // result.
                        Intent intent = new Intent(LevelsSelectActivity.this, LevelsSelectActivity.class);
                        mDataSelectCar.setInExport(mArray1.get(mSelectIndex1));
                        mDataSelectCar.setParentGenre(mDataGenres.getImportGenres().get(mSelectIndex1).getParentGenres().get(mSelectIndex2));
                        intent.putExtra(LevelsSelectActivity.EXTRA_TYPE, TYPE_MODEL);
                        intent.putExtra(LevelsSelectActivity.EXTRA_SELECT_CAR, mDataSelectCar);
                        startActivityForResult(intent, REQUEST_CODE_RESULT_CAR_ADJUST_SELECTED);
                        break;
                    }
                    case TYPE_MODEL: {
                        // The year and model are read with the same positions that built the
                        // lists, so they match what was shown.
                        mDataSelectCar.setYear(mArray1.get(mSelectIndex1));
                        mDataSelectCar.setParentModel(mDataModels.getYearModels().get(mSelectIndex1).getParentModels().get(mSelectIndex2));

                        Intent intent = new Intent();
                        intent.putExtra(LevelsSelectActivity.EXTRA_SELECT_CAR, mDataSelectCar);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                    case TYPE_GENRE_SEARCH:
                    case TYPE_GENRE_SUBSCRIPTION: {
                        mDataSelectCar.setInExport(mArray1.get(mSelectIndex1));
                        // Right-list position 0 clears the genre, leaving only the in/export
                        // choice; every other position stores the genre at that index.
                        if (mSelectIndex2 == 0) {
                            mDataSelectCar.setParentGenre(null);
                        } else {
                            mDataSelectCar.setParentGenre(mDataGenres.getImportGenres().get(mSelectIndex1).getParentGenres().get(mSelectIndex2));
                        }

                        Intent intent = new Intent();
                        intent.putExtra(LevelsSelectActivity.EXTRA_SELECT_CAR, mDataSelectCar);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                }
            }
        }
    }
}
