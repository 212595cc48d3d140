/*
 * Shows a tip dialog that a touch outside cannot cancel, with an optional top image, an optional
 * title, HTML-formatted content and buttons built at run time from a list. The views come from the
 * dialog layout, bound once in the constructor. When tapped, every generated button hands its op
 * to the shared ImpDefaultBaseOp and then dismisses the dialog. Callers construct it, may set an
 * interrupt listener and a title, and then pass the button list to setButtonView.
 */
package com.alvotra.android.create_order.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataSubmitPrecheck;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.CommonBaseDialog;

import java.util.List;

public class OrderSubmitDepositTipDialog extends CommonBaseDialog {
    private ImageView mTopImg;
    private TextView mTitleText;
    private TextView mContentText;
    private LinearLayout mButtonLayout;

    /**
     * Runs each button's op; it is created in the constructor, so setInterruptOpListener can be
     * called right after construction.
     */
    private ImpDefaultBaseOp mDefaultBaseOp;

    public OrderSubmitDepositTipDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_order_submit_deposit_tip);
        setCanceledOnTouchOutside(false);
        // initViews has to follow setContentView, since findViewById only finds views in the
        // layout just set.
        initViews();

        mDefaultBaseOp = new ImpDefaultBaseOp(mContext);
    }

    public OrderSubmitDepositTipDialog(Context context, CharSequence title, CharSequence content) {
        this(context);
        // An empty or null title hides the title view entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(title);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        // content must not be null, since toString is called on it; its text is parsed as HTML, so
        // tags such as <b> show as styling.
        mContentText.setText(fromHtml(content.toString()));
    }


    public static Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 the overload that takes flags is used; FROM_HTML_MODE_LEGACY keeps the same
        // block handling as the one-argument call used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    public void setInterruptOpListener(ImpDefaultBaseOp.InterruptOpListener listener) {
        mDefaultBaseOp.setInterruptOpListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        // super keeps the window title in step, while the layout's own title view shows or hides
        // the text.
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
        // A resource id of 0 counts as no title and hides the view.
        if (0 != titleId) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(titleId);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the top image without changing its visibility, unlike getTopImageView, which also
     * makes it visible.
     */
    public ImageView getTopImage() {
        return mTopImg;
    }

    public ImageView getTopImageView() {
        mTopImg.setVisibility(View.VISIBLE);
        return mTopImg;
    }

    public void setButtonView(List<DataSubmitPrecheck.TrialOrderButton> buttonBeanList) {
        // A null or empty list hides the whole button area.
        if (Utils.isEmpty(buttonBeanList)) {
            mButtonLayout.setVisibility(View.GONE);
        } else if (buttonBeanList.size() > 2) {
            mButtonLayout.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < buttonBeanList.size(); i++) {
                DataSubmitPrecheck.TrialOrderButton buttonBean = buttonBeanList.get(i);
                // The divider is created on every pass but only added when another button follows.
                View view = new View(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setText(buttonBean.getBtnText());
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.bg_alert_button_purple);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    params.topMargin = Utils.dip2px(10f);
                    textView.setBackgroundResource(R.drawable.bg_alert_button_white);
                    textView.setTextColor(Color.parseColor("#4F4F4F"));
                }
                // buttonBean is a new variable on each pass, so each listener runs the op of its
                // own button.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDefaultBaseOp.operateByType(buttonBean.getOp());
                        dismiss();
                    }
                });
                textView.setLayoutParams(params);
                // Buttons are added to whatever the layout already holds; nothing is removed
                // first.
                mButtonLayout.addView(textView);
                if (i != buttonBeanList.size() - 1) {
                    mButtonLayout.addView(view);
                }
            }
        } else {
            // One or two buttons share a horizontal row with equal weight and 42 dp height; the
            // last is purple with a 15 dp left margin, so two buttons put the white one left and
            // the purple one right, and a single button is purple.
            mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < buttonBeanList.size(); i++) {
                DataSubmitPrecheck.TrialOrderButton buttonBean = buttonBeanList.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Utils.dip2px(42), 1);
                TextView textView = new TextView(mContext);
                textView.setText(buttonBean.getBtnText());
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER);
                if (i == buttonBeanList.size() - 1) {
                    params.leftMargin = Utils.dip2px(15f);
                    textView.setBackgroundResource(R.drawable.bg_alert_button_purple);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_alert_button_white);
                    textView.setTextColor(Color.parseColor("#4F4F4F"));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDefaultBaseOp.operateByType(buttonBean.getOp());
                        dismiss();
                    }
                });
                textView.setLayoutParams(params);
                mButtonLayout.addView(textView);
            }
        }
    }


    private void initViews() {
        // These ids are looked up in the layout set in the constructor.
        mTopImg = (ImageView) findViewById(R.id.com_dialog_title_img_top);
        mTitleText = (TextView) findViewById(R.id.com_dialog_title);
        mContentText = (TextView) findViewById(R.id.com_dialog_content);
        mButtonLayout = (LinearLayout) findViewById(R.id.com_dialog_button);
    }


}
