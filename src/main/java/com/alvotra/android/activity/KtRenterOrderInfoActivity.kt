/*
 * Shows the details of one renter order, identified by mOid, by requesting it through OrderApi and
 * building the screen from the reply. OrderInfoCallback parses the reply, stores its data in mData
 * and then calls requestSuccess, or passes the failure message to requestFail. refreshData reads
 * mData to fill in the order message, the header title and a list of OrderModuleView rows
 * separated by divider lines.
 */
package com.alvotra.android.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.alvotra.android.R
import com.alvotra.android.activity.base.BaseLoadingActivity
import com.alvotra.android.net.ApiRequestImpl
import com.alvotra.android.net.api.OrderApi
import com.alvotra.android.net.json.DataRenterOrderInfo
import com.alvotra.android.util.Utils
import com.alvotra.android.widget.order.OrderModuleView
import com.alvotra.common.BaseActivity
import com.alvotra.common.net.AlvoTraResponse
import java.lang.reflect.Type

class KtRenterOrderInfoActivity : BaseLoadingActivity() {
    @BaseActivity.SavedInstanceState("order_id")
    var mOid: String? = null
    var mData: DataRenterOrderInfo? = null
    var mLayoutModule: ViewGroup? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an empty order id the activity closes before any layout is set, since there is no
        // order to request.
        if (Utils.isEmpty(mOid)) {
            showToast("need order id")
            finish()
            return
        }
        setContentView(R.layout.activity_renter_order_info)
    }

    override
    fun initData() {
        setHeaderTitle(R.string.renter_order_info_title)
    }

    override
    fun requestData() {
        OrderApi().orderInfo(mOid, OrderInfoCallback())
    }

    override
    fun refreshData() {
        var orderMessage = mData?.orderMsg
        // Clearing the group first means a repeated refresh rebuilds the module list instead of
        // appending a second copy.
        findViewById<LinearLayout>(R.id.layout_order_module_group).removeAllViews();
        var msgEmpty = Utils.isEmpty(orderMessage)
        if (msgEmpty) {
            // A null mData also takes this branch, so the message view stays hidden until data
            // arrives.
            findViewById<TextView>(R.id.tv_order_msg).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_order_msg).visibility = View.VISIBLE
            var renterMsg: TextView = findViewById<TextView>(R.id.tv_order_msg)
            renterMsg.text = orderMessage
        }

        var pageTitle = mData?.pageTitle
        // An empty page title keeps the header set from the string resource in initData.
        if (!Utils.isEmpty(pageTitle)) {
            setHeaderTitle(pageTitle)
        }

        var modules= mData?.orderModules
        if (modules!= null) {
            // For three modules this adds module, line, module, line, module, so the group holds
            // five children.
            for ((index, module) in modules.withIndex()) {
                val moduleView = OrderModuleView(this)
                moduleView.refreshView(module)
                findViewById<LinearLayout>(R.id.layout_order_module_group).addView(moduleView)
                // separator line between modules, not after the last one
                if (index!= modules.size - 1) {
                    findViewById<LinearLayout>(R.id.layout_order_module_group).addView(
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_line, null
                        )
                    )
                }
            }
        }
    }

    inner class OrderInfoCallback : ApiRequestImpl<DataRenterOrderInfo>() {
        override
        fun getType(): Type {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse the
            // full AlvoTraResponse<DataRenterOrderInfo> envelope rather than an erased raw type.
            return object:TypeToken<AlvoTraResponse<DataRenterOrderInfo>>(){}.type
        }

        override
        fun onSuccess(response: AlvoTraResponse<DataRenterOrderInfo>?) {
            // A null response leaves mData null, and refreshData then shows no message and no
            // modules.
            mData = response?.data
            requestSuccess()
        }

        override
        fun onFailed(message: String?) {
            requestFail(message)
        }
    }
}
