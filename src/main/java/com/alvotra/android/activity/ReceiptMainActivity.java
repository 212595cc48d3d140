/*
 * Entry screen for receipts with two rows. One row opens ReceiptSelectActivity and the other opens
 * ReceiptHistoryActivity.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.ui.common.layout.CommonListRowB;

public class ReceiptMainActivity extends BasePPActivity {

    private CommonListRowB mRowInvoice;
    private CommonListRowB mRowHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_main);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRowInvoice = (CommonListRowB) findViewById(R.id.row_receipt_invoice);
        mRowHistory = (CommonListRowB) findViewById(R.id.row_receipt_history);
        mRowInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rows navigate through MessageCenter.toActivity, using the base activity's
                // mContext.
                MessageCenter.toActivity(mContext, ReceiptSelectActivity.class);
            }
        });
        mRowHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageCenter.toActivity(mContext, ReceiptHistoryActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only sets the title; this screen loads no data of its own.
        setHeaderTitle(R.string.user_account_payment_receipt);
    }
}
