/*
 * Shows the owner's cars in a ViewPager, one RenterEvaluateChildFragment per car, after a single
 * cars request. The request runs once the view exists and the fragment is visible. Its result
 * list, mCars, backs both the pager adapter and the previous and next buttons. mSelectCarId,
 * injected through ARouter in onCreate, picks the starting page when it matches a car id.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.FragmentRenterEvaluateBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RenterEvaluateFragment extends BaseFragment {

    /**
     * Package-private so the generated injector can assign it; it stays null when no "car_id"
     * argument was given.
     */
    String mSelectCarId;

    /**
     * Reset in onCreateView so a recreated view fetches the cars again.
     */
    private boolean isInitialized;

    private FragmentRenterEvaluateBinding mDataBinding;
    private List<DataEvaluateShow.UserCar> mCars;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInitialized = false;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_renter_evaluate, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mDataBinding.ivPrePage.setOnClickListener(v -> {
            // Bounds checks make a click at either end do nothing; the last valid index is
            // mCars.size() - 1.
            if (mDataBinding.viewpager.getCurrentItem() > 0) {
                mDataBinding.viewpager.setCurrentItem(mDataBinding.viewpager.getCurrentItem() - 1);
            }
        });
        mDataBinding.ivNextPage.setOnClickListener(v -> {
            if (mDataBinding.viewpager.getCurrentItem() < mCars.size() - 1) {
                mDataBinding.viewpager.setCurrentItem(mDataBinding.viewpager.getCurrentItem() + 1);
            }
        });

        // The same lazy-load pattern as the child pages: load here if already visible, otherwise
        // in setUserVisibleHint.
        if (getUserVisibleHint()) {
            requestData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && !isInitialized) {
            requestData();
        }
    }

    private void requestData() {
        // Set before the request is sent, so a visibility change during the request does not start
        // another one.
        isInitialized = true;

        // Clears any earlier empty or error state before showing the loading view.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().ownerCars(), this,
                new RXLifeCycleUtil.RequestCallback3<DataEvaluateShow.DataEvaluateUserCars>() {
                    @Override
                    public void onSuccess(DataEvaluateShow.DataEvaluateUserCars data) {
                        mCars = data.getList();
                        // A null list is treated as empty so that getCount and the button bounds
                        // can use it.
                        if (mCars == null) {
                            mCars = new ArrayList<>();
                        }
                        PagerAdapter adapter = new PagerAdapter();
                        mDataBinding.viewpager.setAdapter(adapter);
                        mDataBinding.viewpager.setVisibility(View.VISIBLE);
                        // Paging buttons are shown only for two or more cars; with one car their
                        // visibility is left unchanged, and with none the empty state is shown.
                        if (mCars.size() >= 2) {
                            mDataBinding.ivPrePage.setVisibility(View.VISIBLE);
                            mDataBinding.ivNextPage.setVisibility(View.VISIBLE);
                        } else if (mCars.size() == 0) {
                            mDataBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                        }
                        // The pager starts on page 0, so the previous button starts disabled;
                        // onPageSelected then updates both buttons.
                        mDataBinding.ivPrePage.setEnabled(false);
                        mDataBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                mDataBinding.ivPrePage.setEnabled(position != 0);
                                mDataBinding.ivNextPage.setEnabled(position != mCars.size() - 1);
                            }
                        });
                        // For example, if the id matches index 2 of 3 cars, setCurrentItem(2)
                        // fires onPageSelected and enables the previous button. With one car, page
                        // 0 is already the only choice.
                        if (mSelectCarId != null && mCars.size() > 1) {
                            for (int index = 0; index < mCars.size(); index++) {
                                if (mSelectCarId.equals(mCars.get(index).getId())) {
                                    mDataBinding.viewpager.setCurrentItem(index);
                                    break;
                                }
                            }
                        }
                        // The loading view is hidden only after the pager and buttons are set up.
                        mDataBinding.skeletonLayout.hideLoading();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mDataBinding.skeletonLayout.hideLoading();
                        mDataBinding.skeletonLayout.setErrorText(msg);
                        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                    }
                });
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions it has not yet created, so each car's
     * child fragment is built once and then reused from the child fragment manager.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new RenterEvaluateChildFragment();
            Bundle bundle = new Bundle();
            // The cast relies on UserCar being serializable; the child reads it back under the
            // same key in its onCreate.
            bundle.putSerializable(RenterEvaluateChildFragment.EXTRA_CAR, (Serializable) mCars.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mCars.size();
        }
    }
}
