/*
 * Extends the banner cell view with a find-car panel and a shadow, both laid out below the banner
 * identified by R.id.TANGRAM_BANNER_ID. The panel is pulled up so it overlaps the banner's bottom
 * edge. Each time a cell is initialized, the parent card's settings are passed into the panel and
 * the shadow's height is fixed.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;

public class PPCellHeaderView extends PPCellBannerView {

    private HomeFindCarView mFindCarView;

    private View mShadowView;

    public PPCellHeaderView(Context context) {
        this(context, null);
    }

    public PPCellHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPCellHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 阴影
        mShadowView = new View(getContext());
        Utils.setBackground(mShadowView, ContextCompat.getDrawable(getContext(), R.drawable.ic_home_find_shadow));
        RelativeLayout.LayoutParams lpShadow = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpShadow.addRule(RelativeLayout.BELOW, R.id.TANGRAM_BANNER_ID);
        lpShadow.leftMargin = Style.dp2px(4);
        lpShadow.rightMargin = Style.dp2px(4);
        // Added before the find-car view, so in RelativeLayout's default drawing order the shadow
        // sits underneath the panel.
        addView(mShadowView, lpShadow);

        // find car
        RelativeLayout.LayoutParams lpFindCar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpFindCar.addRule(RelativeLayout.BELOW, R.id.TANGRAM_BANNER_ID);
        // A negative top margin of 22dp pulls the panel up over the bottom of the banner.
        lpFindCar.topMargin = -Style.dp2px(22);
        lpFindCar.leftMargin = Style.dp2px(16);
        lpFindCar.rightMargin = Style.dp2px(16);

        mFindCarView = new HomeFindCarView(getContext());
        addView(mFindCarView, lpFindCar);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Both values come from the parent card's params, not the cell's, so every header cell in
        // one card gets the same search setup. The shadow height is then set to 220dp whatever the
        // content.
        boolean longRentOnly = cell.parent.optBoolParam("long_rent_only");
        mFindCarView.setSearchInfo(longRentOnly,cell.parent.optJsonArrayParam("search"));
        // resize height
        mShadowView.getLayoutParams().height = Utils.dip2px(220);
    }
}
