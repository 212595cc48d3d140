/*
 * Runs a step-by-step photo upload screen for an order, acting as the view half of a presenter
 * contract. The presenter owns the model and drives step changes, edits, uploads and leaving; this
 * activity renders the header, sample image pager, photo grid, bottom button and dialogs, and
 * reports clicks back to it. Photos come from the Boxing gallery picker or a custom camera
 * activity, and both results are passed to the presenter's image callback. The model is saved into
 * the instance state and handed back to a new presenter on recreation.
 */
package com.alvotra.android.activity.insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.alvotra.android.activity.KtDeliveryCameraActivity;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.contract.InsImgUploadContract;
import com.alvotra.android.order_detail.databinding.ActivityInsImgUploadBinding;
import com.alvotra.android.order_detail.model.InsImgUploadModel;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.android.order_detail.presenter.InsImgUploadPresenter;
import com.alvotra.android.order_detail.view.adapter.InsImgUploadAdapter;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.upload.UploadManager;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.BoxingBaseMedia;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.ImageItemDecoration;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InsImgUploadActivity extends BaseActivity implements InsImgUploadContract.IView, BaseQuickAdapter.OnItemClickListener {
    // 相册
    protected static final int REQUEST_IMAGE = 8215;
    /**
     * Request code for the custom camera activity, matched in onActivityResult next to the gallery
     * code above.
     */
    protected static final int REQUEST_CAMERA = 8216;
    private static final String KEY_MODEL = "model";
    /**
     * Cap on photos picked in one gallery pass; also reported to the presenter through
     * getMaxUploadPhotoCount.
     */
    private static final int MAX_UPLOAD_COUNT = 60;

    private ActivityInsImgUploadBinding mDataBinding;
    private InsImgUploadAdapter mAdapter;
    private InsPagerAdapter mInsPagerAdapter;
    private InsImgUploadContract.IPresenter mPresenter;
    /**
     * Set only by the presenter through setNeedBackRefresh; finishAndBackRefresh sets RESULT_OK
     * only when this is true, otherwise the result code is left untouched.
     */
    private boolean needBackRefresh = false;
    /**
     * Kept in a field so a later call of showWhetherRetryLayout can dismiss the indefinite
     * snackbar.
     */
    private Snackbar mRetryLayout;
    /**
     * Raw "type" extra, read apart from the model; it selects the bottom-button behaviour, dialog
     * texts and the next-button flow.
     */
    private String mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before the layout and presenter exist leaves mPresenter null, which is why
        // onDestroy checks it.
        if (!UserInfoController.get().isUserLogin()) {
            finish();
            return;
        }
        mType = this.getIntent().getStringExtra("type");
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ins_img_upload);
        InsImgUploadModel model;
        boolean isRecreate = false;
        // A saved model means recreation; isRecreate tells the presenter that the model came from
        // saved state rather than from the intent's order_id and type.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_MODEL)) {
            model = (InsImgUploadModel) savedInstanceState.getSerializable(KEY_MODEL);
            isRecreate = true;
        } else {
            model = new InsImgUploadModel(getIntent().getStringExtra("order_id"), getIntent().getStringExtra("type"));
        }
        // initView runs before the presenter exists; this works because its listeners are lambdas
        // that read mPresenter only when they fire.
        initView(model);
        mPresenter = new InsImgUploadPresenter(this, this, model, this, isRecreate);
        mPresenter.onCreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved when the presenter has no model to save, so a later recreation builds a
        // fresh model from the intent extras.
        if (mPresenter.getSaveModel() != null) {
            outState.putSerializable(KEY_MODEL, mPresenter.getSaveModel());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    private void initView(InsImgUploadContract.IModel model) {
        TitleBarOption option = new TitleBarOption(model.getTitle());
        // "insure_photo_new" shows only the album button; "return_car" and "take_car" also show
        // the camera button and a right title action opening the shooting guide; any other type
        // leaves these views as the layout has them.
        switch (model.getType()) {
            case "insure_photo_new":
                mDataBinding.tvDeliverAlbum.setVisibility(View.VISIBLE);
                break;
            case "return_car":
            case "take_car":
                mDataBinding.tvDeliverAlbum.setVisibility(View.VISIBLE);
                mDataBinding.tvDeliverCamera.setVisibility(View.VISIBLE);
                option.setRightOpText("拍照指南")
                        .setRightTextColor(ContextCompat.getColor(this, R.color.grey_level_1))
                        .setRightVisible(true)
                        .setRightOpListener(this::onClickDeliverTip);
                break;
        }
        option.setBackOpListener(view -> mPresenter.onBackPressed());
        mDataBinding.setOption(option);
        // The error state's retry asks the presenter to request the data again.
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> mPresenter.requestData());
        mDataBinding.slideCover.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting page index 2 of 5 samples shows "3/5".
                mDataBinding.tvIndicator.setText((position + 1) + "/" + mDataBinding.slideCover.getAdapter().getCount());
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // Spacing of 9dp is converted to pixels and given with the same span count of 4 as the
        // grid.
        mDataBinding.recyclerView.addItemDecoration(new ImageItemDecoration(Utils.dip2px(9.0F), 4));
        ((SimpleItemAnimator) mDataBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new InsImgUploadAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // The adapter starts on the model's current-step list; the presenter then reports changes
        // through the notify methods below.
        mAdapter.setNewData(model.getCurStepPhotos());
    }

    @Override
    public void showProgressView() {
        showProgressDialog("加载中...", false);
    }

    @Override
    public void hideProgressView() {
        hideProgressDialog();
    }

    @Override
    public void showErrorView(String error) {
        // A null or empty message falls back to the default sync-error string.
        if (TextUtils.isEmpty(error)) {
            error = getString(R.string.set_insurance_picture_sync_error);
        }
        mDataBinding.skeletonLayout.setErrorText(error);
        // error state of the skeleton layout
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    @Override
    public void hideErrorView() {
        mDataBinding.skeletonLayout.hideState();
    }

    @Override
    public void setDeliverTipText(String tipText) {
        mDataBinding.tvDeliverTip.setText(tipText);
    }

    @Override
    public void showGuideView(DataInsPhoto.TipMessage msg) {
        // The guide and bottom bar are shown together; while the guide is visible,
        // refreshBottomBtn labels the button to start adding.
        mDataBinding.layoutGuide.setData(msg);
        mDataBinding.layoutGuide.setVisibility(View.VISIBLE);
        mDataBinding.rlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPhotoSucceed() {
        // Content appears and the camera button is enabled only once the presenter reports that
        // photos were loaded.
        mDataBinding.layoutContent.setVisibility(View.VISIBLE);
        mDataBinding.tvDeliverCamera.setEnabled(true);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemRangeInserted(int position, int itemCount) {
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void refreshHeader(DataInsPhoto.InsPhotoItem phoneItemInfo, boolean allFinished) {
        mDataBinding.tvMainTitle.setText(phoneItemInfo.getTitle());
        mDataBinding.tvSubTitle.setText(phoneItemInfo.getDesc());
        // The pager adapter is created once and reused, so later steps only swap its sample list.
        if (mInsPagerAdapter == null) {
            mInsPagerAdapter = new InsPagerAdapter(this);
            mDataBinding.slideCover.setAdapter(mInsPagerAdapter);
        }
        List<String> samples = phoneItemInfo.getSamples();
        mInsPagerAdapter.setData(samples);
        // The counter is set to "1/n" only for two or more samples; with zero or one it is hidden.
        if (mInsPagerAdapter.getCount() > 1) {
            mDataBinding.tvIndicator.setText("1/" + mInsPagerAdapter.getCount());
        } else {
            mDataBinding.tvIndicator.setVisibility(View.GONE);
        }
        // Each header refresh forces the edit controls back to non-edit mode.
        setEditMode4Views(false);
        mDataBinding.tvEdit
                .setTextColor(ContextCompat.getColor(this, allFinished ? R.color.grey_level_1 : R.color.grey_level_2));
        // Uses the collapsed part's current measured height as the header's minimum height, so the
        // header cannot shrink below it.
        mDataBinding.llHeader.setMinimumHeight(mDataBinding.llCollapsed.getHeight());
    }

    @Override
    public void refreshBottomBtn() {
        // The guide check wins first; take_car and return_car then hide the bar; other types show
        // "完成" on the last step and "下一步" before it.
        if (mDataBinding.layoutGuide.getVisibility() == View.VISIBLE) {
            mDataBinding.btnNext.setText("开始添加");
        } else if ("take_car".equals(mType) || "return_car".equals(mType)) {
            mDataBinding.rlBottom.setVisibility(View.GONE);
        } else {
            mDataBinding.rlBottom.setVisibility(View.VISIBLE);
            mDataBinding.btnNext.setText(mPresenter.isLastStep() ? "完成" : "下一步");
        }
    }

    @Override
    public void showAddPhotoTipDialog(int step, String itemName, String itemMsg) {
        String tipmsg = "";
        // Types outside the three cases keep an empty message; OK jumps to the given step, cancel
        // leaves the screen.
        switch (mType) {
            case "insure_photo_new":
                tipmsg = getString(R.string.dialog_ins_has_unselect_back_tip, itemName);
                break;
            case "take_car":
                tipmsg = getString(R.string.dialog_take_has_unselect_back_tip);
                break;
            case "return_car":
                tipmsg = getString(R.string.dialog_deliver_has_unselect_back_tip);
                break;
        }
        new CommonTextDialog(this)
                .setTitleTxt(itemMsg)
                .setContentTxt(tipmsg)
                .setBtnOkText("去添加")
                .setBtnOkListener(view -> mPresenter.changeCurStep(step))
                .setBtnCancelText("暂不添加")
                .setBtnCancelListener(view -> finishAndBackRefresh())
                .show();
    }

    @Override
    public void showUploadTipDialog() {
        // Shown while uploads are running; only the cancel button has a listener, and it leaves
        // the screen.
        new CommonTextDialog(this)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(R.string.dialog_uploading_back_tip_order)
                .setBtnOkText("再等等")
                .setBtnCancelText(R.string.button_back)
                .setBtnCancelListener(v -> finishAndBackRefresh())
                .show();
    }

    @Override
    public void showDeleteConfirmDialog(int deleteCount) {
        // The count is formatted into the message; confirming asks the presenter to delete the
        // selected photos.
        new CommonTextDialog(this)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(getString(R.string.upload_images_delete_tip1, deleteCount))
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> mPresenter.doDeleteSelectedPhotos())
                .setBtnCancelText(R.string.button_cancel)
                .show();
    }

    @Override
    public void setEditMode4Views(boolean isEdit) {
        mDataBinding.tvEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mDataBinding.tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWhetherRetryLayout() {
        // Only entries of type 0 are counted. With entries [failed, failed] the snackbar offers a
        // retry of both; with [normal, failed] no snackbar is built and a shown one is dismissed.
        boolean hasPhoto = false;
        List<DataInsPhoto.InsPhotoEntity> failPhotos = new ArrayList<>();
        List<DataInsPhoto.InsPhotoEntity> insPhotoEntities = mPresenter.getCurStepPhotos();
        for (DataInsPhoto.InsPhotoEntity entity : insPhotoEntities) {
            if (entity.getType() == 0) {
                if (entity.getStatus() == UploadImageEntity.STATUS_NORMAL) {
                    hasPhoto = true;
                } else if (entity.getStatus() == UploadImageEntity.STATUS_UPLOAD_FAIL) {
                    failPhotos.add(entity);
                }
            }
        }
        if (!hasPhoto && failPhotos.size() > 0) {
            mRetryLayout = Snackbar.make(mDataBinding.recyclerView, "图片上传失败，请检查网络状态", Snackbar.LENGTH_INDEFINITE);
            mRetryLayout.getView().setBackgroundResource(R.color.purple_assist_dark);
            mRetryLayout.setActionTextColor(ContextCompat.getColor(this, R.color.white));
            mRetryLayout.setAction("重试", v -> {
                mRetryLayout.dismiss();
                // The failed entries captured for this snackbar are queued again, with the
                // presenter passed along with them.
                UploadManager.getInstance().addUploadTask(failPhotos, mPresenter);
            });
            if (!mRetryLayout.isShown()) {
                mRetryLayout.show();
            }
        } else if (mRetryLayout != null && mRetryLayout.isShown()) {
            mRetryLayout.dismiss();
        }
    }

    @Override
    public void showDeletePhotoProgressDialog() {
        showProgressDialog(getString(R.string.upload_images_delete_tip2), false);
    }

    @Override
    public void hideDeletePhotoProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void setNeedBackRefresh() {
        needBackRefresh = true;
    }

    @Override
    public void finishAndBackRefresh() {
        // The shared UploadManager's tasks are cleared before finishing, on every exit path that
        // goes through here.
        UploadManager.getInstance().clearUploadTask();
        if (needBackRefresh) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean isInEditMode() {
        return mDataBinding.tvEdit.getVisibility() == View.GONE;
    }

    @Override
    public void toImgSelect(BoxingConfig.Mode mode, boolean needCamera, boolean needCrop, int maxCount) {
        BoxingConfig buildConfig = new BoxingConfig(mode);
        if (needCamera) {
            buildConfig.needCamera(R.drawable.ic_camera_white);
        }

        if (maxCount > 0) {
            buildConfig.withMaxCount(maxCount);
        }

        if (needCrop) {
            // Cropping needs a cache directory; without one a toast is shown and the picker is not
            // started at all.
            String cacheDir = BoxingFileHelper.getCacheDir(this);
            if (TextUtils.isEmpty(cacheDir)) {
                Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
                return;
            }

            // The crop output goes to a file URI in the cache directory named after the current
            // time in milliseconds, written with Locale.US so the digits stay ASCII.
            Uri uri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cacheDir)
                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                    .build();

            BoxingCropOption cropOption = new BoxingCropOption(uri);
            cropOption.aspectRatio(3, 2);
            buildConfig.withCropOption(cropOption);
        }
        Boxing.of(buildConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE);
    }

    @Override
    public void toViewPhotos(ArrayList<String> images, int index) {
        Intent intent = new Intent(this, ViewPhotoActivity.class);
        intent.putStringArrayListExtra("IMAGES", images);
        intent.putExtra("IMAGE_POSITION", index);
        startActivity(intent);
    }

    public void onClickDeliverAlbum(View view) {
        // Both capture entry points tell the presenter to update to step 0 before opening the
        // album or camera.
        mPresenter.updateToStep0Action();
        toImgSelect(BoxingConfig.Mode.MULTI_IMG, false, false, MAX_UPLOAD_COUNT);
    }

    public void onClickBtnCamera(View view) {
        mPresenter.updateToStep0Action();
        Intent intent = new Intent(this, KtDeliveryCameraActivity.class);
        // The current-step list is passed as Serializable, so its runtime list type must be
        // serializable.
        intent.putExtra("list", (Serializable) mPresenter.getCurStepPhotos());
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onClickDeliverTip(View view) {
        mPresenter.deliverTip(this);
    }

    public void onClickBtnNext(View v) {
        // The guide is dismissed first; take_car and return_car finish in one step once the
        // presenter allows it; other types advance until the last step and finish only when
        // canFinishUpload is true.
        if (mDataBinding.layoutGuide.getVisibility() == View.VISIBLE) {
            mDataBinding.layoutGuide.setVisibility(View.GONE);
            refreshBottomBtn();
        } else if (mType.equals("return_car") || mType.equals("take_car")) {
            if (mPresenter.canFinishUpload()) {
                finishAndBackRefresh();
            }
        } else {
            if (!mPresenter.isLastStep()) {
                mPresenter.nextStep();
            } else if (mPresenter.canFinishUpload()) {
                finishAndBackRefresh();
            }
        }
    }

    public void onClickBtnDelete(View view) {
        mPresenter.deletePhotos();
    }

    public void onClickBtnEdit(View view) {
        mPresenter.editPhotos();
    }

    public void onClickBtnCancel(View view) {
        mPresenter.onCancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // An empty or null gallery result is dropped without calling the presenter.
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    if (!Utils.isEmpty(medias)) {
                        mPresenter.onImgSelectCallback(medias);
                    }
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Camera results come back as PhotoTypeBean entries and are converted into
                    // BaseMedia so that both sources share one presenter callback.
                    ArrayList<KtDeliveryCameraActivity.PhotoTypeBean> list = data.getParcelableArrayListExtra(KtDeliveryCameraActivity.Companion.getEXTRA_RESULT());
                    mPresenter.onImgSelectCallback(assemblyReturnData(list));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter decides whether to show a dialog or leave, so the system back key never
        // finishes the activity directly.
        mPresenter.onBackPressed();
    }

    /**
     * Beans with an empty image id are skipped; for three beans with one empty id, two media items
     * come back, each with the image id as path and the title as tag.
     */
    private ArrayList<BaseMedia> assemblyReturnData(ArrayList<KtDeliveryCameraActivity.PhotoTypeBean> resultList) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (KtDeliveryCameraActivity.PhotoTypeBean bean : resultList) {
            if (!Utils.isEmpty(bean.getImageId())) {
                // An anonymous subclass that reports a null media type.
                BoxingBaseMedia media = new BoxingBaseMedia() {

                    @Override
                    public BaseMedia.TYPE getType() {
                        return null;
                    }
                };
                media.setPath(bean.getImageId());
                media.setTag(bean.getTitle());
                medias.add(media);
            }
        }
        return medias;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked entry is fetched from the adapter by position and passed with its view to
        // the presenter.
        mPresenter.onPhotoItemClick(view, mAdapter.getItem(position), position);
    }

    @Override
    public int getMaxUploadPhotoCount() {
        return MAX_UPLOAD_COUNT;
    }

    /**
     * Pager adapter that shows the current step's sample images, loading each path or URL through
     * Glide.
     */
    private class InsPagerAdapter extends BaseBannerAdapter {

        private List<String> samples;
        private Context context;

        InsPagerAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> samples) {
            this.samples = samples;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before any setData, or when given a null list, the pager reports no pages.
            return samples == null ? 0 : samples.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView iv;
            // A new full-size, centre-cropped ImageView is made only when no recycled view is
            // supplied; otherwise the supplied view is reused.
            if (convertView == null) {
                iv = new ImageView(InsImgUploadActivity.this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                iv = (ImageView) convertView;
            }
            // Glide loads into the reused view, replacing whatever sample it showed before.
            GlideApp.with(context).load(samples.get(position)).into(iv);
            return iv;
        }
    }
}
