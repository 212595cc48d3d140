/*
 * Shows a paged list of favourited cars with pull-to-refresh and load-more, and lets the user
 * unfavourite a car through a long-press context menu. Every page load goes through
 * getFavoritesData, which replaces the adapter data for page 1 and appends for later pages, then
 * stores the page in mCurrentPage so load-more asks for the next one. The skeleton layout's empty
 * and error states are driven only by page 1 results. A long-press stores the row position in
 * longClickPosition, and onContextItemSelected later reads it to pick the car to unfavourite and
 * the row to remove.
 */
package com.alvotra.android.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.view.adapter.HistoryCarAdapter
import com.alvotra.common.model.DataFavoritesCar
import com.alvotra.common.net.Data
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.widget.SkeletonLayout
import kotlinx.android.synthetic.main.activity_favorites_car.*

/**
 * 我的收藏
 */
class KTFavouritesCarActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    // Last page loaded successfully; it is not changed on failure, so a retried load-more requests
    // the same page again.
    private var mCurrentPage: Int = 1
    private lateinit var mAdapter: HistoryCarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites_car)
        findViewById<View>(R.id.btn_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "我的收藏"

        refresh_header_view.setOnRefreshListener { getFavoritesData(1) }
        // The empty-state action opens the car search screen and closes this one.
        skeleton_layout.emptyRetryListener = View.OnClickListener {
            ARouter.getInstance()
                .build("/create_order/search_car")
                .withString("search_params", "origin=Wander")
                .navigation(this)
            finish()
        }
        skeleton_layout.errorRetryListener = View.OnClickListener {
            // Retry goes through autoRefresh, which fires the refresh listener and reloads page 1.
            refresh_header_view.autoRefresh()
        }
        mAdapter = HistoryCarAdapter()
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemLongClickListener(this)
        // For example, once page 2 has loaded, reaching the end of the list requests page 3.
        mAdapter.setOnLoadMoreListener({ getFavoritesData(mCurrentPage + 1) }, recycler_view)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter

        // The menu has a single entry, so onContextItemSelected does not check which item was
        // chosen.
        recycler_view.setOnCreateContextMenuListener { menu, _, _ ->
            menu.add(0, 0, 0, "取消收藏")
        }
        // The first load runs through the refresh listener, which fetches page 1.
        refresh_header_view.autoRefresh()
    }

    private fun getFavoritesData(page: Int) {
        RXLifeCycleUtil.request(MineRequest.getInstance().collectCarList(page), this, object : RXLifeCycleUtil.RequestCallback3<DataFavoritesCar> {
            override fun onSuccess(data: DataFavoritesCar) {
                val glist = data.favoritesCar
                // Page 1 replaces the list even when it is null or empty; later pages append only
                // when the server returned a list.
                if (page == 1) {
                    refresh_header_view.refreshComplete()
                    mAdapter.setNewData(glist)
                    if (glist.isNullOrEmpty()) {
                        skeleton_layout.showState(SkeletonLayout.EMPTY)
                    } else {
                        skeleton_layout.hideState()
                    }
                } else if (glist != null) {
                    mAdapter.addData(glist)
                }
                // A nextPage of 0 marks the last page, and loadMoreEnd(true) stops further
                // load-more calls.
                if (data.nextPage == 0) {
                    mAdapter.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreComplete()
                }
                mCurrentPage = page
            }

            override fun onFail(code: Int, message: String?) {
                ToastUtil.show(message ?: "无法获取收藏车辆，请稍后再试")
                if (page == 1) {
                    refresh_header_view.refreshComplete()
                    // The error view appears only when no rows are shown, so a failed refresh
                    // keeps the old rows.
                    if (mAdapter.data.isEmpty()) {
                        skeleton_layout.showState(SkeletonLayout.ERROR)
                    }
                } else {
                    mAdapter.loadMoreFail()
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.data[position]
        // Rows of any other type ignore clicks.
        if (item.itemType == 0) {// 是车
            ARouter.getInstance()
                .build("/create_order/car_detail_new")
                .withString("car_id", item.id)
                .navigation(this)
        }
    }

    // Holds the long-pressed row until the context menu item is chosen.
    private var longClickPosition: Int = 0

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val item = mAdapter.data[position]
        if (item.itemType == 0) {// 是车
            longClickPosition = position
            view?.showContextMenu()
        }
        // Returning true consumes the long press for every row, including rows that are not cars.
        return true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The null check skips the request when the stored position no longer matches an item.
        val itemCar = mAdapter.getItem(longClickPosition)
        if (itemCar != null && itemCar.itemType == 0) { // 是车
            showProgressDialog("正在删除，请稍候...", false)
            // The success toast treats this request as cancelling the favourite.
            RXLifeCycleUtil.request(MineRequest.getInstance().collect(itemCar.id, 0), this, object : RXLifeCycleUtil.RequestCallback3<Data> {
                override fun onSuccess(data: Data?) {
                    ToastUtil.show("取消收藏成功")
                    hideProgressDialog()
                    // The row is removed by the position stored at long-press time.
                    mAdapter.remove(longClickPosition)
                }

                override fun onFail(code: Int, message: String?) {
                    ToastUtil.show(message ?: "取消收藏失败，请稍后再试")
                    hideProgressDialog()
                }
            })
        }
        return super.onContextItemSelected(item)
    }
}
