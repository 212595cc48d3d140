/*
 * Hosts the use-car screen: three status tabs in a ViewPager with a title indicator, plus an
 * invoice entry button. initUseCarData builds the tab list, turns it into the type array for
 * UseCarPagerAdapter, and binds a CommonNavigator to the pager so titles and pages share indices.
 * An RxBus event refreshes the order lists while a user is logged in. The invoice button is first
 * drawn from values cached in JourneyPreference, and then refreshInvoiceConfig fetches the server
 * config, stores it and redraws the button. Page-load tracking fires on resume and whenever the
 * fragment is unhidden.
 */
package com.alvotra.android.journey.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvotra.android.journey.R;
import com.alvotra.android.journey.controller.JourneyPreference;
import com.alvotra.android.journey.controller.JourneyRequest;
import com.alvotra.android.journey.databinding.FragmentUserCarsBinding;
import com.alvotra.android.mine.model.InvoiceConfig;
import com.alvotra.android.journey.view.adapter.UseCarPagerAdapter;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;

@Route(path = "/journey/journey_fragment")
public class UseCarsFragment extends BaseFragment {

    private List<TabInfo> mTabInfoList;

    private UseCarPagerAdapter mViewPageAdapter;

    private FragmentUserCarsBinding mBinding;

    @Override
    protected View fitSystemWindowsView() {
        // BaseFragment fits system windows on this header; mBinding exists only after
        // onCreateView.
        return mBinding.clHeader;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_cars, container, false);
        mBinding.setHandler(new UserCarsEventHandler());
        // Receivers are registered while the view is created and tied to this fragment through
        // withFragment.
        initRxBusReceivers();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUseCarData();
        initInvoiceEntrance();
        refreshInvoiceConfig();
        StatusBarUtil.setStatusBarLightMode(getActivity());
    }

    private void initUseCarData() {
        // The order of these adds fixes both the tab order and the type array: positions 0, 1 and
        // 2 get types 1, 3 and 2.
        mTabInfoList = new ArrayList<>(3);
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_ACTIVE, ContextUtil.getApplicationContext().getString(R.string.use_car_type_active)));
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_COMPLETED, ContextUtil.getApplicationContext().getString(R.string.use_car_type_closed)));
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_CANCELED, ContextUtil.getApplicationContext().getString(R.string.use_car_type_cancel)));
        mViewPageAdapter = new UseCarPagerAdapter(getChildFragmentManager(), getTypes());
        mBinding.viewPager.setAdapter(mViewPageAdapter);
        // With three tabs, an offscreen limit of 2 keeps every page alive, so each fragment keeps
        // its view and refreshData reaches all of them.
        mBinding.viewPager.setOffscreenPageLimit(2);
        CommonNavigator indicatorNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width.
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mViewPageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FontStylePagerTitleView indicatorView = new FontStylePagerTitleView(context);
                // index matches the pager position, because the pager's fragments and mTabInfoList
                // are built in the same order.
                indicatorView.setText(mTabInfoList.get(index).getTitle());
                indicatorView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return indicatorView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        });
        mBinding.indicator.setNavigator(indicatorNavigator);
        // ViewPagerHelper moves the indicator as the pager swipes; title clicks drive the other
        // direction through setCurrentItem.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
    }

    private int[] getTypes() {
        // Copies each tab's type in list order, so types[i] belongs to tab i.
        int[] types = new int[mTabInfoList.size()];
        for (int i = 0; i < mTabInfoList.size(); i++) {
            types[i] = mTabInfoList.get(i).getType();
        }
        return types;
    }

    private void initRxBusReceivers() {
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST).onNext(rxEvent -> {
            // Skips the event when the adapter is not built yet or no user is logged in.
            if (mViewPageAdapter != null && UserInfoController.get().isUserLogin()) {
                for (int i = 0; i < mViewPageAdapter.getCount(); ++i) {
                    mViewPageAdapter.refreshData();
                }
            }
        }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not report a load on resume; onHiddenChanged covers the moment it
        // becomes visible.
        if (!isHidden())
            trackingLoad();
    }

    private void trackingLoad() {
        TrackingUtil.trackingLoad(PageType.USE_CAR, getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            trackingLoad();
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
    }

    private void initInvoiceEntrance() {
        // A stored enabled value of 0 hides the button; otherwise it shows the stored title,
        // falling back to the default literal, unless the stored entrance URL is empty, which
        // hides it again.
        if (JourneyPreference.get().getSharedPreferences(JourneyPreference.INVOICE_ENABLED, 0) == 0) {
            mBinding.tvInvoice.setVisibility(View.GONE);
        } else {
            mBinding.tvInvoice.setVisibility(View.VISIBLE);
            String title = JourneyPreference.get().getSharedPreferences(JourneyPreference.INVOICE_TITLE, "开发票");
            mBinding.tvInvoice.setText(title);
            if (TextUtils.isEmpty(JourneyPreference.get().getSharedPreferences(JourneyPreference.INVOICE_ENTRANCE, ""))) {
                mBinding.tvInvoice.setVisibility(View.GONE);
            }
        }
    }

    private void refreshInvoiceConfig() {
        RXLifeCycleUtil.request(JourneyRequest.getInstance().getInvoiceConfig(), this, new RXLifeCycleUtil.RequestCallback3<InvoiceConfig>() {
            @Override
            public void onSuccess(InvoiceConfig data) {
                // The values are stored before initInvoiceEntrance so that it reads the new ones;
                // on failure the cached values stay in effect.
                JourneyPreference.get().setEditor(JourneyPreference.INVOICE_ENABLED, data.getEnabled());
                JourneyPreference.get().setEditor(JourneyPreference.INVOICE_TITLE, data.getTitle());
                JourneyPreference.get().setEditor(JourneyPreference.INVOICE_ENTRANCE, data.getEntrance());
                initInvoiceEntrance();
            }

            @Override
            public void onFail(int errCode, String msg) {
            }
        });
    }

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

    /**
     * Set on the binding as its handler; onInvoiceClick opens WebViewActivity with the stored
     * entrance URL as page_url.
     */
    public class UserCarsEventHandler {

        public void onInvoiceClick() {
            String url = JourneyPreference.get().getSharedPreferences(JourneyPreference.INVOICE_ENTRANCE, "");
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("page_url", url);
            startActivity(intent);
        }

    }

}
