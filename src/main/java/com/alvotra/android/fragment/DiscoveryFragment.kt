/*
 * Shows a discovery feed of Tangram cells inside a pull-to-refresh layout, with a header that
 * fades in as the list scrolls. requestDiscoveryData is the single loading path: it fetches a
 * JSONArray on an IO thread and hands it to the engine on the main thread. It runs on first setup,
 * on pull-to-refresh, on the retry button and on the city-change bus event. The progress, content
 * and error layouts are switched by hand so that exactly one of them shows after each result.
 * Page-load tracking fires on resume and on un-hiding, but only while the fragment is actually
 * visible.
 */
package com.alvotra.android.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick

import com.alvotra.android.AlvoTraApplication
import com.alvotra.android.R
import com.alvotra.android.manager.CityFactory
import com.alvotra.android.manager.LocationFactory
import com.alvotra.android.net.api.HomeApi
import com.alvotra.android.net.api.PPApi
import com.alvotra.android.statistic.PageType
import com.alvotra.android.statistic.TrackingUtil
import com.alvotra.android.util.BusConstants
import com.alvotra.android.util.Utils
import com.alvotra.android.widget.discovery.PPCellBestView
import com.alvotra.android.widget.discovery.PPCellCommentView
import com.alvotra.android.widget.discovery.PPCellFooterView
import com.alvotra.android.widget.discovery.PPCellSelfDriveView
import com.alvotra.android.widget.discovery.PPDiscoveryDataParser
import com.alvotra.android.widget.home.PPCellBannerView
import com.alvotra.android.widget.home.PPCellClickSupport
import com.alvotra.android.widget.home.PPCellImgView
import com.alvotra.android.widget.home.PPCellTitleView
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.TangramEngine
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_discovery.*

import org.json.JSONArray

class DiscoveryFragment : BaseFragment() {

    /**
     * Built in initViews and bound to recycler_view, so it stays null until onActivityCreated; it
     * is destroyed with the view.
     */
    private var mTangramEngine: TangramEngine? = null
    private var mTangramBuilder: TangramBuilder.InnerBuilder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_discovery, container, false)
        // Binding is what wires the @OnClick retry handler to R.id.btn_retry.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews has to run first because it builds the engine and starts the first request
        // that the bus subscription below would otherwise race with.
        initViews()
        setTranslucentStatusBar()

        // Event code EVENTCODE_SELECTCITY_CHANGED triggers a reload of the discovery feed; the subscription is tied to this
        // fragment's lifecycle through the provider cast.
        RxBus.withFragment(this as LifecycleProvider<FragmentEvent>).setEventCode(BusConstants.EVENTCODE_SELECTCITY_CHANGED).onNext(Consumer<RxEvent> { requestDiscoveryData() }).create()
    }

    override fun onResume() {
        super.onResume()
        trackingLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackingLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mTangramEngine?.destroy()
    }

    private fun trackingLoad() {
        // Guards both callers, so a resume while hidden, or while not the user-visible page, logs
        // nothing.
        if (userVisibleHint && !isHidden) {
            TrackingUtil.trackingLoad(PageType.FOUND, javaClass.simpleName)
        }
    }

    override fun setTranslucentStatusBar() {
        // When the app-wide flag disallows a translucent bar, the spacer keeps its layout height.
        if (!AlvoTraApplication.getContext().provideUniqueStateFactory().isCanTransluteBar) {
            return
        }
        val layoutParams = view_status_bar.layoutParams
        // The spacer is sized to the real status bar height so content starts below it.
        layoutParams.height = Utils.getStatusBarHeight(mContext)
    }

    private fun initViews() {
        layout_header.alpha = 0f

        // Fades the header in while the first item scrolls up by TRIGER_ALPHA_DISTANCE
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both the cast and findFirstVisibleItemPosition assume the manager bound by
                // Tangram is a LinearLayoutManager.
                val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView: View? = recycler_view.getChildAt(0)
                // The fade applies only while item 0 is on screen and has moved up by no more than
                // the trigger distance.
                if (firstVisibleItemPosition == 0 && firstVisibleView != null && firstVisibleView
                                .top + TRIGER_ALPHA_DISTANCE >= 0) {
                    // top runs from 0 down to -distance, so alpha goes from 0 to 1; with a 450 px
                    // distance and top of -225, alpha is 0.5.
                    val alpha = (-firstVisibleView.top * 1.0f / TRIGER_ALPHA_DISTANCE).toFloat()
                    layout_header.alpha = alpha
                } else {
                    // Once the first item has scrolled past the distance or off screen, the header
                    // stays fully opaque.
                    layout_header.alpha = 1f
                }
            }
        })

        swipe_refresh_layout.disableWhenHorizontalMove(true)
        swipe_refresh_layout.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Pull-to-refresh may start only when the list is at its top and cannot scroll
                // further up.
                return !recycler_view!!.canScrollVertically(-1)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                requestDiscoveryData()
            }
        })

        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mTangramBuilder = TangramBuilder.newInnerBuilder(mContext!!)
        mTangramBuilder?.let {
            it.registerCell("container-banner", PPCellBannerView::class.java)
            // The numeric type -2 is mapped to the same banner view as the "container-banner"
            // string type.
            it.registerCell(-2, PPCellBannerView::class.java)
            it.registerCell("pp_cell_title", PPCellTitleView::class.java)
            it.registerCell("pp_cell_discovery_selfdrive", PPCellSelfDriveView::class.java)
            it.registerCell("pp_cell_image", PPCellImgView::class.java)
            it.registerCell("pp_cell_discovery_best", PPCellBestView::class.java)
            it.registerCell("pp_cell_discovery_comment", PPCellCommentView::class.java)
            it.registerCell("pp_cell_footer", PPCellFooterView::class.java)

            // This parser turns the server JSONArray into the groups and cells the engine renders.
            it.setDataParser(PPDiscoveryDataParser())

            mTangramEngine = it.build()

            mTangramEngine?.let { engine ->
                engine.addSimpleClickSupport(PPCellClickSupport(mContext, "Discover"))
                engine.bindView(recycler_view)
            }
        }

        // This second listener forwards every scroll to the engine, independent of the header fade
        // above.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTangramEngine?.onScrolled()
            }
        })

        // The result is delivered via a main-thread post, so the visibility changes below always
        // land before it can arrive.
        requestDiscoveryData()

        swipe_refresh_layout.visibility = View.GONE
        layout_progress.visibility = View.VISIBLE
        layout_error.visibility = View.GONE
    }

    private fun requestDiscoveryData() {
        // The city code is read on the calling thread, while the location is read inside the
        // subscription on the IO thread.
        val selectedCityCode = CityFactory.getInstance().selectedCityCode
        Observable.create(ObservableOnSubscribe<JSONArray> { subscriber ->
            val loc = LocationFactory.autoLocation()
            try {
                val data = HomeApi().discovery(selectedCityCode, loc.latitude, loc.longitude)
                subscriber.onNext(data)
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<JSONArray?> { array ->
                    if (swipe_refresh_layout != null) {
                        // On success the content shows, the spinner stops, and a null array leaves
                        // the current data in place.
                        swipe_refresh_layout.visibility = View.VISIBLE
                        layout_progress.visibility = View.GONE
                        swipe_refresh_layout.refreshComplete()

                        array?.let { it1 -> mTangramEngine?.setData(it1) }
                    }
                }, Consumer<Throwable> { e ->
                    if (swipe_refresh_layout != null) {
                        // Every failure ends the refresh spinner, whether or not content exists.
                        swipe_refresh_layout.refreshComplete()

                        // This fallback text is used for any error that is not a PPRxNetException.
                        var message = "\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5"
                        if (e is PPApi.PPRxNetException) {
                            // The server message and code are combined, e.g. "busy" with code 500
                            // gives "busy(500)".
                            message = e.message + "(" + e.code + ")"
                        }

                        // With nothing on screen yet, show the error page instead of a toast
                        val groups = mTangramEngine?.groupBasicAdapter?.groups
                        // With null groups (no engine or adapter) the error falls through to a
                        // toast.
                        if (groups != null && groups.size == 0) {
                            swipe_refresh_layout.visibility = View.GONE
                            layout_progress.visibility = View.GONE
                            layout_error.visibility = View.VISIBLE
                            tv_error_message.text = message
                        } else {
                            showToast(message)
                        }
                    }
                })
    }

    @OnClick(R.id.btn_retry)
    internal fun onClickBtnRetry(view: View) {
        // Retry restarts the same request and swaps the error page for the progress view until the
        // result arrives.
        requestDiscoveryData()
        layout_progress.visibility = View.VISIBLE
        layout_error.visibility = View.GONE
    }

    companion object {

        /**
         * Computed once in pixels from 150 dp; it is both the scroll distance over which the
         * header fades and the divisor for its alpha.
         */
        val TRIGER_ALPHA_DISTANCE = Utils.dip2px(150f)
    }
}
