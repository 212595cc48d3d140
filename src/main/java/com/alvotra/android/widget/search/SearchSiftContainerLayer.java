/*
 * Holds the brand, price, style and more filter panels above a tappable backdrop layer and shows
 * one panel at a time. The constructor casts the context to SearchCarActivity, inflates the layout
 * and registers each panel in a SparseArray under its SearchTabsView type. It then loads the style
 * and more panels with option maps from SiftFactory. setSelect and setSupplyMsgs push the current
 * selection and supply data into the panels. showSiftLayoutByType swaps the visible panel and
 * slides it down, and a tap on the backdrop asks the activity to hide the container.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.alvotra.android.R;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.SiftEntity;

public class SearchSiftContainerLayer extends FrameLayout implements View.OnClickListener{

    private View mLayoutLayer;
    private FrameLayout mLayoutContent;
    private PopDown4BrandView mLayoutBrand;
    private PopDown4PriceView mLayoutPrice;
    private PopDown4StyleAndMoreView mLayoutStyle;
    private PopDown4StyleAndMoreView mLayoutMore;
    private SearchCarActivity mContext;
    private View mCurrentLayout;

    // counts how often this layer has been hidden
    public int mSupplySecureIndex = 0;

    /**
     * Maps a pop-down type to its panel view. The map is filled once in initView and read in
     * showSiftLayoutByType. It is a raw SparseArray, so the value read there needs a cast to View.
     */
    private SparseArray mLayoutArray = new SparseArray<View>();

    public SearchSiftContainerLayer(Context context) {
        this(context, null);

    }

    public SearchSiftContainerLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a SearchCarActivity, or this cast throws ClassCastException. onClick
        // depends on that activity to close the container.
        mContext = (SearchCarActivity) context;
        initView();
        // constructViews runs after initView because it uses the panel fields that initView
        // assigns.
        constructViews();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_sift_container, this);
        mLayoutLayer = findViewById(R.id.layout_layer);
        mLayoutContent = (FrameLayout) findViewById(R.id.layout_content);
        mLayoutBrand = (PopDown4BrandView) findViewById(R.id.layout_brand);
        mLayoutPrice = (PopDown4PriceView) findViewById(R.id.layout_price);
        mLayoutStyle = (PopDown4StyleAndMoreView) findViewById(R.id.layout_style);
        mLayoutMore = (PopDown4StyleAndMoreView) findViewById(R.id.layout_more);

        //sub view init
        mLayoutStyle.setPopDownType(SearchTabsView.TYPE_STYLE);
        mLayoutMore.setPopDownType(SearchTabsView.TYPE_MORE);
        mLayoutBrand.setPopDownType(SearchTabsView.TYPE_BRAND);
        mLayoutPrice.setPopDownType(SearchTabsView.TYPE_PRICE);

        // The keys are the same type constants each panel was given above. A type passed to
        // showSiftLayoutByType that is not registered here makes get return null.
        mLayoutArray.put(SearchTabsView.TYPE_BRAND,mLayoutBrand);
        mLayoutArray.put(SearchTabsView.TYPE_PRICE,mLayoutPrice);
        mLayoutArray.put(SearchTabsView.TYPE_STYLE,mLayoutStyle);
        mLayoutArray.put(SearchTabsView.TYPE_MORE,mLayoutMore);
        mLayoutLayer.setOnClickListener(this);
    }


    public void constructViews() {

        // Only the more and style panels get option data in this class; the brand and price panels
        // get none here.
        mLayoutMore.setData(SiftFactory.getInstance().getOriginMoreMap());
        mLayoutStyle.setData(SiftFactory.getInstance().getOriginStyleMap());

    }

    public void setSelect(SiftEntity siftEntity){
        mLayoutMore.setSelectItems(siftEntity.getMoreMap());
        mLayoutStyle.setSelectItems(siftEntity.getStyleMap());
        mLayoutPrice.setSelectItem(siftEntity.getPriceItem());
        mLayoutBrand.setSelectItem(siftEntity.getSelectBrand(),siftEntity.getSelectGenre(),true);

    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, with changedView
        // set to that ancestor. The counter therefore counts every change to GONE, whether it
        // happens on this view or above it. Changes to INVISIBLE are not counted.
        if (visibility == View.GONE) {
            mSupplySecureIndex++;
        }
    }

    public int getSupplySecureIndex() {
        return mSupplySecureIndex;
    }


    public void setSupplyMsgs(DataCarInfo.DataSearchSupply dataSearchSupply ){
        // The brand panel is not given the supply data; the other three panels are.
        mLayoutMore.setSupllyMsg(dataSearchSupply);
        mLayoutStyle.setSupllyMsg(dataSearchSupply);
        mLayoutPrice.setSupllyMsg(dataSearchSupply);
    }


    public void showSiftLayoutByType(final int popDownType) {
        // The panel for popDownType; it is null for a type that is not registered, and the next
        // line then fails.
        final View showLayout = (View) mLayoutArray.get(popDownType);
        showLayout.setVisibility(VISIBLE);
        // hide the previously shown layout
        if (mCurrentLayout !=null && mCurrentLayout != showLayout){
            mCurrentLayout.setVisibility(GONE);
        }
        mCurrentLayout = showLayout;

        // The runnable is posted so it runs after the pending layout pass, when getHeight returns
        // the measured height. A panel that has just been made visible would report 0 if read
        // right away. For a 400 px panel, the panel starts at translationY -280 and moves to 0
        // over 250 ms.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // slide the layout in from above once it has been measured
                ViewCompat.setTranslationY(mCurrentLayout, (float) (-0.7 * showLayout.getHeight()));
                ViewCompat.animate(showLayout)
                        .setDuration(250)
                        .translationY(0)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            }
        };

        // getHandler is null while the view is detached, so this method needs the layer to be
        // attached to a window.
        getHandler().post(runnable);
    }


    @Override
    public void onClick(View v) {

        // Only the backdrop layer has this listener, so a tap outside the panels closes the
        // container through the activity.
        switch (v.getId()){
            case R.id.layout_layer:
                mContext.hideDialogContainer();
                break;
        }

    }

}
