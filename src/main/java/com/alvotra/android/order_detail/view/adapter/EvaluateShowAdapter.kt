/*
 * Feeds a two-page pager from one DataEvaluateShow and one order id. Position 0 builds
 * EvaluateMeFragment with the order id and evaluateMe. Every other position builds
 * MyEvaluateFragment with only evaluateOther. Each part goes into the fragment's arguments under
 * "data", where the fragments read it back.
 */
package com.alvotra.android.order_detail.view.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow
import com.alvotra.android.order_detail.view.fragment.EvaluateMeFragment
import com.alvotra.android.order_detail.view.fragment.MyEvaluateFragment

class EvaluateShowAdapter(fm: FragmentManager, private val orderId: String, private val data: DataEvaluateShow) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            val fragment = EvaluateMeFragment()
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            bundle.putSerializable("data", data.evaluateMe)
            fragment.arguments = bundle
            return fragment
        } else {
            val fragment = MyEvaluateFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data.evaluateOther)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getCount(): Int {
        // Fixed at two, so getItem only ever sees positions 0 and 1.
        return 2
    }
}
