/*
 * Builds a dialog whose bottom row of buttons is generated from a list of button descriptions and
 * reports taps by position. Callers set the buttons and listeners first. A subclass's
 * setContentView call then finds the button container and creates one Button per entry, with
 * vertical divider lines between them, or a single "got it" button when the list is empty. Each
 * tap calls the OnIndexClickListener with the entry's position and closes the dialog unless
 * auto-dismiss was turned off.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvotra.android.R;
import com.alvotra.common.old.model.ParamsStartNativeAlert;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Alert窗口基类
 */
public class BaseAlertDialog extends Dialog {

    /**
     * 当有多个按钮时，按钮文本集合的key
     */
    public static final String EXTRA_BUTTONS = "buttons";
    /** 点击的按钮index */
    public static final String EXTRA_SELECTED_INDEX = "selected_index";

    public interface OnIndexClickListener {
        void onClick(BaseAlertDialog dialog, int index);
    }

    protected LayoutInflater mLayoutInflater;

    private LinearLayout mLayoutButtons;

    /**
     * When false, taps still reach the listener but the dialog stays open, and the caller must
     * dismiss it.
     */
    protected boolean isAutoDismiss = true;

    private List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> mButtonData;

    private OnIndexClickListener mOnIndexClickListener;

    protected Context mContext;

    public void setAutoDismissable(boolean autoDismissable) {
        isAutoDismiss = autoDismissable;
    }

    public BaseAlertDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Each name becomes a button whose id is its position and which uses the default style; a null
     * or empty list clears the data so the single default button is used.
     */
    public void setButtons(List<String> names) {
        if (Utils.isEmpty(names)) {
            mButtonData = null;
            return;
        }
        mButtonData = new ArrayList<>(names.size());
        for (int i = 0; i < names.size(); i++) {
            ParamsStartNativeAlert.ParamsStartNativeAlertButton button = new ParamsStartNativeAlert.ParamsStartNativeAlertButton();
            button.setId(i);
            button.setText(names.get(i));
            mButtonData.add(button);
        }
    }

    /**
     * The list is kept as given, so its per-button styles apply; it must be set before
     * setContentView, which is where the buttons are built.
     */
    public void setAlertButtons(List<ParamsStartNativeAlert.ParamsStartNativeAlertButton> buttons){
        mButtonData = buttons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The context is dropped after stop; setContentView, which builds the buttons from it,
        // belongs before this point.
        mContext = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Buttons are built here rather than in onCreate, so the button list must be in place
        // before this call. When there is more than one button, mLayoutInflater, which this
        // class's onCreate assigns, must also already be set.
        super.setContentView(layoutResID);
        initViews();
        initData();
        setCanceledOnTouchOutside(false);
    }

    protected void initViews() {
        mLayoutButtons = (LinearLayout) findViewById(R.id.layout_button);
    }

    /**
     * 初始化视图， 如无特殊需求，不需要进行改写。<br>
     * 如需添加进一步效果，请先调用父类的initData()
     */
    protected void initData() {
        if(Utils.isEmpty(mButtonData)){
            mButtonData = new ArrayList<>(1);
            ParamsStartNativeAlert.ParamsStartNativeAlertButton button = new ParamsStartNativeAlert.ParamsStartNativeAlertButton();
            button.setId(0);
            button.setText(mContext.getString(R.string.button_got_it));
            mButtonData.add(button);
        }

        for (int i = 0; i < mButtonData.size(); i++) {
            ParamsStartNativeAlert.ParamsStartNativeAlertButton button = mButtonData.get(i);
            Button btn = new Button(mContext);
            btn.setText(button.getText());
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.font_page_title));
            mLayoutButtons.addView(btn);

            setButtonStyle(button.getStyle(),btn);
            // The listener reports i, the list position, not the button's id; for lists built by
            // setButtons the two are equal.
            btn.setOnClickListener(new IndexClickListener(i));

            // Dividers go only between buttons, so three buttons get two lines.
            if(i!=mButtonData.size()-1){                               //按钮间添加分割线，除最后一个
                mLayoutInflater.inflate(R.layout.layout_line_vertical,mLayoutButtons);
            }
        }
    }

    /**
     * 设置按钮样式
     */
    private void setButtonStyle(int style,Button btn){
        if(btn==null){
            return;
        }
        // addView has already given the button LinearLayout params, which is what makes this cast
        // hold; the switch then edits them in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)btn.getLayoutParams();
        switch (style){
            case 1:         // 强调按钮，只有一个确认按钮时，横向居中特别显示
                btn.setBackgroundResource(R.drawable.common_btn_a);
                btn.setTextColor(ResourceUtil.getColorStateList(R.drawable.tc_item_white));
                params.weight = 1f;
                int horizontalSpace = ResourceUtil.getDimen(R.dimen.page_padding_big);
                int verticalSpace = ResourceUtil.getDimen(R.dimen.page_padding);
                params.rightMargin = horizontalSpace;
                params.leftMargin = horizontalSpace;
                params.topMargin = verticalSpace;
                params.bottomMargin = verticalSpace;
                break;
            case 2:         // 特别强调按钮，纵向布局时使用，显示主要按钮
                btn.setBackgroundResource(R.drawable.common_btn_a);
                btn.setTextColor(ResourceUtil.getColorStateList(R.drawable.tc_item_white));
                // Style 2 switches the whole row to vertical, including buttons already added, and
                // sets no weight.
                mLayoutButtons.setOrientation(LinearLayout.VERTICAL);
                break;
            default:            // 横向布局时显示默认按钮，两个按钮各占1/2宽度
                btn.setBackgroundResource(R.drawable.bg_item);
                btn.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
                params.weight = 1f;
                break;
        }
        // Every style gets the same fixed height, applied after the switch.
        params.height = ResourceUtil.getDimen(R.dimen.button_height);
        btn.setLayoutParams(params);
    }

    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        this.mOnIndexClickListener = onIndexClickListener;
    }

    private class IndexClickListener implements View.OnClickListener {
        private int mIndex = 0;

        public IndexClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (mOnIndexClickListener != null) {
                mOnIndexClickListener.onClick(BaseAlertDialog.this, mIndex);
            }
            if (isAutoDismiss) {
                dismiss();
            }
        }
    }

}
