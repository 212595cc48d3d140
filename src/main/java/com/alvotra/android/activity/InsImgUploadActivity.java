/*
 * Lets a logged-in user pick, view, delete and retry uploads of photos for the order whose id
 * comes in the intent, either step by step or, for the "take_car" and "return_car" types, as one
 * batch. The activity acts as the passive view of an MVP pair. It builds the photo grid, the
 * sample-image header and the bottom button, then forwards every click, back press and picker or
 * camera result to the presenter. The presenter drives the screen back through the IView
 * callbacks, which refresh rows, the header, dialogs and the retry bar. The model is handed to the
 * presenter at creation and saved in the instance state so it survives recreation.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.contract.InsImgUploadContract;
import com.alvotra.android.order_detail.databinding.ActivityInsImgUploadBinding;
import com.alvotra.android.order_detail.model.InsImgUploadModel;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.android.order_detail.presenter.InsImgUploadPresenter;
import com.alvotra.android.order_detail.view.adapter.InsImgUploadAdapter;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.service.upload.UploadService;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.BoxingBaseMedia;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.ImageItemDecoration;
import com.alvotra.common.view.widget.TitleBarOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/order_detail/img_upload")
public class InsImgUploadActivity extends BaseActivity implements InsImgUploadContract.IView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Bundle key under which the presenter's model is serialized in onSaveInstanceState and looked
     * up again in onCreate.
     */
    private static final String KEY_MODEL = "model";

    /**
     * Both request codes must stay distinct, because onActivityResult tells the photo-picker
     * result from the in-app camera result only by this value.
     */
    protected static final int REQUEST_IMAGE = 8215;
    protected static final int REQUEST_CAMERA = 8216;

    private ActivityInsImgUploadBinding mDataBinding;
    private InsImgUploadContract.IPresenter mPresenter;
    private InsImgUploadAdapter mAdapter;
    /**
     * Set by the presenter through setNeedBackRefresh; finishAndBackRefresh returns RESULT_OK to
     * the caller only when it is true.
     */
    private boolean needBackRefresh = false;
    /**
     * Indefinite snackbar, built lazily on the first failed-upload case and reused afterwards.
     */
    private Snackbar mRetryLayout;
    private ErrorViewOption mErrorViewOption;
    private InsPagerAdapter mInsPagerAdapter;
    /**
     * Read straight from the intent on every creation, including rebuilds, and used to pick
     * bottom-button behaviour and dialog text.
     */
    private String mType;
    /**
     * Upper bound on selectable photos, passed as the picker's max count from the album button and
     * exposed to the presenter through getMaxUploadPhotoCount.
     */
    private static final int MAX_UPLOAD_COUNT = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before setContentView and before the presenter exists means mPresenter can
        // still be null in onDestroy.
        if (!UserInfoController.get().isUserLogin()) {
            finish();
            return;
        }

        mType = getIntent().getStringExtra("type");

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ins_img_upload);

        InsImgUploadModel model;
        boolean isRebuild = false;
        // On recreation the serialized model replaces a fresh one, and isRebuild tells the
        // presenter that it is resuming saved state rather than starting over.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_MODEL)) {
            model = (InsImgUploadModel) savedInstanceState.getSerializable(KEY_MODEL);
            isRebuild = true;
        } else {
            model = new InsImgUploadModel(getIntent().getStringExtra("order_id"),getIntent().getStringExtra("type"));
        }
        initView(model);

        // Created after initView, so the adapter and error option already exist when the
        // presenter's onCreate starts calling back into the view.
        mPresenter = new InsImgUploadPresenter(this, this, model, this, isRebuild);
        mPresenter.onCreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is written when the presenter has no model to save; the next onCreate then finds
        // no KEY_MODEL and builds a new model from the intent.
        if (mPresenter.getSaveModel() != null) {
            outState.putSerializable(KEY_MODEL, mPresenter.getSaveModel());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Guards the early-finish path in onCreate, where the presenter was never created.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    private void initView(InsImgUploadContract.IModel model) {
        TitleBarOption option = new TitleBarOption(model.getTitle());

        String type = model.getType();
        // "insure_photo_new" shows only the album entry; the two car types also get the camera
        // entry and a title-bar "photo guide" action. Any other type shows neither.
        switch (type) {
            case "insure_photo_new":
                mDataBinding.tvDeliverAlbum.setVisibility(View.VISIBLE);
                break;
            case "return_car":
            case "take_car":
                mDataBinding.tvDeliverAlbum.setVisibility(View.VISIBLE);
                mDataBinding.tvDeliverCamera.setVisibility(View.VISIBLE);
                option.setRightOpText("拍照指南")
                        .setRightTextColor(ContextCompat.getColor(this, R.color.startblue))
                        .setRightVisible(true)
                        .setRightOpListener(v -> onClickDeliverTip(v));
                break;
            default:
                break;
        }

        mDataBinding.setOption(option);

        mErrorViewOption = new ErrorViewOption()
                .setOnRetryClickListener(v -> mPresenter.requestData());
        mDataBinding.setErrorOption(mErrorViewOption);
        // Four-column grid; the decoration is given the same column count together with 4dp
        // spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mDataBinding.recyclerView.setHasFixedSize(true);
        mDataBinding.recyclerView.addItemDecoration(new ImageItemDecoration(Utils.dip2px(4.0F), 4));
        ((SimpleItemAnimator) mDataBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new InsImgUploadAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // The adapter is bound to the model's current-step list, so the presenter's notify calls
        // refer to positions in that same list.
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
    public void showErrorView(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // An empty or null message falls back to the generic sync-error string.
            msg = getString(R.string.set_insurance_picture_sync_error);
        }
        mErrorViewOption.setErrorMsg(msg);
        mErrorViewOption.setVisible(true);
    }

    @Override
    public void hideErrorView() {
        mErrorViewOption.setVisible(false);
    }

    @Override
    public void setDeliverTipText(String text) {
        mDataBinding.tvDeliverTip.setText(text);
    }

    @Override
    public void showGuideView(DataInsPhoto.TipMessage tipMessage) {
        mDataBinding.layoutGuide.setData(tipMessage);
        mDataBinding.layoutGuide.setVisibility(View.VISIBLE);
        mDataBinding.rlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPhotoSucceed() {
        mDataBinding.layoutContent.setVisibility(View.VISIBLE);
        // The camera entry is enabled only once the photo data has loaded.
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
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void refreshHeader(DataInsPhoto.InsPhotoItem curStepPhoto, boolean anyFocus) {
        mDataBinding.tvMainTitle.setText(curStepPhoto.getTitle());
        mDataBinding.tvSubTitle.setText(curStepPhoto.getDesc());
        // The pager adapter is built on the first call and only refilled on later step changes,
        // with the indicator reset to match the new sample count.
        if (mInsPagerAdapter == null) {
            mInsPagerAdapter = new InsPagerAdapter(mContext, curStepPhoto.getSamples());
            mDataBinding.slideCover.setAdapter(mInsPagerAdapter);
        } else {
            mInsPagerAdapter.setData(curStepPhoto.getSamples());
            mDataBinding.slideCover.resetIndicator();
        }
        // Each step change leaves edit mode; the edit label is dimmed when anyFocus is false.
        setEditMode4Views(false);
        mDataBinding.tvEdit.setTextColor(ContextCompat.getColor(mContext, anyFocus ? R.color.startblue_75 : R.color.startblue_25));
        // Keeps the header at least as tall as its collapsed part, so it never shrinks below that
        // during collapse.
        mDataBinding.llHeader.setMinimumHeight(mDataBinding.llCollapsed.getHeight());
    }

    @Override
    public void refreshBottomBtn() {
        // While the guide is showing, the button reads "start adding" regardless of type.
        // Otherwise the car types hide the bar entirely and other types show "done" on the last
        // step and "next" before it.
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
    public void showAddPhotoTipDialog(int nextStep, String partName, String title) {

        String content = "";
        // Any type other than the three listed leaves the dialog body empty; only the insurance
        // text is formatted with the part name.
        switch (mType) {
            case "insure_photo_new":
                content = getString(R.string.dialog_ins_has_unselect_back_tip, partName);
                break;
            case "take_car":
                content = getString(R.string.dialog_take_has_unselect_back_tip);
                break;
            case "return_car":
                content = getString(R.string.dialog_deliver_has_unselect_back_tip);
                break;
        }

        new CommonDialog(mContext, title, content)
                .setBtnOkText("去添加")
                .setBtnOkListener(v -> mPresenter.changeCurStep(nextStep))
                .setBtnCancelText("暂不添加")
                .setBtnCancelListener(v -> finishAndBackRefresh())
                .show();
    }

    @Override
    public void showUploadTipDialog() {
        CommonDialog dialog = new CommonDialog(mContext, getString(R.string.dialog_title_tip),
                getString(R.string.dialog_uploading_back_tip));
        dialog.setBtnOkText("再等等");
        // Only the back button has an action attached, and it leaves the screen.
        dialog.setBtnCancelText(R.string.button_back, v -> finishAndBackRefresh());
        dialog.show();
    }

    @Override
    public void showDeleteConfirmDialog(int deleteCnt) {
        new CommonDialog(this)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(getString(R.string.upload_images_delete_tip1, deleteCnt))
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> mPresenter.doDeleteSelectedPhotos())
                .setBtnCancelText(R.string.button_cancel)
                .show();
    }

    @Override
    public void setEditMode4Views(boolean isEditMode) {
        // Edit mode hides the edit label and shows cancel and delete; isInEditMode reads this same
        // visibility back.
        mDataBinding.tvEdit.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mDataBinding.tvDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWhetherRetryLayout() {
        // Counts only real photo entries. The bar appears only when none is in the normal state
        // and at least one failed. For example, with three photos of which two failed and one is
        // normal, anySuc is true and any visible bar is dismissed.
        boolean anySuc = false;
        ArrayList<UploadImageEntity> errorEntities = new ArrayList<>();
        List<DataInsPhoto.InsPhotoEntity> photos = mPresenter.getCurStepPhotos();
        for (DataInsPhoto.InsPhotoEntity photo : photos) {
            // only real photo items (type 0) are considered
            if (photo.getType() != 0) {
                continue;
            }
            if (photo.getStatus() == UploadImageEntity.STATUS_NORMAL) {
                anySuc = true;
            } else if (photo.getStatus() == UploadImageEntity.STATUS_UPLOAD_FAIL) {
                errorEntities.add(photo);
            }
        }
        if (anySuc || errorEntities.size() <= 0) {
            if (mRetryLayout != null && mRetryLayout.isShown()) {
                mRetryLayout.dismiss();
            }
            return;
        }

        // The snackbar and its colours are set up once; later calls reuse the same instance.
        if (mRetryLayout == null) {
            mRetryLayout = Snackbar.make(mDataBinding.recyclerView, "图片上传失败，请检查网络状态", Snackbar.LENGTH_INDEFINITE);
            mRetryLayout.getView().setBackgroundResource(R.color.startblue);
            mRetryLayout.setActionTextColor(ContextCompat.getColor(mContext, R.color.startred));
        }
        // While the bar is visible the call returns early, so the retry action keeps the failed
        // list captured when it was last shown.
        if (mRetryLayout.isShown()) {
            return;
        }
        mRetryLayout.setAction("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying resets the failed entries to the normal status and redraws the grid
                // before handing that same list to the upload service.
                for (UploadImageEntity entity : errorEntities) {
                    entity.setStatus(UploadImageEntity.STATUS_NORMAL);
                }
                mAdapter.notifyDataSetChanged();
                UploadService.startUpload(errorEntities, mContext);
            }
        });
        mRetryLayout.show();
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
        if (needBackRefresh) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean isInEditMode() {
        // Edit mode has no separate flag; it is derived from the edit label being hidden.
        return mDataBinding.tvEdit.getVisibility() == View.GONE;
    }

    @Override
    public void toImgSelect(BoxingConfig.Mode mode, boolean needCameraBtn, boolean needCrop, int leftCnt) {
        BoxingConfig boxingConfig = new BoxingConfig(mode);
        if (needCameraBtn) {
            boxingConfig.needCamera(R.drawable.ic_camera);
        }
        // A zero or negative remaining count sets no max on the picker config.
        if (leftCnt > 0) {
            boxingConfig.withMaxCount(leftCnt);
        }
        if (needCrop) {
            String cacheDir = BoxingFileHelper.getCacheDir(this);
            // With no cache directory the crop target cannot be built, so a toast is shown and the
            // picker is not opened.
            if (TextUtils.isEmpty(cacheDir)) {
                Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
                return;
            }
            // The crop output goes to a file in the cache directory named by the current
            // millisecond time, such as "<millis>.jpg", and is cropped to a 3:2 aspect ratio.
            Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cacheDir)
                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                    .build();
            BoxingCropOption boxingCropOption = new BoxingCropOption(destUri);
            boxingCropOption.aspectRatio(3.0F, 2.0F);
            boxingConfig.withCropOption(boxingCropOption);
        }
        Boxing.of(boxingConfig)
                .withIntent(this, BoxingActivity.class)
                .start(this, REQUEST_IMAGE);
    }

    @Override
    public void toViewPhotos(ArrayList<String> ids, int pos) {
        Intent intent = new Intent(this, ViewPhotoActivity.class);
        intent.putStringArrayListExtra("IMAGES", ids);
        intent.putExtra("IMAGE_POSITION", pos);
        startActivity(intent);
    }

    public void onClickDeliverAlbum(View v) {
        mPresenter.updateToStep0Action();
        // The album path uses multi-select without the camera tile or cropping, capped at
        // MAX_UPLOAD_COUNT photos.
        toImgSelect(BoxingConfig.Mode.MULTI_IMG, false, false, MAX_UPLOAD_COUNT);
    }

    public void onClickBtnCamera(View v) {
        mPresenter.updateToStep0Action();
        Intent intent = new Intent(this, KtDeliveryCameraActivity.class);
        // The current step's photo list goes to the camera screen, and its result comes back under
        // REQUEST_CAMERA.
        intent.putExtra("list", (Serializable) mPresenter.getCurStepPhotos());
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onClickDeliverTip(View v) {
        mPresenter.deliverTip(this);
    }

    public void onClickBtnNext(View v) {
        // The first press only dismisses the guide and relabels or hides the bottom bar; it never
        // advances.
        if (mDataBinding.layoutGuide.getVisibility() == View.VISIBLE) {
            mDataBinding.layoutGuide.setVisibility(View.GONE);
            refreshBottomBtn();
            return;
        }

        // The car types have a single step, so the button can only finish, and only when the
        // presenter allows it.
        if(mType.equals("return_car")||mType.equals("take_car")){
            if (mPresenter.canFinishUpload()) {
                finishAndBackRefresh();
            }

        }else {
            // Other types move to the next step until the last one and finish on the last step
            // once uploading allows it.
            if (!mPresenter.isLastStep()) {
                mPresenter.nextStep();
            } else if (mPresenter.canFinishUpload()) {
                finishAndBackRefresh();
            }
        }
    }

    public void onClickBtnDelete(View v) {
        mPresenter.deletePhotos();
    }

    public void onClickBtnEdit(View v) {
        mPresenter.editPhotos();
    }

    public void onClickBtnCancel(View v) {
        mPresenter.onCancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    final ArrayList<BaseMedia> result = Boxing.getResult(data);
                    // An empty picker result is dropped without reaching the presenter.
                    if (!Utils.isEmpty(result)) {
                        mPresenter.onImgSelectCallback(result);
                    }
                }
                break;

            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Camera results arrive as PhotoTypeBean items and are turned into BaseMedia,
                    // so both sources reach the same presenter callback.
                    ArrayList<KtDeliveryCameraActivity.PhotoTypeBean> result = data.getParcelableArrayListExtra(KtDeliveryCameraActivity.Companion.getEXTRA_RESULT());
                    //将PhotoTypeBean组装成BaseMedia
                    mPresenter.onImgSelectCallback(assemblyReturnData(result));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; the presenter decides,
        // for instance through showUploadTipDialog or finishAndBackRefresh.
        mPresenter.onBackPressed();
    }

    private ArrayList<BaseMedia> assemblyReturnData(ArrayList<KtDeliveryCameraActivity.PhotoTypeBean> result) {
        ArrayList<BaseMedia> data = new ArrayList<>();
        for (KtDeliveryCameraActivity.PhotoTypeBean photo : result) {
            // Entries with an empty image id are skipped. Each kept one becomes a media object
            // whose path is the image id, whose tag is the title and whose getType returns null.
            if (!Utils.isEmpty(photo.getImageId())) {
                BoxingBaseMedia media = new BoxingBaseMedia() {
                    @Override
                    public TYPE getType() {
                        return null;
                    }
                };
                media.setPath(photo.getImageId());
                media.setTag(photo.getTitle());
                data.add(media);
            }
        }
        return data;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the clicked view, the adapter item at that position and the position itself to
        // the presenter.
        mPresenter.onPhotoItemClick(view, mAdapter.getItem(position), position);
    }

    @Override
    public int getMaxUploadPhotoCount() {
        return MAX_UPLOAD_COUNT;
    }

    /**
     * Banner adapter for the current step's sample images; the list reference is replaced by
     * setData, never copied.
     */
    private class InsPagerAdapter extends BaseBannerAdapter {

        private List<String> samples;
        private Context context;

        public InsPagerAdapter(Context context, List<String> samples) {
            this.context = context;
            this.samples = samples;
        }

        public void setData(List<String> samples) {
            this.samples = samples;
            notifyDataSetChanged();
        }

        @Override
        public View getView(LayoutInflater inflater, int position) {
            // Each page is a full-size center-cropped ImageView that carries its holder as its
            // tag, for the base banner adapter to use when it refreshes the page.
            ImageView headerView = new ImageView(mContext);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            headerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder();
            headerViewHolder.img = headerView;
            headerView.setTag(headerViewHolder);
            return headerView;
        }

        @Override
        public int getCount() {
            // A null sample list counts as zero pages.
            return samples == null ? 0 : samples.size();
        }

        class HeaderViewHolder extends BaseBannerHolder {
            private ImageView img;

            @Override
            public void refreshView() {
                // Loads the sample URL at the holder's position from the adapter's current list
                // into this page's image.
                GlideApp.with(context).load(samples.get(position)).into(
                        img);
            }
        }
    }

}
