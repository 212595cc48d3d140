/*
 * Supplies the pages of a fragment pager from one of two sources fixed at construction: a list of
 * ready fragments, or an array of order types from which each page is built as a new
 * CarOrderListFragment. Exactly one of the two fields is non-null, and getItem and getCount both
 * test the list first to choose the source.
 */
package com.alvotra.android.carowner_order.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.carowner_order.view.fragment.CarOrderListFragment;

import java.util.List;

/**
 * One CarOrderListFragment page per order type, in the order given, or the given fragments.
 */
public class CarActiveFragmentPagerAdapter extends FragmentPagerAdapter {
    private final int[] mTypes;
    private final List<? extends Fragment> mFragments;

    public CarActiveFragmentPagerAdapter(FragmentManager fm, int[] types) {
        super(fm);
        mTypes = types;
        mFragments = null;
    }

    public CarActiveFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mTypes = null;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : CarOrderListFragment.newInstance(mTypes[position]);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : mTypes.length;
    }
}
