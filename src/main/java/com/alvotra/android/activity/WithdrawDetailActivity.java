/*
 * Shows the details of one withdrawal record whose id arrives in the launching Intent. onCreate
 * finishes at once when the id is empty; otherwise it binds the views and calls getRecordData,
 * which fetches the record through MineRequest while a SkeletonLayout shows loading, or an error
 * with retry. On success handlerRefreshData fills the status, amount, bank, tip, logo and the time
 * and serial-number rows, with getStatusText mapping the status code to display text.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.DataBillingGeneral;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.CommonListRowB;
import com.alvotra.common.view.widget.SkeletonLayout;

public class WithdrawDetailActivity extends BaseActivity {


    public static final String EXTRA_RECORD_ID = "extra_record_id";

    private TextView mTvStatus;
    private TextView mTvAmount;
    private TextView mTvBank;
    private ImageView mImgLogo;
    private CommonListRowB mRowStart;
    private CommonListRowB mRowEnd;
    private CommonListRowB mRowWaterId;
    private String mRecordId;
    private TextView mTvTail;
    private TextView mTvTip;
    private SkeletonLayout mSkeletonLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecordId = getIntent().getStringExtra(EXTRA_RECORD_ID);
        // Checked before setContentView, so an empty id leaves without inflating views or starting
        // a request.
        if(Utils.isEmpty(mRecordId)){
            finish();
            return;
        }
        setContentView(R.layout.activity_withdraw_detail);
        initViews();
        getRecordData();
    }

    private void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(view -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText("转出详情");
        mTvAmount = findViewById(R.id.tv_amount);
        mTvBank = findViewById(R.id.tv_bank_name);
        mTvTail = findViewById(R.id.tv_tail_number);
        mTvStatus = findViewById(R.id.tv_status);
        mImgLogo = findViewById(R.id.img_logo);
        mRowStart = findViewById(R.id.start_time);
        mRowEnd = findViewById(R.id.end_time);
        mRowWaterId = findViewById(R.id.water_id);
        mTvTip = findViewById(R.id.tv_tip);
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        // Retry re-runs the same fetch for the same record id.
        mSkeletonLayout.setErrorRetryListener(view -> getRecordData());

    }

    private void getRecordData() {
        mSkeletonLayout.showLoading();
        // Clears any error state left by an earlier failed attempt before the new request starts.
        mSkeletonLayout.hideState();
        RXLifeCycleUtil.request(MineRequest.getInstance().recordDetail(mRecordId),
                this, new RXLifeCycleUtil.RequestCallback3<DataBillingGeneral.DataRecordItem>() {
                    @Override
                    public void onSuccess(DataBillingGeneral.DataRecordItem recordItem) {
                        mSkeletonLayout.hideLoading();
                        handlerRefreshData(recordItem);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        mSkeletonLayout.hideLoading();
                        mSkeletonLayout.showState(SkeletonLayout.ERROR);
                        // Falls back to a generic error string when the server returns no message.
                        if(Utils.isEmpty(message)) {
                            mSkeletonLayout.setErrorText(ResourceUtil.getString(R.string.browse_car_get_cars_error));
                        } else {
                            mSkeletonLayout.setErrorText(message);
                        }
                    }
                });
    }

    private void handlerRefreshData(DataBillingGeneral.DataRecordItem recordItem) {
        // A null record leaves the views unfilled, with loading already hidden and no error shown.
        if(recordItem == null) {
            return;
        }
        // Only the "fail" status recolors the status and tip text; other statuses keep the
        // layout's colors.
        if("fail".equals(recordItem.getStatus())){
            mTvStatus.setTextColor(ResourceUtil.getColor(R.color.common_font_color_a));
            mTvTip.setTextColor(ResourceUtil.getColor(R.color.common_font_color_a));
        }
        mTvStatus.setText(getStatusText(recordItem.getStatus()));
        mTvAmount.setText(recordItem.getAmount());
        mTvBank.setText(recordItem.getBankMessage());
        mTvTail.setText(recordItem.getBankCard());
        mTvTip.setText(recordItem.getTip());
        GlideApp.with(this).load(recordItem.getLogoUrl()).into(mImgLogo);

        // The three rows only display values here, so their right-hand images are hidden.
        mRowWaterId.hideRightImage();
        mRowEnd.hideRightImage();
        mRowStart.hideRightImage();

        // When getMerSeqid is empty, its row is hidden and the end-time row's bottom divider is
        // turned off with it. Otherwise the row shows the title and value sent by the server.
        if(!Utils.isEmpty(recordItem.getMerSeqid())) {
            mRowWaterId.setTitleText(recordItem.getMerSeqidTitle());
            mRowWaterId.setStatusText(recordItem.getMerSeqid());
        } else {
            mRowWaterId.setVisibility(View.GONE);
            mRowEnd.setFootDividerVisible(false);
        }
        mRowEnd.setTitleText(recordItem.getEndTimeTitle());
        mRowEnd.setStatusText(recordItem.getEndTime());
        mRowStart.setTitleText(recordItem.getTimeTitle());
        mRowStart.setStatusText(recordItem.getTime());
    }

    private String getStatusText(String status) {
        // "paying" maps to the in-progress text and "success" to the success text. Any other
        // value, including "fail" or null, gives the failure text, because equals is called on the
        // literal.
        if("paying".equals(status)) {
            return "转出申请处理中";
        } else if("success".equals(status)){
            return "转出成功";
        }
        return "转出失败";
    }
}
