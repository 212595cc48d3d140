/*
 * Hosts the five order tabs as CarOrderListFragment pages in a ViewPager under a MagicIndicator
 * CommonNavigator tab strip. initViews creates the shared recycled view pool before any tab
 * exists, builds the ordered tab list, passes its types to the pager adapter and wraps each title
 * in a badge view. The tab fragments broadcast order counts on RxBus; the subscriber set up in
 * onAttach turns positive counts into badge dots, and selecting a page hides that tab's dot.
 * onDestroyView destroys the shared pool.
 */
package com.alvotra.android.carowner_order.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.databinding.OwnerCarOrderFragmentBinding;
import com.alvotra.android.carowner_order.model.OrderCount;
import com.alvotra.android.carowner_order.view.adapter.CarActiveFragmentPagerAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;
import com.alvotra.common.view.widget.NoTextBadgePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class OwnerCarOrderFragment extends BaseFragment {
    /**
     * Pairs a tab type with its title; the list order sets the pager page and navigator index.
     */
    private static class TabInfo {
        private int type;
        private String title;

        public TabInfo(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    private OwnerCarOrderFragmentBinding mDataBinding;
    /**
     * Index i here is pager page i and navigator title i; getTypes and updateBadgeView both depend
     * on this.
     */
    private List<TabInfo> mTabInfoList;
    private CarActiveFragmentPagerAdapter mAdapter;
    private CommonNavigatorAdapter mNavigatorAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Counts arrive on event EVENT_CODE_UPDATE_ORDER_COUNT; a null payload is ignored, and only three of the five
        // tabs get badges.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_UPDATE_ORDER_COUNT).onNext(event -> {
            if (event.getContent() != null) {
                // The payload must be an OrderCount, as CarOrderListFragment.sendBroadcast sends
                // it.
                OrderCount orderCount = (OrderCount) event.getContent();
                updateBadgeView(CarOrderListFragment.TYPE_PENDING, orderCount.pendingCount);
                updateBadgeView(CarOrderListFragment.TYPE_DOING, orderCount.doingCount);
                updateBadgeView(CarOrderListFragment.TYPE_COMMENT, orderCount.reviewCount);
            }
        });
    }

    @Override
    protected View fitSystemWindowsView() {
        // Reads the binding, so it is only valid after onCreateView.
        return mDataBinding.llRootOwnerCarOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_owner_car_order, container, false);
        initViews();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each tab's onDestroyView has its own RecyclerView drop the pool.
        CarOrderListFragment.destoryRecyclerViewPool();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set on view creation, and again in onHiddenChanged when the fragment is shown, because a
        // show does not re-create the view.
        StatusBarUtil.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
    }

    private void initViews() {
        // Must run before the tab fragments build their views, because they attach the pool in
        // their initViews.
        CarOrderListFragment.initRecyclerViewPool();
        mTabInfoList = new ArrayList<>(5);
        mTabInfoList.add(new TabInfo(CarOrderListFragment.TYPE_PENDING, ContextUtil.getApplicationContext().getString(R.string.car_info_order_type_pending)));
        mTabInfoList.add(new TabInfo(CarOrderListFragment.TYPE_DOING, ContextUtil.getApplicationContext().getString(R.string.car_info_order_type_doing)));
        mTabInfoList.add(new TabInfo(CarOrderListFragment.TYPE_COMMENT, ContextUtil.getApplicationContext().getString(R.string.car_info_order_type_comment)));
        mTabInfoList.add(new TabInfo(CarOrderListFragment.TYPE_DONE, ContextUtil.getApplicationContext().getString(R.string.car_info_order_type_done)));
        mTabInfoList.add(new TabInfo(CarOrderListFragment.TYPE_CANCEL_REJECT, ContextUtil.getApplicationContext().getString(R.string.car_info_order_type_cancel_reject)));
        // getTypes yields [0, 1, 2, 3, 4] in tab order.
        mAdapter = new CarActiveFragmentPagerAdapter(getChildFragmentManager(), getTypes());
        // A limit of 5 keeps all five tab fragments alive, so each keeps its loaded list and its
        // RxBus subscriptions.
        mDataBinding.viewPager.setOffscreenPageLimit(5);
        mDataBinding.viewPager.setAdapter(mAdapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Hides the badge once a tab is opened; the title view is fetched from the
                // navigator by position.
                BadgePagerTitleView titleView = (BadgePagerTitleView) ((CommonNavigator) mDataBinding.indicator.getNavigator()).getPagerTitleView(position);
                // Runs even if no badge is showing; the dot returns on the next positive count
                // update.
                titleView.getBadgeView().setVisibility(View.GONE);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // In adjust mode the navigator divides its width among the titles instead of scrolling.
        commonNavigator.setAdjustMode(true);
        mNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taken from the pager adapter so the number of titles matches the number of
                // pages.
                return mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The casts in onPageSelected and updateBadgeView expect this badge wrapper around
                // each title.
                NoTextBadgePagerTitleView badgePagerTitleView = new NoTextBadgePagerTitleView(context);
                FontStylePagerTitleView titleView = new FontStylePagerTitleView(context);
                titleView.setText(mTabInfoList.get(index).getTitle());
                // Clicking a title selects the page; ViewPagerHelper.bind keeps the indicator in
                // step with it.
                titleView.setOnClickListener(v -> mDataBinding.viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        };

        commonNavigator.setAdapter(mNavigatorAdapter);
        mDataBinding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mDataBinding.indicator, mDataBinding.viewPager);
    }

    private int[] getTypes() {
        // Keeps the tab order, so the pager adapter sees the types as they appear in mTabInfoList.
        int[] ret = new int[mTabInfoList.size()];
        for (int i = 0; i < mTabInfoList.size(); i++) {
            ret[i] = mTabInfoList.get(i).getType();
        }
        return ret;
    }

    private void updateBadgeView(int type, int count) {
        // A count of 0 or less leaves the badge as it is; only onPageSelected hides a badge.
        if (count > 0) {
            // Finds the tab index for the type; for example, TYPE_COMMENT 2 is at index 2.
            for (int i = 0; i < mTabInfoList.size(); i++) {
                if (mTabInfoList.get(i).getType() == type) {
                    // Relies on the navigator returning the title view for index i, as in
                    // onPageSelected.
                    BadgePagerTitleView pagerTitleView = (BadgePagerTitleView) ((CommonNavigator) mDataBinding.indicator.getNavigator()).getPagerTitleView(i);
                    View badgeView = pagerTitleView.getBadgeView();
                    badgeView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }
}
