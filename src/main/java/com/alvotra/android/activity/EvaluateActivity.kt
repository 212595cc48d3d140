/*
 * Shows a screen with three comment tabs over a swipeable pager. Tapping a label only moves the
 * pager to that label's page. The page-change listener then restyles the labels, so taps and
 * swipes share one styling path. The click handlers never change how the labels look.
 */
package com.alvotra.android.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alvotra.android.mine.R
import com.alvotra.android.mine.view.adapter.EvaluatePagerAdapter
import com.alvotra.common.view.activity.BaseActivity

class EvaluateActivity: BaseActivity() {
    /**
     * The layout must be inflated before initView runs, since every lookup there searches the
     * content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate)
        initView()
    }

    private fun initView() {

        // The header's left button closes the screen.
        findViewById<View>(R.id.btn_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "评价"
        findViewById<View>(R.id.view_header_line).visibility = View.INVISIBLE

        // The three labels map to page indices 0, 1 and 2 in this order, and the listener below
        // uses the same mapping.
        findViewById<TextView>(R.id.tv_my_comment).setOnClickListener {
            findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        }
        findViewById<TextView>(R.id.tv_owner_comment).setOnClickListener {
            findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        }
        findViewById<TextView>(R.id.tv_renter_comment).setOnClickListener {
            findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        }

        // A limit of 2 keeps up to two pages on each side of the current one alive. For the three
        // pages the labels address, sitting on page 0 keeps pages 1 and 2 loaded, so switching
        // tabs does not recreate them.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.view_pager).adapter = EvaluatePagerAdapter(supportFragmentManager)
        // The listener is attached after the adapter, so setting the adapter reports no selection
        // to it. The labels keep their layout styling until the first page change.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Each branch sets all three labels at once: one underline is shown and its label
                // is bold and selected, while the other two are hidden, normal and unselected.
                // This way no state from the previous page lingers.
                if (position == 0) {
                    findViewById<View>(R.id.view_my_comment_line).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_owner_comment_line).visibility = View.INVISIBLE
                    findViewById<View>(R.id.view_renter_comment_line).visibility = View.INVISIBLE

                    findViewById<TextView>(R.id.tv_my_comment).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    findViewById<TextView>(R.id.tv_owner_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_renter_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_my_comment).isSelected = true
                    findViewById<TextView>(R.id.tv_owner_comment).isSelected = false
                    findViewById<TextView>(R.id.tv_renter_comment).isSelected = false
                } else if(position == 1) {
                    findViewById<View>(R.id.view_my_comment_line).visibility = View.INVISIBLE
                    findViewById<View>(R.id.view_owner_comment_line).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_renter_comment_line).visibility = View.INVISIBLE

                    findViewById<TextView>(R.id.tv_my_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_owner_comment).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    findViewById<TextView>(R.id.tv_renter_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_my_comment).isSelected = false
                    findViewById<TextView>(R.id.tv_owner_comment).isSelected = true
                    findViewById<TextView>(R.id.tv_renter_comment).isSelected = false
                }else {
                    // Any position other than 0 or 1 lands here and is styled as the third tab,
                    // the one whose label sets index 2.
                    findViewById<View>(R.id.view_my_comment_line).visibility = View.INVISIBLE
                    findViewById<View>(R.id.view_owner_comment_line).visibility = View.INVISIBLE
                    findViewById<View>(R.id.view_renter_comment_line).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.tv_my_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_owner_comment).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tv_renter_comment).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    findViewById<TextView>(R.id.tv_my_comment).isSelected = false
                    findViewById<TextView>(R.id.tv_owner_comment).isSelected = false
                    findViewById<TextView>(R.id.tv_renter_comment).isSelected = true

                }
            }
        })
    }
}
