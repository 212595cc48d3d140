/*
 * Collects an NPS score for one order and submits it. onCreate reads the order id from the
 * "order_id" extra. onFinishClick takes a View as a click handler and sends the id and score
 * through EvaluateRequest.recommendUs behind a non-cancelable progress dialog. On success the
 * screen closes; on failure it shows a toast and stays open.
 */
package com.alvotra.android.activity.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateNpsBinding;
import com.alvotra.android.order_detail.view.widget.evaluate.NPSView;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;

/**
 * NPS评分页面。
 */
public class EvaluateNPSActivity extends BaseActivity {

    private ActivityEvaluateNpsBinding mDataBinding;
    private String mOrderId;
    NPSView mNPSView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_nps);
        mDataBinding.npsView.setFullColor(R.color.orange_star);
    }

    public void onFinishClick(@SuppressWarnings("unused") View v) {
        showProgressDialog(getString(R.string.submiting), false);
        // If the user never moved the NPS view, -1 is sent instead of the selected position, so an
        // untouched default is not submitted as a score; a move to position 9 sends 9.
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().recommendUs(mOrderId, mDataBinding.npsView.getHasMoved() ?
                mDataBinding.npsView.getSelectPosition() : -1), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
                    @Override
                    public void onSuccess(Data data) {
                        hideProgressDialog();
                        // The screen closes only on success, so a failed submit can be retried.
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        hideProgressDialog();
                        // The server's message is preferred; a null or empty one falls back to the
                        // generic submit-failed string.
                        ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.car_order_detail_submit_failed) : msg);
                    }
                });
    }
}
