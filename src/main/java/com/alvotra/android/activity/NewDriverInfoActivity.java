/*
 * Collects a driver's ID card and driver licence photos and submits them as a driver application.
 * onCreate needs a cached user, then injects mOperateIndex, builds the views and paints each
 * upload slot from the user record. Tapping a slot records the target in mOperateIndex and opens a
 * guidance dialog whose button opens the picker. onImgSelectCallback sends the picked path to that
 * slot's upload, and onUploadSuccess writes the remote path back into the cached user. Submitting,
 * from the button or the last back dialog, sends both remote paths; DriverCallback then either
 * finishes with RESULT_OK or shows the error.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MinePreference;
import com.alvotra.android.mine.databinding.ActivityNewDriverInfoBinding;
import com.alvotra.android.mine.view.widget.UploadRoleImageView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;

public class NewDriverInfoActivity extends BaseImgSelectActivity implements UploadRoleImageView.OnRoleImageClickListener {

    /**
     * The same key is read as an intent extra during injection and used as the saved-state key, so
     * both routes restore the same slot.
     */
    public static final String SELECT_INDEX = "select_index";

    /**
     * Each slot view owns an UploadEntity that reports whether an upload is in progress and which
     * remote path was stored.
     */
    private UploadRoleImageView mLayoutIC, mLayoutDl;
    private View mLayoutButton;
    /**
     * Replaced on each slot tap and dismissed once an image result arrives.
     */
    private AlertDialog alertDialogDriverImg;
    /**
     * Target slot for the next picked image: ID_IC is the ID card, ID_LIENCE the licence. It is set
     * before the picker opens and saved across recreation, so a result arriving after process
     * death still reaches the right slot.
     */
    int mOperateIndex = 0;
    private TextView mTvCoupon;
    private ImageView mImgCoupon;
    private View mLayoutCoupon;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataUserMe user = UserInfoController.get().getUser();
        // Returning before setContentView also skips initData, which dereferences the user.
        if (user == null) {
            finish();
            return;
        }
        // Injection runs after the null check, so a "select_index" extra overrides the default of
        // 0 only for a live screen.
        ARouter.getInstance().inject(this);
        // An empty placeholder, so onImgSelectCallback has a dialog to dismiss even if no slot
        // dialog was shown.
        alertDialogDriverImg = new AlertDialog.Builder(this).create();
        initViews();
        initData(user);
    }


    private void initViews() {
        // The views must exist before initData writes state into them.
        ActivityNewDriverInfoBinding activityNewDriverInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_driver_info);
        activityNewDriverInfoBinding.setOption(new TitleBarOption("提交身份信息"));
        mLayoutIC = findViewById(R.id.layout_ic);
        mLayoutIC.setPhotoType("ic");
        mLayoutIC.setOnRoleImageClickListener(this);

        mLayoutDl = findViewById(R.id.layout_dl);
        mLayoutDl.setPhotoType("driver_licence");
        mLayoutDl.setOnRoleImageClickListener(this);

        mLayoutButton = findViewById(R.id.layout_submit);

        mTvCoupon = findViewById(R.id.tv_coupon_tip);
        mImgCoupon = findViewById(R.id.img_coupon);
        mLayoutCoupon = findViewById(R.id.ll_coupon_tip);
    }

    private void initData(DataUserMe dataUserMe) {
        // Fires at most once per preference flag: the flag is cleared right after the request is
        // issued, whatever its outcome, and both callbacks ignore the result.
        if (MinePreference.get().isFirstDriver() && TextUtils.isEmpty(dataUserMe.getFirstRole())) {
            RXLifeCycleUtil.request(CommonRequest.getInstance().checkFirstRole(), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
                @Override
                public void onSuccess(Data data) {
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
            MinePreference.get().setFirstDriver(false);
        }
        // Each slot starts with the grey step icon and switches to orange with a tick only when a
        // path exists and its status is 0. For example, ic "a.jpg" with status 1 stays grey with
        // no status icon.
        mLayoutIC.setStepDrawable(R.drawable.ic_upload_step1);
        String ic = dataUserMe.getIc();
        if (!TextUtils.isEmpty(ic)) {
            mLayoutIC.setRemotePath(ic);
        }
        int icStatus = dataUserMe.getIcStatus(); // 0: 通过
        if (!TextUtils.isEmpty(ic) && 0 == icStatus) {
            mLayoutIC.setStepDrawable(R.drawable.ic_upload_step1_orange);
            mLayoutIC.setStatusDrawable(R.drawable.ic_selected);
        } else {
            mLayoutIC.setStatusDrawable(0);
        }
        mLayoutDl.setStepDrawable(R.drawable.ic_upload_step2);
        String licence = dataUserMe.getDriverLicence();
        if (!TextUtils.isEmpty(licence)) {
            mLayoutDl.setRemotePath(licence);
        }
        int licenceStatus = dataUserMe.getDriverLicenceStatus(); // 0: 通过
        if (!TextUtils.isEmpty(licence) && 0 == licenceStatus) {
            mLayoutDl.setStepDrawable(R.drawable.ic_upload_step2_orange);
            mLayoutDl.setStatusDrawable(R.drawable.ic_selected);
        } else {
            mLayoutDl.setStatusDrawable(0);
        }
        String licenceMsg = dataUserMe.getUploadLicenceMsg();
        // A newbie with no photos and no message sees only the ID slot. The licence slot and
        // submit button stay hidden until the first picked image, and the step icon is cleared.
        if ("newbie".equals(dataUserMe.getRole()) && TextUtils.isEmpty(ic) && TextUtils.isEmpty(licence) && TextUtils.isEmpty(licenceMsg)) {
            mLayoutDl.setVisibility(View.GONE);
            mLayoutButton.setVisibility(View.GONE);
            mLayoutIC.setStepDrawable(0);
        } else if (!TextUtils.isEmpty(licenceMsg)) {
            mLayoutCoupon.setVisibility(View.VISIBLE);
            mImgCoupon.setVisibility(View.GONE);
            mTvCoupon.setText(licenceMsg);
            mTvCoupon.setSingleLine(false);
            mTvCoupon.setMaxLines(2);
            mTvCoupon.setEllipsize(TextUtils.TruncateAt.END);
            mTvCoupon.setPadding(Utils.dip2px(8f), 0, Utils.dip2px(8f), 0);
            mTvCoupon.setBackgroundColor(ResourceUtil.getColor(R.color.orange));
            mTvCoupon.setTextColor(ResourceUtil.getColor(R.color.white));
        }

        // Coupon info is fetched only when there is no message, so AuthCallback never overwrites
        // the message banner.
        if (TextUtils.isEmpty(licenceMsg)) {
            RXLifeCycleUtil.request(CommonRequest.getInstance().applicationInfo(), this, new AuthCallback());
        }
    }

    /**
     * Back never finishes directly; each branch shows a dialog that cannot be dismissed by
     * touching outside it. The checks run in order: upload in progress, missing ID, missing
     * licence, then both present. Only the last branch wires OK to submit(); every branch wires
     * cancel to finish().
     */
    @Override
    public void onBackPressed() {
        UploadEntity ic = mLayoutIC.getUploadEntity();
        UploadEntity dl = mLayoutDl.getUploadEntity();
        boolean isICUploading = ic.isUploading();
        boolean isDLUploading = dl.isUploading();
        if (isICUploading || isDLUploading) {
            CommonTextDialog dialog = new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt("您的照片还在上传过程中，再等等，马上就好！")
                    .setBtnOkText("现在上传")
                    .setBtnCancelText("以后上传")
                    .setBtnCancelListener(v -> finish());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (TextUtils.isEmpty(ic.getRemotePath())) {
            CommonTextDialog dialog = new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt("您尚未上传身份证照片，确定离开上传页面？")
                    .setBtnOkText("现在上传")
                    .setBtnCancelText("以后上传")
                    .setBtnCancelListener(v -> finish());

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (!TextUtils.isEmpty(ic.getRemotePath()) && TextUtils.isEmpty(dl.getRemotePath())) {
            CommonTextDialog dialog = new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt("您尚未上传驾驶证照片，离认证车友只差一步，确定停止上传？")
                    .setBtnOkText("继续上传")
                    .setBtnCancelText("停止上传")
                    .setBtnCancelListener(v -> finish());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            CommonTextDialog dialog = new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt("您尚未提交照片，确认退出？")
                    .setBtnOkText(R.string.button_submit)
                    .setBtnOkListener(v -> submit())
                    .setBtnCancelText(R.string.btn_exit)
                    .setBtnCancelListener(v -> finish());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * No validation is done here. onClickSubmit checks first, and the back dialog reaches this
     * only after its earlier branches ruled out uploads in progress and empty paths.
     * DriverCallback hides the progress dialog.
     */
    private void submit() {
        UploadEntity ic =  mLayoutIC.getUploadEntity();
        UploadEntity dl = mLayoutDl.getUploadEntity();
        RXLifeCycleUtil.request(CommonRequest.getInstance().driverApplication(ic.getRemotePath(), dl.getRemotePath()), this, new DriverCallback());
        showProgressDialog("正在保存...", false);
    }

    /**
     * Rejects with a toast in order: an upload in progress, a missing ID path, then a missing
     * licence path. Only after all three pass does it submit.
     */
    public void onClickSubmit(View view) {
        UploadEntity ic = mLayoutIC.getUploadEntity();
        UploadEntity dl = mLayoutDl.getUploadEntity();
        boolean isICUploading = ic.isUploading();
        boolean isDLUploading = dl.isUploading();
        if (isICUploading || isDLUploading) {
            ToastUtil.show("您的照片还在上传过程中，再等等，马上就好！");
            return;
        }
        if (TextUtils.isEmpty(ic.getRemotePath())) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(dl.getRemotePath())) {
            ToastUtil.show("请上传驾驶执照正反面照");
            return;
        }
        submit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the slot chosen before the picker opened, so a result delivered to a recreated
        // activity is routed correctly.
        outState.putInt(SELECT_INDEX, mOperateIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent.
        mOperateIndex = savedInstanceState.getInt(SELECT_INDEX);
    }

    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> imgResults) {
        if (alertDialogDriverImg != null) {
            alertDialogDriverImg.dismiss();
        }
        if (Utils.isEmpty(imgResults)) {
            return;
        }
        String path = imgResults.get(0).getPath();
        // Throws if mOperateIndex is not ID_IC or ID_LIENCE, for example a result arriving without a
        // prior slot click.
        identifyImageById(mOperateIndex).startUpload(path);
        // Any successful pick reveals the licence slot and submit button and restores the ID step
        // icon, undoing the newbie layout from initData.
        mLayoutDl.setVisibility(View.VISIBLE);
        mLayoutButton.setVisibility(View.VISIBLE);
        mLayoutIC.setStepDrawable(R.drawable.ic_upload_step1);
    }

    @Override
    public void onClick(UploadRoleImageView layout) {
        DataUserMe user = UserInfoController.get().getUser();
        int id = layout.getId();
        if (id == R.id.layout_ic) {
            int icStatus = user.getIcStatus(); // 0: 通过
            if (!TextUtils.isEmpty(user.getIc()) && 0 == icStatus) {
                ToastUtil.show("您的身份证已通过审核，不能修改。");
                return;
            }
            mOperateIndex = UploadEntity.ID_IC;
            showDriverPictureDialog(true);
        } else if (id == R.id.layout_dl) {
            String dl = user.getDriverLicence();
            int driverLicenceStatus = user.getDriverLicenceStatus(); // 0: 通过
            if (!TextUtils.isEmpty(dl) && 0 == driverLicenceStatus) {
                ToastUtil.show("您的驾驶证已通过审核，不能修改。");
                return;
            }
            mOperateIndex = UploadEntity.ID_LIENCE;
            showDriverPictureDialog(false);
        }
    }



    @Override
    public void onUploadSuccess(UploadRoleImageView layout, String path) {
        DataUserMe user = UserInfoController.get().getUser();
        int id = layout.getId();
        if (id == R.id.layout_ic) {
            user.setIc(path);
        } else if (id == R.id.layout_dl) {
            user.setDriverLicence(path);
        }
        UserInfoController.get().syncUserInfo(this, null);
    }

    private void showDriverPictureDialog(boolean isIc) {
        // A fresh dialog instance is built on each show, holding the view for the chosen slot.
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_driver_picture_select, null);
        TextView btnGotoSelect = rootView.findViewById(R.id.tv_goto_select);
        TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText(isIc ? "您的身份信息将用于购买保险\n我们保证不对外泄露" : "请将您的驾照正副页从保护套中取出上下\n并列拍摄");
        ImageView imgSelectType = rootView.findViewById(R.id.img_select_type);
        imgSelectType.setImageResource(isIc ? R.drawable.ic_dialog_img_ic : R.drawable.ic_dialog_img_dl);
        btnGotoSelect.setOnClickListener(v -> toImgSelect());

        alertDialogDriverImg = new AlertDialog.Builder(this).setView(rootView).create();
        alertDialogDriverImg.show();
    }

    /**
     * Maps the stored index back to its slot view.
     */
    private UploadRoleImageView identifyImageById(int index) {
        switch (index) {
            case UploadEntity.ID_IC:
                return mLayoutIC;
            case UploadEntity.ID_LIENCE:
                return mLayoutDl;
            default:
                throw new RuntimeException("Can not identify the id of the upload entity");
        }
    }

    /**
     * Handles the driver application request. Success passes the server message on; failure hides
     * the progress dialog and toasts the server text or a fallback.
     */
    private class DriverCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            identitySuccess(data.getMsg());
        }

        @Override
        public void onFail(int code, String msg) {
            hideProgressDialog();
            ToastUtil.show(TextUtils.isEmpty(msg) ? "保存失败" : msg);
        }
    }

    /**
     * Handles the coupon info request. The coupon text is shown only when non-empty, and failures
     * are ignored.
     */
    private class AuthCallback implements RXLifeCycleUtil.RequestCallback3<DataUserMe.AuthSuccessOneTime> {
        @Override
        public void onSuccess(DataUserMe.AuthSuccessOneTime authSuccessOneTime) {
            if (!Utils.isEmpty(authSuccessOneTime.getAuthCoupon())) {
                mLayoutCoupon.setVisibility(View.VISIBLE);
                mTvCoupon.setText(authSuccessOneTime.getAuthCoupon());
            }
        }
        @Override
        public void onFail(int code, String msg) {

        }
    }

    private void successHandler() {
        // Broadcasts event EVENT_CODE_HOME_TASK_REFRESH and returns RESULT_OK so other screens can react to a
        // completed submission.
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH, null);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hides progress and syncs the user before leaving, showing any server message, then finishes
     * through successHandler.
     */
    private void identitySuccess(String msg) {
        hideProgressDialog();
        UserInfoController.get().syncUserInfo(this, null);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
        successHandler();
    }
}
