/*
 * Loads the cancellation details for the order whose id arrives in the "order_id" intent extra,
 * then lets the user pick a fee responsibility option and a reason and cancel the order after a
 * confirmation dialog. Control runs from onCreate through initViews and requestData; a successful
 * fetch stores the result in mCancelMsg and onGetDataSucceed fills both option lists from it.
 * onSubmitClick checks the choices, turns them into mSelectType and mSelectReason, and only the
 * dialog's confirm button calls real2Cancel. All of these steps read mCancelMsg, which is null
 * until the first successful fetch.
 */
package com.alvotra.android.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alvotra.android.order_detail.R
import com.alvotra.android.order_detail.controller.OrderDetailRequest
import com.alvotra.android.order_detail.model.bean.DataCancelMsg
import com.alvotra.android.order_detail.view.widget.OrderCancelReasonItems
import com.alvotra.common.RxBusConstant
import com.alvotra.common.net.Data
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.net.RXLifeCycleUtil.RequestCallback3
import com.alvotra.common.utils.ResourceUtil
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.dialog.CommonTextDialog
import com.alvotra.common.view.widget.SkeletonLayout

class KtCancelOrderActivity : BaseActivity() {
    /**
     * Passed unchanged to both the details request and the cancel request; it is null if the
     * intent has no "order_id" extra.
     */
    var mOrderId: String? = null
    /**
     * Set only in the fetch success callback, so it stays null after a failed load.
     */
    var mCancelMsg: DataCancelMsg? = null
    /**
     * Filled by onSubmitClick just before the dialog opens, as an empty string when there is no
     * fee list.
     */
    var mSelectType: String? = null
    var mSelectReason: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is read before requestData runs, because that request sends it.
        mOrderId = intent.getStringExtra("order_id")
        setContentView(R.layout.activity_cancel_order)
        initViews()
        requestData()
    }

    /**
     * Also called by the error view's retry listener, so it first clears any earlier state before
     * showing loading.
     */
    private fun requestData() {
        findViewById<SkeletonLayout>(R.id.skeleton_layout).hideState()
        findViewById<SkeletonLayout>(R.id.skeleton_layout).showLoading()
        // On success the data is stored before onGetDataSucceed runs, since that method reads
        // mCancelMsg rather than a parameter.
        RXLifeCycleUtil.request<DataCancelMsg>(OrderDetailRequest.getInstance().getCancelMsg(mOrderId), this, object : RequestCallback3<DataCancelMsg?> {
            override fun onSuccess(data: DataCancelMsg?) {
                mCancelMsg = data
                onGetDataSucceed()
                findViewById<SkeletonLayout>(R.id.skeleton_layout).hideLoading()
            }

            // Toasts only a non-empty message, then switches the skeleton to its error state,
            // where retry calls requestData again.
            override fun onFail(code: Int, message: String?) {
                findViewById<SkeletonLayout>(R.id.skeleton_layout).hideLoading()
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message)
                }
                findViewById<SkeletonLayout>(R.id.skeleton_layout).errorText = message
                // error state
                findViewById<SkeletonLayout>(R.id.skeleton_layout).showState(SkeletonLayout.ERROR)
            }
        })
    }

    /**
     * Shows either the fee list or the msg tip, never both, and wraps each reason string in an
     * unselected ResponsibleInfo so the same widget can list reasons. For example, reasons ["a",
     * "b"] become two items titled "a" and "b", in that order.
     */
    private fun onGetDataSucceed() {
        val button = findViewById<Button>(R.id.btn_submit)
        button.visibility = View.VISIBLE
        if (!Utils.isEmpty(mCancelMsg?.responsibleInfos as MutableList<*>?)) {
            findViewById<OrderCancelReasonItems>(R.id.layout_fee).setData(mCancelMsg?.responsibleInfos, getString(R.string.cancel_order_penalty_title))
            val view = findViewById<TextView>(R.id.tv_cancel_tip)
            view.visibility = View.GONE
        } else {
            findViewById<OrderCancelReasonItems>(R.id.layout_fee).visibility = View.GONE
            val view = findViewById<TextView>(R.id.tv_cancel_tip)
            view.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cancel_tip).text = mCancelMsg?.msg
        }
        val reason = mCancelMsg?.reason
        findViewById<OrderCancelReasonItems>(R.id.layout_reason).setHideExpend(true)
        val infos = ArrayList<DataCancelMsg.ResponsibleInfo>()
        if (reason != null) {
            for (s in reason) {
                val info = DataCancelMsg.ResponsibleInfo()
                info.title = s
                info.isSelect = false
                infos.add(info)
            }
        }
        // The reason list is shown only when at least one reason was wrapped.
        if (!Utils.isEmpty(infos as MutableList<*>?)) {
            findViewById<OrderCancelReasonItems>(R.id.layout_reason).setData(infos, getString(R.string.cancel_order_reason_title))
            val items = findViewById<OrderCancelReasonItems>(R.id.layout_reason)
            items.visibility = View.VISIBLE
        } else {
            val items = findViewById<OrderCancelReasonItems>(R.id.layout_reason)
            items.visibility = View.GONE
        }
    }

    private fun initViews() {
        // Leaves without setting a result, unlike a successful cancel.
        findViewById<View>(R.id.btn_left).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.tv_title).setText(R.string.cancel_order_title)
        // Retrying reloads the details and rebuilds both lists.
        findViewById<SkeletonLayout>(R.id.skeleton_layout).errorRetryListener = View.OnClickListener {
            requestData()
        }
    }

    /**
     * The View argument is not used. The checks run in a fixed order: fee choice, then fee type,
     * then reason choice, then reason text.
     */
    fun onSubmitClick(v: View?) {
        // A selectItem of -1 means nothing is picked; a visible but unpicked fee list blocks
        // submission with a toast.
        if (findViewById<OrderCancelReasonItems>(R.id.layout_fee).visibility == View.VISIBLE && findViewById<OrderCancelReasonItems>(R.id.layout_fee).selectItem == -1) {
            ToastUtil.show(R.string.cancel_order_fee_tip)
            return
        }
        // Only a non-empty fee list is looked up, and then selectItem is used as the index into
        // responsibleInfos.
        mSelectType = if (Utils.isEmpty(mCancelMsg?.responsibleInfos as MutableList<*>?)) "" else mCancelMsg!!.responsibleInfos[findViewById<OrderCancelReasonItems>(R.id.layout_fee).selectItem].responsibleType
        if (findViewById<OrderCancelReasonItems>(R.id.layout_reason).visibility == View.VISIBLE && findViewById<OrderCancelReasonItems>(R.id.layout_reason).selectItem == -1) {
            ToastUtil.show(R.string.cancel_order_tip)
            return
        }
        // The index into the raw reason list matches the one in the widget, because
        // onGetDataSucceed builds one item per reason in the same order.
        mSelectReason = if (mCancelMsg?.reason.isNullOrEmpty()) "" else mCancelMsg!!.reason[findViewById<OrderCancelReasonItems>(R.id.layout_reason).selectItem]
        val msg: String?
        if ("self" == mSelectType) {
            msg = "本次取消将由您支付违约金。确认提交？"
        } else if ("nothing" == mSelectType) {
            msg = "本次取消不收取违约金，确认提交？"
        } else {
            msg = if (mCancelMsg != null && mCancelMsg?.responsibleInfos != null
                    && mCancelMsg?.responsibleInfos?.getOrNull(findViewById<OrderCancelReasonItems>(R.id.layout_fee).selectItem) != null) "确认您已联系对方协商，如果对方拒绝或者不操作，24小时后将会扣除您的违约金，确认提交？"
            else "本次取消不收取违约金。确认提交？"
        }
        // Only the confirm button starts the cancel; the cancel button just closes the dialog.
        CommonTextDialog(mContext)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(msg)
                .setBtnOkText(R.string.button_confirm)
                .setBtnOkListener(View.OnClickListener {
                    real2Cancel(mSelectType, mSelectReason)
                })
                .setBtnCancelText(R.string.button_cancel)
                .show()
    }

    /**
     * On success it sends the two refresh events so the order list and detail screens reload, then
     * returns RESULT_OK and closes. On failure it shows the server message or a fallback string
     * and leaves the screen open, so the user can submit again.
     */
    private fun real2Cancel(type: String?, reason: String?) {
        showProgressDialog(getString(R.string.new_renter_order_cancelling), false)
        RXLifeCycleUtil.request<Data>(OrderDetailRequest.getInstance().postCancelOrder(mOrderId, 0, reason, type), this, object : RequestCallback3<Data?> {
            override fun onSuccess(data: Data?) {
                hideProgressDialog()
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST, null)
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null)
                setResult(RESULT_OK)
                finish()
            }

            override fun onFail(code: Int, message: String?) {
                hideProgressDialog()
                ToastUtil.show(if (TextUtils.isEmpty(message)) ResourceUtil.getString(R.string.new_renter_order_cancel_fail) else message)
            }
        })
    }
}
