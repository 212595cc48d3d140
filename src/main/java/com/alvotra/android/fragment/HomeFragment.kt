/*
 * Drives the home screen. It loads a Tangram card layout from a cached or bundled JSON array and
 * then from the home API, and keeps a countdown running for the task cell. When the activity is
 * created, the fragment binds views, builds the Tangram engine on the RecyclerView and shows the
 * local layout. It then starts a network reload, which pull-to-refresh, a city change, a login
 * change and the task-refresh broadcast also trigger. The first location update queries the city
 * for those coordinates. If that city differs, a message goes through HomeHandler to show a dialog
 * offering to switch. onDestroy cancels the timer, unregisters the receiver, drops the handler and
 * destroys the engine.
 */
package com.alvotra.android.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alvotra.android.AlvoTraApplication
import com.alvotra.android.R
import com.alvotra.android.activity.ScanActivity
import com.alvotra.android.activity.SelectCityActivity
import com.alvotra.android.activity.entity.MapEntity
import com.alvotra.android.common.view.PPPullRefreshHeaderView
import com.alvotra.android.common.view.PageLoadingView
import com.alvotra.android.handlercenter.JumpCenter
import com.alvotra.android.home.model.DataCity
import com.alvotra.android.home.statistic.EventIds
import com.alvotra.android.manager.CityFactory
import com.alvotra.android.manager.ConfigFactory
import com.alvotra.android.manager.LocationFactory
import com.alvotra.android.manager.MessageManager
import com.alvotra.android.net.ApiRequestImpl
import com.alvotra.android.net.api.CityApi
import com.alvotra.android.net.api.HomeApi
import com.alvotra.android.statistic.PageType
import com.alvotra.android.statistic.TrackingUtil
import com.alvotra.common.view.dialog.CommonBaseDialog
import com.alvotra.android.ui.common.dialog.CommonDialog
import com.alvotra.android.util.AppInfoUtils
import com.alvotra.android.util.BusConstants
import com.alvotra.android.util.FileUtil
import com.alvotra.android.util.L
import com.alvotra.android.util.ResourceUtil
import com.alvotra.android.util.Utils
import com.alvotra.android.widget.home.PPCardHeader
import com.alvotra.android.widget.home.PPCellBannerView
import com.alvotra.android.widget.home.PPCellCarView
import com.alvotra.android.widget.home.PPCellCheckMoreView
import com.alvotra.android.widget.home.PPCellClickSupport
import com.alvotra.android.widget.home.PPCellHeaderView
import com.alvotra.android.widget.home.PPCellImgView
import com.alvotra.android.widget.home.PPCellTaskView
import com.alvotra.android.widget.home.PPCellTitleView
import com.alvotra.android.widget.home.PPHomeDataParser
import com.alvotra.common.net.ApiRequestCallback
import com.alvotra.common.net.AlvoTraResponse
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.google.gson.reflect.TypeToken
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.TangramEngine
import com.tmall.wireless.tangram.dataparser.concrete.Card
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.ExposureSupport
import com.trello.rxlifecycle2.android.FragmentEvent

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException

class HomeFragment : BaseFragment() {
    /**
     * Registered with the activity in onActivityCreated and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    private var mHomeReceiver: HomeReceiver? = null

    /**
     * Create TangramBuilder.InnerBuilder builder and init
     */
    private var mTangramBuilder: TangramBuilder.InnerBuilder? = null

    /**
     * Create TangramEngine
     */
    private var mTangramEngine: TangramEngine? = null
    /**
     * The first component of type "pp_cell_task" in the data last given to the engine, or null.
     * refreshTimerTask sets it again after every setData, and the timer callbacks read it.
     */
    private var mTaskCell: BaseCell<*>? = null
    /**
     * At most one countdown is live. refreshTimerTask cancels the previous one before starting
     * another, and onDestroy cancels it as well.
     */
    private var mTaskTimer: CountDownTimer? = null

    /**
     * Query the city only for the first location
     */
    private var isFirstLocation = true
    /**
     * Set to null in onDestroy. CityQueryCallback.onSuccess checks for that null and drops late
     * city results, so no dialog is posted after destruction.
     */
    private var mHomeHandler: HomeHandler?


    companion object {
        // The `what` code that CityQueryCallback uses and HomeHandler.handleMessage matches to
        // show the change-city dialog.
        private const val HANDERL_REFRESH_CITY_DIALOG = 8230
        private val TAG = HomeFragment::class.java.simpleName

        // Scroll distance in pixels over which the title bar background fades from transparent to
        // opaque.
        val TRIGER_ALPHA_DISTANCE = Utils.dip2px(150f)
        // Prefixed with the app's package name. HomeReceiver reacts only to this action.
        val ACTION_HOME_TASK_REFRESH = "${AppInfoUtils.getPackageName()}.ACTION_HOME_TASK_REFRESH"
    }

    init {
        // Built when the fragment is constructed. The no-argument Handler constructor binds to the
        // looper of the thread that constructs the fragment.
        mHomeHandler = HomeHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run first, because setTranslucentStatusBar reads layout_header from the
        // view.
        initViews()
        setTranslucentStatusBar()
        LocationFactory.getInstance().updateLocation()

        // Only the first location event is acted on. It sends the coordinates to CityApi, clears
        // the flag so later updates are ignored, and re-broadcasts the same MapEntity under
        // EVENTCODE_LOCATION_HOME_CHANGED.
        RxBus.withFragment(this).setEventCode(BusConstants.EVENTCODE_LOCATION_UPDATE).onNext(Consumer<RxEvent> {
            event ->
                if (isFirstLocation) {
                    val entity = event.content as MapEntity
                    CityApi().query(entity.latitude, entity.longitude, 0, CityQueryCallback() as ApiRequestCallback)
                    isFirstLocation = false
                    RxBus.getInstance().send(BusConstants.EVENTCODE_LOCATION_HOME_CHANGED, entity)
                }

                }).create()
        // A city selection elsewhere refreshes the city label and reloads the home data with the
        // loading view shown.
        RxBus.withFragment(this).setEventCode(BusConstants.EVENTCODE_SELECTCITY_CHANGED).onNext(Consumer<RxEvent> {event ->
            setCity()
            showLoadingRequestHomeData()
        }).create()

        // The receiver listens only for ACTION_HOME_TASK_REFRESH.
        mHomeReceiver = HomeReceiver()
        val filter = IntentFilter()
        filter.addAction(ACTION_HOME_TASK_REFRESH)
        activity?.registerReceiver(mHomeReceiver, filter)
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

    /**
     * Logs a page load only when the fragment is both user-visible and not hidden. onResume and
     * onHiddenChanged(false) both call it, so showing the tab again counts as a new load.
     */
    private fun trackingLoad() {
        if (userVisibleHint && !isHidden) {
            TrackingUtil.trackingLoad(PageType.HOME, javaClass.getSimpleName())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timer cancellation and engine destruction follow, so no tick touches the adapter after
        // the fragment is gone.
        activity?.unregisterReceiver(mHomeReceiver)
        if (mTaskTimer != null) {
            mTaskTimer!!.cancel()
            mTaskTimer = null
        }
        mHomeHandler = null
        if (mTangramEngine != null) {
            mTangramEngine!!.destroy()
        }
    }

    /**
     * 透明状态栏
     */
    override fun setTranslucentStatusBar() {
        // When the state factory allows a translucent bar, the header grows to 48dp plus the
        // status bar. For example, if dip2px(48) gives 144 px and the status bar is 72 px, the
        // header becomes 216 px tall.
        val factory = AlvoTraApplication.getContext().provideUniqueStateFactory()
        if (!factory.isCanTransluteBar) {
            return
        }
        val statusBarHeight = Utils.getStatusBarHeight(mContext)
        val headerLayout = requireView().findViewById(R.id.layout_header) as FrameLayout
        headerLayout.layoutParams.height = Utils.dip2px(48f) + statusBarHeight
    }

    @OnClick(R.id.tv_search_fulltext)
    internal fun onClickSearchBar(v: View) {
        // Opens search suggestions with no preset query and logs the click under the home page
        // type.
        JumpCenter.getJumpHelper().toSearchSuggest(mContext, null)
        TrackingUtil.trackingClick(EventIds.HOME_SEARCH_CLICK, PageType.HOME, javaClass.simpleName)
    }

    @OnClick(R.id.btn_scan)
    internal fun onClickBtnScan(view: View) {
        startActivity(Intent(mContext, ScanActivity::class.java))
    }

    @OnClick(R.id.tv_city)
    internal fun onClickTvCity(v: View) {
        // Logs the click before opening SelectCityActivity. The choice comes back through the
        // EVENTCODE_SELECTCITY_CHANGED bus event handled in onActivityCreated.
        TrackingUtil.trackingClick(EventIds.HOME_CITY_SELECT_CLICK, PageType.HOME, javaClass.simpleName)
        val intent = Intent(mContext, SelectCityActivity::class.java)
        mContext.startActivity(intent)
    }

    override fun onLoginStatusChanged() {
        showLoadingRequestHomeData()
    }

    private fun initViews() {
        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_b2e8e8e8))
        // An empty click listener makes the loading overlay consume taps, so the list underneath
        // cannot be clicked while it shows.
        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).setOnClickListener { }
        setCity()

        val instance = ConfigFactory.getInstance()
        var content: String? = instance.searchPlaceholderMsg
        // Falls back to a built-in hint when the configured placeholder is empty.
        if (Utils.isEmpty(content)) {
            content = "搜索车型/关键字"
        }
        requireView().findViewById<TextView>(R.id.tv_search_fulltext).setText(content)

        // Disable when user move horizontally
        requireView().findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).disableWhenHorizontalMove(true)
        // Hides the search header while the pull-to-refresh header is pulled down by any positive
        // distance, and shows it again at zero. The visibility checks keep it from being set again
        // on every position change.
        requireView().findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).setOnRefreshDistanceListener(object : PPPullRefreshHeaderView.RefreshDistanceListener {
            override fun onPositionChange(currentDistance: Int) {
                if (currentDistance > 0) {
                    // 隐藏搜索栏
                    if (requireView().findViewById<FrameLayout>(R.id.layout_header).visibility == View.VISIBLE) {
                        requireView().findViewById<FrameLayout>(R.id.layout_header).visibility = View.GONE
                    }
                } else {
                    // 展示搜索栏
                    if (requireView().findViewById<FrameLayout>(R.id.layout_header).visibility == View.GONE) {
                        requireView().findViewById<FrameLayout>(R.id.layout_header).visibility = View.VISIBLE
                    }
                }
            }
        })
        // Pull-to-refresh may start only when the list cannot scroll further up, that is, when it
        // is at the top. The refresh calls requestHomeData directly, without the loading overlay,
        // and refreshComplete is called when that request ends.
        requireView().findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout).setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // 若列表可以向顶部滚动，就不能进行下拉刷新
                val canScrollUp = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.canScrollVertically(-1)
                return !canScrollUp
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // 刷新 重新请求首页数据
                requestHomeData()
            }
        })
        (requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.addOnScrollListener(object  : RecyclerView.OnScrollListener() {
            override
            fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val firstVisibleItemPosition = (requireView().findViewById<RecyclerView>(R.id.recycler_view)?.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                val itemView = requireView().findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)
                // Fades the title bar while the first item is within the trigger distance. For
                // example, if the distance is 450 px and the first item's top is -225 px, alpha =
                // 225 / 450 = 0.5. A top of 0 gives 0, and once the first item has scrolled past
                // the distance or away, alpha is fixed at 1.
                if (firstVisibleItemPosition == 0 && itemView != null && itemView.top + TRIGER_ALPHA_DISTANCE >= 0) {
                    requireView().findViewById<View>(R.id.home_title_bar_bg_view).alpha = (-itemView.top).toFloat() * 1.0f / TRIGER_ALPHA_DISTANCE
                } else {
                    requireView().findViewById<View>(R.id.home_title_bar_bg_view).alpha = 1f
                }
            }
        })

        // A second listener forwards every scroll to the Tangram engine.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override
            fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Forward scroll events to the engine
                if (mTangramEngine != null) {
                    mTangramEngine!!.onScrolled()
                }
            }
        })

        val context  = requireContext()
        mTangramBuilder = TangramBuilder.newInnerBuilder(context)
        if (mTangramBuilder != null) {
            // Maps the type strings in the JSON to view classes. Type -2 also maps to the banner
            // view, and "pp_card_header" is registered both as a cell and as a card.
            mTangramBuilder!!.registerCell("container-banner", PPCellBannerView::class.java)
            mTangramBuilder!!.registerCell(-2, PPCellBannerView::class.java)
            mTangramBuilder!!.registerCell("pp_card_header", PPCellHeaderView::class.java)
            mTangramBuilder!!.registerCard("pp_card_header", PPCardHeader::class.java)
            mTangramBuilder!!.registerCell("pp_cell_image", PPCellImgView::class.java)
            mTangramBuilder!!.registerCell("pp_cell_car", PPCellCarView::class.java)
            mTangramBuilder!!.registerCell("pp_cell_title", PPCellTitleView::class.java)
            mTangramBuilder!!.registerCell("pp_cell_checkmore", PPCellCheckMoreView::class.java)
            mTangramBuilder!!.registerCell("pp_cell_task", PPCellTaskView::class.java)

            // PPHomeDataParser turns the JSON array passed to setData into cards and cells.
            mTangramBuilder!!.setDataParser(PPHomeDataParser())
            // Create TangramEngine
            mTangramEngine = mTangramBuilder!!.build()
            if (mTangramEngine != null) {
                mTangramEngine!!.addSimpleClickSupport(PPCellClickSupport(mContext))
                // From here the engine owns the RecyclerView's adapter and layout manager, and the
                // scroll listeners above read that layout manager as a LinearLayoutManager.
                mTangramEngine!!.bindView(requireView().findViewById<RecyclerView>(R.id.recycler_view)!!)
                mTangramEngine!!.getLayoutManager().setFixOffset(0, 80, 0, 60)
                // Sends be-seen events when a card with one of four card_id values is exposed.
                // "RenterOperation_sub" sends two events.
                mTangramEngine!!.addExposureSupport(object  : ExposureSupport() {
                    override
                    fun onExposure(card: Card, offset: Int, position: Int) {
                        val cardId = card.extras.getString("card_id")
                        val map = HashMap<String, String>(1)
                        map.put("url", if (TextUtils.isEmpty(cardId)) "no_url" else cardId)
                        if ("LongRentCar_list" == cardId) {
                            TrackingUtil.trackingBeSeen("901545642814", PageType.HOME, javaClass.simpleName)
                        }
                        if ("CoolCar_list" == cardId) {
                            TrackingUtil.trackingBeSeen("901545642812", PageType.HOME, javaClass.simpleName)
                        }
                        if ("RenterOperation" == cardId) {
                            TrackingUtil.trackingBeSeen(EventIds.HOME_PGC_CELL_BESEEN, PageType.HOME, javaClass.simpleName)
                        }
                        if ("RenterOperation_sub" == cardId) {
                            TrackingUtil.trackingBeSeen(EventIds.HOME_OP1_BESEEN, PageType.HOME, javaClass.simpleName)
                            TrackingUtil.trackingBeSeen(EventIds.HOME_OP2_BESEEN, PageType.HOME, javaClass.simpleName)
                        }
                    }
                })
            }
        }

        // Shows a local layout right away. It uses the cached home config file when present, or
        // else the bundled pp_home.json asset. The work runs on the IO scheduler and delivers on
        // the main thread until the view is destroyed.
        Observable.create<JSONArray>{subscriber ->
                    var content: String? = null
                    val file = FileUtil.getHomeConfigFile()
                    if (file.exists()) {
                        content = FileUtil.getContent(file)
                    }
                    if (content == null) {
                            content = String(FileUtil.getAssertsFile(context, "pp_home.json"))
                    }
                    try {
                        // Content that does not parse as a JSON array is only logged and nothing
                        // is emitted, so the screen waits for the network data.
                        subscriber.onNext(JSONArray(content))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    jsonArray ->
                        mTangramEngine?.setData(jsonArray)
                        // Every setData replaces the cell objects, so the task timer is rebuilt
                        // from the new data.
                        refreshTimerTask()
                }
        // Starts the network request at once, without waiting for the local layout. Both paths
        // call setData on the main thread, so neither waits for the other.
        showLoadingRequestHomeData()
    }

    /**
     * Hides the loading overlay and restarts the task countdown for the current data. It returns
     * early, keeping any earlier timer, when the engine has no adapter or components.
     */
    private fun refreshTimerTask() {
        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).visibility = View.GONE
        if (mTangramEngine == null
                || mTangramEngine!!.getGroupBasicAdapter() == null
                || mTangramEngine!!.getGroupBasicAdapter().getComponents() == null) {
            return
        }
        // Takes the first component whose stringType is "pp_cell_task", or null. A null result
        // means only that the old timer is cancelled and no new one starts.
        mTaskCell = {
            mTangramEngine!!.groupBasicAdapter.getComponents().find {
                (it as BaseCell<*>).stringType == "pp_cell_task"
            } as BaseCell<*>?
        }()

        // Stop the countdown of the previous data
        if (mTaskTimer != null) {
            mTaskTimer!!.cancel()
            mTaskTimer = null
        }
        if (mTaskCell != null) {
            val endTime = mTaskCell?.optLongParam("task_end_time")!!
            // task_end_time is read as seconds remaining. For example, a value of 90 gives a 90
            // 000 ms timer that ticks once per second.
            mTaskTimer = object : CountDownTimer(endTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (mTaskCell == null) {
                        if (mTaskTimer != null) {
                            mTaskTimer!!.cancel()
                            mTaskTimer = null
                        }
                        return
                    }
                    // Each tick lowers the cell's task_end_time by 1 in place (90, then 89, and so
                    // on). The cell view then reads the new value when it is rebound.
                    var time = mTaskCell!!.optLongParam("task_end_time")
                    try {
                        mTaskCell!!.extras.put("task_end_time", time - 1)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (mTangramEngine != null && mTangramEngine!!.groupBasicAdapter != null) {
                        // Rebinds only the task cell's position. Change animations are switched
                        // off in initViews, so this per-second update does not animate.
                        val index = mTangramEngine!!.groupBasicAdapter.getComponents()!!.indexOf(mTaskCell)
                        mTangramEngine!!.groupBasicAdapter.notifyItemChanged(index)
                    }

                }

                // When the countdown ends, unread messages are requested and the task cell's whole
                // parent card is removed. The timer reference is then cleared.
                override fun onFinish() {
                    MessageManager.getInstance().requestUnreadMessage()
                    if (mTangramEngine != null && mTaskCell != null) {
                        if (mTangramEngine != null && mTangramEngine!!.groupBasicAdapter != null) {
                            mTangramEngine!!.groupBasicAdapter.removeGroup(mTaskCell!!.parent)
                        }
                    }
                    if (mTaskTimer != null) {
                        mTaskTimer!!.cancel()
                        mTaskTimer = null
                    }
                }
            }
            mTaskTimer!!.start()
        }
    }

    /**
     * Values of cell_id from cells removed by deleteCell. The whole list is sent with every later
     * HomeApi.cfg call, and no code shown here removes entries from it.
     */
    private val mCacheDeleteCells = ArrayList<String>()
    /**
     * Removes a cell from the list and records its cell_id if it has one. If the cell is alone in
     * its parent card, the whole card is removed. Otherwise only that component is removed, by its
     * index in the adapter.
     */
    fun deleteCell(cell: BaseCell<*>?) {
        if (cell == null || mTangramEngine == null) {
            return
        }
        var id = cell.optStringParam("cell_id")
        if (!TextUtils.isEmpty(id)) {
            mCacheDeleteCells.add(id)
        }
        val rows = cell.parent.getCells()
        if (rows.size == 1) {
            if (mTangramEngine != null) {
                mTangramEngine!!.groupBasicAdapter?.removeGroup(cell.parent)
            }
        } else {
            if (mTangramEngine != null) {
                mTangramEngine!!.groupBasicAdapter?.removeComponent(mTangramEngine!!.groupBasicAdapter.getComponents().indexOf(cell))
            }
        }
    }

    /**
     * Shows the loading overlay before the request. Success and failure both hide it again.
     */
    private fun showLoadingRequestHomeData() {
        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).visibility = View.VISIBLE
        requestHomeData()
    }

    /**
     * 首页加载
     */
    private fun requestHomeData() {
        // The city code is read on the calling thread before the request, so a city that changes
        // mid-request does not affect it.
        val cityCode = CityFactory.getInstance().getSelectedCityCode()
        Observable.create<JSONArray>  {
            subscriber ->
                val location = LocationFactory.autoLocation()
                val api = HomeApi()
                val data = api.cfg(cityCode, location.latitude, location.longitude, mCacheDeleteCells)
                subscriber.onNext(data)
        }
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<JSONArray> {
                    jsonArray ->
                        if (requireView().findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout) == null) {
                            return@Consumer;
                        }
                        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).visibility = View.GONE
                        (requireView().findViewById(R.id.swipe_refresh_layout) as PPPullRefreshHeaderView).refreshComplete();
                        // A null array or a missing engine leaves the current data and timer in
                        // place, even though the overlay and refresh state are cleared.
                        if (jsonArray != null && mTangramEngine != null) {
                            mTangramEngine!!.setData(jsonArray)
                            refreshTimerTask()
                        }
                }, Consumer<Throwable>() {
                    // On failure the overlay is hidden and the refresh spinner stopped, and the
                    // previous data stays on screen.
                    throwable ->
                        if (requireView().findViewById<PPPullRefreshHeaderView>(R.id.swipe_refresh_layout) == null) {
                            return@Consumer
                        }
                        requireView().findViewById<PageLoadingView>(R.id.home_loading_view).visibility = View.GONE
                        (requireView().findViewById(R.id.swipe_refresh_layout) as PPPullRefreshHeaderView).refreshComplete();
                })
    }

    /**
     * Confirming stores the located city as the selected city. Cancelling leaves the selection
     * unchanged.
     */
    fun showChangeCityDialog(city: DataCity?) {
        val cityName = ResourceUtil.getString(R.string.change_city, city?.name)
        val dialog = CommonDialog(mContext)
        dialog.setTitle(R.string.dialog_title_tip)
        dialog.setContentTxt(cityName)
        dialog.setBtnOkText(getString(R.string.button_change_city_done))
                .setBtnOkListener(object : CommonBaseDialog.CommonDialogListener {
                    override fun onClick(view: View) {
                        if (city != null) {
                            CityFactory.getInstance().setSelectedCity(city)
                        }
                    }
                })
        dialog.setBtnCancelText(R.string.button_change_city_ingore)
        dialog.show()
    }

    /**
     * When no city is selected, the label keeps its current text.
     */
    private fun setCity() {
        val selectedCity = CityFactory.getInstance().getSelectedCity()
        if (selectedCity != null) {
            requireView().findViewById<TextView>(R.id.tv_city).text = selectedCity.name
        }
    }


    inner class CityQueryCallback : ApiRequestImpl<DataCity>() {
        override fun getType(): Type {
            // Gives the request layer the full generic type, so the response is parsed as
            // AlvoTraResponse<DataCity>.
            return object : TypeToken<AlvoTraResponse<DataCity>>() {
            }.type
        }

        override fun onSuccess(response: AlvoTraResponse<DataCity>) {
            Log.e(TAG, response.data.toString())
            if (mContext == null || mHomeHandler == null) {
                return
            }
            val city = response.data!!

            val cityFactory = CityFactory.getInstance()
            // The old code is read before setCity, so the comparison below uses the selection from
            // before the location lookup.
            val oldCityCode = cityFactory.getSelectedCityCode()
            var newCityCode = city?.cityCode
            cityFactory.setCity(city)
            // No dialog is shown when the located code is empty, is "0", or matches the old
            // selection. For example, an old code of "110100" with a located "310100" shows the
            // dialog, and a located "110100" does not.
            if (TextUtils.isEmpty(newCityCode) || "0" == newCityCode || newCityCode == oldCityCode) {
                return
            }
            // 询问用户是否切换至定位城市
            val msg = mHomeHandler?.obtainMessage(HANDERL_REFRESH_CITY_DIALOG, city)
            msg?.sendToTarget()
        }

        /**
         * Failures are only logged. isFirstLocation is already false, so no further location event
         * sends another query.
         */
        override fun onFailed(message: String) {
            Log.e(TAG, TAG + " " + message)
        }
    }

    /**
     * Use WeakReference mOuter.get() to avoid Handler memory leak
     */
    class HomeHandler(outer: HomeFragment) : Handler() {
        /**
         * Only a weak reference to the fragment is held, so pending messages do not keep it
         * reachable.
         */
        val mOuter: WeakReference<HomeFragment>

        init {
            mOuter = WeakReference(outer)
        }

        override fun handleMessage(msg: Message) {
            // do fragment is alive
            val fragment = mOuter.get()
            // If the fragment has been collected or is no longer alive, every pending message and
            // callback is cleared and nothing is shown.
            if (!BaseFragment.isFragmentAlive(fragment)) {
                removeCallbacksAndMessages(null)
                return
            }
            when (msg.what) {
                HANDERL_REFRESH_CITY_DIALOG -> {
                    fragment?.showChangeCityDialog(msg.obj as DataCity)
                }
            }
        }
    }

    /**
     * Registered with the activity for ACTION_HOME_TASK_REFRESH. It reloads the home data with the
     * loading overlay.
     */
    inner class HomeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            L.i(TAG, "action:" + action)
            when (action) {
                ACTION_HOME_TASK_REFRESH -> {
                    // Skips the reload when the fragment has no view, since
                    // showLoadingRequestHomeData needs requireView().
                    if (this@HomeFragment.view == null) {
                        return
                    }
                    showLoadingRequestHomeData()
                }
            }
        }
    }
}
