/*
 * Hosts the pop-down filter panels of the car search and switches between them. Four panels are
 * registered in a SparseArray by type key, and showSiftLayoutByType hides the previous one and
 * slides the requested one down into view. The more-filters panel gets data, selections and supply
 * messages but is not in that array. Setting the search operation passes it to every panel, and a
 * tap on the background layer asks it to hide the container; back presses go only to the brand
 * panel.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.SiftEntity;

public class SearchSiftContainerLayer extends FrameLayout implements View.OnClickListener {
    private PopDown4OrderView mLayoutOrder;
    private PopDown4PriceView mLayoutPrice;
    private PopDown4BrandView mLayoutBrand;
    private PopDown4StyleAndMoreView mLayoutStyle;
    private PopDown4StyleAndMoreView mLayoutMore;
    /**
     * Keys are pop-down type numbers; only keys 5, 2, 1 and 3 are registered.
     */
    private SparseArray<View> mLayoutArray = new SparseArray<>();
    private View mCurrentLayout;
    private ISearchOperation iSearchOperation;
    /**
     * Counts how often this view or an ancestor became GONE; it can be read directly or through
     * getSupplySecureIndex.
     */
    public int mSupplySecureIndex = 0;

    public SearchSiftContainerLayer(@NonNull Context context) {
        this(context, null);
    }

    public SearchSiftContainerLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because constructViews feeds data into the panels it looks up.
        initView(context);
        constructViews();
    }

    /**
     * Until this is called, background taps do nothing and the panels hold no operation.
     */
    public void setSearchOperation(ISearchOperation iSearchOperation) {
        this.iSearchOperation = iSearchOperation;
        mLayoutOrder.setSearchOperation(iSearchOperation);
        mLayoutPrice.setSearchOperation(iSearchOperation);
        mLayoutBrand.setSearchOperation(iSearchOperation);
        mLayoutStyle.setSearchOperation(iSearchOperation);
        mLayoutMore.setSearchOperation(iSearchOperation);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_sift_container, this);
        View layoutLayer = findViewById(R.id.layout_layer);
        mLayoutOrder = findViewById(R.id.layout_order);
        mLayoutPrice = findViewById(R.id.layout_price);
        mLayoutBrand = findViewById(R.id.layout_brand);
        mLayoutStyle = findViewById(R.id.layout_style);
        mLayoutMore = findViewById(R.id.layout_more);
        // pop-down types: 5 order, 2 price, 1 brand, 3 style
        mLayoutOrder.setPopDownType(5);
        mLayoutPrice.setPopDownType(2);
        mLayoutBrand.setPopDownType(1);
        mLayoutStyle.setPopDownType(3);

        mLayoutArray.put(5, mLayoutOrder);
        mLayoutArray.put(2, mLayoutPrice);
        mLayoutArray.put(1, mLayoutBrand);
        mLayoutArray.put(3, mLayoutStyle);

        layoutLayer.setOnClickListener(this);
    }

    public void constructViews() {

        // The style and more panels are filled from the SiftFactory singleton's origin maps.
        mLayoutStyle.setData(SiftFactory.getInstance().getOriginStyleMap());
        mLayoutMore.setData(SiftFactory.getInstance().getOriginMoreMap());

    }

    /**
     * Pushes each of the entity's current choices into the matching panel.
     */
    public void setSelect(SiftEntity entity) {
        mLayoutOrder.setSelectSort(entity.getSelectSort());
        mLayoutPrice.setSelectItem(entity.getPriceItem());
        mLayoutBrand.setSelectItem(entity.getSelectBrand(), entity.getSelectGenre());
        mLayoutStyle.setSelectItems(entity.getStyleMap());
        mLayoutMore.setSelectItems(entity.getMoreMap());
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            mSupplySecureIndex++;
        }
    }

    public int getSupplySecureIndex() {
        return mSupplySecureIndex;
    }

    public void setSupplyMsgs(DataCarInfo.DataSearchSupply supplySecures) {
        mLayoutMore.setSupplyMsg(supplySecures);
        mLayoutStyle.setSupplyMsg(supplySecures);
        mLayoutPrice.setSupplyMsg(supplySecures);
    }


    public void showSiftLayoutByType(int type) {
        // type must be a registered key: SparseArray.get returns null for any other, and the lines
        // below dereference the result.
        View currentLayout = mLayoutArray.get(type);
        if (mCurrentLayout != null && mCurrentLayout != currentLayout) {
            mCurrentLayout.setVisibility(GONE);
        }
        mCurrentLayout = currentLayout;
        // The panel starts 70% of its height above its place, e.g. -280 px for a 400 px panel, and
        // accelerates to 0 over 250 ms. A panel that has not been measured yet has height 0 and
        // starts in place.
        mCurrentLayout.setTranslationY((float) (mCurrentLayout.getHeight() * -0.7));
        ViewCompat.animate(mCurrentLayout).setDuration(250).translationY(0).setInterpolator(new AccelerateInterpolator()).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                // Visibility is set when the animation starts, so a panel hidden by an earlier
                // call shows again here.
                mCurrentLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_layer) {
            if (iSearchOperation != null) {
                iSearchOperation.hideDialogContainer();
            }
        }
    }

    public boolean onBackPress() {
        // Returns the brand panel's answer only when it is the current panel; otherwise returns
        // false and leaves the back press to the caller.
        if (mCurrentLayout != null && mCurrentLayout == mLayoutBrand) {
            return mLayoutBrand.onBackPress();
        }
        return false;
    }
}
