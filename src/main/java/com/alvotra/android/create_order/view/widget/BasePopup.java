/*
 * Base for full-width dropdown popups that report choices through a listener. A subclass calls
 * setContentView with a layout id in its constructor. That call sizes the window through
 * initPopSize, installs a dismiss listener that forwards to PopupSelectedListener.onDismiss,
 * inflates the layout and then calls iniView. Subclasses look up their views in iniView with
 * findViewById. mTag names the popup and mBundle gathers extra arguments merged in by setBundle.
 * convertData turns key-value configuration items into plain value strings for list adapters.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvotra.android.create_order.R;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopup extends PopupWindow {
    public String mTag = null;
    protected PopupSelectedListener mPopupSelectedListener = null;
    /**
     * Created in the constructor, so it is never null. setBundle merges into it instead of
     * replacing it, so keys from earlier calls stay unless they are overwritten.
     */
    protected Bundle mBundle = null;

    protected BaseActivity mContext = null;
    private View mView = null;
    private LayoutInflater mLayoutInflater = null;

    public interface PopupSelectedListener {
        void onSelected(BasePopup popup, String tag, Object param);
        void onDismiss(BasePopup popup);
    }

    public BasePopup(BaseActivity context, String tag) {
        super(context);
        this.mContext = context;
        this.mTag = tag;
        this.mBundle = new Bundle();
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public String getTag() {
        return mTag;
    }

    public void setBundle(Bundle bundle) {
        if (bundle != null) {
            this.mBundle.putAll(bundle);
        }
    }

    /**
     * Returns null until setContentView(int) has inflated the layout, so views can only be found
     * from iniView onward.
     */
    public View findViewById(int id) {
        if (mView == null) {
            return null;
        } else {
            return mView.findViewById(id);
        }
    }

    public void iniView() {
    }

    /**
     * Order matters here. initPopSize runs first so a subclass override sets the size, and iniView
     * runs last because it needs mView to be assigned. setContentView(mView) goes to PopupWindow's
     * View overload, not back to this int overload.
     */
    public void setContentView(int layoutResID) {
        initPopSize();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupSelectedListener != null) {
                    mPopupSelectedListener.onDismiss(BasePopup.this);
                }
            }
        });
        mView = mLayoutInflater.inflate(layoutResID, null);
        setContentView(mView);
        iniView();
    }

    /**
     * Full screen width with wrap-content height, a transparent background and focus. Subclasses
     * override this to change the size.
     */
    public void initPopSize() {
        this.setWidth(Utils.getScreenWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.transparent)));
        this.setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void setPopupSelectedListener(PopupSelectedListener popupSelectedListener) {
        this.mPopupSelectedListener = popupSelectedListener;
    }

    /**
     * Does nothing by default; subclasses override it to handle activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Null input gives null. Otherwise it returns a list of the same length and order holding only
     * the values, so items (a to "Low"), (b to "High") give ["Low", "High"].
     */
    public static List<String> convertData(List<DataConfiguration.KeyValue> items) {
        if (items == null) {
            return null;
        }

        List<String> strItems = new ArrayList<>(items.size());
        for (DataConfiguration.KeyValue item : items) {
            strItems.add(item.getValue());
        }
        return strItems;
    }
}
