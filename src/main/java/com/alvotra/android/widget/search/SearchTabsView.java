/*
 * Builds the search header: the pickup address, start and end times with the span between them,
 * and four filter tabs (brand, price, style, more). The context is cast to SearchCarActivity
 * throughout, so the view must be created by that activity; address and time clicks open its
 * location and time pickers, and tab clicks show or hide its dialog container. mCurrentType holds
 * the selected tab, with 0 meaning none. An RxBus subscription tied to the activity updates the
 * address when a changed location is posted, and setTimeAndLocation fills the texts from a
 * SiftEntity.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.BusConstants;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class SearchTabsView extends FrameLayout {
    public static final int TYPE_BRAND = 1;
    public static final int TYPE_PRICE = 2;
    public static final int TYPE_STYLE = 3;
    public static final int TYPE_MORE = 4;
    private TextView mTvAddress, mTvStart, mTvEnd,mTvDuration;
    private SparseArray<SearchTabItemView> mTabsArray = new SparseArray<>(5);
    private LinearLayout mTabsLayout;
    private SearchTabItemView mTabBrand, mTabPrice, mTabStyle, mTabMore;
    private Context mContext;

    private int mCurrentType = 0;

    /**
     * Date pattern read from resources once, when the class loads.
     */
    private final static String TIME_PATTERN = ResourceUtil.getString(R.string.filter_by_time_pattern);

    public SearchTabsView(Context context) {
        this(context, null);
    }

    public SearchTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.widget_search_tabs, this);

        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvStart = (TextView) findViewById(R.id.tv_tab_start_time);
        mTvDuration = (TextView) findViewById(R.id.tv_duration_search_tabs);
        mTvEnd = (TextView) findViewById(R.id.tv_tab_end_time);
        mTabsLayout = (LinearLayout) findViewById(R.id.layout_tabs);

        mTabBrand = (SearchTabItemView) findViewById(R.id.tab_brand);
        mTabPrice = (SearchTabItemView) findViewById(R.id.tab_price);
        mTabStyle = (SearchTabItemView) findViewById(R.id.tab_style);
        mTabMore = (SearchTabItemView) findViewById(R.id.tab_more);

        mTabMore.setOnClickListener(new OnTabClickListener(TYPE_MORE, "click_more_FindCar"));
        mTabStyle.setOnClickListener(new OnTabClickListener(TYPE_STYLE, "click_carcategory_FindCar"));
        mTabPrice.setOnClickListener(new OnTabClickListener(TYPE_PRICE, "click_price_FindCar"));
        mTabBrand.setOnClickListener(new OnTabClickListener(TYPE_BRAND, "click_brand_FindCar"));
        mTvAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchCarActivity) mContext).toLocationPage();
            }
        });

        // The start view passes true and the end view below passes false, telling the activity
        // which time to pick.
        mTvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchCarActivity) mContext).toSelectTime(true);
            }
        });

        mTvEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchCarActivity) mContext).toSelectTime(false);
            }
        });

        mTabsArray.put(TYPE_MORE, mTabMore);
        mTabsArray.put(TYPE_STYLE, mTabStyle);
        mTabsArray.put(TYPE_PRICE, mTabPrice);
        mTabsArray.put(TYPE_BRAND, mTabBrand);

        // The event carries a MapEntity chosen elsewhere; it is marked as not auto-located, the
        // activity location is updated, and a refresh follows.
        RxBus.withActivity((SearchCarActivity) mContext)
                .setEventCode(BusConstants.EVENTCODE_LOCATION_SEARCH_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        MapEntity entity = (MapEntity) rxEvent.getContent();
                        // A null content leaves the address and the location unchanged.
                        if (entity != null) {
                            entity.setAutoLocation(false);
                            ((SearchCarActivity) mContext).refreshLocation(entity);
                            mTvAddress.setText(entity.getPlace());
                            ((SearchCarActivity) mContext).performRefresh(false);
                        }
                    }
                }).create();
    }

    /**
     * Only "no_filter" has an effect, hiding the whole tab row; no other value shows it again.
     */
    public void setSiftShowType(String type) {
        if ("no_filter".equals(type)) {
            mTabsLayout.setVisibility(View.GONE);
        }
    }

    public void setTimeAndLocation(SiftEntity sift) {
        if (sift == null) {
            return;
        }
        SiftEntity.SiftTime time = sift.getSiftTime();
        // If either time is missing, both time views show placeholder strings and the duration
        // shows a fixed zero text.
        if (time == null || time.getStartTime() == null || time.getEndTime() == null) {
            mTvStart.setText(ResourceUtil.getString(R.string.search_sift_time_take));
            mTvEnd.setText(ResourceUtil.getString(R.string.search_sift_time_give));
            mTvDuration.setText("0天0小时0分钟");
        } else {
            // Both times use the same resource pattern, and the duration is a literal prefix
            // followed by the calcDuration text.
            mTvStart.setText(DateUtil.toTime(time.getStartTime(), SearchTabsView.TIME_PATTERN));
            mTvEnd.setText(DateUtil.toTime(time.getEndTime(), SearchTabsView.TIME_PATTERN));
            mTvDuration.setText("共"+calcDuration(time.getStartTime(), time.getEndTime()));
        }
        // A null location keeps the address text already shown.
        MapEntity address = sift.getSelectLocation();
        if (address != null) {
            mTvAddress.setText(address.getPlace());
        }
    }

    /**
     * Resets the selection without touching the activity's dialog container.
     */
    public void clearSelectTab() {
        if (mCurrentType > 0) {
            SearchTabItemView item = mTabsArray.get(mCurrentType);
            item.setIsSelect(false);
        }
        mCurrentType = 0;
    }

    private String calcDuration(Calendar start, Calendar end) {
        // Difference in milliseconds: 10:00 to 12:30 the next day gives 95,400,000 ms, and an end
        // before the start gives a negative value that is passed on as is.
        long mis = end.getTimeInMillis() - start.getTimeInMillis();
        return DateUtil.parserTimeBriefNoFormat(mContext, mis);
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
            // There is no callback check here: a repeat tap always hides the container and keeps
            // the tab selected.
            if (mCurrentType == type) {
                ((SearchCarActivity) mContext).hideDialogContainer();
            } else {
                // Selects the new tab, deselects the previous one if there is one, records the
                // type and asks the activity to show the container for it; going from price (2) to
                // more (4) shows container 4.
                SearchTabItemView item = mTabsArray.get(type);
                item.setIsSelect(true);

                if (mCurrentType > 0) {
                    SearchTabItemView previousItem = mTabsArray.get(mCurrentType);
                    previousItem.setIsSelect(false);
                }

                mCurrentType = type;

                ((SearchCarActivity) mContext).showDialogContainer(mCurrentType);
            }
        }
    }
}
