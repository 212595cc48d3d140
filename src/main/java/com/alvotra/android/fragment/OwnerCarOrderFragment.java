/*
 * Hosts five order-list pages in a ViewPager under a row of five tab buttons and keeps the two in
 * step. onActivityCreated wires the buttons and calls initData, which builds the pages, pairs each
 * page index with the button at the same index, and selects index 0. Swipes reach setTabItem
 * through the page listener, and taps reach it through onClick. A broadcast receiver, registered
 * in onAttach and removed in onDetach, copies order counts from ACTION_UPDATE_ORDER_COUNT intents
 * onto the button badges. The page at index 0 reports changes through onChanged, which raises a
 * flag that makes later selections of index 1 call refresh(true) on that page.
 */
package com.alvotra.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.carowner_order.view.adapter.CarActiveFragmentPagerAdapter;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.order.OrderTypeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnerCarOrderFragment extends BaseFragment implements CarOrderListFragment.onOrderStatusChangeListener, View.OnClickListener {

    /**
     * Action and extra keys of the broadcast that mOrderUpdatedReceiver handles; each count extra
     * feeds one tab badge.
     */
    public static final String ACTION_UPDATE_ORDER_COUNT = "com.alvotra.android.ACTION_UPDATE_ORDER_COUNT";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PENDING_ORDERS_CNT = "pending_orders_cnt";
    public static final String EXTRA_DOING_ORDERS_CNT = "doing_orders_cnt";
    public static final String EXTRA_REVIEW_ORDERS_CNT = "review_orders_cnt";
    public static final String EXTRA_COMPLETED_ORDERS_CNT = "completed_orders_cnt";
    public static final String EXTRA_FAILED_ORDERS_CNT = "failed_orders_cnt";
    public static final String EXTRA_CAR_ID = "car_id";

    @BindView(R.id.ll_root_owner_car_order)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_tool_bar_owner_car_order)
    LinearLayout mLlToolbar;
    @BindView(R.id.view_status_bar_owner_car_order)
    View mViewStatusbar;
    @BindView(R.id.layout_nav_owner_car_order)
    LinearLayout mLlNav;
    @BindView(R.id.vp_content_owner_car_order)
    ViewPager mVpContent;
    @BindView(R.id.layout_order_pending)
    OrderTypeMenuLayout mLayoutOrderPending;
    @BindView(R.id.layout_order_doing)
    OrderTypeMenuLayout mLayoutOrderDoing;
    @BindView(R.id.layout_order_comment)
    OrderTypeMenuLayout mLayoutOrderComment;
    @BindView(R.id.layout_order_done)
    OrderTypeMenuLayout mLayoutOrderDone;
    @BindView(R.id.layout_order_cancel_reject)
    OrderTypeMenuLayout mLayoutOrdercancel;


    /**
     * Pages in tab order. Index i here must match the button at index i of mTabButtons, because
     * setTabItem uses one index for both lists.
     */
    private ArrayList<CarOrderListFragment> mFragmentsLists;
    private List<OrderTypeMenuLayout> mTabButtons = null;
    /**
     * Set by onChanged. Once it is true, each selection of index 1 refreshes that page, and
     * nothing in this class sets it back to false.
     */
    private boolean mAcceptHaveUpdate = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The receiver is registered with the activity so that onDetach can unregister the same
        // object. The field is already set at this point because instance initializers run during
        // construction, before onAttach.
        getActivity().registerReceiver(mOrderUpdatedReceiver, new IntentFilter(ACTION_UPDATE_ORDER_COUNT));
    }

    private final BroadcastReceiver mOrderUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_UPDATE_ORDER_COUNT.equals(intent.getAction())) {
                // A missing extra reads as 0, so that tab's badge is set to 0 rather than left
                // unchanged.
                final int pending = intent.getIntExtra(EXTRA_PENDING_ORDERS_CNT, 0);
                final int doing = intent.getIntExtra(EXTRA_DOING_ORDERS_CNT, 0);
                final int review = intent.getIntExtra(EXTRA_REVIEW_ORDERS_CNT, 0);
                final int done = intent.getIntExtra(EXTRA_COMPLETED_ORDERS_CNT, 0);
                final int cancel = intent.getIntExtra(EXTRA_FAILED_ORDERS_CNT, 0);
                // The badge writes are posted through the handler from getMHandler instead of
                // being run inside onReceive.
                getMHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mLayoutOrderPending.setBadge(pending);
                        mLayoutOrderDoing.setBadge(doing);
                        mLayoutOrderComment.setBadge(review);
                        mLayoutOrderDone.setBadge(done);
                        mLayoutOrdercancel.setBadge(cancel);
                    }
                });
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_owner_car_order, container, false);
        ButterKnife.bind(this, v);
        // This call runs after bind because it resizes mViewStatusbar, which bind assigns.
        setTranslucentStatusBar();
        return v;
    }

    @Override
    protected void setTranslucentStatusBar() {
        // Nothing changes when the app-wide state factory says the bar cannot be translucent, and
        // the spacer keeps its inflated visibility and size.
        if (!AlvoTraApplication.getContext().provideUniqueStateFactory().isCanTransluteBar()) return;
        int height = Utils.getStatusBarHeight(mContext);
        // A height of 0 or less leaves the spacer untouched. With a height of 72 px, for example,
        // the spacer is shown and set to 72 px tall.
        if (height > 0) {
            mViewStatusbar.setVisibility(View.VISIBLE);
            // The cast requires the spacer's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewStatusbar.getLayoutParams();
            layoutParams.height = height;
            mViewStatusbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLayoutOrderPending.setOnClickListener(this);
        mLayoutOrderDoing.setOnClickListener(this);
        mLayoutOrderComment.setOnClickListener(this);
        mLayoutOrderDone.setOnClickListener(this);
        mLayoutOrdercancel.setOnClickListener(this);
        // This must run after the bindings and click listeners are in place, since it selects tab
        // 0 through setTabItem.
        initData();
    }

    private void initData() {
        mFragmentsLists = new ArrayList<>(5);
        // Only the index-0 page is given this fragment as its change listener.
        CarOrderListFragment c_status = CarOrderListFragment.newInstance(0);
        c_status.setOnOrderStatusChangeListener(this);
        CarOrderListFragment c_return = CarOrderListFragment.newInstance(1);
        CarOrderListFragment c_comment = CarOrderListFragment.newInstance(2);
        CarOrderListFragment c_done = CarOrderListFragment.newInstance(3);
        CarOrderListFragment c_cancel = CarOrderListFragment.newInstance(4);
        mFragmentsLists.add(c_status);
        mFragmentsLists.add(c_return);
        mFragmentsLists.add(c_comment);
        mFragmentsLists.add(c_done);
        mFragmentsLists.add(c_cancel);

        mTabButtons = new ArrayList<>(5);
        mTabButtons.add(mLayoutOrderPending);
        mTabButtons.add(mLayoutOrderDoing);
        mTabButtons.add(mLayoutOrderComment);
        mTabButtons.add(mLayoutOrderDone);
        mTabButtons.add(mLayoutOrdercancel);

        mVpContent.setAdapter(new CarActiveFragmentPagerAdapter(getChildFragmentManager(), mFragmentsLists));
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first tab so that one button shows as selected before any swipe or tap.
        setTabItem(0);
    }

    /**
     * Moves the pager to index and marks only that button selected, clearing the other four. For
     * index 2, the comment button is selected and buttons 0, 1, 3 and 4 are not.
     */
    private void setTabItem(int index) {
        // The refresh runs before the page switch, and only for index 1 after onChanged has fired
        // at least once.
        if(index == 1 && mAcceptHaveUpdate) {
            mFragmentsLists.get(index).refresh(true);
        }
        mVpContent.setCurrentItem(index);
        int length = mTabButtons.size();
        for (int i = 0; i < length; i++) {
            OrderTypeMenuLayout layout = mTabButtons.get(i);
            if (i == index) {
                layout.setSelected(true);
            } else {
                layout.setSelected(false);
            }
        }
    }

    @Override
    public void onChanged(int position, String comment) {
        // Position and comment are ignored; only the fact that a change happened is kept.
        mAcceptHaveUpdate = true;
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach so the receiver is removed when the fragment
        // leaves its activity.
        getActivity().unregisterReceiver(mOrderUpdatedReceiver);
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to the index of that button's slot in mTabButtons. A tap on the tab
        // already shown returns early, so tapping the index-1 tab while on page 1 neither calls
        // setTabItem nor triggers a refresh.
        switch (view.getId()) {
            case R.id.layout_order_pending:
                if (mVpContent.getCurrentItem() == 0) return;
                setTabItem(0);
                break;
            case R.id.layout_order_cancel_reject:
                if(mVpContent.getCurrentItem() == 4) return;
                setTabItem(4);
                break;
            case R.id.layout_order_comment:
                if(mVpContent.getCurrentItem() == 2) return;
                setTabItem(2);
                break;
            case R.id.layout_order_doing:
                if(mVpContent.getCurrentItem() == 1) return;
                setTabItem(1);
                break;
            case R.id.layout_order_done:
                if(mVpContent.getCurrentItem() == 3) return;
                setTabItem(3);
                break;
        }
    }

}
