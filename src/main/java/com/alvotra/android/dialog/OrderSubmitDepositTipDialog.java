/*
 * Builds a tip dialog for order submission with an optional top image, a title hidden when empty,
 * content from text passed through Utils.fromHtml or from a resource, and buttons generated at
 * runtime from TrialOrderButton entries. Every generated button hands its entry's op to one shared
 * ImpDefaultBaseOp and then dismisses, so an interrupt listener set on that handler applies to all
 * of them. Views are found in the constructor, so the title, content and button setters work
 * straight after construction, before the dialog is shown.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.create_order.model.DataSubmitPrecheck;
import com.alvotra.android.ui.common.CommonUIUtils;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;

import java.util.List;

public class OrderSubmitDepositTipDialog extends CommonBaseDialog {

    private ImageView mTopImg;
    private TextView mTitleText;
    private TextView mContentText;
    private LinearLayout mButtonLayout;
    private ImpDefaultBaseOp mDefaultBaseOp;

    public OrderSubmitDepositTipDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_order_submit_deposit_tip);
        setCanceledOnTouchOutside(false);
        initViews();
        // The op handler is created once, after the views, and reused by every button; the
        // override only defers to the base behaviour.
        mDefaultBaseOp = new ImpDefaultBaseOp(mContext) {
            @Override
            public void oprateByType(DataUserInfo.BaseOp op) {
                super.oprateByType(op);
            }
        };
    }

    /**
     * A null or empty title hides the title view; content must be non-null because toString is
     * called on it before Utils.fromHtml.
     */
    public OrderSubmitDepositTipDialog(Context context, CharSequence title, CharSequence content) {
        this(context);
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(title);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        mContentText.setText(Utils.fromHtml(content.toString()));
    }

    /**
     * An id of 0 means none: a 0 title hides the title view, and a 0 content id leaves the
     * layout's content text in place.
     */
    public OrderSubmitDepositTipDialog(Context context, int titleResId, int contentResId) {
        this(context);
        if (titleResId != 0) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(titleResId);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        if (contentResId != 0) {
            mContentText.setText(contentResId);
        }
    }

    /**
     * Forwards to the shared op handler that every button from setButtonView calls at click time,
     * so it covers them all as long as it is set before a tap.
     */
    public void setInterruptOpListener(ImpDefaultBaseOp.InterruptOpListener listener) {
        mDefaultBaseOp.setInterruptOpListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overloads keep the window title in step through super and also drive the
        // layout's own title view, hiding it for empty text or id 0.
        super.setTitle(title);
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(title);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleId != 0) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(titleId);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
    }

    public ImageView getTopImage() {
        return mTopImg;
    }

    /**
     * Unlike getTopImage, this also makes the image visible, since the view may start hidden in
     * the layout.
     */
    public ImageView getTopImageView() {
        mTopImg.setVisibility(View.VISIBLE);
        return mTopImg;
    }

    /**
     * An empty list hides the button area. More than two entries are stacked as full-width
     * TextViews; one or two entries sit side by side as equal-weight Buttons.
     */
    public void setButtonView(List<DataSubmitPrecheck.TrialOrderButton> buttonBeanList) {
        if (Utils.isEmpty(buttonBeanList)) {
            mButtonLayout.setVisibility(View.GONE);
            return;
        }
        if (buttonBeanList.size() > 2) {
            mButtonLayout.setOrientation(LinearLayout.VERTICAL);

            for (int i = 0; i < buttonBeanList.size(); i++) {
                final DataSubmitPrecheck.TrialOrderButton buttonBean = buttonBeanList.get(i);
                View lineView = new View(mContext);
                // A 1px horizontal divider is made per entry but added only between buttons, e.g.
                // three entries give button, line, button, line, button.
                lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.common_line_color_2));

                TextView buttonView = new TextView(mContext);
                buttonView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                buttonView.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonView.setBackgroundResource(R.drawable.common_btn_corners_b_left);
                buttonView.setPadding(0, Utils.dip2px(13), 0, Utils.dip2px(13));
                buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                buttonView.setText(buttonBean.getBtnText());
                // In the stacked layout the first button is red and the rest blue.
                if (i == 0) {
                    buttonView.setTextColor(ContextCompat.getColor(mContext, R.color.startred));
                } else {
                    buttonView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_75));
                }
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The op runs before dismiss, so its handling starts while the dialog is
                        // still showing.
                        mDefaultBaseOp.oprateByType(buttonBean.getOp());
                        dismiss();
                    }
                });
                mButtonLayout.addView(buttonView);

                if (i != buttonBeanList.size() - 1) {
                    mButtonLayout.addView(lineView);
                }
            }
        } else {
            mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < buttonBeanList.size(); i++) {
                final DataSubmitPrecheck.TrialOrderButton buttonBean = buttonBeanList.get(i);

                // Width 0 with weight 1 shares the row equally, e.g. two buttons each take half of
                // the width left after the 1px divider.
                LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                btnLayoutParams.weight = 1;
                Button button = new Button(mContext);
                button.setLayoutParams(btnLayoutParams);
                button.setGravity(Gravity.CENTER_HORIZONTAL);
                button.setBackground(ContextCompat.getDrawable(mContext,R.drawable.common_btn_corners_b_left));
                button.setPadding(0, CommonUIUtils.dip2px(mContext, 13), 0, CommonUIUtils.dip2px(mContext, 13));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button.setText(buttonBean.getBtnText());
                // Colours are reversed from the stacked layout: the last button is red, so with
                // two entries the right one is red.
                if (i == buttonBeanList.size() - 1) {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.startred));
                } else {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_75));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDefaultBaseOp.oprateByType(buttonBean.getOp());
                        dismiss();
                    }
                });
                mButtonLayout.addView(button);

                // The vertical divider is added once, right after the first button, so two entries
                // become button, line, button.
                if (i == 0) {
                    View lineView = new View(mContext);
                    lineView.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                    lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.common_line_color_2));
                    mButtonLayout.addView(lineView);
                }
            }
        }
    }

    /**
     * Must run after setContentView, since the lookups search the content view.
     */
    private void initViews() {
        mTopImg = findViewById(R.id.com_dialog_title_img_top);
        mTitleText = findViewById(R.id.com_dialog_title);
        mContentText = findViewById(R.id.com_dialog_content);
        mButtonLayout = findViewById(R.id.com_dialog_button);
    }
}
