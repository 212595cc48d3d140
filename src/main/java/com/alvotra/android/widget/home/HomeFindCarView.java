/*
 * Home-screen search card with a short-rent tab and a long-rent tab, showing the pickup location,
 * the pickup and return times and the buttons that start a search. A SiftEntity taken from
 * SiftFactory's cache drives the time and location state. While the card is attached, three RxBus
 * subscriptions keep it current as time, city and location events arrive, and all three are
 * disposed on detach. setSearchInfo applies server-sent tab titles, descriptions and the long-rent
 * link, then re-applies whichever tab is showing. The tab click handlers switch between the
 * short-rent panel, the long-rent panel and a not-supported panel.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.activity.search.SearchSelectTimeAndLocationActivity;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.LocationFactory;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.statistic.PageType;
import com.alvotra.android.statistic.TrackingUtil;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.util.BusConstants;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFindCarView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.layout_short_rent)
    View mLayoutShortRentTab;
    @BindView(R.id.tv_short_rent_tip)
    TextView mTvShortRentTip;
    @BindView(R.id.view_short_rent_line)
    View mViewShortRentLine;
    @BindView(R.id.layout_long_rent)
    View mLayoutLongRentTab;
    @BindView(R.id.tv_long_rent_tip)
    TextView mTvLongRentTip;
    @BindView(R.id.tv_long_rent_hot)
    TextView mTvLongRentHot;
    @BindView(R.id.view_long_rent_line)
    View mViewLongRentLine;
    @BindView(R.id.btn_location)
    TextView mTvLocation;
    @BindView(R.id.layout_long_rent_support)
    View mLayoutLongRent;
    @BindView(R.id.layout_short_rent_support)
    View mLayoutShortRent;
    @BindView(R.id.tv_time_begin)
    TextView mTvBeginTime;
    @BindView(R.id.tv_time_end)
    TextView mTvEndTime;
    @BindView(R.id.tv_time_duration)
    TextView mTvDuration;
    @BindView(R.id.btn_find_car)
    TextView mBtnFindCar;
    @BindView(R.id.btn_find_long_car)
    TextView mBtnFindLongCar;
    @BindView(R.id.layout_not_support_rent)
    View mLayoutNotSupportRent;
    @BindView(R.id.tv_support_city)
    TextView mTvRentSupport;


    /**
     * Taken from SiftFactory's cache when the view is built; the event handlers update it and
     * write the same values back to SiftFactory.
     */
    private SiftEntity mSiftEntity = SiftFactory.getInstance().getCacheSift();
    private Disposable mTimeSubscription;
    private Disposable mCitySubscription;
    private Disposable mLocationSubscription;

    /**
     * Page opened by the long-rent button; an empty value makes the long-rent tab show the
     * not-supported panel instead.
     */
    private String longRentUrl;

    /**
     * Shown in the not-supported panel on the short-rent tab; set only while longRentOnly is true.
     */
    private String shortRentDesc;
    private String longRentDesc;
    /**
     * When true, the short-rent tab is shown as unsupported and location events are ignored.
     */
    private boolean longRentOnly;

    public HomeFindCarView(Context context) {
        this(context, null);
    }

    public HomeFindCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dip2px(4));
        Utils.setBackground(HomeFindCarView.this, background);
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_findcar, this);
        ButterKnife.bind(this);
        // Times are shown at construction from the cached filter, before any event arrives.
        refreshTime();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions are created on each attach and disposed on detach, so a view attached
        // again does not hold duplicate listeners.
        mTimeSubscription = RxBus.withNoContext().setEventCode(BusConstants.EVENTCODE_SIFT_TIME_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        SiftEntity.SiftTime time = (SiftEntity.SiftTime) rxEvent.getContent();
                        // A time without a start clears the filter's time, while the raw event
                        // value, possibly null, still goes to the cache.
                        if (time != null && time.getStartTime() != null) {
                            mSiftEntity.setSiftTime(time);
                        } else {
                            mSiftEntity.setSiftTime(null);
                        }
                        SiftFactory.getInstance().setSiftCache(time);
                        refreshTime();
                    }
                }).create();
        // A city change only re-reads the location label.
        mCitySubscription = RxBus.withNoContext().setEventCode(BusConstants.EVENTCODE_SELECTCITY_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        refreshLocation();
                    }
                }).create();
        mLocationSubscription = RxBus.withNoContext().setEventCode(BusConstants.EVENTCODE_LOCATION_HOME_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        MapEntity mapEntity = (MapEntity) rxEvent.getContent();
                        // An auto-detected location replaces the cached one only if that is
                        // missing or was itself auto-detected, so a place the user chose is kept.
                        // A manual location always replaces it.
                        if (mapEntity != null && !longRentOnly) {
                            MapEntity cacheMap = mSiftEntity.getSelectLocation();
                            if (mapEntity.isAutoLocation()) {
                                if (cacheMap == null || cacheMap.isAutoLocation()) {
                                    mSiftEntity.setSelectLocation(mapEntity);
                                    SiftFactory.getInstance().setSiftCache(mapEntity);
                                    refreshLocation();
                                }
                            } else {
                                mSiftEntity.setSelectLocation(mapEntity);
                                SiftFactory.getInstance().setSiftCache(mapEntity);
                                refreshLocation();
                            }
                        }
                    }
                }).create();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimeSubscription != null && !mTimeSubscription.isDisposed()) {
            mTimeSubscription.dispose();
        }
        if (mCitySubscription != null && !mCitySubscription.isDisposed()) {
            mCitySubscription.dispose();
        }
        if (mLocationSubscription != null && !mLocationSubscription.isDisposed()) {
            mLocationSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void setSearchInfo(boolean longRentOnly, JSONArray array) {
        this.longRentOnly = longRentOnly;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.optJSONObject(i);
                // Entries are matched by their type string. Other types are skipped, and a later
                // match overwrites an earlier one.
                String type = data.optString("type");
                if ("ShortRentSearch".equals(type)) {
                    mTvShortRentTip.setText(data.optString("title", "短期租车"));
                    if (longRentOnly) {
                        shortRentDesc = data.optString("description", "暂不支持");
                        mTvRentSupport.setText(shortRentDesc);
                    }
                } else if ("LongRentSearch".equals(type)) {
                    mTvLongRentTip.setText(data.optString("title", "长期租车"));
                    String tag = data.optString("title_tag");
                    // An empty title_tag hides the hot badge.
                    if (TextUtils.isEmpty(tag)) {
                        mTvLongRentHot.setVisibility(View.GONE);
                    } else {
                        mTvLongRentHot.setText(tag);
                    }
                    // The link comes from op.params; without op the link is cleared, which marks
                    // long rent unsupported.
                    JSONObject opObj = data.optJSONObject("op");
                    if (opObj != null) {
                        longRentUrl = opObj.optString("params");
                    } else {
                        longRentUrl = null;
                    }

                    // The description is kept only when there is no link, because only the
                    // not-supported panel shows it.
                    if (TextUtils.isEmpty(longRentUrl)) {
                        longRentDesc = data.optString("description", "暂不支持");
                    }
                }
            }
        }
        // Re-applies the current tab so its panels reflect the new flags; the short-rent
        // underline's visibility is what tells which tab is active.
        refreshLocation();
        if (mViewShortRentLine.getVisibility() == VISIBLE) {
            onClickShortRentTab(mLayoutShortRentTab);
        } else {
            onClickLongRentTab(mLayoutLongRentTab);
        }
    }

    private void refreshLocation() {
        // The label reads LocationFactory's auto location rather than mSiftEntity; a null result
        // leaves the previous text in place.
        MapEntity location = LocationFactory.autoLocation();
        if (location != null) {
            mTvLocation.setText(location.getPlace());
        }
    }

    private void refreshTime() {
        SiftEntity.SiftTime time = mSiftEntity.getSiftTime();
        // Both ends are needed. Otherwise prompts are shown and the duration is hidden with
        // INVISIBLE, which keeps its space in the layout.
        if (time == null || time.getStartTime() == null || time.getEndTime() == null) {
            mTvBeginTime.setText("选择取车时间");
            mTvEndTime.setText("选择还车时间");
            mTvDuration.setVisibility(View.INVISIBLE);
        } else {
            mTvBeginTime.setText(DateUtil.toTime(time.getStartTime(), "MM月dd日 HH:mm"));
            mTvEndTime.setText(DateUtil.toTime(time.getEndTime(), "MM月dd日 HH:mm"));
            // The duration is end minus start in milliseconds, formatted by DateUtil.
            mTvDuration.setText(DateUtil.parserTime(time.getEndTime().getTimeInMillis() - time.getStartTime().getTimeInMillis(), false));
            mTvDuration.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_location)
    void onClickBtnLocation(View view) {
        Intent intent = new Intent(mContext, SetCarLocationActivity.class);
        intent.putExtra("from", SetCarLocationActivity.FROM_HOME);
        intent.putExtra("car_location", mSiftEntity.getSelectLocation());
        mContext.startActivity(intent);
    }

    /**
     * Both time rows open the same screen with the current filter; the boolean extra says whether
     * the start or the end time is being picked.
     */
    @OnClick({R.id.layout_time_begin, R.id.tv_time_begin})
    void onClickBeginTime(View view) {
        Intent intent = new Intent(mContext, SearchSelectTimeAndLocationActivity.class);
        intent.putExtra("extra_sift_entity", mSiftEntity);
        intent.putExtra("extra_is_select_start_time", true);
        intent.putExtra("from", 9);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.layout_time_end, R.id.tv_time_end})
    void onClickEndTime(View view) {
        Intent intent = new Intent(mContext, SearchSelectTimeAndLocationActivity.class);
        intent.putExtra("extra_sift_entity", mSiftEntity);
        intent.putExtra("extra_is_select_start_time", false);
        intent.putExtra("from", 9);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.btn_find_car)
    void onClickBtnFindCar(View view) {
        TrackingUtil.trackingClick("901545642811", PageType.HOME, getClass().getSimpleName());
        JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, "origin=Wander&action_type=search_list");
    }

    @OnClick(R.id.btn_find_long_car)
    void onClickBtnFindLongCar(View view) {
        TrackingUtil.trackingClick("901545642813", PageType.HOME, getClass().getSimpleName());
        // With no link, the button does nothing beyond the tracking call.
        if (!TextUtils.isEmpty(longRentUrl)) {
            JumpCenter.getJumpHelper().toWebView(mContext, longRentUrl, "");
        }
    }


    @OnClick(R.id.layout_short_rent)
    void onClickShortRentTab(View view) {
        TrackingUtil.trackingClick("901545642809", PageType.HOME, getClass().getSimpleName());
        mTvShortRentTip.setTextColor(Color.RED);
        mViewShortRentLine.setVisibility(VISIBLE);
        mTvLongRentTip.setTextColor(Color.BLACK);
        mViewLongRentLine.setVisibility(GONE);
        // Under longRentOnly, the short tab hides the location and the search panel and shows
        // shortRentDesc instead.
        if (longRentOnly) {
            mTvLocation.setVisibility(GONE);
            mLayoutShortRent.setVisibility(GONE);
            mLayoutNotSupportRent.setVisibility(VISIBLE);
            mTvRentSupport.setText(shortRentDesc);
        } else {
            mTvLocation.setVisibility(VISIBLE);
            mLayoutShortRent.setVisibility(VISIBLE);
            mLayoutNotSupportRent.setVisibility(GONE);
        }
        // The long-rent panel is hidden on this tab in every case.
        mLayoutLongRent.setVisibility(GONE);
    }

    @OnClick(R.id.layout_long_rent)
    void onClickLongRentTab(View view) {
        TrackingUtil.trackingClick("901545642810", PageType.HOME, getClass().getSimpleName());
        mTvShortRentTip.setTextColor(Color.BLACK);
        mViewShortRentLine.setVisibility(GONE);
        mTvLongRentTip.setTextColor(Color.RED);
        mViewLongRentLine.setVisibility(VISIBLE);
        // The short-rent panel is always hidden here. The long-rent panel appears only when a link
        // exists; otherwise longRentDesc is shown in the not-supported panel.
        mLayoutShortRent.setVisibility(GONE);
        if (TextUtils.isEmpty(longRentUrl)) {
            mTvLocation.setVisibility(GONE);
            mLayoutLongRent.setVisibility(GONE);
            mLayoutNotSupportRent.setVisibility(VISIBLE);
            mTvRentSupport.setText(longRentDesc);
        } else {
            mTvLocation.setVisibility(VISIBLE);
            mLayoutLongRent.setVisibility(VISIBLE);
            mLayoutNotSupportRent.setVisibility(GONE);
        }
    }
}
