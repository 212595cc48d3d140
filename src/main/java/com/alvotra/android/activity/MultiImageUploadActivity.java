/*
 * Shows the photos already attached to an order for one action in a four-column grid, uploads
 * newly picked images, and in edit mode lets the user select and delete photos. requestData fills
 * the adapter with server URLs behind an add-button item kept at position 0. Picked images are
 * inserted right after that item and given to UploadManager, whose callbacks refresh single cells
 * on the UI thread. Deleting drops local-only items at once and sends the URLs of uploaded ones to
 * the server. The four lifecycle overrides put their real logic, held in the *_aroundBody methods,
 * into a closure passed to the TraceActivity aspect. setUrlsResultBack reports changes to the
 * caller only after an upload or delete has succeeded.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityMultiImageUploadNewBinding;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.android.order_detail.view.adapter.InsImgUploadAdapter;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.upload.UploadManager;
import com.alvotra.common.controller.upload.UploadTask;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.order.DataSyncPhoto;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.ImageItemDecoration;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MultiImageUploadActivity extends BaseActivity implements UploadTask.IUploadListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Result extra under which, for the sightseeing action, the grid's URLs are returned joined by
     * commas.
     */
    public final static String EXTRA_SIGHTSEEING_URLS = "sightseeing_urls";

    /**
     * Action values compared with mAction to choose the title; an action not checked in
     * getHeaderTitle, such as TYPE_INSURE_NEW, gets the default title.
     */
    public final static String TYPE_INSURE = "insure_photo"; //车险现场照
    public final static String TYPE_INSURE_NEW = "insure_photo_new"; //车险现场照
    public final static String TYPE_PECCANCE = "peccance";//车辆罚单照
    public final static String TYPE_OTHER = "other";//其他
    public final static String TYPE_ODOMETER = "odometer";
    public final static String TYPE_TAKE_CAR = "take_car";//取车照
    public final static String TYPE_RETURN_CAR = "return_car";//还车照
    public final static String TYPE_SIGHTSEEING = "sightseeing_photo";//游记周边照
    public final static String TYPE_RENTER_WITH_CAR = "group_photo";//租客与车辆照片

    /**
     * The picker is started with this code, and onActivityResult handles only results that carry
     * it together with RESULT_OK.
     */
    private final static int REQUEST_IMAGE = 0x2017;

    /**
     * One static part per wrapped lifecycle method, built once in ajc$preClinit and passed to
     * Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    /**
     * Package-visible so the ARouter injector in the same package can assign them; they stay null
     * until inject runs in onCreate.
     */
    String mOrderId = null;
    String mAction = null;
    String mClass = null;

    /**
     * Upper limit on photos, not counting the add-button item.
     */
    int mMaxCount = 60; //默认60

    /**
     * Set once an upload or a server delete succeeds; while false, setUrlsResultBack sets no
     * result.
     */
    private boolean needBackRefresh = false;

    private ActivityMultiImageUploadNewBinding mDataBinding;
    private TitleBarOption mTitleBarOption;
    private InsImgUploadAdapter mAdapter;
    /**
     * Items ticked in edit mode; setEditMode clears it both when entering and when leaving edit
     * mode.
     */
    private List<DataInsPhoto.InsPhotoEntity> mSelectedPhotos = new ArrayList<>();
    /**
     * Rebuilt by showWhetherRetryLayout from the failed grid items, and resubmitted as-is by
     * onUploadRetryClick.
     */
    private ArrayList<UploadImageEntity> errorEntities = new ArrayList<>();

    static {
        // Runs before any lifecycle call, so the join-point static parts are never null when
        // makeJP reads them.
        ajc$preClinit();
    }

    /**
     * 生命周期方法的切点，由TraceActivity切面包裹执行
     */
    private static void ajc$preClinit() {
        // Each makeSJP describes the execution of one wrapped method: its modifier value (1
        // public, 4 protected), declaring type, parameter types and names, and return type.
        Factory factory = new Factory("MultiImageUploadActivity.java", MultiImageUploadActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.MultiImageUploadActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 91);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.alvotra.android.activity.MultiImageUploadActivity", "",
                        "", "", "void"), 108);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                        "com.alvotra.android.activity.MultiImageUploadActivity", "int:int:android.content.Intent",
                        "requestCode:resultCode:intent", "", "void"), 396);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.MultiImageUploadActivity",
                        "", "", "", "void"), 408);
    }

    /**
     * The order matters: inject must run before initView and requestData, because the title, the
     * edit button and the photo request all read mAction and mOrderId.
     */
    static final void onCreate_aroundBody0(MultiImageUploadActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);

        // Without a logged-in user the activity finishes before injection and layout, so
        // mDataBinding and mAdapter stay null.
        if (!UserInfoController.get().isUserLogin()) {
            activity.finish();
            return;
        }

        ARouter.getInstance().inject(activity);

        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_multi_image_upload_new);
        activity.initView();

        activity.requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // The state array is laid out in exactly the order AjcClosure1.run reads it back.
            aspect.activityOnXXXAdvice(new MultiImageUploadActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, propagates unchanged through
            // rethrow$.
            throw rethrow$(throwable);
        }
    }

    static final void onDestroy_aroundBody2(MultiImageUploadActivity activity, JoinPoint point) {
        UploadManager.getInstance().clearUploadTask();
        activity.super$onDestroy();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, point};
            aspect.activityOnXXXAdvice(new MultiImageUploadActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void initView() {
        // The edit button is hidden when mAction is null or is the sightseeing action.
        mTitleBarOption = new TitleBarOption(getString(getHeaderTitle(mAction))).setBackOpListener(v -> onBackPressed())
                .setRightOpText(getString(R.string.btn_edit)).setRightVisible(mAction != null && !mAction.equals(TYPE_SIGHTSEEING))
                .setRightOpListener(v -> {
                    // The size includes the add-button item, so a size of 1 means there are no
                    // photos.
                    if (mAdapter.getData().size() > 1) {
                        setEditMode(!isInEditMode());
                        // When entering edit mode this returns early, so the retry bar keeps the
                        // visibility it had.
                        showWhetherRetryLayout();
                    } else {
                        ToastUtil.show("您还没有上传照片~");
                    }
                });

        mDataBinding.setOption(mTitleBarOption);

        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // Nine-dp spacing for four columns; change animations are then turned off, so the per-item
        // notifyItemChanged calls from upload callbacks redraw in place.
        mDataBinding.recyclerView.addItemDecoration(new ImageItemDecoration(Utils.dip2px(9.0F), 4));

        ((SimpleItemAnimator) mDataBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new InsImgUploadAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * The constants are the receivers of equals, so a null action safely falls through to the
     * default title.
     */
    private int getHeaderTitle(String action) {
        return TYPE_INSURE.equals(action) ? R.string.set_insurance_picture_title_insurance
                : TYPE_PECCANCE.equals(action) ? R.string.set_insurance_picture_title_peccance
                : TYPE_OTHER.equals(action) ? R.string.set_insurance_picture_title_other
                : TYPE_ODOMETER.equals(action) ? R.string.set_insurance_picture_title_odometer
                : TYPE_TAKE_CAR.equals(action) ? R.string.set_insurance_picture_title_take
                : TYPE_RETURN_CAR.equals(action) ? R.string.set_insurance_picture_title_return
                : TYPE_SIGHTSEEING.equals(action) ? R.string.set_insurance_picture_title_sightseeing
                : TYPE_RENTER_WITH_CAR.equals(action) ? R.string.set_insurance_picture_title_renter_with_car
                : R.string.set_insurance_picture_title_default;
    }

    /**
     * On success the grid gets the add-button item followed by one uploaded item per URL, so three
     * URLs give four items at positions 0 to 3; on failure the skeleton shows an error whose retry
     * calls this method again.
     */
    private void requestData() {
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();

        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getPhotosByAction2(mOrderId, mAction), this, new RXLifeCycleUtil.RequestCallback3<DataSyncPhoto>() {
            @Override
            public void onSuccess(DataSyncPhoto dataSyncPhoto) {
                ArrayList<DataInsPhoto.InsPhotoEntity> data = new ArrayList<>();

                // With a null photo list, the grid holds only the add button.
                if (dataSyncPhoto.getPhotos() != null) {
                    for (String url : dataSyncPhoto.getPhotos()) {
                        DataInsPhoto.InsPhotoEntity entity = new DataInsPhoto.InsPhotoEntity();
                        entity.setUrl(url);
                        entity.setStatus(UploadImageEntity.STATUS_UPLOADED);
                        data.add(entity);
                    }
                }

                //添加按钮
                DataInsPhoto.InsPhotoEntity entity = new DataInsPhoto.InsPhotoEntity();
                entity.setType(1);
                // Position 0 is always the add button; onItemClick and the photo count arithmetic
                // rely on this.
                data.add(0, entity);

                mDataBinding.recyclerView.setVisibility(View.VISIBLE);

                mAdapter.setNewData(data);
                showWhetherRetryLayout();

                mDataBinding.skeletonLayout.hideLoading();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Falls back to a local message when the server sends an empty one.
                String text = TextUtils.isEmpty(errorMsg) ? getString(R.string.set_insurance_picture_sync_error) : errorMsg;

                mDataBinding.skeletonLayout.setErrorText(text);
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mDataBinding.skeletonLayout.hideLoading();
            }
        });
    }

    /**
     * 是否处于编辑模式
     */
    private boolean isInEditMode() {
        // Edit mode has no flag of its own: it is the visibility of the delete bar, which only
        // setEditMode changes.
        return mDataBinding.layoutDelete.getVisibility() == View.VISIBLE;
    }

    /**
     * Every item's editable and selected state is reset in both directions, so each edit session
     * starts with nothing ticked.
     */
    private void setEditMode(boolean editMode) {
        mTitleBarOption.setRightOpText(getString(editMode ? R.string.button_cancel : R.string.btn_edit));
        mDataBinding.layoutDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);

        for (DataInsPhoto.InsPhotoEntity photo : mAdapter.getData()) {
            photo.setEditable(editMode);
            photo.isSelected.set(false);
        }
        mSelectedPhotos.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the retry bar only when at least one photo failed and none is still pending. For
     * example, statuses [failed, pending] hide it, while [failed, uploaded] show it with one entry
     * in errorEntities.
     */
    private void showWhetherRetryLayout() {
        if (isInEditMode())
            return;

        errorEntities.clear();

        boolean hasUploading = false;

        for (DataInsPhoto.InsPhotoEntity entity : mAdapter.getData()) {
            // Skips the add-button item, whose type is 1.
            if (entity.getType() != 0) {
                continue;
            }

            if (entity.getStatus() == UploadImageEntity.STATUS_NORMAL) {
                hasUploading = true;
            } else if (entity.getStatus() == UploadImageEntity.STATUS_UPLOAD_FAIL) {
                errorEntities.add(entity);

            }
        }

        mDataBinding.layoutRetry.setVisibility(hasUploading || errorEntities.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Selected items are first withdrawn from the upload queue, then split: items with no URL are
     * local and are removed from the grid and from mSelectedPhotos at once, while the URLs of
     * uploaded items are joined for a server delete.
     */
    private void deleteImages() {
        UploadManager.getInstance().removeUploadTask(mSelectedPhotos);

        StringBuilder sb = new StringBuilder();
        Iterator<DataInsPhoto.InsPhotoEntity> iterator = mSelectedPhotos.iterator();
        while (iterator.hasNext()) {
            DataInsPhoto.InsPhotoEntity entity = iterator.next();
            if (TextUtils.isEmpty(entity.getUrl())) {
                //本地的图片
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // The match is by reference, so exactly the selected instance is removed.
                    if (mAdapter.getItem(i) == entity) {
                        mAdapter.remove(i);
                        break;
                    }
                }
                // Afterwards mSelectedPhotos holds only uploaded items, whose removal waits for
                // the server.
                iterator.remove();
            } else {
                //已上传的图片
                sb.append(entity.getUrl()).append(",");
            }
        }

        // Empty here means every selected item was local.
        if (mSelectedPhotos.size() == 0) {
            //所有图片均为本地图片，直接删除成功
            setEditMode(false);
            showWhetherRetryLayout();
            ToastUtil.show(R.string.upload_images_delete_succ);
            return;
        }

        // At least one URL was appended, so a trailing comma exists; "a,b," becomes "a,b".
        sb.deleteCharAt(sb.length() - 1);

        showProgressDialog(getString(R.string.upload_images_delete_tip2), false);

        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postDeleteImage(mOrderId, sb.toString(), mAction), this,
                new RXLifeCycleUtil.RequestCallback3<Data>() {
                    @Override
                    public void onSuccess(Data data) {
                        hideProgressDialog();

                        ToastUtil.show(R.string.upload_images_delete_succ);

                        if (mSelectedPhotos != null) {
                            // Marks the change so that going back returns RESULT_OK to the caller.
                            needBackRefresh = true;
                            for (DataInsPhoto.InsPhotoEntity photo : mSelectedPhotos) {
                                for (int j = 0; j < mAdapter.getData().size(); j++) {
                                    if (mAdapter.getItem(j) == photo) {
                                        mAdapter.remove(j);
                                        break;
                                    }
                                }
                            }
                            mSelectedPhotos.clear();
                            setEditMode(false);
                            showWhetherRetryLayout();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // The uploaded items stay selected and edit mode stays on, so the user can
                        // confirm the delete again; local items were already removed.
                        ToastUtil.show(R.string.upload_images_delete_fail);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 点击重试
     */
    public void onUploadRetryClick(View view) {
        // Setting the status back to normal makes these items count as pending, so
        // showWhetherRetryLayout hides the bar on its next run; the same list is then queued
        // again.
        for (UploadImageEntity entity : errorEntities) {
            entity.setStatus(UploadImageEntity.STATUS_NORMAL);
        }

        mAdapter.notifyDataSetChanged();

        UploadManager.getInstance().addUploadTask(errorEntities, this);
    }

    /**
     * 点击删除
     */
    public void onClickBtnDelete(View view) {
        if (mSelectedPhotos == null || mSelectedPhotos.isEmpty()) {
            ToastUtil.show("您还没有选择照片~");
            return;
        }

        // The dialog text includes the number selected, and only its OK button triggers
        // deleteImages.
        new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(getString(R.string.upload_images_delete_tip1, mSelectedPhotos.size()))
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> deleteImages())
                .setBtnCancelText(R.string.button_cancel)
                .show();
    }

    /**
     * Opens the multi-image picker with a camera entry; a limit is applied only when maxCount is
     * positive, and the result comes back through onActivityResult with REQUEST_IMAGE.
     */
    private void toImgSelect(int maxCount) {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
        config.needCamera(R.drawable.ic_camera_white);

        if (maxCount > 0) {
            config.withMaxCount(maxCount);
        }

        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE);
    }

    /**
     * Builds one upload entity per picked file, stamped with order, user, action, class and the
     * photo's creation time, then queues them all for upload.
     */
    private void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }

        final MapEntity loc = LocationFactory.getInstance().getCurrentLocation();

        final List list = new ArrayList<>();
        for (BaseMedia m : medias) {
            String path = m.getPath();

            DataInsPhoto.InsPhotoEntity entity = new DataInsPhoto.InsPhotoEntity();
            // The pid is the current time in milliseconds as a string.
            String pid = System.currentTimeMillis() + "";

            long photoCreateTime = FileUtil.getPhotoCreateTime(path);

            String time = photoCreateTime + ""; //拍照时间

            // 10 * 60 * 1000 is 600000 ms: a photo taken 3 minutes ago (180000 ms) gets the
            // current location, while one taken an hour ago gets none.
            if ((System.currentTimeMillis() - photoCreateTime) < (10 * 60 * 1000) && loc != null) {
                //10分钟内拍摄的照片才记录当前位置
                entity.setLat(loc.getLatitude() + "");
                entity.setLon(loc.getLongitude() + "");
                entity.setPlace(loc.getPlace());
            }

            entity.setClazz(mClass);
            entity.setTime(time);
            entity.setPid(pid);
            entity.setOid(mOrderId);
            entity.setUid(UserInfoController.get().getUser().getId());
            entity.setAction(mAction);
            entity.setPath(m.getPath());
            entity.setStatus(UploadImageEntity.STATUS_NORMAL);
            list.add(entity);
        }

        if (!mAdapter.getData().isEmpty()) {
            // Inserted at index 1, right after the add button; if the grid is still empty because
            // data has not loaded, nothing is shown but the upload still starts.
            mAdapter.addData(1, list);
        }

        //开始上传
        UploadManager.getInstance().addUploadTask(list, this);
    }

    @Override
    public void onUploadBegun(UploadImageEntity entity) {
        // Upload callbacks touch the adapter, so they are posted with runOnUiThread, which runs at
        // once when already on the UI thread.
        runOnUiThread(() -> updateEntityState(entity));
    }

    @Override
    public void onUploadFailed(UploadImageEntity entity, String errorMsg) {
        runOnUiThread(() -> {
            updateEntityState(entity);

            // A failure can make the retry bar appear.
            showWhetherRetryLayout();
        });
    }

    @Override
    public void onUploadSucceed(UploadImageEntity entity) {
        // Set outside runOnUiThread, before the cell refresh is posted.
        needBackRefresh = true;

        runOnUiThread(() -> updateEntityState(entity));
    }

    /**
     * Refreshes only the one cell whose upload id matches; entities no longer in the grid, such as
     * deleted ones, are ignored.
     */
    private void updateEntityState(UploadImageEntity entity) {
        DataInsPhoto.InsPhotoEntity o = findEntityByUploadId(entity);
        if (o == null) {
            return;
        }

        // Adapter positions count header views before data, so data index 2 with one header
        // becomes position 3.
        int index = mAdapter.getData().indexOf(o) + mAdapter.getHeaderLayoutCount();
        mAdapter.notifyItemChanged(index);
    }

    static final void onActivityResult_aroundBody4(MultiImageUploadActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint point) {
        activity.super$onActivityResult(requestCode, resultCode, data);

        // Results from other requests, and cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            //相册选中图片回调
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && !medias.isEmpty()) {
                activity.onImgSelectCallback(medias);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The codes are boxed with Conversions.intObject, both for the join point arguments
            // and for the closure state.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityOnXXXAdvice(new MultiImageUploadActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Any photo not yet uploaded, including a failed one, triggers a confirmation. Its cancel
     * button clears the queue, reports the result and finishes the activity; with nothing pending,
     * the result is set before the normal back handling.
     */
    static final void onBackPressed_aroundBody6(MultiImageUploadActivity activity, JoinPoint point) {
        //上传中
        if (activity.checkHasUploading()) {
            new CommonTextDialog(activity).setTitleTxt(R.string.dialog_title_tip).setContentTxt(R.string.dialog_uploading_back_tip_order).setBtnOkText(R.string.button_wait_more).setBtnCancelText(R.string.button_back)
                    .setBtnCancelListener(v -> {
                        UploadManager.getInstance().clearUploadTask();
                        activity.setUrlsResultBack();
                        activity.finish();
                    }).show();
        } else {
            activity.setUrlsResultBack();
            activity.super$onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, point};
            aspect.activityOnXXXAdvice(new MultiImageUploadActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * For sightseeing, the non-empty URLs are joined, so URLs a, a local file and b give "a,b"; if
     * no URL exists, no result is set. Other actions return an empty RESULT_OK intent as a refresh
     * signal.
     */
    private void setUrlsResultBack() {
        if (!needBackRefresh)
            return;

        if (TYPE_SIGHTSEEING.equals(mAction)) {
            StringBuilder sb = new StringBuilder();

            for (UploadImageEntity entity : mAdapter.getData()) {
                String url = entity.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    sb.append(url).append(",");
                }
            }

            String result = sb.toString();

            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SIGHTSEEING_URLS, result);
                setResult(RESULT_OK, intent);
            }
        } else {
            //通知外部刷新
            setResult(RESULT_OK, new Intent());
        }
    }

    /**
     * 检查是否有正在上传或待上传状态的图片
     */
    private boolean checkHasUploading() {
        // Only type-0 items count, so the add button never blocks leaving.
        for (DataInsPhoto.InsPhotoEntity photo : mAdapter.getData()) {
            if (photo.getStatus() != UploadImageEntity.STATUS_UPLOADED && photo.getType() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通过uploadId获取对象
     */
    private DataInsPhoto.InsPhotoEntity findEntityByUploadId(UploadImageEntity o) {
        // Linear scan by upload id; the incoming entity's upload id must be non-null, because
        // equals is called on it.
        if (o == null)
            return null;

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (o.getUploadId().equals(mAdapter.getData().get(i).getUploadId())) {
                return mAdapter.getData().get(i);
            }
        }

        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 opens the picker, except in edit mode. With 5 items there are 4 photos, so a
        // limit of 60 lets the picker allow 56; at the limit a toast shows the maximum instead.
        if (position == 0) {
            if (isInEditMode())
                return;

            int count = mAdapter.getData().size() - 1;
            if (count < mMaxCount) {
                toImgSelect(mMaxCount - count);
            } else {
                ToastUtil.show(getString(R.string.set_insurance_picture_too_much_sightseeing, mMaxCount));
            }

            return;
        }

        DataInsPhoto.InsPhotoEntity photo = mAdapter.getItem(position);

        // Tapping toggles both the item's ticked flag and its presence in mSelectedPhotos, keeping
        // the two in step.
        if (isInEditMode()) {
            //编辑模式
            photo.isSelected.set(!photo.isSelected.get());
            if (mSelectedPhotos.contains(photo)) {
                mSelectedPhotos.remove(photo);
            } else {
                mSelectedPhotos.add(photo);
            }
        } else {
            //查看模式
            ArrayList<String> images = new ArrayList<>();
            // Collects every photo except the add button, using the local path when there is no
            // URL yet.
            for (DataInsPhoto.InsPhotoEntity entity : mAdapter.getData()) {
                if (entity.getType() == 1) {
                    continue;
                }
                if (TextUtils.isEmpty(entity.getUrl())) {
                    images.add(entity.getPath());
                } else {
                    images.add(entity.getUrl());
                }
            }

            Intent intent = new Intent(this, ViewPhotoActivity.class);
            intent.putStringArrayListExtra("IMAGES", images);
            // Subtracts one because the add button holds position 0 and is left out of the image
            // list.
            intent.putExtra("IMAGE_POSITION", position - 1);
            startActivity(intent);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave methods that do not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers let the static aroundBody methods reach the superclass implementations, which
     * a static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
