/*
 * Fills a vertical card from one OrderDetailAcceptCommon entry: an icon, a title, an HTML
 * description, a row of action buttons built at run time and an optional agree/deny pair. Every
 * button click passes that action's op to the ImpDefaultOrderOp given to setBaseOp. That op is
 * read when the button is tapped, so setBaseOp must be called before the user can tap. setData can
 * be called again with new data, because it empties the row of built buttons before filling it.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

public class PPOrderAcceptCommonView extends LinearLayout {
    private ImageView mImageView;
    private TextView mTvTitle;
    private TextView mTvDesc;
    /**
     * setData empties this row and then adds one built button for each common action.
     */
    private LinearLayout mLayoutHorBtns;
    /**
     * Holds the fixed agree and deny buttons, and is shown only when both actions exist.
     */
    private View mLayoutBtns;
    private TextView mBtnAgree;
    private TextView mBtnDeny;

    /**
     * The click listeners read this field, not setData, so it may be set after the data but must
     * be set before any tap.
     */
    private ImpDefaultOrderOp mBaseOp;

    public PPOrderAcceptCommonView(Context context) {
        this(context, null);
    }

    public PPOrderAcceptCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_order_detail_accept_common, this);

        mImageView = findViewById(R.id.img_accept_common);
        mTvTitle = findViewById(R.id.tv_accept_common_title);
        mTvDesc = findViewById(R.id.tv_accept_common_desc);
        mLayoutHorBtns = findViewById(R.id.layout_accept_btns);
        mLayoutBtns = findViewById(R.id.layout_accept_common_btns);
        mBtnAgree = findViewById(R.id.btn_accept_common_agree);
        mBtnDeny = findViewById(R.id.btn_accept_common_deny);
    }

    public void setBaseOp(ImpDefaultOrderOp baseOp) {
        mBaseOp = baseOp;
    }

    public void setData(DataOrderDetail.OrderDetailAcceptCommon info) {
        GlideApp.with(this).load(info.getIcon()).into(mImageView);
        mTvTitle.setText(info.getTitle());
        mTvDesc.setText(Utils.fromHtml(info.getDesc()));

        // Without this step, a second setData call would add a second set of buttons after the
        // first.
        mLayoutHorBtns.removeAllViews();

        // When Utils.isEmpty reports the list as empty, the row is hidden and no buttons are
        // built.
        if (Utils.isEmpty(info.getCommonBtns())) {
            mLayoutHorBtns.setVisibility(GONE);
        } else {
            mLayoutHorBtns.setVisibility(VISIBLE);
            for (int i = 0; i < info.getCommonBtns().size(); i++) {
                final DataOrderDetail.OrderAction action = info.getCommonBtns().get(i);

                TextView tv = new TextView(getContext());
                tv.setHeight(Utils.dip2px(32));
                tv.setPadding(Utils.dip2px(12), 0, Utils.dip2px(12), 0);
                tv.setGravity(Gravity.CENTER);

                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(getContext(), R.color.purple_assist_dark));
                drawable.setCornerRadius(2f);
                tv.setBackground(drawable);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Only the first button sits flush left, so three buttons get left margins of 0,
                // 18dp and 18dp.
                lp.leftMargin = i == 0 ? 0 : Utils.dip2px(18);
                tv.setLayoutParams(lp);

                // Both calls write to the same view, so a non-empty desc replaces the title, and
                // an empty desc leaves the title showing.
                setText(tv, action.getTitle());
                setText(tv, action.getDesc());

                // action is a new final variable in each pass of the loop, so each listener sends
                // its own button's op.
                tv.setOnClickListener(v -> mBaseOp.operateByType(action.getOp()));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                mLayoutHorBtns.addView(tv);
            }
        }

        // Both actions are needed; if either one is null, the pair is not shown.
        if (info.getBtnAgree() != null && info.getBtnDeny() != null) {
            mLayoutBtns.setVisibility(VISIBLE);

            setText(mBtnAgree, info.getBtnAgree().getTitle());
            setText(mBtnAgree, info.getBtnAgree().getDesc());
            mBtnAgree.setOnClickListener(v -> mBaseOp.operateByType(info.getBtnAgree().getOp()));

            setText(mBtnDeny, info.getBtnDeny().getTitle());
            setText(mBtnDeny, info.getBtnDeny().getDesc());
            mBtnDeny.setOnClickListener(v -> mBaseOp.operateByType(info.getBtnDeny().getOp()));
        } else {
            // INVISIBLE, unlike GONE, keeps the pair's space in the layout, so the card keeps its
            // height with or without the buttons.
            mLayoutBtns.setVisibility(INVISIBLE);
        }
    }

    /**
     * Null or empty text is ignored and the view keeps what it already shows. Text that
     * Utils.matchHTML flags is rendered as HTML, and any other text is set as plain text.
     */
    private void setText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Utils.matchHTML(text)) {
                view.setText(Html.fromHtml(text));
            } else {
                view.setText(text);
            }
        }
    }
}
