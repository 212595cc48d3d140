/*
 * Shows the discovery feed in a RecyclerView inside a pull-to-refresh layout. A header fades in as
 * the list scrolls, and the status bar style follows the header's opacity. initViews wires the
 * retry button, the scroll listener, the refresh handler and the adapter, then makes the first
 * request while the loading view is visible. requestDiscoveryData sends the selected city code and
 * a location from autoLocation. Its callbacks switch between the content, loading and error views.
 * It runs on first load, retry, pull-to-refresh and each city-change event. A failed request shows
 * the full error page only when the adapter has no data yet; otherwise the old list stays and a
 * toast appears.
 */
package com.alvotra.android.discovery.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvotra.android.discovery.R
import com.alvotra.android.discovery.controller.DiscoveryRequest
import com.alvotra.android.discovery.model.DataDiscovery1
import com.alvotra.android.discovery.view.adapter.DiscoveryAdapter
import com.alvotra.common.constant.PageType
import com.alvotra.common.controller.CityFactory
import com.alvotra.common.controller.LocationFactory
import com.alvotra.common.controller.SiftFactory
import com.alvotra.common.controller.statistic.TrackingUtil
import com.alvotra.common.model.MapEntity
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.RxBusConstant
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.StatusBarUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.fragment.BaseFragment
import com.alvotra.android.common.view.PPPullRefreshHeaderView
import com.alvotra.common.view.widget.PageLoadingView

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

/**
 * ARouter registers this path, so other modules can obtain this fragment by path instead of by
 * class.
 */
@Route(path = "/discovery/discovery_fragment")
class DiscoveryFragment : BaseFragment() {

    companion object {
        /**
         * This is the scroll distance, in pixels, over which the header goes from transparent to
         * opaque. It is converted from dp once, when the companion object loads.
         */
        val TRIGGER_ALPHA_DISTANCE = Utils.dip2px(150f)
    }

    /**
     * The adapter is created in initViews before the first request. The request callbacks
     * dereference it with !!, so it must exist before any request completes.
     */
    var adapter: DiscoveryAdapter? = null

    /**
     * Hands the header to the base class for system-window fitting. It relies on the view already
     * being created.
     */
    override fun fitSystemWindowsView(): View? {
        return view!!.findViewById<LinearLayout>(R.id.layout_header)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        StatusBarUtil.setStatusBarDarkMode(activity)
        // Reloads the page whenever the selected city changes.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SELECT_CITY_CHANGED).onNext {
            requestDiscoveryData()
        }.create()
    }

    /**
     * When the fragment becomes visible again, it logs a page load again. It also reapplies the
     * status bar mode from the header's current alpha, using the same 0.3 threshold as the scroll
     * listener.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackingLoad()
            if (view!!.findViewById<LinearLayout>(R.id.layout_header).alpha > 0.3f) {
                StatusBarUtil.setStatusBarLightMode(activity)
            } else {
                StatusBarUtil.setStatusBarDarkMode(activity)
            }
        }
    }

    private fun trackingLoad() {
        TrackingUtil.trackingLoad(PageType.FOUND, javaClass.simpleName)
    }

    private fun initViews() {
        // Retry starts a new request and swaps the error view for the loading view. The request
        // callbacks later decide which view is finally shown.
        view!!.findViewById<View>(R.id.layout_error).findViewById<View>(R.id.btn_retry)
            .setOnClickListener {
                requestDiscoveryData()
                view!!.findViewById<PageLoadingView>(R.id.layout_progress).visibility =
                    View.VISIBLE
                view!!.findViewById<View>(R.id.layout_error).visibility = View.GONE
            }
        view!!.findViewById<LinearLayout>(R.id.layout_header).alpha = 0f// 初始头部为透明
        view!!.findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = view!!.findViewById<RecyclerView>(R.id.recycler_view)
                        .layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleChildView =
                        view!!.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
                    // The header alpha tracks the first item's offset only while item 0 is visible
                    // and has moved up by at most TRIGGER_ALPHA_DISTANCE. Once it moves further
                    // up, or item 0 scrolls off, the header is fully opaque.
                    if (firstVisibleItemPosition == 0 && firstVisibleChildView != null && firstVisibleChildView.top + TRIGGER_ALPHA_DISTANCE >= 0) {
                        // top is zero or negative here, so headerAlpha runs 0..1; e.g. top = -75dp
                        // with a 150dp distance gives 0.5.
                        val headerAlpha = (-firstVisibleChildView.top * 1.0f / TRIGGER_ALPHA_DISTANCE)
                        view!!.findViewById<LinearLayout>(R.id.layout_header).alpha = headerAlpha
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.layout_header).alpha = 1.0f
                    }
                    // The status bar mode changes at an alpha of 0.3. For example, top = -30dp
                    // with the 150dp distance gives 0.2 and dark mode, while -60dp gives 0.4 and
                    // light mode.
                    if (view!!.findViewById<LinearLayout>(R.id.layout_header).alpha > 0.3f) {
                        StatusBarUtil.setStatusBarLightMode(activity)
                    } else {
                        StatusBarUtil.setStatusBarDarkMode(activity)
                    }
                }
            }) // 监听recyclerview滚动，修改头部alpha
        view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout)
            .disableWhenHorizontalMove(true) // 检测左右滚动时，不触发下拉刷新事件
        view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).setPtrHandler(
            object : PtrHandler {
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout,
                    content: View,
                    header: View
                ): Boolean {
                    // A pull starts a refresh only when the list cannot scroll further up.
                    // Anywhere else, the gesture scrolls the list instead.
                    return !view!!.findViewById<RecyclerView>(R.id.recycler_view)
                        .canScrollVertically(-1)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    requestDiscoveryData()
                }
            })
        (view!!.findViewById<RecyclerView>(R.id.recycler_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The list uses a LinearLayoutManager, which the scroll listener casts to. Changing the
        // layout manager type would break that cast.
        adapter = DiscoveryAdapter(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The lines after this call hide the refresh layout and show the loading view. The success
        // or fail callback later switches them.
        requestDiscoveryData()
        view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).visibility =
            View.GONE
        view!!.findViewById<PageLoadingView>(R.id.layout_progress).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.layout_error).visibility = View.GONE
    }

    /**
     * 自动定位
     */
    private fun autoLocation(): MapEntity {
        // Uses the location selected in the cached sift. If that is null or flagged as an auto
        // location, it falls back to LocationFactory's default location.
        val cacheSift = SiftFactory.getInstance().getCacheSift()
        var location = cacheSift.selectLocation
        if (location == null || location.isAutoLocation) {
            location = LocationFactory.getDefaultLocation()
        }
        return location
    }

    /**
     * 请求发现页面数据
     */
    private fun requestDiscoveryData() {
        // The request goes through RXLifeCycleUtil.request with this fragment passed in, together
        // with the city code and the coordinates from autoLocation.
        val cityCode = CityFactory.getInstance().selectedCityCode
        val location = autoLocation()
        RXLifeCycleUtil.request(DiscoveryRequest.getInstance()
            .discovery(cityCode, location.latitude, location.longitude),
            this, object : RXLifeCycleUtil.RequestCallback3<DataDiscovery1> {

                override fun onSuccess(data: DataDiscovery1) {
                    // If the refresh layout cannot be found in the view, no view state changes are
                    // made.
                    if (view!!.findViewById<View>(R.id.swipe_refresh_layout) == null) {
                        return
                    }
                    view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).visibility =
                        View.VISIBLE
                    view!!.findViewById<PageLoadingView>(R.id.layout_progress).visibility =
                        View.GONE
                    // refreshComplete ends the pull indicator whichever path started the request.
                    // setNewData then replaces the whole list with data.toList().
                    view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).refreshComplete()
                    adapter!!.setNewData(data.toList())
                }

                override fun onFail(code: Int, message: String) {
                    if (view!!.findViewById<View>(R.id.swipe_refresh_layout) == null) {
                        return
                    }
                    view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).refreshComplete()
                    // With no data loaded yet, the full error page replaces everything, which also
                    // hides the loading view from the first load. Otherwise the previous list
                    // stays visible and the same message is shown as a toast.
                    if (adapter!!.getData().size == 0) {
                        view!!.findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).visibility =
                            View.GONE
                        view!!.findViewById<PageLoadingView>(R.id.layout_progress).visibility =
                            View.GONE
                        view!!.findViewById<View>(R.id.layout_error).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.layout_error).findViewById<TextView>(R.id.tv_error_message).text =
                            "您的网络好像不太给力，请稍候再试"
                    } else {
                        ToastUtil.show("您的网络好像不太给力，请稍候再试")
                    }
                }
            })
    }
}
