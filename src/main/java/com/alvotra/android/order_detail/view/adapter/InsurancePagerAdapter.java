/*
 * Pages two InsuranceListFragment tabs for one order, each built with a status constant and a
 * title from resources. Both are created once in the constructor, and getItem returns those same
 * instances.
 */
package com.alvotra.android.order_detail.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.fragment.InsuranceListFragment;
import com.alvotra.common.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class InsurancePagerAdapter extends FragmentPagerAdapter {
    /**
     * Index 0 is in progress, index 1 done.
     */
    private List<InsuranceListFragment> mFragmentsList = new ArrayList<>(2);

    public InsurancePagerAdapter(FragmentManager fragmentManager, String orderId) {
        super(fragmentManager);
        mFragmentsList.add(InsuranceListFragment.newInstance(ContextUtil.getApplicationContext().getString(R.string.insurance_list_status_progressing), InsuranceListFragment.STATUS_PROGRESSING, orderId));
        mFragmentsList.add(InsuranceListFragment.newInstance(ContextUtil.getApplicationContext().getString(R.string.insurance_list_status_done), InsuranceListFragment.STATUS_DONE, orderId));
        // The page count is read from the list size, so it is 2 once the constructor finishes.
        notifyDataSetChanged();
    }

    @Override
    public InsuranceListFragment getItem(int position) {
        return mFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    /**
     * Titles come from each fragment, not from the adapter.
     */
    public String getTitle(int position) {

        return getItem(position).getTitle();
    }
}
