/*
 * Lets the user fill in their driver licence details, either by typing them or by scanning the
 * licence with the camera, and then submits them for verification. onCreate binds the layout,
 * links two check buttons that switch between the manual form and the camera form, shows a
 * first-time guide dialog, and loads the data returned by the check request into the manual form.
 * Choosing the camera starts a scan activity, and onActivityResult copies its extras into the
 * shared fields and the camera form before initView redraws the header. Submitting asks for
 * confirmation, reads the visible form, checks name and ID, sends them, waits 3000 ms, then
 * fetches and shows the result dialog.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MinePreference;
import com.alvotra.android.mine.databinding.ActivityDriverLicenseInfoAddedBinding;
import com.alvotra.android.mine.view.widget.UserDriverLicenseInfoView;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataCustomRequest2;
import com.alvotra.common.model.DataDriverLicenseInfo;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class DriverLicenseInfoAddedActivity extends BaseActivity implements UserDriverLicenseInfoView.UserDriverLicenseInfoViewListener {
    public static final int REQUEST_CODE_CAMERA = 0x01;
    /**
     * Starts at 2, which equals INDEX_IDENTIFY_UNFINISHED, so the first initView only sets the
     * unfinished header texts and leaves the check buttons and form visibility as the layout
     * defines them.
     */
    private int mIndex = 2;
    /**
     * The three index values chain to 0, 1 and 2; the scan activity returns one of them under
     * EXTRA_INDEX.
     */
    public static final int INDEX_IDENTIFY_SUCCESS = 0;
    public static final int INDEX_IDENTIFY_FAIL = INDEX_IDENTIFY_SUCCESS + 1;
    public static final int INDEX_IDENTIFY_UNFINISHED = INDEX_IDENTIFY_FAIL + 1;

    ActivityDriverLicenseInfoAddedBinding mDataBinding;
    /**
     * These fields are shared by the load, scan and submit paths, and whichever path ran last
     * decides what gets sent; mDriverDate is set only by a scan result.
     */
    String mName, mIDCard, mCarType, mDriverDate, mDriverYearKey;
    private String mDriverYearValue;
    /**
     * Key/value options for driving years: the key is what is sent on submit, the value is the
     * text shown in the forms.
     */
    private ArrayList<DataConfiguration.KeyValue> mDriverYearList;

    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_DRIVER_YEAR = "extra_driver_year";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_CAR_TYPE = "extra_car_type";
    public static final String EXTRA_DATE = "extra_date";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_license_info_added);
        mDataBinding.setOption(new TitleBarOption("驾照信息"));
        // Runs before the check listeners below are attached, so any check change it makes here
        // cannot trigger those listeners.
        initView();

        mDataBinding.viewManualLicenseInfo.setUserDriverLicenseInfoViewListener(this);
        mDataBinding.viewCameraLicenseInfo.setUserDriverLicenseInfoViewListener(this);

        mDriverYearList = ConfigFactory.getInstance().getDriverYearList();
        // Falls back to an empty list so searchValueByKey and yearViewAfterChanged can iterate it
        // without a null check.
        if (mDriverYearList == null) {
            mDriverYearList = new ArrayList<>();
        }
        // The two buttons act as a pair by unchecking each other, and only the checked event is
        // handled; unchecking the other button fires its listener with false, which is ignored.
        mDataBinding.rbManualDriverLicenseInfoAdded.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDataBinding.rbCameraDriverLicenseInfoAdded.setChecked(false);
                mDataBinding.viewManualLicenseInfo.setVisibility(View.VISIBLE);
                mDataBinding.viewCameraLicenseInfo.setVisibility(View.GONE);
                setSubmitBtnEnable();
                mDataBinding.btnRetryDriverLicenseInfoAdded.setVisibility(View.GONE);
            }
        });
        // Checking the camera button does not switch the forms itself; it starts the permission
        // request and scan every time, and the forms switch later through initView once a scan
        // result arrives.
        mDataBinding.rbCameraDriverLicenseInfoAdded.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDataBinding.rbManualDriverLicenseInfoAdded.setChecked(false);
                requestCameraPerms();
                // The retry button is only shown again when the last scan reported success.
                if (mIndex == INDEX_IDENTIFY_SUCCESS) mDataBinding.btnRetryDriverLicenseInfoAdded.setVisibility(View.VISIBLE);
            }
        });

        showFirstGuideDialog();
        getDriverLicenseInfo();
    }

    private void showFirstGuideDialog() {
        // The guide keeps appearing while the preference flag is true, and the flag is cleared
        // only in the OK listener.
        if (MinePreference.get().getFirstDriverLicense()) {
            new CommonTextDialog(this)
                    .setTitleTxt("填写本人信息")
                    .setContentTxt("请务必填写本人信息，确认后将与个人账户绑定, 无法自行修改")
                    .setBtnOkText("知道了")
                    .setBtnOkListener(v -> MinePreference.get().setFirstDriverLicense(false))
                    .show();
        }
    }

    /**
     * Sets the header image and texts for mIndex, then sets up the check buttons and forms for
     * SUCCESS or FAIL only. Example: a scan returning index 1 shows the failed header and checks
     * the manual button, whose listener then hides the camera form and updates the submit button.
     */
    private void initView() {
        if(mIndex == INDEX_IDENTIFY_FAIL) {
            mDataBinding.ivResultDriverLicenseInfoAdded.setImageResource(R.drawable.ic_driver_license_identify_failed);
            mDataBinding.tvResultDriverLicenseInfoAdded.setText("识别失败!");
            mDataBinding.tvDescDriverLicenseInfoAdded.setText("请您手动输入驾照信息");
            mDataBinding.btnSubmitDriverLicenseInfoAdded.setText("确认驾照信息无误");
        } else if (mIndex == INDEX_IDENTIFY_SUCCESS){
            mDataBinding.ivResultDriverLicenseInfoAdded.setImageResource(R.drawable.ic_driver_license_identify_successed);
            mDataBinding.tvResultDriverLicenseInfoAdded.setText("识别成功!");
            mDataBinding.tvDescDriverLicenseInfoAdded.setText("您可以点击信息进行修改");
            mDataBinding.btnSubmitDriverLicenseInfoAdded.setText("确认驾照信息无误");
        } else if (mIndex == INDEX_IDENTIFY_UNFINISHED) {
            mDataBinding.ivResultDriverLicenseInfoAdded.setImageResource(R.drawable.ic_driver_license_identify_unfinished);
            mDataBinding.tvResultDriverLicenseInfoAdded.setText("用车人驾照信息");
            mDataBinding.tvDescDriverLicenseInfoAdded.setText("平台各项保障措施将以驾驶人信息为准,请您仔细核对驾照信息");
            mDataBinding.btnSubmitDriverLicenseInfoAdded.setText("确认驾照信息无误");
        }
        // When the camera button is already checked, setChecked(true) is not a change, so its
        // listener does not fire and no new scan starts.
        if (mIndex == INDEX_IDENTIFY_SUCCESS) {
            mDataBinding.rbCameraDriverLicenseInfoAdded.setChecked(true);
            mDataBinding.rbManualDriverLicenseInfoAdded.setChecked(false);
            mDataBinding.viewManualLicenseInfo.setVisibility(View.GONE);
            mDataBinding.viewCameraLicenseInfo.setVisibility(View.VISIBLE);
            mDataBinding.btnRetryDriverLicenseInfoAdded.setVisibility(View.VISIBLE);
        } else if (mIndex == INDEX_IDENTIFY_FAIL) {
            mDataBinding.rbCameraDriverLicenseInfoAdded.setChecked(false);
            mDataBinding.rbManualDriverLicenseInfoAdded.setChecked(true);
            mDataBinding.viewManualLicenseInfo.setVisibility(View.VISIBLE);
            mDataBinding.viewCameraLicenseInfo.setVisibility(View.GONE);
            mDataBinding.btnRetryDriverLicenseInfoAdded.setVisibility(View.GONE);
        }
    }

    /**
     * Pre-fills the manual form from the check request; onFail does nothing, so on error the form
     * simply stays empty.
     */
    private void getDriverLicenseInfo() {
        RXLifeCycleUtil.request(CommonRequest.getInstance().driverApplicationCheck(), this, new RXLifeCycleUtil.RequestCallback3<DataDriverLicenseInfo>() {
            @Override
            public void onSuccess(DataDriverLicenseInfo data) {
                // The chain of nested getters expects every checked bean in the response to be
                // present.
                mName = data.getNameCheckedBean().getName();
                mIDCard = data.getIdcardCheckedBean().getIdcard();
                mDriverYearKey = data.getLicenseAgeCheckedBean().getLicenseAge();
                mCarType = data.getLicenseTypeCheckedBean().getLicenseType();
                // Turns the stored year key into its display text; a key with no entry in
                // mDriverYearList shows as an empty string.
                mDriverYearValue = searchValueByKey(mDriverYearKey);
                // Only the manual form is filled here; the camera form gets its data only from a
                // scan result.
                mDataBinding.viewManualLicenseInfo.setData(mIDCard, mName, mDriverYearValue, mCarType);
                // Called after setData so the enable check sees the freshly loaded values.
                setSubmitBtnEnable();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Linear search over mDriverYearList. Example: with an entry ("3", "3 years"), key "3" returns
     * "3 years"; key "9" with no entry, or an empty key, returns "".
     */
    private String searchValueByKey(String key) {
        if (Utils.isEmpty(key)) return "";
        for (DataConfiguration.KeyValue keyValue : mDriverYearList) {
            if (key.equals(keyValue.getKey())) {
                return keyValue.getValue();
            }
        }
        return "";
    }

    /**
     * Nothing is sent until the user presses the confirm button in this dialog.
     */
    public void submitData(View view) {
        new CommonTextDialog(mContext)
                .setTitleTxt("确认提交")
                .setContentTxt("提交信息后平台将自动认证，您无法在自行修改，请确保驾照信息准确")
                .setBtnCancelText("返回修改")
                .setBtnOkText("确认提交")
                .setBtnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read from the form of whichever button is checked; the manual
                        // path clears mDriverDate because only a scan supplies a date, and car
                        // type is not trimmed on either path.
                        if (mDataBinding.rbManualDriverLicenseInfoAdded.isChecked()) {
                            mName = mDataBinding.viewManualLicenseInfo.getNameView().getText().toString().trim();
                            mIDCard = mDataBinding.viewManualLicenseInfo.getIdView().getText().toString().trim();
                            mCarType = mDataBinding.viewManualLicenseInfo.getCarTypeView().getText().toString();
                            mDriverDate = "";
                        } else {
                            mName = mDataBinding.viewCameraLicenseInfo.getNameView().getText().toString().trim();
                            mIDCard = mDataBinding.viewCameraLicenseInfo.getIdView().getText().toString().trim();
                            mCarType = mDataBinding.viewCameraLicenseInfo.getCarTypeView().getText().toString();
                        }
                        // Only name and ID are required here; the year key and car type are sent
                        // as they are, even when empty.
                        if (TextUtils.isEmpty(mName)) {
                            ToastUtil.show("请输入姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(mIDCard)) {
                            ToastUtil.show("请输入身份证号");
                            return;
                        }
                        showProgressDialog("认证中,请稍候...", false);
                        // Sends the year key last set by the check response, a scan result or the
                        // year picker.
                        RXLifeCycleUtil.request(CommonRequest.getInstance().identifyDriverLicense(mName, mIDCard, mDriverDate, mDriverYearKey, mCarType), DriverLicenseInfoAddedActivity.this, new RXLifeCycleUtil.RequestCallback3<Data>() {
                            @Override
                            public void onSuccess(Data data) {
                                // Fetch the verification result after a short delay
                                mDataBinding.btnSubmitDriverLicenseInfoAdded.postDelayed(() -> RXLifeCycleUtil.request(CommonRequest.getInstance().driverApplicationResult(), DriverLicenseInfoAddedActivity.this, new RXLifeCycleUtil.RequestCallback3<DataCustomRequest2>() {
                                    // The progress dialog stays up through the 3000 ms wait and is
                                    // hidden only when this result request finishes, whether it
                                    // succeeds or fails.
                                    @Override
                                    public void onSuccess(DataCustomRequest2 data) {
                                        hideProgressDialog();
                                        // The first handler ignores its event; the second closes
                                        // the screen with RESULT_OK only when the event type is
                                        // "back", and returns false for every type.
                                        CommonOperationDialog.showCommonDialog(mContext, data.getDialog(), false, s -> {}, s -> {
                                            if ("back".equals(s.getType())) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                            return false;
                                        });
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        hideProgressDialog();
                                    }
                                }), 3000);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                hideProgressDialog();
                                // Code -1 turns the ID text of the visible form red; the server
                                // message is shown as a toast for every failure code.
                                if (code == -1) {
                                    if (mDataBinding.rbManualDriverLicenseInfoAdded.isChecked()) {
                                        mDataBinding.viewManualLicenseInfo.getIdView().setTextColor(ContextCompat.getColor(DriverLicenseInfoAddedActivity.this, R.color.pp_red));
                                    } else {
                                        mDataBinding.viewCameraLicenseInfo.getIdView().setTextColor(ContextCompat.getColor(DriverLicenseInfoAddedActivity.this, R.color.pp_red));
                                    }
                                }
                                ToastUtil.show(msg);
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the camera request are handled; a missing EXTRA_INDEX
        // defaults to INDEX_IDENTIFY_UNFINISHED, which leaves the check buttons as they are.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_CAMERA == requestCode) {
            mDriverYearKey = data.getStringExtra(EXTRA_DRIVER_YEAR);
            mIndex = data.getIntExtra(EXTRA_INDEX, INDEX_IDENTIFY_UNFINISHED);
            mName = data.getStringExtra(EXTRA_NAME);
            mIDCard = data.getStringExtra(EXTRA_ID);
            mCarType = data.getStringExtra(EXTRA_CAR_TYPE);
            mDriverDate = data.getStringExtra(EXTRA_DATE);
            // A scan can return a year key that is not in the list, in which case the shown year
            // text becomes empty while the key is still kept for submit.
            mDriverYearValue = searchValueByKey(mDriverYearKey);
            mDataBinding.viewCameraLicenseInfo.setData(mIDCard, mName, mDriverYearValue, mCarType);
            setSubmitBtnEnable();
            // Runs after the camera form is filled, so a check switch made by initView, and the
            // listener it triggers, sees the new data.
            initView();
        }
    }

    /**
     * Starts a new scan without changing which check button is selected.
     */
    public void onRetryClick(View v) {
        requestCameraPerms();
    }

    /**
     * Submit is enabled exactly when the visible form's isNullValue is false; it is rechecked on
     * every field change, form switch and data load.
     */
    private void setSubmitBtnEnable() {
        if (mDataBinding.rbManualDriverLicenseInfoAdded.isChecked()) {
            mDataBinding.btnSubmitDriverLicenseInfoAdded.setEnabled(!mDataBinding.viewManualLicenseInfo.isNullValue());
        } else {
            mDataBinding.btnSubmitDriverLicenseInfoAdded.setEnabled(!mDataBinding.viewCameraLicenseInfo.isNullValue());
        }
    }

    /**
     * A granted permission starts ScanDriverLicenseActivity under REQUEST_CODE_CAMERA, the code
     * onActivityResult matches; a denial shows a toast and a dialog that offers the app settings.
     */
    private void requestCameraPerms() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .compose(bindUntil())
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(DriverLicenseInfoAddedActivity.this, ScanDriverLicenseActivity.class),  REQUEST_CODE_CAMERA);
                    } else {
                        ToastUtil.show(R.string.permission_need_take_photo);
                        new AppSettingsDialog
                                .Builder(DriverLicenseInfoAddedActivity.this)
                                .setNegativeButton("取消")
                                .setRationale(getString(R.string.permission_need_open_camera))
                                .build()
                                .show();
                    }
                });
    }

    @Override
    public void nameViewAfterChanged() {
        setSubmitBtnEnable();
    }

    @Override
    public void idViewAfterChanged() {
        setSubmitBtnEnable();
    }

    @Override
    public void yearViewAfterChanged(int index) {
        setSubmitBtnEnable();
        // The index must be a valid position in mDriverYearList, and the key chosen here replaces
        // any key from the check response or scan for the next submit.
        mDriverYearKey = mDriverYearList.get(index).getKey();
        mDriverYearValue = mDriverYearList.get(index).getValue();
    }
}
