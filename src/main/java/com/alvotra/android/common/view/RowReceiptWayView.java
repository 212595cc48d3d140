/*
 * Builds a horizontal row holding a two-choice radio group for the receipt way, a tip icon and a
 * title. Choosing a button recolours both buttons, stores 0 for the money button or 1 for the trip
 * button in mWaySelected, and then reports that value to the registered listener, if there is one.
 * Tapping the tip icon opens a fixed-text dialog when no tip URL has been set, and otherwise a
 * web-view dialog that loads the URL. Callers can relabel the buttons and reach the icon and title
 * views directly.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;

/**
 * 描述:支付方式选择view
 */
public class RowReceiptWayView extends LinearLayout {

    /**
     * Optional; while it is null, selection changes are only stored, not reported.
     */
    private OnWayCheckedListener mOnWayCheckedListener;
    private RadioGroup mRGWay;
    private RadioButton mRbMoney;
    private RadioButton mRbTrip;
    private ImageView mImTip;
    private TextView mTvTitle;
    /**
     * Page shown by the tip icon; null or empty falls back to the fixed-text dialog.
     */
    private String mWayTipUrl;
    private Context mContext;
    /**
     * 0 for the money button, 1 for the trip button; it starts at 0, which matches the money
     * button being checked by default in initViews.
     */
    private int mWaySelected;

    public RowReceiptWayView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public RowReceiptWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_receipt_way, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        mRGWay = (RadioGroup) findViewById(R.id.rg_receipt_way);
        mRbMoney = (RadioButton) findViewById(R.id.rb_way_money);
        mRbTrip = (RadioButton) findViewById(R.id.rb_way_trip);
        mImTip = (ImageView) findViewById(R.id.im_receipt_way_tip);
        mTvTitle = (TextView) findViewById(R.id.tv_receipt_way);

        // The default check happens before the group listener is attached, so it does not reach
        // that listener or any OnWayCheckedListener.
        mRbMoney.setChecked(true);
        mRbMoney.setTextColor(mContext.getResources().getColor(R.color.common_font_color_2));

        mRGWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves the colours and mWaySelected unchanged, but the listener
                // below is still called with the previous value.
                switch (checkedId) {
                    case R.id.rb_way_money:
                        mRbMoney.setTextColor(mContext.getResources().getColor(R.color.common_font_color_2));
                        mRbTrip.setTextColor(mContext.getResources().getColor(R.color.common_font_color_4));
                        mWaySelected = 0;
                        break;
                    case R.id.rb_way_trip:
                        mRbMoney.setTextColor(mContext.getResources().getColor(R.color.common_font_color_4));
                        mRbTrip.setTextColor(mContext.getResources().getColor(R.color.common_font_color_2));
                        mWaySelected = 1;
                        break;
                }
                if (mOnWayCheckedListener != null) {
                    mOnWayCheckedListener.onWayChecked(mWaySelected);
                }
            }
        });

        mImTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both a null and an empty URL as unset.
                if (TextUtils.isEmpty(mWayTipUrl)) {
                    new CommonDialog(mContext)
                            .setTitleTxt(R.string.common_dialog_title)
                            .setContentTxt(R.string.receipt_way_tip)
                            .setBtnOkText(R.string.common_confirm)
                            .show();
                    return;
                }
                WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
                dialog.setUrl(mWayTipUrl);
                dialog.show();
            }
        });
    }

    public void setOnWayCheckedListener(OnWayCheckedListener listener) {
        mOnWayCheckedListener = listener;
    }

    public void setRadioBtnsTxt(String moneyTxt, String tripTxt) {
        mRbMoney.setText(moneyTxt);
        mRbTrip.setText(tripTxt);
    }

    public ImageView getImgBtnTip() {
        return mImTip;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setWayTipUrl(String url) {
        mWayTipUrl = url;
    }

    /**
     * Holds the value from the last change seen by the group listener, or 0 if the choice was
     * never changed.
     */
    public int getWaySelected() {
        return mWaySelected;
    }

    /**
     * 描述:选择方式改变监听器
     */
    public interface OnWayCheckedListener {
        void onWayChecked(int way);
    }
}
