/*
 * Shows the logged-in user's account figures (available, locked and pre-authorized amounts, plus
 * coupon count) and links to related screens. onCreate checks login, wires the views, then calls
 * initData, which requests the billing summary for the current role and fills the text views. A
 * SkeletonLayout shows loading and error states, and its retry reruns the same load. onClick
 * dispatches by comparing the tapped view with findViewById results. Every action except back
 * waits until a load has succeeded and stored mBillingGeneral.
 */
package com.alvotra.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.model.DataBillingGeneral
import com.alvotra.common.RxBusConstant
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.controller.WebViewHelper
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.widget.SkeletonLayout

import java.io.Serializable

class KtUserAccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in onSuccess; onClick checks isInitialized before reading it.
     */
    private lateinit var mBillingGeneral: DataBillingGeneral

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a login the method returns before setContentView, so none of the views looked up
        // later are ever created.
        if (!UserInfoController.get().isUserLogin) {
            finish()
            ToastUtil.show(R.string.user_account_no_login)
            return
        }
        setContentView(R.layout.activity_user_account)
        initViews()
        initData()
        // Reload the account data whenever one of these bus events arrives
        RxBus.withActivity(this)
            .setEventCodeArray(intArrayOf(RxBusConstant.EVENT_CODE_REFRESH_BILLING, RxBusConstant.EVENT_CODE_REFRESH_COUPON))
            .onNext { initData() }.create()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The title depends on the current role: owners get the first label and every other role
        // gets the second.
        findViewById<TextView>(R.id.tv_title).text =
            if (RxBusConstant.ROLE_OWNER == UserInfoController.get().currentRole) "账户余额" else "我的钱包"
        // Tapping retry in the error state runs the same load again.
        findViewById<SkeletonLayout>(R.id.skeleton_layout).errorRetryListener = View.OnClickListener { initData() }
        findViewById<Button>(R.id.btn_withdraw).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fee).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_withdraw).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_service_deposit).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_coupon).setOnClickListener(this)
    }

    fun initData() {
        // Clearing the old state first lets a retry or bus-triggered reload move from an error
        // straight to loading.
        findViewById<SkeletonLayout>(R.id.skeleton_layout).hideState()
        findViewById<SkeletonLayout>(R.id.skeleton_layout).showLoading()
        // Only the current role is sent as the fourth argument; the first three are null.
        RXLifeCycleUtil.request(
            MineRequest.getInstance()
                .general(null, null, null, UserInfoController.get().currentRole),
            this,
            object : RXLifeCycleUtil.RequestCallback3<DataBillingGeneral> {
                public override fun onSuccess(data: DataBillingGeneral) {
                    findViewById<SkeletonLayout>(R.id.skeleton_layout).hideLoading()
                    // Each success overwrites the stored summary, so later clicks use the most
                    // recent data.
                    mBillingGeneral = data
                    // A missing billingInfo or amount makes the chain null, and TextView shows
                    // null text as empty.
                    findViewById<TextView>(R.id.tv_cash).text =
                        data.billingInfo?.amount?.amountAva
                    findViewById<TextView>(R.id.tv_amount_lock).text =
                        data.billingInfo?.amount?.amountLock
                    findViewById<TextView>(R.id.tv_amount_pre_auth).text =
                        data.billingInfo?.amount?.amountPreauth
                    findViewById<TextView>(R.id.tv_coupon).text =
                        data.coupon?.couponCount

                }

                // On failure the stored summary is left unchanged: the last successful one, or
                // none yet, which keeps the guarded clicks disabled.
                public override fun onFail(code: Int, message: String?) {
                    findViewById<SkeletonLayout>(R.id.skeleton_layout).hideLoading()
                    findViewById<SkeletonLayout>(R.id.skeleton_layout).showState(
                        SkeletonLayout.ERROR
                    )
                }
            })
    }

    override fun onClick(v: View?) {
        v?.let {
            // Back is handled before the data check so it still works while loading or after a
            // failed load.
            if (it == findViewById<ImageView>(R.id.iv_back)) {
                finish()
                return
            }
            // Until the first success, taps on every other view are silently ignored.
            if (!this::mBillingGeneral.isInitialized) {
                return
            }
            if (it == findViewById<Button>(R.id.btn_withdraw)) {
                // WithdrawalsActivity, the balance and withdrawal screen, stands in for the missing
                // BalanceActivity; it loads the billing itself and does not read the "billing" extra.
                val intent = Intent(this, WithdrawalsActivity::class.java)
                intent.putExtra("billing", mBillingGeneral as Serializable)
                startActivity(intent)
            } else if (it == findViewById<TextView>(R.id.tv_fee)) {
                // Web pages are reached by appending a path to the base URL from
                // Utils.getWebUrl().
                toWebView(Utils.getWebUrl() + "/hybrid/order/new_fee")
            } else if (it == findViewById<TextView>(R.id.tv_withdraw)) {
                startActivity(Intent(this, WithdrawRecordsActivity::class.java))
            } else if (it == findViewById<TextView>(R.id.tv_service_deposit)) {
                toWebView(Utils.getWebUrl() + "/user/serviceDeposit")
            } else if (it == findViewById<FrameLayout>(R.id.fl_coupon)) {
                // TextUtils.isEmpty is true for null too, so the tile does nothing when coupon or
                // its route path is missing or empty.
                if (!TextUtils.isEmpty(mBillingGeneral.coupon?.couponRoutePath)) {
                    ARouter.getInstance()
                        .build(Uri.parse(mBillingGeneral.coupon?.couponRoutePath))
                        .navigation(this)
                }
            }
        }
    }

    /**
     * Opens the given URL through WebViewHelper, using this activity as the context.
     */
    private fun toWebView(url: String) {
        WebViewHelper.Builder().setContext(this).setUrl(url).toWebView()
    }
}
