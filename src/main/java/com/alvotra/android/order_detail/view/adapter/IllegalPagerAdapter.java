/*
 * Pages exactly two IllegalListFragment tabs, in progress and done, for one order and role. Both
 * are built once in the constructor, and getItem returns those same instances rather than creating
 * new ones.
 */
package com.alvotra.android.order_detail.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.fragment.IllegalListFragment;
import com.alvotra.common.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class IllegalPagerAdapter extends FragmentPagerAdapter {
    private List<IllegalListFragment> mFragmentsList = new ArrayList<>(2);

    public IllegalPagerAdapter(FragmentManager fragmentManager,String orderId,String role) {
        super(fragmentManager);
        // Each fragment gets a status key, "ing" or "end", with its title taken from string
        // resources.
        mFragmentsList.add(IllegalListFragment.newInstance(ContextUtil.getApplicationContext().getString(R.string.illegal_list_status_progressing), "ing",orderId,role));
        mFragmentsList.add(IllegalListFragment.newInstance(ContextUtil.getApplicationContext().getString(R.string.illegal_list_status_done), "end",orderId,role));
        notifyDataSetChanged();
    }

    @Override
    public IllegalListFragment getItem(int position) {
        return mFragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    /**
     * Titles come from the fragments themselves, not from the adapter.
     */
    public String getTitle(int position) {

        return getItem(position).getTitle();
    }
}
