/*
 * Header that adds the home search card to BannerView. The card sits below the view with id
 * HOME_BANNER_ID, and a negative top margin pulls it 35dp up over the banner. A shadow view, 143dp
 * tall and narrower than the card's margins allow, is placed in the same spot. setData splits one
 * HomeHeader between the banner and the card.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeHeader;
import com.alvotra.common.utils.Utils;

public class HomeHeaderView extends BannerView {

    private HomeFindCarView mFindCarView;

    public HomeHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public HomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeFindCarView getFindCarView() {
        return mFindCarView;
    }

    private void init() {
        View shadow = new View(getContext());
        shadow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_home_find_shadow));
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shadowParams.addRule(RelativeLayout.BELOW, R.id.HOME_BANNER_ID);
        shadowParams.leftMargin = Utils.dip2px(12f);
        shadowParams.rightMargin = Utils.dip2px(12f);
        shadowParams.height = Utils.dip2px(143f);
        // The shadow is added before the card so the card is drawn above it. Its 12dp side
        // margins, against the card's 19dp, let it show around the card's edges.
        addView(shadow, shadowParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.HOME_BANNER_ID);
        params.topMargin = -Utils.dip2px(35f);
        params.leftMargin = Utils.dip2px(19f);
        params.rightMargin = Utils.dip2px(19f);
        mFindCarView = new HomeFindCarView(getContext());
        addView(mFindCarView, params);
    }

    /**
     * homeHeader must be non-null here because getBanner is called on it, even though
     * setSearchInfo itself tolerates null.
     */
    public void setData(HomeHeader homeHeader) {
        setBanner(homeHeader.getBanner());
        mFindCarView.setSearchInfo(homeHeader);
    }
}
