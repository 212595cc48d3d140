/*
 * Shows the evaluation left on an order, or a remind prompt when there is none. onCreate reads the
 * order id and the EvaluateMe part from the arguments, which EvaluateShowAdapter sets for page 0.
 * onViewCreated chooses the view by whether mData.comment is null. The remind button posts a
 * remind request, with a progress dialog closed in both callbacks. The reply button starts
 * EvaluateReplyActivity for a result. onActivityResult writes the returned reply into mData,
 * clears canReply and redraws through showCommentView.
 */
package com.alvotra.android.order_detail.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alvotra.android.activity.evaluate.EvaluateReplyActivity
import com.alvotra.android.order_detail.R
import com.alvotra.android.order_detail.controller.EvaluateRequest
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow
import com.alvotra.common.net.Data
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.fragment.BaseFragment

import android.text.TextUtils

import kotlinx.android.synthetic.main.fragment_evaluate_me.*

class EvaluateMeFragment : BaseFragment() {

    private lateinit var mOrderId: String
    private var mData: DataEvaluateShow.EvaluateMe? = null

    companion object {
        const val EVALUATE_DATA = "data"
        const val REQUEST_REPLY_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing "order_id" argument throw when the fragment is created.
        mOrderId = arguments?.getString("order_id")!!
        // The as? turns a missing or differently typed value into null, which leads onViewCreated
        // into the remind branch.
        mData = arguments?.getSerializable(EVALUATE_DATA) as? DataEvaluateShow.EvaluateMe
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evaluate_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null mData also lands here, and the remind texts are then set to null.
        if (mData?.comment == null) {
            // show remind view
            cl_comment.visibility = View.GONE
            me_view_remind.visibility = View.VISIBLE
            tv_remind.text = mData?.remindTip
            button_remind.text = mData?.remindBtnText
            button_remind.setOnClickListener {
                showProgressDialog(getString(R.string.submiting), false)
                RXLifeCycleUtil.request(EvaluateRequest.getInstance().remind(mOrderId), this,
                        object : RXLifeCycleUtil.RequestCallback3<Data> {
                            override fun onSuccess(data: Data) {
                                hideProgressDialog()
                                ToastUtil.show(R.string.evaluate_remind_success)
                            }

                            override fun onFail(code: Int, message: String) {
                                hideProgressDialog()
                                // Uses the local failure string when the server message is empty.
                                ToastUtil.show(if (TextUtils.isEmpty(message))
                                    getString(R.string.evaluate_remind_failed)
                                else
                                    message)
                            }
                        })
            }
        } else {
            // show comment
            cl_comment.visibility = View.VISIBLE
            me_view_remind.visibility = View.GONE
            showCommentView()
        }
    }

    // Rebinds every field from mData, so it serves both the first draw and the redraw after a
    // reply. It does nothing when comment is null.
    private fun showCommentView() {
        val commentData = mData?.comment
        commentData?.let {
            GlideApp.with(this).load(commentData.avatar).imgAvatar().into(iv_avatar)
            tv_name.text = commentData.displayname
            tv_date.text = commentData.ctime
            // Only canReply == 1 shows the reply button. Any other value hides it.
            tv_reply.visibility = if (commentData.canReply == 1) View.VISIBLE else View.GONE
            tv_reply.setOnClickListener {
                val intent = Intent(context, EvaluateReplyActivity::class.java)
                intent.putExtra("extra_reply_id", commentData.cid)
                intent.putExtra("extra_reply_role", commentData.crole)
                // REQUEST_REPLY_CODE lets onActivityResult match this result.
                startActivityForResult(intent, REQUEST_REPLY_CODE)
            }
            tv_content.text = commentData.content

            val reply = commentData.reply
            if (reply == null) {
                cl_reply.visibility = View.GONE
            } else {
                cl_reply.visibility = View.VISIBLE
                tv_reply_name.text = reply.displayname
                tv_reply_date.text = reply.ctime
                tv_reply_content.text = reply.content
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REPLY_CODE && data != null) {
                // The as? drops a missing or other-typed extra, and then nothing changes.
                val commentReplyData = data.getSerializableExtra("extra_reply_result") as? DataEvaluateShow.CommentReply
                if (commentReplyData != null) {
                    mData?.comment?.let {
                        // Clearing canReply hides the reply button on the redraw, and the stored
                        // reply fills cl_reply.
                        it.canReply = 0
                        it.reply = commentReplyData
                        showCommentView()
                    }
                }
            }
        }
    }
}
