/*
 * Feeds a two-page pager: page 0 holds an IMListFragment, page 1 a MessageListFragment.
 */
package com.alvotra.android.message.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvotra.android.message.view.fragment.IMListFragment
import com.alvotra.android.message.view.fragment.MessageListFragment

class MessageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Every call builds a new instance; any position other than 0 gets a MessageListFragment.
        return if (position == 0) IMListFragment() else MessageListFragment()
    }

    override fun getCount(): Int {
        return 2
    }
}
