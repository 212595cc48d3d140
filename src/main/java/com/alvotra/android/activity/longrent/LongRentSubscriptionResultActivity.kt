/*
 * Shows the long-rent subscription success screen. It reads a message and a role from the
 * launching intent and shows the message. It titles the header by role, then either opens the
 * short-rent search list or just closes.
 */
package com.alvotra.android.activity.longrent

import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alvotra.android.R
import com.alvotra.android.activity.base.BasePPActivity
import com.alvotra.android.handlercenter.JumpCenter
import com.alvotra.common.BaseActivity

/**
 * 长租订阅成功界面
 */
class LongRentSubscriptionResultActivity : BasePPActivity() {

    @BaseActivity.SavedInstanceState("extra_message")
    var role: String? = null

    @BaseActivity.SavedInstanceState("extra_message")
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_rent_subscription_result)
        ButterKnife.bind(this)

        role = intent.getStringExtra("extra_identity")
        message = intent.getStringExtra("extra_message")

        val tvMessage = findViewById<TextView>(R.id.tv_desc_long_rent_subscription_result)
        tvMessage.text = message

        if (role != null) {
            // Only "owner" and "renter" change the header; a null or any other role leaves the
            // title untouched.
            when (role!!) {
                "owner" -> {
                    setHeaderTitle("我有车要出租")
                }
                "renter" -> {
                    setHeaderTitle("预订其他车辆")
                }
            }
        }
    }

    @OnClick(R.id.btn_go_short_rent_long_rent_subscription_result)
    fun onClickShortRent() {
        // Opens the car search list with a fixed query string, then finishes so this result screen
        // is closed behind it.
        JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, "origin=Wander&action_type=search_list")
        finish()
    }

    @OnClick(R.id.iv_back_long_rent_subscription_result)
    fun onClickLongRent() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onClickLongRent()
    }
}
