/*
 * Supplies the three pages of the evaluation pager. Index 0 is created directly, index 1 and every
 * other index are obtained by navigating ARouter paths, and each result is cast to Fragment.
 */
package com.alvotra.android.mine.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.mine.view.fragment.MyEvaluationFragment

class EvaluatePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> MyEvaluationFragment()
            // This route gets a role extra of 1 and a page-type string. The cast throws if
            // navigation returns null or something other than a Fragment.
            1 ->
                ARouter.getInstance().build("/order_detail/evaluate_car_fragment").withInt("extra_crole", 1).withString("extra_pagetype", "from_review").navigation() as Fragment
            else ->
                ARouter.getInstance().build("/order_detail/evaluate_from_renter_fragment").navigation() as Fragment
        }
        return fragment
    }
}
