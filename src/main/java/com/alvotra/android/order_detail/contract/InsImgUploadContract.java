/*
 * Declares the three sides of a step-by-step photo upload screen, tied together by the photo bean
 * types. The view renders steps, dialogs, edit mode and list changes. The presenter answers user
 * actions and also, as an upload listener, UploadTask callbacks. The model keeps the photo items
 * for each step, the current step, the selected photos, and the action and type strings.
 */
package com.alvotra.android.order_detail.contract;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.controller.upload.UploadTask;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsImgUploadContract {

    /**
     * Only declares what the screen can show or report. runOnUiThread lets a caller that is
     * running on another thread hand a Runnable back to the UI thread. getMaxUploadPhotoCount and
     * isInEditMode are the only queries that return a value to the caller.
     */
    public interface IView {
        void finishAndBackRefresh();

        void hideDeletePhotoProgressDialog();

        void refreshHeader(DataInsPhoto.InsPhotoItem item, boolean flag);

        void hideErrorView();

        void hideProgressView();

        void setNeedBackRefresh();

        void showAddPhotoTipDialog(int maxPhoto, String photoType, String action);

        void showDeleteConfirmDialog(int size);

        void showDeletePhotoProgressDialog();

        void showErrorView(String errorMsg);

        void showGuideView(DataInsPhoto.TipMessage tipMessage);

        void showProgressView();

        void onGetPhotoSucceed();

        void setDeliverTipText(String tip);

        void setEditMode4Views(boolean editMode);

        void showUploadTipDialog();

        void refreshBottomBtn();

        void showWhetherRetryLayout();

        boolean isInEditMode();

        void notifyDataSetChanged();

        void notifyItemChanged(int position);

        void notifyItemRangeInserted(int positionStart, int itemCount);

        /**
         * Takes the picker mode, whether to offer the camera and GIFs, and the upper bound on how
         * many images may be chosen.
         */
        void toImgSelect(BoxingConfig.Mode mode, boolean showCamera, boolean showGif, int maxUploadCount);

        void toViewPhotos(ArrayList<String> list, int position);

        int getMaxUploadPhotoCount();

        void runOnUiThread(Runnable runnable);
    }

    /**
     * Extends UploadTask.IUploadListener, so every implementation must also provide that
     * listener's callbacks. getSaveModel returns the IModel, which is Serializable.
     */
    public interface IPresenter extends UploadTask.IUploadListener {

        void changeCurStep(int position);

        boolean canFinishUpload();

        void deliverTip(AppCompatActivity appCompatActivity);

        List<DataInsPhoto.InsPhotoEntity> getCurStepPhotos();

        IModel getSaveModel();

        boolean isLastStep();

        void nextStep();

        void onDestroy();

        void requestData();

        void editPhotos();

        void deletePhotos();

        void doDeleteSelectedPhotos();

        void onPhotoItemClick(View view, DataInsPhoto.InsPhotoEntity insPhotoEntity, int position);

        void setEditMode(boolean editMode);

        void onBackPressed();

        void onCancel();

        void onCreate();

        void onImgSelectCallback(ArrayList<BaseMedia> medias);

        void updateToStep0Action();
    }

    /**
     * Extends Serializable, so an implementation and every field it keeps must be serializable, or
     * marked transient, for the model to be written out. A field that is not will make writing
     * fail with NotSerializableException.
     */
    public interface IModel extends Serializable {

        /**
         * Looks up by an UploadImageEntity and returns an Integer paired with an InsPhotoEntity.
         */
        Pair<Integer, DataInsPhoto.InsPhotoEntity> findEntityByUploadId(UploadImageEntity uploadImageEntity);

        void addSelectPhotos(ArrayList<DataInsPhoto.InsPhotoEntity> arrayList);

        void clearSelectPhotos();

        void deleteSelectPhotos();

        DataUserInfo.BaseOp getDeliverTipOp();

        String getOrderId();

        List<DataInsPhoto.InsPhotoEntity> getSelectedPhotos();

        String getType();

        boolean hasPhotoInCurStep();

        boolean isDeliverCarPage();

        void setDeliverTipOp(DataUserInfo.BaseOp baseOp);

        /**
         * Applies the edit mode flag to the selection state the model keeps for its photos.
         */
        void setEditMode4SelectState(boolean editMode);

        String getCurStepAction();

        int getCurStep();

        DataInsPhoto.InsPhotoItem getCurStepPhotoItem();

        String getAction();

        String getTitle();

        List<DataInsPhoto.InsPhotoItem> getInsPhotoItems();

        List<DataInsPhoto.InsPhotoEntity> getCurStepPhotos();

        String getSelectAction();

        /**
         * Fills a step's photos from plain strings. The delivery variant below takes PhotoItem
         * objects instead, together with whether they may be edited and a tip for editing.
         */
        void setPhotoListData(DataInsPhoto.InsPhotoItem insPhotoItem, List<String> list);

        void setPhotoListDataDelivery(DataInsPhoto.InsPhotoItem insPhotoItem, List<DataInsPhoto.PhotoItem> list, boolean isEditable, String editTips);

        void setInsPhotoItems(List<DataInsPhoto.InsPhotoItem> list);

        void setSelectAction(String action);

        void setCurStep(int classify);

        /**
         * Pairs with setSelectAction and getSelectAction: the current step's action becomes the
         * select action.
         */
        void setCurStepSelectAction();

        void updatePhotoEntitySelectState(DataInsPhoto.InsPhotoEntity insPhotoEntity);
    }
}
