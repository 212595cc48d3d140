/*
 * Shows an alert whose buttons are built in code inside the LinearLayout with id layout_button
 * from the layout passed to setContentView. Button data has to be set through setButtons or
 * setAlertButtons before setContentView, because setContentView finds the container and builds the
 * buttons only once. With no data, one "got it" button is built. A click on any button reports
 * that button's position to the OnIndexClickListener and then dismisses the dialog. show widens
 * the window to the screen width minus 19dp on each side.
 */
package com.alvotra.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.old.model.ParamsStartNativeAlert;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert基类Dialog, 要放在layout的xml有一个名为layout_button的LinearLayout
 */
public class BaseAlertDialog extends Dialog {

    /**
     * Cleared in onStop. initData reads it for the fallback label and for each new TextView, so
     * the buttons must be built while the dialog is still alive.
     */
    protected Context mContext;
    private LinearLayout mLayoutButtons;
    private List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> mButtonData;

    BaseAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    BaseAlertDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Wraps each string in a button whose id is its list position. For example, ["Cancel", "OK"]
     * gives ids 0 and 1. A null or empty list clears the data, so initData falls back to the
     * single default button.
     */
    public void setButtons(List<String> buttonTexts) {
        if (null != buttonTexts && !buttonTexts.isEmpty()) {
            mButtonData = new ArrayList<>(buttonTexts.size());
            for (int i = 0; i < buttonTexts.size(); i++) {
                ParamsStartNativeAlert.ParamsStartNativeAlertButton button = new ParamsStartNativeAlert.ParamsStartNativeAlertButton();
                button.setId(i);
                button.setText(buttonTexts.get(i));
                mButtonData.add(button);
            }
        } else {
            mButtonData = null;
        }
    }

    /**
     * Keeps the caller's list as given. Clicks report the button's position in this list, not the
     * id stored in the button.
     */
    public void setAlertButtons(List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> buttons) {
        mButtonData = buttons;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mContext = null;
    }

    /**
     * super must run first so findViewById can see the layout. initViews must run before initData,
     * because initData adds its buttons to mLayoutButtons.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        initData();
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
    }

    @Override
    public void show() {
        // Width is applied after super.show so it changes the attributes of the window that is now
        // showing. If dip2px(19) returns 57, the left shift doubles it to 114, so a
        // 1080-pixel-wide screen gives a 966-pixel dialog.
        super.show();

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Utils.getScreenWidth() - (Utils.dip2px(19) << 1);
            window.setAttributes(lp);
        }
    }

    protected void initViews() {
        mLayoutButtons = (LinearLayout) findViewById(R.id.layout_button);
    }

    protected void initData() {
        // Null or empty data becomes one button with id 0 labelled from R.string.button_got_it. A
        // dialog built this way always has at least one button.
        if (null == mButtonData || mButtonData.isEmpty()) {
            mButtonData = new ArrayList<>(1);
            ParamsStartNativeAlert.ParamsStartNativeAlertButton button = new ParamsStartNativeAlert.ParamsStartNativeAlertButton();
            button.setId(0);
            button.setText(mContext.getString(R.string.button_got_it));
            mButtonData.add(button);
        }

        for (int i = 0; i < mButtonData.size(); i++) {
            ParamsStartNativeAlert.ParamsStartNativeAlertButton button = mButtonData.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(button.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            // The view is added before setButtonStyle runs. Adding it is what gives the TextView
            // the LinearLayout.LayoutParams that setButtonStyle casts and edits; before that,
            // getLayoutParams would return null.
            mLayoutButtons.addView(textView);
            setButtonStyle(i, textView, (mButtonData.size() == 1));
            textView.setOnClickListener(new IndexClickListener(i));
        }
    }

    /**
     * Position 1 gets the purple background, white text and a 27dp left margin. Every other
     * position gets white with gray text, except when it is the only button, which is purple. All
     * buttons get width 0, weight 1 and height 42dp, so two buttons split the row evenly.
     */
    private void setButtonStyle(int index, TextView textView, boolean isSingleButton) {
        if (null == textView) {
            return;
        }
        LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) textView.getLayoutParams();
        switch (index) {
            case 1:
                textView.setBackgroundResource(R.drawable.bg_alert_button_purple);
                textView.setTextColor(ResourceUtil.getColor(R.color.white));
                lp.leftMargin = Utils.dip2px(27);
                break;
            default:
                if (isSingleButton) {
                    textView.setBackgroundResource(R.drawable.bg_alert_button_purple);
                    textView.setTextColor(ResourceUtil.getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_alert_button_white);
                    textView.setTextColor(Color.parseColor("#4F4F4F"));
                }
                break;
        }
        lp.width = 0;
        lp.height = Utils.dip2px(42);
        lp.weight = 1;
        textView.setLayoutParams(lp);

    }

    /**
     * Holds the button's position. The callback runs before dismiss, so the listener receives the
     * dialog while it is still showing.
     */
    private class IndexClickListener implements android.view.View.OnClickListener {

        private int mIndex;

        IndexClickListener(int index) {
            this.mIndex = index;
        }

        public void onClick(View v) {
            if (mOnIndexClickListener != null) {
                mOnIndexClickListener.onClick(BaseAlertDialog.this, mIndex);
            }
            BaseAlertDialog.this.dismiss();
        }
    }

    private OnIndexClickListener mOnIndexClickListener;

    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        mOnIndexClickListener = onIndexClickListener;
    }

    public interface OnIndexClickListener {

        void onClick(BaseAlertDialog dialog, int index);
    }

}
