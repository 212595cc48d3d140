/*
 * Shows the certification materials for one car and lets the user open any item to upload its
 * image. onCreate injects the car id, sets up the title bar and list, and then calls requestData,
 * which shows the loading skeleton and fetches the materials. CertMaterialCallback then either
 * fills a new CertAdapter or shows an error state with retry. Tapping an item starts
 * CertImgUploadActivity for a result, and a successful result that carries data runs requestData
 * again so the status icons refresh.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarCertNewBinding;
import com.alvotra.android.car.databinding.AdapterCertNewBinding;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Acts as the item click listener for the adapter that each successful load builds.
 */
public class SetCarCertNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public final static String EXTRA_CAR_ID = "car_id";
    /**
     * onActivityResult matches this code to recognise results coming back from the upload screen.
     */
    public final static int REQUEST_CERT_MATERIAL = 4119;

    /**
     * The key must match the extra read by the injector class and the one put in onItemClick, so
     * the car id passes between screens.
     */
    @Autowired(name = EXTRA_CAR_ID)
    String mCarId;

    private ActivitySetCarCertNewBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before requestData, otherwise mCarId is still null when the request
        // is built.
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_cert_new);
        TitleBarOption option = new TitleBarOption(getString(R.string.ret_car_cert_tittle));
        mBinding.setOption(option);
        // Retry reuses requestData, so a failed load can be repeated without recreating the
        // screen.
        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestData();
    }

    private void requestData() {
        // Clears any earlier error state before showing loading, so a retry never shows both at
        // once.
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().certMaterial(mCarId), this, new CertMaterialCallback());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter only ever receives CertMaterial lists.
        DataOwnerCarInfo.CertMaterial item = (DataOwnerCarInfo.CertMaterial) adapter.getData().get(position);
        Intent intent = new Intent(this, CertImgUploadActivity.class);
        intent.putExtra("extra_cert_material", item);
        // The car id is forwarded so the upload screen acts on the same car.
        intent.putExtra(EXTRA_CAR_ID, mCarId);
        startActivityForResult(intent, REQUEST_CERT_MATERIAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && REQUEST_CERT_MATERIAL == requestCode) {
            // A RESULT_OK without an intent is ignored, and the list is not reloaded.
            if (null == data) {
                return;
            }
            requestData();
        }
    }

    private class CertMaterialCallback implements RXLifeCycleUtil.RequestCallback3<DataOwnerCarInfo.DataCertMaterials> {

        @Override
        public void onSuccess(DataOwnerCarInfo.DataCertMaterials data) {
            mBinding.skeletonLayout.hideLoading();
            // A new adapter is built on every success, including reloads after an upload, so the
            // click listener is reattached each time.
            CertAdapter adapter = new CertAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(SetCarCertNewActivity.this);
            adapter.setNewData(data.getCertMaterials());
        }

        @Override
        public void onFail(int error, String msg) {
            // This error code shows the message and closes the screen instead of offering a retry;
            // every other code goes to the error state.
            if (error == 340011) {
                ToastUtil.show(msg);
                finish();
            } else {
                // Falls back to a local string when the server sent no message, so the toast and
                // error view are never blank.
                if (Utils.isEmpty(msg)) msg = ResourceUtil.getString(R.string.ret_car_cert_getdata_failed);
                ToastUtil.show(msg);
                mBinding.skeletonLayout.hideLoading();
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mBinding.skeletonLayout.setErrorText(msg);
            }
        }
    }

    private class CertAdapter extends BaseBindingQuickAdapter<DataOwnerCarInfo.CertMaterial, AdapterCertNewBinding> {

        CertAdapter() {
            super(R.layout.adapter_cert_new);
        }

        @Override
        protected void convert(BaseBindingViewHolder<AdapterCertNewBinding> helper, DataOwnerCarInfo.CertMaterial item) {
            AdapterCertNewBinding binding = helper.getBinding();
            binding.executePendingBindings();
            binding.tvTitle.setText(item.getTitle());
            binding.tvExtra.setText(item.getText());
            // A missing or empty image URL shows the arrow, and any URL shows the checked icon,
            // which marks items that already have an image.
            binding.imgStatus.setImageResource(Utils.isEmpty(item.getImgUrl()) ? R.drawable.ic_right_arrow : R.drawable.ic_checkbox_rent_yes);
        }
    }
}
