/*
 * Builds one order-list page for each type passed in, in the same order, and serves them to a
 * pager; refreshData asks every page to reload from its first row. The page list is filled only in
 * the constructor, so getCount and getItem follow the length and order of the types array.
 */
package com.alvotra.android.mine.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.mine.view.fragment.UseCarViewFragment;

import java.util.ArrayList;
import java.util.List;

public class UseCarPagerAdapter extends FragmentPagerAdapter {
    private final List<UseCarViewFragment> mFragments;

    public UseCarPagerAdapter(FragmentManager fm, int[] types) {
        super(fm);
        // The capacity of 3 is only a starting size; a types array of any length works.
        mFragments = new ArrayList<>(3);
        for (int type : types) {
            mFragments.add(UseCarViewFragment.newInstance(type));
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void refreshData(){
        // Null entries are skipped rather than refreshed.
        for (UseCarViewFragment fragment : mFragments){
            if(fragment != null){
                fragment.clearAndRefreshData();
            }
        }
    }
}
