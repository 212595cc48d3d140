/*
 * Runs a multi-step photo upload page for one order: it loads photo groups for the order and
 * action from the server, stores them in the model, and redraws the view for the current step as
 * the user adds, views or deletes photos. Picked images become entities that go to the upload
 * manager with this presenter as the listener, and the upload callbacks refresh the matching grid
 * cells on the UI thread. The model holds the items, the current step and the selected photos, and
 * every method reads and writes that one model. `mModelInitialized` decides whether `onCreate`
 * reloads from the network or only redraws, and `getSaveModel` hands the model out only once it is
 * loaded.
 */
package com.alvotra.android.order_detail.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.contract.InsImgUploadContract;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.controller.OrderDetailPreference;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.upload.UploadManager;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.BoxingBaseMedia;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InsImgUploadPresenter implements InsImgUploadContract.IPresenter {

    private AppCompatActivity mContext;
    private InsImgUploadContract.IView mView;
    private InsImgUploadContract.IModel mModel;

    private RXLifeCycleUtil.RXLifeCycleInterface mRxLifeCycleInterface;
    /**
     * True when the model already holds loaded items, either passed in at construction or set
     * after a successful load; `getSaveModel` returns null while it is false.
     */
    private boolean mModelInitialized;

    public InsImgUploadPresenter(AppCompatActivity context, InsImgUploadContract.IView view, InsImgUploadContract.IModel model, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, boolean modelInitialized) {
        mContext = context;
        mView = view;
        mModel = model;
        mRxLifeCycleInterface = rxLifeCycleInterface;
        mModelInitialized = modelInitialized;
    }

    @Override
    public void onCreate() {
        // A model that is already loaded is redrawn as it is, so the server is not queried again.
        if(mModelInitialized){
            onSaveInstanceInitView();
        } else{
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        //  取消上传任务
        UploadManager.getInstance().clearUploadTask();
    }

    /**
     * Rebuilds the view from items already in the model, with edit mode reset; the tip text comes
     * from each item that carries a tip op, so the last such item wins.
     */
    private void onSaveInstanceInitView() {
        //  初始化view
        mView.hideErrorView();
        for (DataInsPhoto.InsPhotoItem photoItem : mModel.getInsPhotoItems()) {
            if (photoItem.getDeliverTipOp() != null) {
                mView.setDeliverTipText(photoItem.getDeliverTipOp().getTitle());
            }
        }
        mView.onGetPhotoSucceed();
        mModel.setEditMode4SelectState(false);
        mView.notifyDataSetChanged();
        mView.refreshHeader(mModel.getCurStepPhotoItem(), mModel.hasPhotoInCurStep());
        mView.refreshBottomBtn();
        mView.showWhetherRetryLayout();
    }

    @Override
    public void requestData() {
        mView.hideErrorView();
        mView.showProgressView();
        // The progress view shown above is hidden on success and on failure through the shared
        // `onComplete` helper.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getPhotosByAction(mModel.getOrderId(), mModel.getAction()), mRxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<DataInsPhoto>() {
            @Override
            public void onSuccess(DataInsPhoto data) {
                // A null response or an empty item list goes through the failure path with code -1
                // and a null message.
                if (data == null || Utils.isEmpty(data.getItems())) {
                    this.onFail(-1, null);
                    return;
                }
                // When several items carry a deliver tip, both the text and the op end up from the
                // last one.
                for (DataInsPhoto.InsPhotoItem photoItem : data.getItems()) {
                    if (photoItem.getDeliverTipOp() != null) {
                        mView.setDeliverTipText(photoItem.getDeliverTipOp().getTitle());
                        mModel.setDeliverTipOp(photoItem.getDeliverTipOp().getOp());
                    }
                    if (photoItem.getPhotoEntities() == null) {
                        // Guarantees a non-null entity list, which the placeholder insertion and
                        // the later size checks rely on.
                        photoItem.setPhotoEntities(new ArrayList<>());
                    }
                    // Outside the deliver-car page an add-photo placeholder goes in at index 0;
                    // `addPhotos` subtracts one for it, `viewPhotos` shifts the tapped position
                    // past it, and `canFinishUpload` reads a step of size one as holding nothing
                    // else.
                    if (!mModel.isDeliverCarPage()) {
                        DataInsPhoto.InsPhotoEntity photoEntity = new DataInsPhoto.InsPhotoEntity();
                        photoEntity.setType(DataInsPhoto.InsPhotoEntity.TYPE_ADD_PHOTO);
                        photoItem.getPhotoEntities().add(0, photoEntity);
                    }
                    switch (mModel.getType()) {
                        case "insure_photo_new":
                            mModel.setPhotoListData(photoItem, photoItem.getPhotos());
                            break;
                        case "take_car":
                        case "return_car":
                            // The current-role list and the other-role list are fed in separately,
                            // with the boolean marking which one is the current role.
                            mModel.setPhotoListDataDelivery(photoItem, photoItem.getPhotoCurrentRoleList(), true, photoItem.getPhotoOtherMark());
                            mModel.setPhotoListDataDelivery(photoItem, photoItem.getPhotoOtherRoleList(), false, photoItem.getPhotoOtherMark());
                            break;
                        default:
                            break;
                    }
                }
                // The guide is shown at most once: the flag is written before showing, and only
                // for the `insure_photo_new` type.
                if (!OrderDetailPreference.get().getSharedPreferences("key_ins_photo_upload_guide", false)) {
                    if ("insure_photo_new".equals(mModel.getType())) {
                        OrderDetailPreference.get().setEditor("key_ins_photo_upload_guide", true);
                        mView.showGuideView(data.getTipMessage());
                    }
                }
                mModel.setInsPhotoItems(data.getItems());
                mView.onGetPhotoSucceed();
                // Starts on step 0 with selection and edit state cleared; the flag is set
                // afterwards, so `getSaveModel` returns the model from here on.
                changeCurStep(0);
                this.onComplete();
                mModelInitialized = true;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                mView.showErrorView(errMsg);
                this.onComplete();
            }

            private void onComplete() {
                mView.hideProgressView();
            }
        });
    }


    /**
     * 更新类型到第一项
     */
    @Override
    public void updateToStep0Action() {
        // Falls back to the page type when there are no items or the first item has no action.
        if (mModel.getInsPhotoItems().isEmpty() || Utils.isEmpty(mModel.getInsPhotoItems().get(0).getAction())) {
            mModel.setSelectAction(mModel.getType());
        } else {
            mModel.setSelectAction(mModel.getInsPhotoItems().get(0).getAction());
        }
    }

    /**
     * 获取当前数据
     */
    @Override
    public List<DataInsPhoto.InsPhotoEntity> getCurStepPhotos() {
        return mModel.getCurStepPhotos();
    }

    /**
     * 点击交车提示
     */
    @Override
    public void deliverTip(AppCompatActivity context) {
        if (mModel.getDeliverTipOp() != null) {
            new ImpDefaultOrderOp(context, "").operateByType(mModel.getDeliverTipOp());
        }
    }

    /**
     * 是否最后一步
     */
    @Override
    public boolean isLastStep() {
        // With 3 items the last step is step 2; a null item list yields -1, so no non-negative
        // step counts as last.
        return mModel.getCurStep() == (mModel.getInsPhotoItems() == null ? 0 : mModel.getInsPhotoItems().size()) - 1;
    }

    @Override
    public boolean canFinishUpload() {
        if (Utils.isEmpty(mModel.getInsPhotoItems())) {
            return true;
        }
        // Steps are scanned in order; the first step holding a single entity counts as missing
        // required photos, and that check takes precedence over pending uploads. With step sizes
        // [3, 1, 2] the add-photo tip names step 1 and false is returned.
        boolean hasUncompleted = false;
        int firstNeedPhotoStep = -1;
        for (int step = 0; step < mModel.getInsPhotoItems().size(); step++) {
            DataInsPhoto.InsPhotoItem photoItem = mModel.getInsPhotoItems().get(step);
            if (photoItem.getPhotoEntities().size() == 1 && firstNeedPhotoStep == -1) {
                //  必须要上传照片但未上传
                firstNeedPhotoStep = step;
            }
            for (DataInsPhoto.InsPhotoEntity photoEntity : photoItem.getPhotoEntities()) {
                // TYPE_PHOTO marks a real photo; one that has not reached STATUS_UPLOADED keeps the
                // page from finishing, and the inner break only stops scanning the current step.
                if (photoEntity.getType() == DataInsPhoto.InsPhotoEntity.TYPE_PHOTO && photoEntity.getStatus() != UploadImageEntity.STATUS_UPLOADED) {
                    hasUncompleted = true;
                    break;
                }
            }
        }
        // Returns true only when no step is missing photos and no real photo is still unuploaded;
        // otherwise it shows a dialog and returns false.
        if (firstNeedPhotoStep > -1) {
            mView.showAddPhotoTipDialog(firstNeedPhotoStep, mModel.getInsPhotoItems().get(firstNeedPhotoStep).getTitle(), mModel.getTitle());
        } else if (hasUncompleted) {
            mView.showUploadTipDialog();
        } else {
            return true;
        }
        return false;
    }


    /**
     * Selection and edit state are cleared before the step switches, so selected photos do not
     * carry over to the new step.
     */
    @Override
    public void changeCurStep(int step) {
        mModel.clearSelectPhotos();
        mModel.setEditMode4SelectState(false);
        mModel.setCurStep(step);
        mView.notifyDataSetChanged();
        mView.refreshHeader(mModel.getCurStepPhotoItem(), mModel.hasPhotoInCurStep());
        mView.refreshBottomBtn();
        mView.showWhetherRetryLayout();
    }

    /**
     * 下一步
     */
    @Override
    public void nextStep() {
        changeCurStep(mModel.getCurStep() + 1);
    }

    @Override
    public void deletePhotos() {
        // Nothing is deleted without a selection; otherwise the view asks for confirmation and
        // then calls `doDeleteSelectedPhotos`.
        if (mModel.getSelectedPhotos().size() == 0) {
            ToastUtil.show("您还没有选择照片~");
            return;
        }
        mView.showDeleteConfirmDialog(mModel.getSelectedPhotos().size());
    }

    /**
     * 设置编辑状态
     */
    @Override
    public void editPhotos() {
        if (mModel.hasPhotoInCurStep()) {
            setEditMode(true);
        } else {
            ToastUtil.show("您还没有上传照片~");
        }
    }

    /**
     * 执行删除图片
     */
    @Override
    public void doDeleteSelectedPhotos() {
        //  移除上传任务
        UploadManager.getInstance().removeUploadTask(mModel.getSelectedPhotos());
        // Selected photos with no URL exist only locally, so they are removed at once from the
        // step list, the item's entity list and the selection; photos with a URL are joined with
        // commas for the server call. Selecting A (no URL), B (u1) and C (u2) removes A and builds
        // "u1,u2,".
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<DataInsPhoto.InsPhotoEntity> iterator = mModel.getSelectedPhotos().iterator();
        while (iterator.hasNext()) {
            DataInsPhoto.InsPhotoEntity photoEntity = iterator.next();
            if (Utils.isEmpty(photoEntity.getUrl())) {
                mModel.getCurStepPhotos().remove(photoEntity);
                mModel.getCurStepPhotoItem().getPhotoEntities().remove(photoEntity);
                iterator.remove();
            } else {
                stringBuilder.append(photoEntity.getUrl()).append(",");
            }
        }
        // If only local photos were selected, the deletion finishes here with no request.
        if (mModel.getSelectedPhotos().size() == 0) {
            //  没有服务器上的图片需要删除
            mModel.setEditMode4SelectState(false);
            mView.setEditMode4Views(false);
            mView.showWhetherRetryLayout();
            ToastUtil.show(R.string.upload_images_delete_succ);
        } else {
            //  删除服务端图片
            mView.showDeletePhotoProgressDialog();
            // The builder is non-empty on this path, so dropping the last character removes the
            // trailing comma, turning "u1,u2," into "u1,u2".
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postDeleteImage(mModel.getOrderId(), stringBuilder.toString(), mModel.getCurStepAction()), mRxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<Data>() {
                @Override
                public void onSuccess(Data data) {
                    if (mModel.getSelectedPhotos() != null) {
                        // On success the photos still in the selection, which are the server ones,
                        // are removed from the model.
                        mModel.deleteSelectPhotos();
                        mModel.setEditMode4SelectState(false);
                        mView.setEditMode4Views(false);
                        mView.notifyDataSetChanged();
                        mView.showWhetherRetryLayout();
                        mView.setNeedBackRefresh();
                    }
                    ToastUtil.show(R.string.upload_images_delete_succ);
                    this.onComplete();
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    ToastUtil.show(R.string.upload_images_delete_fail);
                    this.onComplete();
                }

                private void onComplete() {
                    mView.hideDeletePhotoProgressDialog();
                }
            });
        }
        // Refreshes immediately so local removals show before the server replies.
        mView.notifyDataSetChanged();
    }


    @Override
    public void onCancel() {
        mModel.clearSelectPhotos();
        setEditMode(false);
    }


    /**
     * 返回事件，判断全部上传成功
     */
    @Override
    public void onBackPressed() {
        // With no items the page closes at once.
        if (Utils.isEmpty(mModel.getInsPhotoItems())) {
            mView.finishAndBackRefresh();
            return;
        }
        switch (mModel.getType()) {
            case "insure_photo_new":
                // For `insure_photo_new`, back moves to the previous step; on step 0 it closes
                // only if `canFinishUpload` passes, and that method shows the blocking dialog
                // otherwise.
                if (mModel.getCurStep() == 0) {
                    if (canFinishUpload()) {
                        mView.finishAndBackRefresh();
                    }
                } else {
                    changeCurStep(mModel.getCurStep() - 1);
                }
                break;
            default:
                // For other types only the current step is checked; a step with no entities at all
                // shows the add-photo tip for step 0 with an empty title.
                boolean hasProcessing = false;
                if (!mModel.getCurStepPhotos().isEmpty()) {
                    for (DataInsPhoto.InsPhotoEntity photoEntity : mModel.getCurStepPhotos()) {
                        if (photoEntity.getType() == DataInsPhoto.InsPhotoEntity.TYPE_PHOTO && photoEntity.getStatus() != UploadImageEntity.STATUS_UPLOADED) {
                            hasProcessing = true;
                            break;
                        }
                    }
                    if (hasProcessing) {
                        mView.showUploadTipDialog();
                    } else {
                        mView.finishAndBackRefresh();
                    }
                } else {
                    mView.showAddPhotoTipDialog(0, "", mModel.getTitle());
                }
                break;
        }
    }


    /**
     * 编辑模式
     */
    @Override
    public void setEditMode(boolean editing) {
        mModel.setEditMode4SelectState(editing);
        mView.notifyDataSetChanged();
        mView.setEditMode4Views(editing);
    }

    /**
     * 点击图片Item
     */
    @Override
    public void onPhotoItemClick(View view, DataInsPhoto.InsPhotoEntity entity, int position) {
        // A tap on the placeholder opens the picker; a tap on a real photo toggles its selection
        // in edit mode and opens the viewer otherwise.
        switch (entity.getType()) {
            case DataInsPhoto.InsPhotoEntity.TYPE_ADD_PHOTO:
                addPhotos();
                break;
            case DataInsPhoto.InsPhotoEntity.TYPE_PHOTO:
                if (mView.isInEditMode()) {
                    updatePhotoSelectState(entity);
                } else {
                    viewPhotos(position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 相册回调
     */
    @Override
    public void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        if (Utils.isEmpty(medias)) {
            return;
        }
        // The location is read once and shared by every photo in the batch.
        MapEntity currentLocation = LocationFactory.getInstance().getCurrentLocation();
        ArrayList<DataInsPhoto.InsPhotoEntity> photoList = new ArrayList<>();
        for (BaseMedia media : medias) {
            DataInsPhoto.InsPhotoEntity photo = new DataInsPhoto.InsPhotoEntity();
            long now = System.currentTimeMillis();
            // The pid is the current time in milliseconds as a string.
            String pid = now + "";
            long photoCreateTime = FileUtil.getPhotoCreateTime(media.getPath());
            String time = photoCreateTime + "";
            long diff = System.currentTimeMillis() - photoCreateTime;
            // Coordinates are attached only when the photo's creation time is within 10 minutes
            // (600000 ms) and a location is known; a photo taken 5 minutes ago gives a diff of
            // 300000 and gets the location.
            if (diff < 1000 * 60 * 10 && currentLocation != null) {
                photo.setLat(currentLocation.getLatitude() + "");
                photo.setLon(currentLocation.getLongitude() + "");
                photo.setPlace(currentLocation.getPlace());
            }
            photo.setCanDeleted(true);
            photo.setClazz("order");
            photo.setTime(time);
            photo.setPid(pid);
            photo.setOid(mModel.getOrderId());
            if(media instanceof BoxingBaseMedia){
                BoxingBaseMedia boxingBaseMedia = (BoxingBaseMedia) media;
                photo.setTag(boxingBaseMedia.getTag() == null ? "" : boxingBaseMedia.getTag());
            } else{
                photo.setTag("");
            }
            photo.setUid(UserInfoController.get().getUser().getId());
            photo.setAction(mModel.getSelectAction());
            photo.setPath(media.getPath());
            photo.setStatus(UploadImageEntity.STATUS_NORMAL);
            photoList.add(photo);
        }
        mModel.addSelectPhotos(photoList);
        // The inserted range starts at the new size minus the batch size: 4 entities after adding
        // 2 notifies from index 2 for 2 items.
        mView.notifyItemRangeInserted(mModel.getCurStepPhotos().size() - photoList.size(), photoList.size());
        // This presenter is the upload listener, so the `onUpload*` callbacks below report on
        // these entities.
        UploadManager.getInstance().addUploadTask(photoList, this);
    }

    /**
     * 添加照片
     */
    private void addPhotos() {
        if (mView.isInEditMode()) {
            return;
        }
        int maxUploadPhotoCount = mView.getMaxUploadPhotoCount();
        // `remain` is the photo count without the placeholder; with a maximum of 9 and 4 entities,
        // remain is 3 and the picker allows up to 6 more.
        int remain = mModel.getCurStepPhotos().size() - 1;
        if (remain < maxUploadPhotoCount) {
            mModel.setCurStepSelectAction();
            mView.toImgSelect(BoxingConfig.Mode.MULTI_IMG, true, false, mView.getMaxUploadPhotoCount() - remain);
        } else {
            ToastUtil.show(mContext.getString(R.string.set_insurance_picture_too_much_sightseeing, mView.getMaxUploadPhotoCount()));
        }

    }

    /**
     * 照片删除选择状态改变
     */
    private void updatePhotoSelectState(DataInsPhoto.InsPhotoEntity entity) {
        // Only entities marked deletable can be selected for deletion.
        if (entity.isCanDeleted()) {
            mModel.updatePhotoEntitySelectState(entity);
        }
    }

    /**
     * 查看图片
     */
    private void viewPhotos(int position) {
        // A photo with no URL yet is shown from its local path; skipping the placeholder shifts
        // the index by one, so a tap at position 3 opens image 2.
        ArrayList<String> urls = new ArrayList<>();
        boolean hasAdd = false;
        for (DataInsPhoto.InsPhotoEntity entity : mModel.getCurStepPhotos()) {
            if (entity.getType() == DataInsPhoto.InsPhotoEntity.TYPE_ADD_PHOTO) {
                hasAdd = true;
            } else {
                if (TextUtils.isEmpty(entity.getUrl())) {
                    urls.add(entity.getPath());
                } else {
                    urls.add(entity.getUrl());
                }
            }
        }
        mView.toViewPhotos(urls, hasAdd ? position - 1 : position);
    }

    /**
     * 上传开始、失败、成功时刷新UI
     */
    @Override
    public void onUploadBegun(UploadImageEntity uploadImageEntity) {
        // Upload callbacks are posted to the UI thread before the adapter is touched.
        mView.runOnUiThread(() -> updateEntityState(uploadImageEntity));
    }

    @Override
    public void onUploadFailed(UploadImageEntity uploadImageEntity, String errMsg) {
        mView.runOnUiThread(() -> {
            updateEntityState(uploadImageEntity);
            mView.showWhetherRetryLayout();
        });
    }

    @Override
    public void onUploadSucceed(UploadImageEntity uploadImageEntity) {
        // The back-refresh flag is set on the calling thread, before the cell refresh is posted.
        mView.setNeedBackRefresh();
        mView.runOnUiThread(() -> updateEntityState(uploadImageEntity));
    }

    private void updateEntityState(UploadImageEntity uploadImageEntity) {
        // Only entities found in the current step redraw a cell; other steps are redrawn by
        // `notifyDataSetChanged` when `changeCurStep` moves to them.
        Pair<Integer, DataInsPhoto.InsPhotoEntity> pair = mModel.findEntityByUploadId(uploadImageEntity);
        if (pair == null) {
            return;
        }
        if (pair.first == mModel.getCurStep()) {
            DataInsPhoto.InsPhotoEntity entity = pair.second;
            int index = mModel.getCurStepPhotos().indexOf(entity);
            mView.notifyItemChanged(index);
        }
    }

    @Override
    public InsImgUploadContract.IModel getSaveModel() {
        // Returns null until the data has loaded, so no partly built model is handed out for
        // saving.
        return mModelInitialized ? mModel : null;
    }
}
