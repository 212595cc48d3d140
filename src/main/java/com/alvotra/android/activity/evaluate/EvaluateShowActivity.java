/*
 * Shows the reviews for one order in a two-page pager and lets the user share them. onCreate reads
 * the order id from the intent and closes at once if it is missing; otherwise it binds the layout,
 * wires the listeners and loads the review data. A failed load shows an error state whose retry
 * repeats the load. A successful load stores the result in mData, which builds the pager adapter
 * and supplies the share info for onClickShare. onClickShare may set the share id and key, which
 * the share-result event later reads to decide whether to call the share callback.
 */
package com.alvotra.android.activity.evaluate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateShowBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.android.order_detail.model.bean.evaluate.Share;
import com.alvotra.android.order_detail.model.bean.evaluate.ShareInfo;
import com.alvotra.android.order_detail.view.adapter.EvaluateShowAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * 订单评论。
 */
public class EvaluateShowActivity extends BaseActivity {

    /**
     * Assigned only after the order id check passes, so it stays null when onCreate finishes
     * early.
     */
    private ActivityEvaluateShowBinding mDataBinding;

    /**
     * Order id from the "order_id" extra; it is used for every load and passed to the adapter.
     */
    private String mOrderId;

    /**
     * Set together with mShareKey only by onClickShare, and both keep their values across later
     * shares.
     */
    private String mShareId;
    private String mShareKey;

    /**
     * Result of the last successful load; null until the first load succeeds.
     */
    private DataEvaluateShow mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        // TextUtils.isEmpty treats both null and "" as empty, so either one closes the screen
        // before any view is set up.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }
        this.mDataBinding = (ActivityEvaluateShowBinding) DataBindingUtil.setContentView(this, R.layout.activity_evaluate_show);
        initView();
        requestData();
    }

    private void initView() {
        // Retry reuses requestData, which clears the error state before loading again.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Index 0 is the "me" tab and any other index is the "other" tab. The selected tab
                // gets the underline, bold text and size 17, and the other tab gets size 15.
                if (i == 0) {
                    mDataBinding.viewReviewMeLine.setVisibility(View.VISIBLE);
                    mDataBinding.viewReviewOtherLine.setVisibility(View.INVISIBLE);

                    mDataBinding.tabReviewMe.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mDataBinding.tabReviewOther.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    mDataBinding.tabReviewMe.setTextSize(17);
                    mDataBinding.tabReviewOther.setTextSize(15);
                } else {
                    mDataBinding.viewReviewOtherLine.setVisibility(View.VISIBLE);
                    mDataBinding.viewReviewMeLine.setVisibility(View.INVISIBLE);

                    mDataBinding.tabReviewOther.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mDataBinding.tabReviewMe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    mDataBinding.tabReviewMe.setTextSize(15);
                    mDataBinding.tabReviewOther.setTextSize(17);
                }
            }
        });
        // share result event
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_WEI_XIN_SHARE_RESULT).onNext(rxEvent -> {
            // The event content is cast to int, so this event must carry an Integer or the cast
            // throws.
            int code = (int) rxEvent.getContent();
            // A zero code reports success; the share callback is called only when both share
            // fields are set. mShareId and mShareKey are set only in onClickShare when the share
            // info asks for a callback.
            if (code == 0) {
                ToastUtil.show(R.string.invitation_share_success);
            }
            // A nonzero code only shows the failure toast; a zero code with a missing id or key
            // shows the success toast and nothing more.
            if (code == 0 && mShareId != null && mShareKey != null) {
                // Both results of the callback request are ignored.
                RXLifeCycleUtil.request(EvaluateRequest.getInstance().callback(mShareKey, mShareId), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
                    @Override
                    public void onSuccess(Data data) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            } else if (code != 0) {
                ToastUtil.show(R.string.invitation_share_failed);
            }
        }).create();
    }

    private void requestData() {
        // Clears any earlier error state before loading starts, so a retry does not show both at
        // once.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().show(mOrderId), this, new RXLifeCycleUtil.RequestCallback3<DataEvaluateShow>() {
            @Override
            public void onSuccess(DataEvaluateShow data) {
                mData = data;
                // The tabs and the recommend button are enabled here, only once data exists.
                mDataBinding.tabReviewMe.setEnabled(true);
                mDataBinding.tabReviewOther.setEnabled(true);
                mDataBinding.btnRecommend.setVisibility(View.VISIBLE);
                // Each successful load builds a new adapter, which replaces any earlier one.
                EvaluateShowAdapter adapter = new EvaluateShowAdapter(getSupportFragmentManager(), mOrderId, mData);
                mDataBinding.viewPager.setAdapter(adapter);
                mDataBinding.skeletonLayout.hideLoading();
            }

            @Override
            public void onFail(int code, String msg) {
                // The message from the failed request becomes the error text shown next to the
                // retry.
                mDataBinding.skeletonLayout.setErrorText(msg);
                // failure state
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mDataBinding.skeletonLayout.hideLoading();
            }
        });
    }

    public void onClickTabMe(View v) {
        // When the page changes, onPageSelected restyles the tabs.
        mDataBinding.viewPager.setCurrentItem(0);
    }

    public void onClickTabOther(View v) {
        mDataBinding.viewPager.setCurrentItem(1);
    }

    public void onClickFinish(View v) {
        finish();
    }

    public void onClickShare(View view) {
        Share share = mData.getShareInfo();
        if (share == null)
            return;
        // Only a callback flag of 1 records the id and key; any other value leaves the earlier
        // ones unchanged.
        if (share.getShareCallback() == 1) {
            mShareId = share.getShareCid();
            mShareKey = share.getSharekey();
        }
        ShareInfo shareInfo = share.getShareInfo();
        // The share content comes from the nested ShareInfo, and the second argument is passed as
        // null.
        WXManager.getInstance().share2WXPengYou(new ShareShift.Builder()
                        .setPicUrl(shareInfo.getImg())
                        .setWebpageUrl(shareInfo.getHref())
                        .setTitle(shareInfo.getTitle())
                        .setDesc(shareInfo.getDesc()).build(),
                null);
    }

}
