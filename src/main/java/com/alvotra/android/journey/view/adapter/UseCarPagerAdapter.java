/*
 * Builds one UseCarViewFragment per entry in types, in the given order, and serves them to a
 * ViewPager, so pager position i shows types[i]. The list keeps those instances so that
 * refreshData can reach them later.
 */
package com.alvotra.android.journey.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.journey.view.fragment.UseCarViewFragment;

import java.util.ArrayList;
import java.util.List;

public class UseCarPagerAdapter extends FragmentPagerAdapter {

    private final List<UseCarViewFragment> mFragments = new ArrayList<>(3);

    public UseCarPagerAdapter(FragmentManager fm, int[] types) {
        super(fm);
        for (int type : types) {
            mFragments.add(UseCarViewFragment.newInstance(type));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void refreshData() {
        for (UseCarViewFragment fragment : mFragments)
            if (fragment != null && fragment.getView() != null) {
                fragment.clearAndRefreshData();
            }
    }
}
