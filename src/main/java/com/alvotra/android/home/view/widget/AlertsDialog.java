/*
 * Shows a non-cancelable home alert with an image and a row of route buttons. The views are found
 * in onCreate, so setData must run after the dialog has been created. setData loads the image and
 * rebuilds the buttons: more than two are stacked vertically using ButtonViewVer, while one or two
 * share the width equally using ButtonViewHor. Each button navigates through ARouter when its
 * route path is non-empty and then dismisses the dialog. Button labels pass through setHtmlText,
 * which falls back to a default string and renders HTML when the text matches.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeDialog;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.List;

/**
 * 备注：弹框类型1
 */
public class AlertsDialog extends CommonBaseDialog {
    private Context mContext;
    private LinearLayout layoutBtns;
    private RatioImageView mImageView;

    public AlertsDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        // Back press cannot close it, so only the close button or an action button dismisses the
        // dialog.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_alert);
        // These views exist only after onCreate, and setData dereferences layoutBtns and
        // mImageView.
        layoutBtns = (LinearLayout) findViewById(R.id.layout_btns);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        mImageView = (RatioImageView) findViewById(R.id.imageview);
        // Keeps the image at a fixed width-to-height ratio of 1.237 with the width fixed.
        mImageView.setRatio(1.237f, RatioImageView.MODE_WIDTH_FIXED);

    }

    public void setData(HomeDialog.AlertDialogBean data) {
        GlideApp.with(mContext).load(data.getImage()).into(mImageView);
        List<HomeDialog.AlertDialogBean.BtnBean> btns = data.getBtns();
        // Clears earlier buttons so repeated setData calls do not stack rows. A null or empty list
        // leaves the area empty.
        layoutBtns.removeAllViews();
        if (!Utils.isEmpty(btns)) {
            int size = btns.size();
            // For example, three buttons stack vertically with dividers under the first two. Two
            // buttons sit side by side with width 0 and weight 1 each, and a divider after the
            // first.
            if (size > 2) {//当按钮超过2个时
                layoutBtns.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < btns.size(); i++) {
                    ButtonViewVer buttonViewVer = new ButtonViewVer(mContext);
                    HomeDialog.AlertDialogBean.BtnBean btn = btns.get(i);
                    // Only the last button hides its divider, and INVISIBLE keeps the divider's
                    // space.
                    buttonViewVer.refreshData(btn.getBtnTxt(), btn.getRoutePath(), i != btns.size() - 1);
                    buttonViewVer.setOnClickListener(new CommonBtnClickListener(btn));
                    layoutBtns.addView(buttonViewVer);
                }
            } else {
                layoutBtns.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < btns.size(); i++) {
                    ButtonViewHor buttonViewHor = new ButtonViewHor(mContext);
                    HomeDialog.AlertDialogBean.BtnBean btn = btns.get(i);
                    buttonViewHor.refreshData(btn, i != btns.size() - 1);
                    buttonViewHor.setOnClickListener(new CommonBtnClickListener(btn));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.weight = 1;
                    layoutBtns.addView(buttonViewHor, params);
                }
            }
        }
    }

    /**
     * Empty text shows the dialog_title_tip string. Text that Utils.matchHTML accepts is rendered
     * with Html.fromHtml, and anything else is shown as is.
     */
    private void setHtmlText(TextView tv, String text) {
        if (Utils.isEmpty(text)) {
            tv.setText(ResourceUtil.getString(R.string.dialog_title_tip));
        } else if (Utils.matchHTML(text)) {
            Spanned htmlText = Html.fromHtml(text);
            tv.setText(htmlText);
        } else {
            tv.setText(text);
        }
    }

    /**
     * A full-width label with a one-line horizontal divider below it, used in the vertical stack.
     */
    class ButtonViewVer extends LinearLayout {
        TextView textView;
        View line;

        public ButtonViewVer(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutParams textViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
            addView(textView, textViewParams);

            LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_line));
            line = new View(context);
            line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
            addView(line, lineParams);

        }

        public void refreshData(String text, boolean showLine) {
            setHtmlText(textView, text);
            line.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * A route containing "/common/web_view" turns the label red; otherwise the default colour
         * from the constructor stays. The colour is set before the text is applied.
         */
        public void refreshData(String text, String routePath, boolean showLine) {
            if (routePath != null && routePath.contains("/common/web_view")) {
                textView.setTextColor(ResourceUtil.getColor(R.color.startred));
            }
            refreshData(text, showLine);
        }
    }

    class ButtonViewHor extends LinearLayout {
        TextView textView;
        View line;

        public ButtonViewHor(Context context) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutParams textViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_list_row_height_4));
            textViewParams.weight = 1;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
            textView.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
            addView(textView, textViewParams);

            // A thin vertical divider to the right of the label, inset by top and bottom margins
            // so it does not touch the row edges.
            LayoutParams lineParams = new LayoutParams(ResourceUtil.getDimen(R.dimen.common_line), ViewGroup.LayoutParams.MATCH_PARENT);
            lineParams.bottomMargin = lineParams.topMargin = ResourceUtil.getDimen(R.dimen.common_margin_smaller1);
            line = new View(context);
            line.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
            addView(line, lineParams);
        }

        /**
         * Takes the whole bean and applies the same red-for-web_view rule as ButtonViewVer.
         */
        public void refreshData(HomeDialog.AlertDialogBean.BtnBean button, boolean showLine) {
            if (button.getRoutePath() != null && button.getRoutePath().contains("/common/web_view")) {
                textView.setTextColor(ResourceUtil.getColor(R.color.startred));
            }
            setHtmlText(textView, button.getBtnTxt());
            line.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
        }
    }

    class CommonBtnClickListener implements View.OnClickListener {
        HomeDialog.AlertDialogBean.BtnBean button;

        CommonBtnClickListener(HomeDialog.AlertDialogBean.BtnBean button) {
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            // Navigation is skipped for an empty route, but the dialog is still dismissed.
            if (!TextUtils.isEmpty(button.getRoutePath())) {
                ARouter.getInstance().build(Uri.parse(button.getRoutePath())).navigation(v.getContext());
            }
            dismiss();
        }

    }
}
