/*
 * Hosts four SearchTabItemView tabs (sort, brand, price, use) and tracks which one is selected,
 * sending clicks to an OnTypeClick callback that shows or hides a dialog for that tab type. Tabs
 * are looked up in mTabsArray by their TYPE_* key, and mCurrentType holds the selected type. It
 * also builds removable filter labels whose clicks ask the callback to clear the labels of the
 * type held in each label's tag.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class SearchTabView extends FrameLayout {
    public static final int TYPE_SORT = 1;
    public static final int TYPE_BRAND = 2;
    public static final int TYPE_PRICE = 3;
    public static final int TYPE_USE = 4;

    private Context mContext;
    private SearchTabItemView mTabSort, mTabBrand, mTabPrice, mTabUse;
    /**
     * Screen density, read once when the class loads and used to turn dp values into pixels.
     */
    private static final float DP = Utils.getSceenDensity();

    private SparseArray<SearchTabItemView> mTabsArray = new SparseArray<>(5);
    /**
     * Selected tab type, 1 to 4, or 0 when no tab is selected.
     */
    private int mCurrentType = 0;
    private OnTypeClick mOnTypeClick;

    public SearchTabView(@NonNull Context context) {
        this(context, null);
    }

    public SearchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_tab, this);

        mTabSort = (SearchTabItemView) findViewById(R.id.tab_sort);
        mTabBrand = (SearchTabItemView) findViewById(R.id.tab_brand);
        mTabPrice = (SearchTabItemView) findViewById(R.id.tab_price);
        mTabUse = (SearchTabItemView) findViewById(R.id.tab_use);

        mTabSort.setOnClickListener(new OnTabClickListener(TYPE_SORT, ""));
        mTabBrand.setOnClickListener(new OnTabClickListener(TYPE_BRAND, "Click_Brand"));
        mTabPrice.setOnClickListener(new OnTabClickListener(TYPE_PRICE, ""));
        mTabUse.setOnClickListener(new OnTabClickListener(TYPE_USE, ""));

        mTabsArray.put(TYPE_SORT, mTabSort);
        mTabsArray.put(TYPE_BRAND, mTabBrand);
        mTabsArray.put(TYPE_PRICE, mTabPrice);
        mTabsArray.put(TYPE_USE, mTabUse);
    }

    public void setSortName(String name) {
        mTabSort.setTitle(name);
    }

    /**
     * The caller must put an Integer tag on the returned view before it is clicked, because the
     * click handler unboxes that tag as the label type.
     */
    public TextView generateSiftLabel(final String label) {
        final TextView textView = new TextView(mContext);
        // RelativeLayout params, so the label goes into a RelativeLayout parent with a 12 dp left
        // margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = Utils.dip2px(12);
        textView.setLayoutParams(layoutParams);

        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Padding of 8, 3, 6 and 3 dp scaled by DP; at a density of 2.0 that is 16, 6, 12 and 6
        // pixels.
        textView.setPadding((int) (8 * DP), (int) (3 * DP), (int) (6 * DP), (int) (3 * DP));
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
        textView.setCompoundDrawablePadding((int) (6 * DP));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_car_adapter_delete);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_bg_gray));

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTypeClick != null) {
                    mOnTypeClick.clearLabels((Integer) textView.getTag());
                }
            }
        });

        return textView;
    }

    /**
     * Resets the selection without calling the callback, so no hideDialog is sent.
     */
    public void clearSelectTab() {
        if (mCurrentType > 0) {
            SearchTabItemView item = mTabsArray.get(mCurrentType);
            item.setIsSelect(false);
        }
        mCurrentType = 0;
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        mOnTypeClick = onTypeClick;
    }

    class OnTabClickListener implements OnClickListener {
        private int type;
        private String ga;

        public OnTabClickListener(int type, String ga) {
            this.type = type;
            this.ga = ga;
        }

        @Override
        public void onClick(View v) {
            // With no callback set, a click does nothing and the selection stays as it was.
            if (mOnTypeClick != null) {
                // Tapping the selected tab again hides the dialog but keeps the tab selected and
                // mCurrentType unchanged.
                if (mCurrentType == type) {
                    mOnTypeClick.hideDialog();
                } else {
                    // A switch selects the new tab before deselecting the old one, then records
                    // the type and shows its dialog; going from brand (2) to price (3) deselects
                    // brand, sets mCurrentType to 3 and calls showDialog(3).
                    SearchTabItemView item = mTabsArray.get(type);
                    item.setIsSelect(true);

                    if (mCurrentType > 0) {
                        SearchTabItemView previousItem = mTabsArray.get(mCurrentType);
                        previousItem.setIsSelect(false);
                    }

                    mCurrentType = type;
                    mOnTypeClick.showDialog(mCurrentType);
                }
            }
        }
    }

    public interface OnTypeClick {
        public void showDialog(int type);

        public void hideDialog();

        public void clearLabels(int type);
    }
}
