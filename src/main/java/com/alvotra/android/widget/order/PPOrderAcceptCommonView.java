/*
 * An order-acceptance card showing an icon, a title, an HTML description, a row of generated
 * action buttons and an optional agree/deny pair. The host context must be a
 * BasePPOrderDetailActivity, because every button's behaviour is attached through that activity's
 * setActionOp. setData can be called again: it clears and rebuilds the generated button row each
 * time, and toggles the fixed agree/deny pair.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.android.net.json.DataOrderDetail;
import com.alvotra.android.util.Utils;

public class PPOrderAcceptCommonView extends LinearLayout {
    private BasePPOrderDetailActivity mContext;

    private ImageView mImageView;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private LinearLayout mLayoutHorBtns;
    private View mLayoutBtns;
    private TextView mBtnAgree;
    private TextView mBtnDeny;

    public PPOrderAcceptCommonView(Context context) {
        this(context, null);
    }

    public PPOrderAcceptCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the view is inflated with any other context,
        // including a wrapper around the activity.
        mContext = (BasePPOrderDetailActivity) context;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_detail_accept_common, this);

        mImageView = (ImageView) findViewById(R.id.img_accept_common);
        mTvTitle = (TextView) findViewById(R.id.tv_accept_common_title);
        mTvDesc = (TextView) findViewById(R.id.tv_accept_common_desc);
        mLayoutHorBtns = (LinearLayout) findViewById(R.id.layout_accept_btns);
        mLayoutBtns = findViewById(R.id.layout_accept_common_btns);
        mBtnAgree = (TextView) findViewById(R.id.btn_accept_common_agree);
        mBtnDeny = (TextView) findViewById(R.id.btn_accept_common_deny);

    }

    public void setData(final DataOrderDetail.OrderDetailAcceptCommon data) {
        // data must be non-null, because every field is read from it without a check.
        GlideApp.with(this).load(data.getIcon()).into(mImageView);
        mTvTitle.setText(data.getTitle());
        mTvDesc.setText(Utils.fromHtml(data.getDesc()));

        // Clearing first keeps repeated setData calls from stacking a second set of generated
        // buttons.
        mLayoutHorBtns.removeAllViews();
        // When Utils.isEmpty reports no common buttons, the whole row is hidden with GONE so it
        // takes no space.
        if (Utils.isEmpty(data.getCommonBtns())) {
            mLayoutHorBtns.setVisibility(GONE);
        } else {
            mLayoutHorBtns.setVisibility(VISIBLE);
            for (int i = 0; i < data.getCommonBtns().size(); i++) {
                DataOrderDetail.OrderAction action = data.getCommonBtns().get(i);
                // Each generated button is built alike: 32dp high, 12dp side padding, centred 14sp
                // white text, and a startred fill.
                TextView btn = new TextView(mContext);
                btn.setHeight(Utils.dip2px(32));
                btn.setPadding(Utils.dip2px(12), 0, Utils.dip2px(12), 0);
                btn.setGravity(Gravity.CENTER);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(mContext, R.color.startred));
                // GradientDrawable takes the radius in pixels, so this corner is 2px on every
                // screen density.
                drawable.setCornerRadius(2);
                Utils.setBackground(btn, drawable);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only buttons after the first get an 18dp left margin. For three buttons the
                // margins are 0, 18dp and 18dp, so space appears only between them.
                params.leftMargin = i == 0 ? 0 : Utils.dip2px(18);
                btn.setLayoutParams(params);
                // The host activity binds this button to its OrderAction.
                mContext.setActionOp(btn, btn, null, action);
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mLayoutHorBtns.addView(btn);
            }
        }

        // The pair is shown only when both actions exist. Otherwise it is set to INVISIBLE rather
        // than GONE, so it still keeps its space in the layout.
        if (data.getBtnAgree() != null && data.getBtnDeny() != null) {
            mLayoutBtns.setVisibility(VISIBLE);
            mContext.setActionOp(mBtnAgree, mBtnAgree, null, data.getBtnAgree());
            mContext.setActionOp(mBtnDeny, mBtnDeny, null, data.getBtnDeny());
        } else {
            mLayoutBtns.setVisibility(INVISIBLE);
        }
    }
}
