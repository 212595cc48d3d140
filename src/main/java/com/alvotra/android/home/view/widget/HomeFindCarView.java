/*
 * Home search card with a short-rent and a long-rent tab that share one not-supported panel. On
 * the short-rent side, the chosen pick-up and return times live in mSiftEntity. They change only
 * through the sift-time RxBus event received while the view is attached, and refreshTime redraws
 * them. On the long-rent side, setSearchInfo takes titles, support flags, the route URL and filter
 * options from a HomeHeader. It restores the saved amount and usage choices, which the find button
 * passes to longRentService and to an RxBus event. setSearchInfo then re-applies whichever tab is
 * showing, so the panels match the new flags.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.android.home.R;
import com.alvotra.android.home.controller.HomePreference;
import com.alvotra.android.home.databinding.WidgetHomeFindcarBinding;
import com.alvotra.android.home.model.HomeHeader;
import com.alvotra.android.home.model.LongRentFilterParam;
import com.alvotra.android.home.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.arouter.LongRentService;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.model.event.LongRentFilterEvent;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页找车View
 */
public class HomeFindCarView extends LinearLayout {

    /**
     * Package-private so the generated injector in this package can assign it; the constructor
     * fills it through ARouter.inject.
     */
    LongRentService longRentService;

    private WidgetHomeFindcarBinding mBinding;
    private Context mContext;
    /**
     * Current time range; handed to the time-selection page and to SiftFactory's cache when
     * searching.
     */
    private SiftEntity mSiftEntity = new SiftEntity();// 搜索入参
    /**
     * Opened in onAttachedToWindow and disposed in onDetachedFromWindow, so a re-attached view
     * subscribes again.
     */
    private Disposable mTimeSubscription;
    private String longRentUrl;// 长租路由地址
    private LongRentFilterParam longRentFilterParam;// 长租筛选条件
    private String shortRentDesc;// 短租tab下不支持的文案提示文案
    private String longRentDesc;// 长租tab下不支持的文案提示文案
    private boolean shortRentNotSupport;// 短租不支持
    private boolean longRentNotSupport;// 长租不支持
    /**
     * -1 means no choice, which is also the preference default and the key of the "不限" entry added
     * when the server sends no options.
     */
    private int longRentAmountMinSelect = -1;// 长租金额选中项-最小值
    private int longRentAmountMaxSelect = -1;// 长租金额选中项-最大值
    private int longRentUsageSelect = -1;// 长租使用目的选中项

    public HomeFindCarView(@NonNull Context context) {
        this(context, null);
    }

    public WidgetHomeFindcarBinding getBinding() {
        return mBinding;
    }

    public LongRentFilterParam getLongRentFilterParam() {
        return longRentFilterParam;
    }

    public int getLongRentAmountMinSelect() {
        return longRentAmountMinSelect;
    }

    /**
     * Stores both bounds even when no entry matches; the label changes only for the first entry
     * whose min and max both equal the arguments. For example, (-1, -1) selects the placeholder
     * entry. It does nothing before setSearchInfo has supplied a filter.
     */
    public void setLongRentAmountSelect(int amountMin, int amountMax) {
        if (longRentFilterParam == null)
            return;
        this.longRentAmountMinSelect = amountMin;
        this.longRentAmountMaxSelect = amountMax;
        // Non-null here because longRentFilterParam is only assigned in dealWithLongRentFilter,
        // which replaces a null list before these setters run.
        List<LongRentFilterParam.PriceBean> amountList = longRentFilterParam.getAmount();
        for (int index = 0; index < amountList.size(); index++) {
            if (amountMin == amountList.get(index).getMin()
                    && amountMax == amountList.get(index).getMax()) {
                String amountDesc = amountList.get(index).getTitle();
                amountDesc = TextUtils.equals("不限", amountList.get(index).getTitle()) ? amountList.get(index).getTitle() : amountDesc;
                mBinding.tvLongRentAmountFilterOp.setText(amountDesc);
                break;
            }
        }
    }

    public int getLongRentAmountMaxSelect() {
        return longRentAmountMaxSelect;
    }

    public int getLongRentUsageSelect() {
        return longRentUsageSelect;
    }

    /**
     * Same lookup as the amount setter, keyed on PurposeBean's key. The stored value is kept even
     * if no entry has that key, and then the label keeps its previous text.
     */
    public void setLongRentUsageSelect(int usage) {
        if (longRentFilterParam == null)
            return;
        this.longRentUsageSelect = usage;
        List<LongRentFilterParam.PurposeBean> usageList = longRentFilterParam.getUsage();
        for (int index = 0; index < usageList.size(); index++) {
            if (usage == usageList.get(index).getKey()) {
                String usageDesc = usageList.get(index).getValue();
                usageDesc = TextUtils.equals("不限", usageList.get(index).getValue()) ? usageList.get(index).getValue() : usageDesc;
                mBinding.tvLongRentUsageFilterOp.setText(usageDesc);
                break;
            }
        }
    }

    public HomeFindCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dip2px(12f));
        setBackground(background);
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child, and
        // mBinding must exist before the listener and time setup below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_home_findcar, this, true);
        initListener();
        // Shows the texts for the current mSiftEntity; the placeholder texts appear when no
        // complete start/end pair is set.
        refreshTime();
        // setSearchInfo picks which tab to re-apply from viewShortRentLine's visibility, not from
        // this selected state.
        mBinding.layoutShortRent.setSelected(true);
        // Runs last, so longRentService is set before any click can reach onClickBtnFindLongCar.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 监听时间选择
        mTimeSubscription = RxBus.withNoContext()
                .setEventCode(RxBusConstant.EVENT_CODE_SIFT_TIME_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        // The event content must be a SiftTime or this cast throws. A null content
                        // or a missing start time clears the selection, and refreshTime then falls
                        // back to the placeholders.
                        SiftEntity.SiftTime sift = (SiftEntity.SiftTime) rxEvent.getContent();
                        if (sift != null && sift.getStartTime() != null) {
                            mSiftEntity.setSiftTime(sift);
                        } else {
                            mSiftEntity.setSiftTime(null);
                        }
                        refreshTime();
                    }
                })
                .create();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops time events from reaching a view that is no longer on screen.
        if (mTimeSubscription != null && !mTimeSubscription.isDisposed()) {
            mTimeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A null header or a missing section leaves the earlier texts and flags in place, but the tab
     * re-application below still runs. If short rent is unsupported, an empty description falls
     * back to "暂不支持".
     */
    public void setSearchInfo(HomeHeader homeHeader) {
        if (homeHeader != null) {
            HomeHeader.ShortRent shortRent = homeHeader.getShortRent();
            HomeHeader.LongRent longRent = homeHeader.getLongRent();
            if (shortRent != null) {
                mBinding.tvShortRentTab.setText(shortRent.getTitle());
                shortRentNotSupport = !shortRent.isSupport();
                if (!shortRent.isSupport()) {
                    String shortRentDesc = shortRent.getDescription();
                    this.shortRentDesc = TextUtils.isEmpty(shortRentDesc) ? "暂不支持" : shortRentDesc;
                    mBinding.tvSupportCity.setText(this.shortRentDesc);
                }
            }
            if (longRent != null) {
                dealWithLongRentFilter(longRent);
            }
        }
        // Re-applies the tab that is showing, so the support panels follow the new flags. This
        // goes through the click handlers, so each call also records a tab-click tracking event.
        if (mBinding.viewShortRentLine.getVisibility() == View.VISIBLE) {
            onClickShortRentTab(mBinding.layoutShortRent);
        } else {
            onClickLongRentTab(mBinding.layoutLongRent);
        }
    }

    private void dealWithLongRentFilter(HomeHeader.LongRent longRent) {
        mBinding.tvLongRentTab.setText(longRent.getTitle());
        String somethingHot = longRent.getTitleTag();
        // An empty tag hides the hot label; a non-empty one only sets its text.
        if (TextUtils.isEmpty(somethingHot)) {
            mBinding.tvLongRentHot.setVisibility(GONE);
        } else {
            mBinding.tvLongRentHot.setText(somethingHot);
        }
        longRentUrl = longRent.getUrl();
        longRentNotSupport = !longRent.isSupport();
        longRentFilterParam = longRent.getFilter();
        // Normalises both lists: null becomes empty, and empty gets one "不限" entry keyed -1. The
        // setters below therefore always have an option that matches the -1 default.
        if (longRentFilterParam != null) {
            if (longRentFilterParam.getAmount() == null) {
                longRentFilterParam.setAmount(new ArrayList<>());
            }
            if (longRentFilterParam.getAmount().isEmpty()) {
                longRentFilterParam.getAmount().add(new LongRentFilterParam.PriceBean("不限", -1, -1));
            }
            if (longRentFilterParam.getUsage() == null) {
                longRentFilterParam.setUsage(new ArrayList<>());
            }
            if (longRentFilterParam.getUsage().isEmpty()) {
                longRentFilterParam.getUsage().add(new LongRentFilterParam.PurposeBean(-1, "不限"));
            }
            // 还原长租费用、用途选择
            int longRentAmountMin = HomePreference.get().getSharedPreferences(HomePreference.LONG_RENT_FILTER_AMOUNT_MIN, -1);
            int longRentAmountMax = HomePreference.get().getSharedPreferences(HomePreference.LONG_RENT_FILTER_AMOUNT_MAX, -1);
            int longRentUsage = HomePreference.get().getSharedPreferences(HomePreference.LONG_RENT_FILTER_USAGE_TYPE, -1);
            // Values saved earlier are restored even if the new lists lack them. For example, a
            // saved pair (3000, 5000) with no matching entry still sets the fields to 3000 and
            // 5000 but leaves the label unchanged.
            setLongRentAmountSelect(longRentAmountMin, longRentAmountMax);
            setLongRentUsageSelect(longRentUsage);
        }

        // Long rent counts as unsupported when flagged so or when it has no route URL;
        // onClickLongRentTab tests the same condition to choose the panel.
        if (longRentNotSupport || TextUtils.isEmpty(longRentUrl)) {
            String longRentDesc = longRent.getDescription();
            this.longRentDesc = TextUtils.isEmpty(longRentDesc) ? "暂不支持" : longRentDesc;
        }
    }

    private void initListener() {
        // Both the pick-up label and its time text open the selector on the start time; the return
        // pair below opens it on the end time.
        OnClickListener timeBeginClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBeginTime(v);
            }
        };
        mBinding.tvTake.setOnClickListener(timeBeginClickListener);
        mBinding.tvTimeBegin.setOnClickListener(timeBeginClickListener);
        OnClickListener timeEndClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEndTime(v);
            }
        };
        mBinding.tvGive.setOnClickListener(timeEndClickListener);
        mBinding.tvTimeEnd.setOnClickListener(timeEndClickListener);
        mBinding.btnFindCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtnFindCar(v);
            }
        });
        mBinding.btnFindLongCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtnFindLongCar(v);
            }
        });
        mBinding.btnChangeCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtnChangeCity(v);
            }
        });
        mBinding.layoutShortRent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShortRentTab(v);
            }
        });
        mBinding.layoutLongRent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLongRentTab(v);
            }
        });
    }

    /**
     * 刷新当前选中的时间
     */
    private void refreshTime() {
        SiftEntity.SiftTime siftTime = mSiftEntity.getSiftTime();
        // Both ends are needed; otherwise the duration is made INVISIBLE, which keeps its layout
        // space instead of collapsing the row.
        if (siftTime == null || siftTime.getStartTime() == null || siftTime.getEndTime() == null) {
            mBinding.tvTake.setText("取车");
            mBinding.tvGive.setText("还车");
            mBinding.tvTimeBegin.setText("选择取车时间");
            mBinding.tvTimeEnd.setText("选择还车时间");
            mBinding.tvTimeDuration.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvTake.setText(String.format(Locale.CHINA, "%s取车", DateUtil.getWeek(siftTime.getStartTime().getTime())));
            mBinding.tvGive.setText(String.format(Locale.CHINA, "%s还车", DateUtil.getWeek(siftTime.getEndTime().getTime())));
            mBinding.tvTimeBegin.setText(DateUtil.toTime(siftTime.getStartTime(), "MM月dd日HH:mm"));
            mBinding.tvTimeEnd.setText(DateUtil.toTime(siftTime.getEndTime(), "MM月dd日HH:mm"));
            // The duration comes from the millisecond gap between the two times. For example,
            // 10:00 one day to 10:00 the next gives 86,400,000 ms, which DateUtil.parserTime
            // formats.
            mBinding.tvTimeDuration.setText(DateUtil.parserTime(siftTime.getEndTime().getTimeInMillis() - siftTime.getStartTime().getTimeInMillis(), false));
            mBinding.tvTimeDuration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击开始时间
     */
    private void onClickBeginTime(View view) {
        // No result comes back to this call; a new choice reaches the view only through the
        // sift-time RxBus event handled in onAttachedToWindow.
        ARouter.getInstance()
                .build("/create_order/search_select_time")
                .withSerializable("extra_sift_entity", mSiftEntity)
                .withBoolean("is_selected_first", true)
                .navigation(mContext);
    }

    /**
     * 点击结束时间
     */
    private void onClickEndTime(View view) {
        ARouter.getInstance()
                .build("/create_order/search_select_time")
                .withSerializable("extra_sift_entity", mSiftEntity)
                .withBoolean("is_selected_first", false)
                .navigation(mContext);
    }

    /**
     * 点击找车搜索
     */
    private void onClickBtnFindCar(View view) {
        // Capacity 1 fits the single tracking property.
        Map<String, String> map = new HashMap<>(1);
        map.put(EventIds.HOME_FIND_CAR_TYPE, "short_rent");
        TrackingUtil.trackingClick(EventIds.HOME_FIND_CAR_CLICK, PageType.HOME, getClass().getSimpleName(), map);
        // The chosen time goes to the shared sift cache, which the short-rent list adopts when shown;
        // the event only switches to that tab.
        SiftFactory.getInstance().setSiftCache(mSiftEntity.getSiftTime());
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_NOTIFY_HOME_TO_SHORT_RENT, "origin=Wander&action_type=search_list");
    }

    /**
     * 点击找车搜索
     */
    private void onClickBtnFindLongCar(View view) {
        Map<String, String> map = new HashMap<>(1);
        map.put(EventIds.HOME_FIND_CAR_TYPE, "long_rent");
        TrackingUtil.trackingClick(EventIds.HOME_FIND_CAR_CLICK, PageType.HOME, getClass().getSimpleName(), map);
        // With no long-rent URL the click only records tracking. Otherwise the three current
        // selections, which may be -1, go to both the service and the tab-switch event.
        if (!TextUtils.isEmpty(longRentUrl)) {
            LongRentFilterEvent longRentFilterEvent = new LongRentFilterEvent(
                    longRentAmountMinSelect,
                    longRentAmountMaxSelect,
                    longRentUsageSelect);
            longRentService.setLongRentFilter(longRentFilterEvent);
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_NOTIFY_HOME_TO_LONG_RENT, longRentFilterEvent);
        }
    }

    /**
     * 点击切换城市
     */
    private void onClickBtnChangeCity(View view) {
        TrackingUtil.trackingClick(EventIds.HOME_CITY_SELECT_CLICK, PageType.HOME, getClass().getSimpleName());
        // Opens city selection with the context this view was built with.
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 点击短租tab
     */
    private void onClickShortRentTab(View view) {
        // Marks the short tab selected and moves the underline to it. If short rent is supported
        // it shows the short-rent panel; if not, it shows the shared not-supported panel with
        // shortRentDesc. The long-rent panel is always hidden.
        TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_TAB_CLICK, PageType.HOME, getClass().getSimpleName());
        mBinding.layoutShortRent.setSelected(true);
        mBinding.viewShortRentLine.setVisibility(View.VISIBLE);
        mBinding.layoutLongRent.setSelected(false);
        mBinding.viewLongRentLine.setVisibility(View.GONE);
        if (!shortRentNotSupport) {
            mBinding.layoutShortRentSupport.setVisibility(View.VISIBLE);
            mBinding.layoutNotSupportRent.setVisibility(View.GONE);
        } else {
            mBinding.layoutShortRentSupport.setVisibility(View.GONE);
            mBinding.layoutNotSupportRent.setVisibility(View.VISIBLE);
            mBinding.tvSupportCity.setText(shortRentDesc);
        }
        mBinding.layoutLongRentSupport.setVisibility(View.GONE);
    }

    /**
     * 点击长租tab
     */
    private void onClickLongRentTab(View view) {
        TrackingUtil.trackingClick(EventIds.HOME_LONG_RENT_TAB_CLICK, PageType.HOME, getClass().getSimpleName());
        mBinding.layoutShortRent.setSelected(false);
        mBinding.viewShortRentLine.setVisibility(View.GONE);
        mBinding.layoutLongRent.setSelected(true);
        mBinding.viewLongRentLine.setVisibility(View.VISIBLE);
        mBinding.layoutShortRentSupport.setVisibility(View.GONE);
        // longRentDesc is only assigned when this condition held in dealWithLongRentFilter, so it
        // is set whenever this branch shows it.
        if (longRentNotSupport || TextUtils.isEmpty(longRentUrl)) {
            mBinding.layoutLongRentSupport.setVisibility(View.GONE);
            mBinding.layoutNotSupportRent.setVisibility(View.VISIBLE);
            mBinding.tvSupportCity.setText(longRentDesc);
        } else {
            mBinding.layoutLongRentSupport.setVisibility(View.VISIBLE);
            mBinding.layoutNotSupportRent.setVisibility(View.GONE);
        }
    }

}
