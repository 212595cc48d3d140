/*
 * Pages two tabs of DeliverCarServiceFragment for one order, one for car delivery and one for
 * pickup. Each tab is created with the order id and its type, and titled from a fixed array.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.order_detail.view.fragment.DeliverCarServiceFragment;

public class DeliverCarServiceFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must equal the length of mTabTitles, because getPageTitle indexes that array by position.
     */
    private final int PAGE_COUNT = 2;
    private String mTabTitles[] = new String[]{"送车服务", "取车服务"};
    private Context mContext;

    private String orderId;

    public DeliverCarServiceFragmentPagerAdapter(FragmentManager fm, Context context, String orderId) {
        super(fm);
        mContext = context;
        this.orderId = orderId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is delivery, any other position pickup.
        if (position == 0) {
            // Creates a new fragment on each call. FragmentPagerAdapter calls getItem only when
            // the fragment for that position is not already held by the manager.
            return DeliverCarServiceFragment.newInstance(orderId, DeliverCarServiceFragment.TYPE_DELIVER);
        } else {
            return DeliverCarServiceFragment.newInstance(orderId, DeliverCarServiceFragment.TYPE_TAKE);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
