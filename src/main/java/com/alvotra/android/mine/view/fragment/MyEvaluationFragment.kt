/*
 * Shows a paged list of reviews the current user has written, loaded lazily once the fragment is
 * both visible and has a view. The first load comes from onViewCreated or setUserVisibleHint,
 * whichever sees the fragment visible with a view first, and isInitialized keeps it to once per
 * view. initData shows the skeleton loading state and fetches page 0. The adapter's load-more
 * callback fetches mNextPage. The request callback replaces the list on page 0 and appends on
 * later pages, then sets the load-more state from isHasNext and advances mNextPage. Tapping a row
 * opens an order detail route chosen by the row's reviewTo.
 */
package com.alvotra.android.mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.model.DataCommentsToOther
import com.alvotra.android.mine.view.adapter.MyEvaluateAdapter
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.view.fragment.BaseFragment
import com.alvotra.common.view.widget.SkeletonLayout

import kotlinx.android.synthetic.main.fragment_my_evaluation.*

/**
 * 我的评价
 */
class MyEvaluationFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    // Page asked for by the next load-more request. It only moves after a success, so a failed
    // page is retried with the same number: after page 0 succeeds it is 1.
    private var mNextPage: Int = 0
    // Guards initData so the first load runs once per view, whichever of onViewCreated or
    // setUserVisibleHint sees the fragment visible with a view first.
    private var isInitialized: Boolean = false
    private lateinit var mAdapter: MyEvaluateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Reset for every new view, so a recreated view loads again. If the fragment is not
        // visible yet, the load waits for setUserVisibleHint.
        isInitialized = false
        if (userVisibleHint) {
            isInitialized = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can arrive before onCreateView, when the synthetic views don't exist
        // yet. The view check leaves that case to onViewCreated.
        if (isVisibleToUser && view != null && !isInitialized) {
            isInitialized = true
            initData()
        }
    }

    private fun initViews() {
        // Retry goes through the same page-0 path as the first load.
        skeleton_layout.errorRetryListener = View.OnClickListener {
            initData()
        }

        mAdapter = MyEvaluateAdapter()
        mAdapter.onItemClickListener = this
        // Binding to recycler_view lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recycler_view)

        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
    }

    private fun initData() {
        skeleton_layout.showLoading()
        skeleton_layout.hideState()
        // Always page 0, so a retry replaces existing rows through setNewData rather than
        // appending.
        getCommentsList(0)
    }

    private fun getCommentsList(page: Int) {
        RXLifeCycleUtil.request(MineRequest.getInstance().userCreateReviews(page), this,
                object : RXLifeCycleUtil.RequestCallback3<DataCommentsToOther> {
                    override fun onSuccess(data: DataCommentsToOther) {
                        val list = data.list
                        // A null list on a later page adds nothing, but the load-more state and
                        // mNextPage below are still updated.
                        if (page == 0) {
                            skeleton_layout.hideLoading()
                            mAdapter.setNewData(list)
                            if (list == null || list.isEmpty()) {
                                // empty state
                                skeleton_layout.showState(SkeletonLayout.EMPTY)
                            }
                        } else if (list != null) {
                            mAdapter.addData(list)
                        }

                        // loadMoreEnd stops further onLoadMoreRequested calls, while
                        // loadMoreComplete keeps offering more pages.
                        if (data.isHasNext) {
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                        // Derived from the page that succeeded, so a success on page 2 sets 3.
                        mNextPage = page + 1
                    }

                    override fun onFail(code: Int, message: String) {
                        ToastUtil.show(message)
                        if (page == 0) {
                            skeleton_layout.hideLoading()
                            // The error screen only appears when nothing is listed, so a failed
                            // refresh over existing rows keeps them and only shows the toast.
                            if (mAdapter.data.isEmpty()) {
                                // error state with retry
                                skeleton_layout.showState(SkeletonLayout.ERROR)
                            }
                        } else {
                            // The adapter offers load-more again, and the retry re-requests the
                            // unchanged mNextPage.
                            mAdapter.loadMoreFail()
                        }
                    }
                })
    }

    override fun onLoadMoreRequested() {
        getCommentsList(mNextPage)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val info = mAdapter.data[position]
        // Rows reviewed to "owner" open the renter order detail, and all others open the owner
        // detail. Both pass the row's id as order_id.
        if ("owner" == info.reviewTo) {
            ARouter.getInstance()
                    .build("/order_detail/order_detail_renter")
                    .withString("order_id", info.id)
                    .navigation(mContext)
        } else {
            ARouter.getInstance()
                    .build("/order_detail/order_detail_owner")
                    .withString("order_id", info.id)
                    .navigation(mContext)
        }
    }
}
