/*
 * Shows the long-rent screen for the selected city: a city label, a title, and a web page loaded
 * inside a skeleton layout. ARouter injection supplies the filter service. setCity reads the
 * current filter and city and starts the request. When it succeeds, the title is set and a
 * WebViewFragment with the returned URL replaces the previous one. When it fails, the skeleton
 * shows an error state whose retry calls setCity again. RxBus events for city changes and home
 * notifications also lead back to setCity.
 */
package com.alvotra.android.long_rent.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.long_rent.R;
import com.alvotra.android.long_rent.controller.LongRentRequest;
import com.alvotra.android.long_rent.databinding.FragmentLongRentBinding;
import com.alvotra.android.long_rent.model.DataLongRent;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.arouter.LongRentService;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.event.LongRentFilterEvent;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.fragment.WebViewFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

public class LongRentFragment extends BaseFragment {
    /**
     * Set in onCreateView; the other methods use it and assume that call has already run.
     */
    private FragmentLongRentBinding mBinding;

    /**
     * Can stay null if injection finds no service; setCity then sends no filter.
     */
    @Autowired
    LongRentService longRentService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_long_rent, container, false);
        // Injection runs here and again in onViewCreated; each pass overwrites longRentService
        // with a fresh lookup.
        ARouter.getInstance().inject(this);
        // Retry re-reads the city and filter rather than repeating the failed request's arguments.
        mBinding.skeletonLayout.setErrorRetryListener(v -> setCity());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the home long-rent event and a city change refetch data, so one change can trigger a
        // reload.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_NOTIFY_HOME_TO_LONG_RENT).onNext(event -> setCity()).create();
        StatusBarUtil.setStatusBarLightMode(getActivity());
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
    }

    @Override
    protected View fitSystemWindowsView() {
        // The root LinearLayout is the view the base class pads for system windows.
        return mBinding.llLongRent;
    }

    private void initViews() {
        // The chosen city is not returned here; the change arrives through the
        // EVENT_CODE_SELECT_CITY_CHANGED subscription below.
        mBinding.tvCityLongRent.setOnClickListener(v -> startActivity(new Intent(mContext, SelectCityActivity.class)));
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SELECT_CITY_CHANGED).onNext(event -> setCity()).create();
        // Fetches data right away, so the first load does not wait for any event.
        setCity();
    }

    /**
     * Returns without a request or any change to the skeleton when no city is selected.
     */
    private void setCity() {
        LongRentFilterEvent filter = longRentService != null ? longRentService.getLongRentFilter() : null;
        DataCity city = CityFactory.getInstance().getSelectedCity();
        if (city != null) {
            mBinding.tvCityLongRent.setText(city.getName());
            getLongRentData(city.getCityCode(), filter);
        }
    }

    private void getLongRentData(String cityCode, LongRentFilterEvent filter) {
        // -1 is sent for each filter value when there is no filter. For example, a null filter
        // yields min=-1, max=-1 and purpose=-1 in the query.
        int priceMin = -1;
        int priceMax = -1;
        int purpose = -1;
        if (filter != null) {
            priceMin = filter.getPriceMin();
            priceMax = filter.getPriceMax();
            purpose = filter.getPurpose();
        }

        // Loading is shown before each request; both callbacks hide it.
        mBinding.skeletonLayout.showLoading();

        // The fragment is passed along with the Observable so the request utility can tie the call
        // to it.
        RXLifeCycleUtil.request(LongRentRequest.getInstance().longRent(cityCode, priceMin, priceMax, purpose), this, new RXLifeCycleUtil.RequestCallback3<DataLongRent>() {
            @Override
            public void onSuccess(DataLongRent data) {
                mBinding.skeletonLayout.hideLoading();
                // Clears any earlier error state left by onFail, so a successful retry hides it.
                mBinding.skeletonLayout.hideState();
                mBinding.tvTitleLongRent.setText(data.getTitle());
                addWebViewFragment(data);
            }

            @Override
            public void onFail(int code, String msg) {
                mBinding.skeletonLayout.hideLoading();
                mBinding.skeletonLayout.setErrorText(msg);
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            }
        });
    }

    private void addWebViewFragment(DataLongRent data) {
        // A reply can arrive after the fragment has been detached; getChildFragmentManager would
        // throw then, so the web page is skipped.
        if (!isAdded()) return;

        Bundle args = new Bundle();
        args.putString("page_url", data.getUrl());
        args.putString("page_title", data.getTitle());
        // Looks up the earlier page by its "web_view" tag so that each successful load leaves only
        // one page in the container.
        final WebViewFragment oldFragment = (WebViewFragment) getChildFragmentManager().findFragmentByTag("web_view");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        WebViewFragment fragment = WebViewFragment.get(args);
        // Added into skeleton_layout in the same transaction as the removal, so the old page and
        // the new one never both remain.
        transaction.add(R.id.skeleton_layout, fragment, "web_view");
        // Allows a commit after state is saved, for example when the reply lands while the app is
        // in the background; the change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
