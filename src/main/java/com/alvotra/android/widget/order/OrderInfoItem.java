/*
 * A two-column order row with left and right text and an optional tip icon. The constructor
 * inflates the row layout into this view and caches the three children. The setters then fill in
 * text, colour and bold style. The tip icon is made visible and given a click listener only when
 * setTip or setURLTip receives non-empty content. setTip opens a plain alert dialog. setURLTip
 * either jumps to a web view screen or shows a WebViewAlertDialog, depending on its flag.
 */
package com.alvotra.android.widget.order;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

public class OrderInfoItem extends LinearLayout{

    private final TextView mLeft;
    private final TextView mRight;
    private final ImageView mTip;
    private final Context mContext;

    public OrderInfoItem(Context context) {
        this(context, null);
    }

    public OrderInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_info_item, this);

        mLeft = (TextView) findViewById(R.id.left);
        mRight = (TextView) findViewById(R.id.right);
        mTip = (ImageView) findViewById(R.id.tip);

    }

    /**
     * A style of 1 makes the text bold. Any other value leaves the current typeface untouched
     * rather than resetting it to normal.
     */
    public void setRightText(String text, int style){
        mRight.setText(text);
        if(style == 1){
            mRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    public void setRightTextColor(int color){
        mRight.setTextColor(color);
    }

    public void setLeftTextColor(int color){
        mLeft.setTextColor(color);
    }

    public void setLeftText(String text, int style){
        mLeft.setText(text);
        if(style == 1){
            mLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Unlike the two single-side colour setters, this takes a colour resource id, resolves it
     * through ResourceUtil.getColor, and applies it to both sides.
     */
    public void setTextColor(int color){
        mLeft.setTextColor(ResourceUtil.getColor(color));
        mRight.setTextColor(ResourceUtil.getColor(color));
    }

    public void setTip(String title, final String msg){
        // An empty message returns before the icon is shown, so the icon and its listener stay as
        // they were.
        if(Utils.isEmpty(msg)){
            return;
        }

        mTip.setVisibility(VISIBLE);
        // A blank title falls back to the shared dialog_title_tip string.
        final String tipTitle = Utils.isEmpty(title)? mContext.getString(R.string.dialog_title_tip): title;
        mTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setTitle(tipTitle).setMessage(msg)
                        .setPositiveButton(R.string.button_got_it, null).create().show();
            }
        });
    }

    public void setURLTip(String url, String title){
        setURLTip(url, title, false);
    }

    /**
     * The flag picks the target: true jumps to a web view screen, false shows an in-place
     * WebViewAlertDialog.
     */
    public void setURLTip(String url, final String titleOrScreenName, final boolean isStartWebViewHtml5Activity){
        if(Utils.isEmpty(url)){
            return;
        }

        mTip.setVisibility(VISIBLE);
        mTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStartWebViewHtml5Activity){
                    JumpCenter.getJumpHelper().toWebView(mContext, url, null);
                }else {
                    WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
                    // The dialog title is set only when one is given. Otherwise the dialog keeps
                    // its own default.
                    if(!Utils.isEmpty(titleOrScreenName)){
                        dialog.setTitle(titleOrScreenName);
                    }
                    dialog.setUrl(url);
                    dialog.show();
                }
            }
        });
    }
}
