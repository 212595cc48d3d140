package com.alvotra.android.carowner_order.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.carowner_order.view.fragment.CarOrderListFragment;

/**
 * One CarOrderListFragment page per order type, in the order given.
 */
public class CarActiveFragmentPagerAdapter extends FragmentPagerAdapter {
    private final int[] mTypes;

    public CarActiveFragmentPagerAdapter(FragmentManager fm, int[] types) {
        super(fm);
        mTypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        return CarOrderListFragment.newInstance(mTypes[position]);
    }

    @Override
    public int getCount() {
        return mTypes.length;
    }
}
