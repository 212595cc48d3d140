/*
 * A filter toolbar that inflates four tab views (sort, brand, price and use), keys them by their
 * TYPE_ code in a sparse array and tracks the open one in mCurrentType, where 0 means none. Tab
 * clicks go to the host through OnTypeClick. Clicking the open tab asks the host to hide its
 * dialog. Clicking any other tab selects it, deselects the previous one and asks for that type's
 * dialog. The host can also build removable condition labels here, and clearSelectTab drops the
 * selection.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.SearchTabItemView;

/**
 * des  筛选工具栏
 */
public class SearchTabView extends FrameLayout {
    /**
     * Type codes start at 1 so that 0 in mCurrentType can mean no open tab; the checks against 0
     * below depend on that.
     */
    public static final int TYPE_SORT = 1;
    public static final int TYPE_BRAND = 2;
    public static final int TYPE_PRICE = 3;
    public static final int TYPE_USE = 4;

    private Context mContext;

    private SearchTabItemView mTabSort;
    private SparseArray<SearchTabItemView> mTabsArray = new SparseArray<>(5);

    private int mCurrentType = 0;

    private OnTypeClick mOnTypeClick;

    public SearchTabView(@NonNull Context context) {
        this(context, null);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_tab, this);

        mTabSort = findViewById(R.id.tab_sort);
        SearchTabItemView tabBrand = findViewById(R.id.tab_brand);
        SearchTabItemView tabPrice = findViewById(R.id.tab_price);
        SearchTabItemView tabUse = findViewById(R.id.tab_use);
        mTabSort.setOnClickListener(new OnTabClickListener(TYPE_SORT,""));
        tabBrand.setOnClickListener(new OnTabClickListener(TYPE_BRAND, "Click_Brand"));
        tabPrice.setOnClickListener(new OnTabClickListener(TYPE_PRICE,""));
        tabUse.setOnClickListener(new OnTabClickListener(TYPE_USE, ""));

        // These keys must match the type given to each OnTabClickListener, since onClick looks the
        // views up by that type.
        mTabsArray.put(TYPE_SORT, mTabSort);
        mTabsArray.put(TYPE_BRAND, tabBrand);
        mTabsArray.put(TYPE_PRICE, tabPrice);
        mTabsArray.put(TYPE_USE, tabUse);
    }

    class OnTabClickListener implements OnClickListener {

        private int type;
        private String ga;

        public OnTabClickListener(int type, String gaLabel) {
            this.type = type;
            this.ga = gaLabel;
        }

        @Override
        public void onClick(View view) {
            // Without a listener set, clicks change nothing, not even the selected state of the
            // tabs.
            if(mOnTypeClick != null) {
                // A repeat click on the open tab only hides the dialog; mCurrentType keeps that
                // type, so the tab stays selected until clearSelectTab runs or another tab is
                // clicked.
                if(mCurrentType == type) {
                    mOnTypeClick.hideDialog();
                } else {
                    // Example: with brand (2) open and price (3) clicked, price is selected, brand
                    // is deselected, mCurrentType becomes 3 and showDialog(3) is called.
                    mTabsArray.get(type).setSelected(true);
                    // Skipped when nothing was open, since key 0 has no tab and get would return
                    // null.
                    if(mCurrentType > 0) {
                        mTabsArray.get(mCurrentType).setSelected(false);
                    }
                    mCurrentType = type;
                    mOnTypeClick.showDialog(type);
                }
            }
        }
    }

    public void setSortName(String sortName) {
        mTabSort.setTitle(sortName);
    }

    /**
     * 已选筛选条件 标签
     */
    public TextView generateSiftLabel(String text) {
        final TextView tv = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = Utils.dip2px(12);
        tv.setLayoutParams(layoutParams);
        //单行
        tv.setSingleLine(true);
        //超过宽度的话，结尾...显示
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(Utils.dip2px(8), Utils.dip2px(3), Utils.dip2px(6), Utils.dip2px(3));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//文字大小
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.grey_level_2));
        tv.setCompoundDrawablePadding(Utils.dip2px(6));
        //删除键icon
        Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.ic_car_adapter_delete);
        if(drawableRight != null) {
            // setCompoundDrawables draws a drawable only within bounds set beforehand, so the size
            // is fixed here to its minimum width and height; a missing resource leaves null and
            // the label has no icon.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }
        //删除图标
        tv.setCompoundDrawables(null, null, drawableRight, null);
        //背景
        tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_bg_gray));
        // The caller must set the label's tag to an Integer type code before it can be clicked,
        // because the tag is unboxed to int for clearLabels and a missing tag fails.
        tv.setOnClickListener(view -> {
            if(mOnTypeClick != null) {
                mOnTypeClick.clearLabels((int) tv.getTag());
            }
        });
        return tv;
    }

    public void clearSelectTab() {
        if(mCurrentType > 0) {
            mTabsArray.get(mCurrentType).setSelected(false);
        }
        mCurrentType = 0;
    }

    public interface OnTypeClick {
        void showDialog(int type);
        void hideDialog();
        void clearLabels(int type);
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        mOnTypeClick = onTypeClick;
    }
}
