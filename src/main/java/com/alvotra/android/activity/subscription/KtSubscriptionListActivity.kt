/*
 * Shows the logged-in user's subscriptions as a paged list with pull-to-refresh and load-more, and
 * opens the add, edit, search and car-detail screens from it. Every fetch goes through
 * requestData, and its SubListCallback either replaces the rows (page 1) or appends them (later
 * pages). mCurrentPage advances only when a page loads successfully. The add flow runs in two
 * steps: onActivityResult reads the picked car and sends an add request, then AddSubCallback
 * reloads page 1 by triggering a refresh.
 */
package com.alvotra.android.activity.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.model.DataSubscriptionList
import com.alvotra.android.mine.view.adapter.SubscriptionListAdapter
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.model.DataNewVehicles
import com.alvotra.common.net.Data
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.widget.PPPullRefreshHeaderView
import com.alvotra.common.view.widget.SkeletonLayout

/**
 * The activity itself is the adapter's listener for both row clicks and clicks on child views
 * inside a row.
 */
class KtSubscriptionListActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

  companion object {
    /**
     * Key under which the add picker's result intent carries the selected car as a Serializable.
     */
    const val EXTRA_SELECT_CAR: String = "extra_select_car"

    /**
     * Request codes passed to the edit screen and the add picker, and matched again in
     * onActivityResult.
     */
    const val REQUEST_EDIT = 1
    const val RESULT_CODE_ADD = 1004
  }

  private lateinit var mAdapter: SubscriptionListAdapter
  /**
   * Last page that loaded successfully; load-more asks for this value plus one, so a failed page
   * is retried with the same number.
   */
  private var mCurrentPage = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Finishes before inflating the layout, so no views or listeners are ever set up for a
    // logged-out user.
    if (!UserInfoController.get().isUserLogin) {
      finish()
      return
    }
    setContentView(R.layout.activity_sub_list)
    initViews()
    // autoRefresh fires the refresh listener below, which makes the first requestData(1) call.
    findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).autoRefresh()
  }

  private fun initViews() {
    findViewById<View>(R.id.btn_left).setOnClickListener { finish() }
    findViewById<TextView>(R.id.tv_title).apply {
      text = getString(R.string.sub_list_title)
    }
    // The picker is opened with select type 3, and its result comes back through onActivityResult
    // under RESULT_CODE_ADD.
    findViewById<ImageView>(R.id.iv_sub_add).setOnClickListener {
      ARouter.getInstance().build("/car/new_vehicle_new")
          .withInt("extra_select_type", 3)
          .navigation(this@KtSubscriptionListActivity, RESULT_CODE_ADD)
    }
    findViewById<ImageView>(R.id.iv_sub_edit).setOnClickListener {
      val intent = Intent(this@KtSubscriptionListActivity, SubscriptionEditActivity::class.java)
      startActivityForResult(intent, REQUEST_EDIT)
    }
    findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout)
        .setOnRefreshListener { requestData(1) }

    // Retry from the error state reruns the first-page load through the same refresh path.
    findViewById<SkeletonLayout>(R.id.skeleton_layout).errorRetryListener = View.OnClickListener {
      findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).autoRefresh()
    }

    findViewById<RecyclerView>(R.id.recycler_view).apply {
      layoutManager = LinearLayoutManager(this@KtSubscriptionListActivity)
      mAdapter = SubscriptionListAdapter()
      mAdapter.setOnItemClickListener(this@KtSubscriptionListActivity)
      mAdapter.onItemChildClickListener = this@KtSubscriptionListActivity
      mAdapter.setOnLoadMoreListener({ requestData(mCurrentPage + 1) }, this)
      adapter = mAdapter
    }
  }

  private fun requestData(page: Int) {
    RXLifeCycleUtil.request(
        MineRequest.getInstance().list(page), this, SubListCallback(page)
    )
  }

  /**
   * The page number is captured per request so the callback knows whether to replace or append
   * rows.
   */
  private inner class SubListCallback(private val page: Int) :
      RXLifeCycleUtil.RequestCallback3<DataSubscriptionList> {

    override fun onSuccess(data: DataSubscriptionList) {
      // A first-page result reveals the add button, stops the refresh spinner and replaces all
      // rows.
      if (page == 1) {
        findViewById<ImageView>(R.id.iv_sub_add).visibility = View.VISIBLE
        findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).refreshComplete()
        mAdapter.setNewData(data.list)
        // An empty first page shows the empty state and hides the edit button, since there is
        // nothing to edit.
        if (data.list == null || data.list.isEmpty()) {
          findViewById<SkeletonLayout>(R.id.skeleton_layout)
              .showState(SkeletonLayout.EMPTY)
          findViewById<ImageView>(R.id.iv_sub_edit).visibility = View.GONE
        } else {
          findViewById<SkeletonLayout>(R.id.skeleton_layout).hideState()
          findViewById<ImageView>(R.id.iv_sub_edit).visibility = View.VISIBLE
        }
      } else if (data.list != null) {
        mAdapter.addData(data.list)
      }
      // A nextPage of 0 ends load-more; for example, if page 2 returns nextPage 0, the footer
      // stops and mCurrentPage becomes 2.
      if (data.nextPage == 0) {
        mAdapter.loadMoreEnd(true)
      } else {
        mAdapter.loadMoreComplete()
      }
      mCurrentPage = page
    }

    override fun onFail(code: Int, message: String) {
      ToastUtil.show(message)
      // After a failed refresh, the error state appears only if there are no rows, so an existing
      // list stays visible; a failed later page marks the footer as failed instead.
      if (page == 1) {
        findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).refreshComplete()
        if (mAdapter.data.isEmpty()) {
          findViewById<SkeletonLayout>(R.id.skeleton_layout)
              .showState(SkeletonLayout.ERROR)
        }
      } else {
        mAdapter.loadMoreFail()
      }
    }

  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val dataSubscriptionItem = mAdapter.getItem(position) ?: return
    // The search uses the brand alone when genreId is null or "0" or genreName is empty; otherwise
    // it adds a space and the genre, so brand X with genre Y searches "X Y".
    val params =
        if (dataSubscriptionItem.genreId == null || dataSubscriptionItem.genreId == "0"
            || TextUtils.isEmpty(dataSubscriptionItem.genreName)
        ) {
          "origin=Subscription&search_full_text=${dataSubscriptionItem.brandName}"
        } else {
          "origin=Subscription&search_full_text=${dataSubscriptionItem.brandName} " +
              dataSubscriptionItem.genreName
        }
    ARouter.getInstance().build("/create_order/search_car")
        .withString("search_params", params)
        .navigation(this)

  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Maps the tapped child view to an index into the row's carList: layout_car2 gives 1,
    // layout_car3 gives 2, and any other view gives 0.
    val index: Int = when (view.id) {
      R.id.layout_car2 -> 1
      R.id.layout_car3 -> 2
      else -> 0
    }
    ARouter.getInstance().build("/create_order/car_detail_new")
        .withString("car_id", mAdapter.data[position].carList[index].carId)
        .navigation(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results from either screen are ignored.
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      REQUEST_EDIT -> {
        findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).autoRefresh()
      }
      RESULT_CODE_ADD -> {
        data ?: return
        val select: DataNewVehicles.DataSelectCar =
            data.getSerializableExtra(EXTRA_SELECT_CAR) as DataNewVehicles.DataSelectCar

        val selectBrand: DataNewVehicles.ParentBrand = select.parentBrand
        val selectGenre: DataNewVehicles.ParentGenre? = select.parentGenre
        // The progress dialog stays up while the add request runs; AddSubCallback hides it on both
        // success and failure.
        showProgressDialog("\u6dfb\u52a0\u8ba2\u9605\u4e2d", false)
        val brandId: String = selectBrand.brandId
        // When no genre was picked, "0" is sent, the same value onItemClick treats as having no
        // genre.
        val genreId: String = selectGenre?.genreId ?: "0"
        RXLifeCycleUtil.request(
            MineRequest.getInstance().add(brandId, genreId), this, AddSubCallback()
        )
      }
      else -> {
      }
    }
  }

  private inner class AddSubCallback : RXLifeCycleUtil.RequestCallback3<Data> {

    override fun onSuccess(data: Data) {
      // Reloads page 1 so the new subscription appears in the list.
      findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).autoRefresh()
      hideProgressDialog()
    }

    override fun onFail(code: Int, message: String) {
      hideProgressDialog()
      // Falls back to a local error string when the server message is empty.
      ToastUtil.show(if (Utils.isEmpty(message)) getString(R.string.sub_list_add_sub_error) else message)
    }

  }

}
