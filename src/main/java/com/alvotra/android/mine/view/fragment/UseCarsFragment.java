/*
 * Hosts the trip screen: three renter-order pages (active, completed, canceled) in a ViewPager
 * with a tab strip, plus an invoice button in the title bar. onCreateView builds the title bar and
 * subscribes to order-refresh events. onViewCreated builds the pager, shows or hides the invoice
 * button from cached preferences, then fetches fresh invoice settings. A successful fetch stores
 * the new settings and applies them to the button again. mTabInfoList sets both the page order,
 * through getTypes, and the tab titles, so the two stay index-aligned.
 */
package com.alvotra.android.mine.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MinePreference;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.databinding.FragmentUserCarsBinding;
import com.alvotra.android.mine.model.InvoiceConfig;
import com.alvotra.android.mine.view.adapter.UseCarPagerAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class UseCarsFragment extends BaseFragment {
    private FragmentUserCarsBinding mBinding;
    private UseCarPagerAdapter mViewPageAdapter;
    private List<TabInfo> mTabInfoList;
    private TitleBarOption mTitleBarOption;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_cars, container, false);
        mTitleBarOption = new TitleBarOption("行程").setLineVisible(false);
        // The entrance URL is read from preferences when the button is tapped, so a config
        // refreshed after creation is used.
        mTitleBarOption.setRightOpListener(v -> {
            String invoiceEntrance = MinePreference.get().getInvoiceEntrance();
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("page_url", invoiceEntrance);
            startActivity(intent);
        });
        mBinding.setOption(mTitleBarOption);
        // The subscription is made before the pager exists, which is why the handler checks
        // mViewPageAdapter for null.
        initRxBusReceivers();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUseCarData();
        initInvoiceEntrance();
        refreshInvoiceConfig();
    }
    private void initUseCarData() {
        mTabInfoList = new ArrayList<>(3);
        // Tab order is active, completed, canceled, that is type values 1, 3 and 2.
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_ACTIVE,ContextUtil.getApplicationContext().getString(R.string.use_car_type_active)));
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_COMPLETED,ContextUtil.getApplicationContext().getString(R.string.use_car_type_closed)));
        mTabInfoList.add(new TabInfo(UseCarViewFragment.TYPE_CANCELED,ContextUtil.getApplicationContext().getString(R.string.use_car_type_cancel)));
        // The child fragment manager makes the pages children of this fragment.
        mViewPageAdapter = new UseCarPagerAdapter(getChildFragmentManager(),getTypes());
        mBinding.viewPager.setAdapter(mViewPageAdapter);
        // A limit of 2 on each side keeps all three pages alive whichever tab is shown. Switching
        // tabs therefore does not rebuild pages or reload their lists.
        mBinding.viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager's page count, so tabs and pages match one to
                // one.
                return mViewPageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FontStylePagerTitleView simplePagerTitleView = new FontStylePagerTitleView(context);
                // index selects the title from mTabInfoList, the same list getTypes used to order
                // the pages.
                simplePagerTitleView.setText(mTabInfoList.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(v -> {
                    mBinding.viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        // Binding keeps the tab indicator in step with swipes on the pager.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
    }
    /**
     * The types follow tab order, so the three tabs give [1, 3, 2].
     */
    private int[] getTypes(){
        int[] types = new int[mTabInfoList.size()];
        for (int i = 0;i < mTabInfoList.size();i++){
            types[i] = mTabInfoList.get(i).getType();
        }
        return types;
    }
    private void initRxBusReceivers() {
        // Event EVENT_CODE_REFRESH_ORDER_LIST reloads every order page, but only while the user is logged in and after
        // the pager has been built.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST).onNext(event -> {
            if (mViewPageAdapter != null) {
                //刷新车主租客订单列表
                if (UserInfoController.get().isUserLogin()) {
                    //刷新所有的orderlist
                    for(int i = 0;i < mViewPageAdapter.getCount();i++){
                        // refreshData already reloads every page. Inside this loop it runs
                        // getCount() times, and because each page disposes its unfinished request
                        // first, the requests from the last pass are the ones that complete.
                        mViewPageAdapter.refreshData();
                    }
                }
            }
        }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports a USE_CAR page load, tagged with this class's simple name.
        TrackingUtil.trackingLoad(PageType.USE_CAR, getClass().getSimpleName());
    }
    /**
     * TabInfo pairs an order type with the tab title shown for it.
     */
    private static class TabInfo{
        private int type;
        private String title;

        TabInfo(int type, String title) {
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
     * The button is shown only when the enabled flag is non-zero and the entrance URL is
     * non-empty. For example, enabled 1 with an empty entrance hides it, even though its title is
     * still set.
     */
    private void initInvoiceEntrance() {
        if (MinePreference.get().getInvoiceEnabled() == 0) {
            mTitleBarOption.setRightVisible(false);
        } else {
            mTitleBarOption.setRightVisible(true);
            mTitleBarOption.setRightOpText(MinePreference.get().getInvoiceTitle());
            if(TextUtils.isEmpty(MinePreference.get().getInvoiceEntrance())){
                mTitleBarOption.setRightVisible(false);
            }
        }
    }

    /**
     * On failure the cached settings stay and the button is left as initInvoiceEntrance last set
     * it.
     */
    private void refreshInvoiceConfig(){
        RXLifeCycleUtil.request(MineRequest.getInstance().getInvoiceConfig()
                , this, new RXLifeCycleUtil.RequestCallback3<InvoiceConfig>() {
            @Override
            public void onSuccess(InvoiceConfig data) {
                MinePreference.get().setInvoiceEnabled(data.getEnabled());
                MinePreference.get().setInvoiceTitle(data.getTitle());
                MinePreference.get().setInvoiceEntrance(data.getEntrance());
                initInvoiceEntrance();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
