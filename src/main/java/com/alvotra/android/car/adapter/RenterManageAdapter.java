/*
 * Backs a two-page pager with renter list fragments for one car, creating each page on first
 * request and keeping it for reuse.
 */
package com.alvotra.android.car.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvotra.android.car.view.fragment.RenterManageViewFragment;

public class RenterManageAdapter extends FragmentPagerAdapter {

    private final RenterManageViewFragment[] mFragments = new RenterManageViewFragment[2];
    private final String mCarId;

    public RenterManageAdapter(FragmentManager fm, String carId) {
        super(fm);
        mCarId = carId;
    }

    @Override
    public Fragment getItem(int i) {
        // Page index 1 gets list type 2 and any other index gets type 1, so page 0 shows type 1.
        if (mFragments[i] == null) {
            if (i != 1) {
                mFragments[i] = RenterManageViewFragment.newInstance(mCarId, 1);

            } else {
                mFragments[i] = RenterManageViewFragment.newInstance(mCarId, 2);
            }
        }
        return mFragments[i];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    /**
     * Only the first page is refreshed, and only if it has already been created.
     */
    public void refresh() {
        if (mFragments[0] != null) {
            mFragments[0].refresh();
        }
    }
}
