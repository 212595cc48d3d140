/*
 * Shows a paged, filterable list of long-rent vehicles under a collapsing banner, with
 * pull-to-refresh and load-more. initData builds the filter state from the intent's
 * "search_params" extra, wraps a multi-type adapter in a LoadMoreWrapper and calls requestData.
 * The API callback is handed mHandler, whose handleMessage routes HANDLER_SHOW_DATA and
 * HANDLER_SHOW_ERROR results to showData or showErrorData. mNextPage is the shared paging state: a
 * refresh resets it to 1, showData advances it from the response, and both result methods treat
 * page 1 as "replace everything" and any other page as "append". Every filter change goes through
 * mSiftEntity and ends in autoRefresh, which re-enters onRefreshBegin.
 */
package com.alvotra.android.activity.longrent

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alvotra.android.R
import com.alvotra.android.activity.adapter.BannerAdapter
import com.alvotra.android.activity.base.BasePPActivity
import com.alvotra.android.activity.im.PPIMContext
import com.alvotra.android.activity.longrent.api.LongRentVehicleApi
import com.alvotra.android.activity.longrent.callback.LongRentSearchCarCallBack
import com.alvotra.android.activity.longrent.entity.DataLongRentEntity
import com.alvotra.android.activity.longrent.entity.Empty
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.common.view.pprecyclerview.BaseMultiRvAdapter
import com.alvotra.android.common.view.pprecyclerview.LoadMoreWrapper
import com.alvotra.android.interfaces.ImpDefaultBaseOp
import com.alvotra.android.manager.CityFactory
import com.alvotra.android.manager.LocationFactory
import com.alvotra.android.manager.SiftFactory
import com.alvotra.common.model.DataCarInfo
import com.alvotra.android.net.json.DataCommonDialog
import com.alvotra.android.net.json.DataSearchCars
import com.alvotra.common.model.DataUserInfo
import com.alvotra.android.net.json.SiftEntity
import com.alvotra.android.util.BusConstants
import com.alvotra.android.util.Utils
import com.alvotra.android.widget.search.LongRentRecomendDelegate
import com.alvotra.android.widget.search.LongRentSearchCarDelegate
import com.alvotra.android.widget.search.SearchConditionLayer
import com.alvotra.android.widget.search.SearchEmptyCarDelegate
import com.alvotra.android.widget.search.SearchShowMoreView
import com.alvotra.android.widget.search.SearchTabView
import com.alvotra.common.net.ApiParameters
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.StoreHouseHeader

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_long_rent_search_car.*

class LongRentSearchCarActivity : BasePPActivity(), BaseMultiRvAdapter.OnItemClickListener {

    // Assigned in initViews and used only by onItemClick to run a recommend row's op.
    private var mDefaultBaseOp: ImpDefaultBaseOp? = null
    // Current filter state; it is set in initData and then read with !! everywhere, so no filter
    // or request path may run before initData.
    private var mSiftEntity: SiftEntity? = null
    private var mDataSearchSupply: DataCarInfo.DataSearchSupply? = null
    private var appBarLayoutRefresh = true
    private var recyclerViewTopRefresh = true
    // Shared by reference with mBannerAdapter, so it is cleared and refilled in place and then
    // notified, never replaced.
    private var mBannerData: MutableList<DataCommonDialog> = mutableListOf()
    private var mBannerAdapter: BannerAdapter? = null
    // Backing list of the multi-type adapter; it mixes vehicle rows (itemType 0), a recommend row
    // (1) and an empty-state row (2), and click positions index straight into it.
    private var mVehiclesistData: MutableList<VehiclesList> = mutableListOf()
    private var mLoadMoreAdapter: LoadMoreWrapper? = null
    private var searchCarDelegate: LongRentSearchCarDelegate? = null
    // Banner height in pixels, derived from screen width in initViews.
    private var mBannerHeight: Int = 0
    private var mDataLongRentEntity: DataLongRentEntity? = null
    private var mSearchCarCallBack: LongRentSearchCarCallBack? = null
    // Page to request next; 1 means the response replaces the list rather than extending it.
    private var mNextPage = 1
    private val LONG_RENT_VEHICLE_API = "vehiclelongrent.search"
    private var apiParameters: ApiParameters? = null
    // Set once in initData and sent with every request.
    private var cityCode = ""
    private var mPageSize = 15
    // Created during construction on the main thread, so its messages are handled on the main
    // looper where views may be touched.
    private var mHandler = LongRentSearchHandler(this)


    // The RxBus subscription reopens the chat for the vehicle row last clicked once a
    // "login_success" event arrives, so a click that needed a login resumes after it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_rent_search_car)
        setHeaderTitle("长租用车")

        RxBus.withActivity(this).setEventCode(BusConstants.EVENTCODE_TO_CHAT_DETAIL).onNext(Consumer<RxEvent> {
            if (it.content == "login_success") {
                // getOrNull returns null for mPosition -1, which showData and showErrorData set
                // whenever the list is rebuilt, so a stale position opens nothing.
                val vehiclesList = mVehiclesistData.getOrNull(mPosition)
                if (vehiclesList != null && vehiclesList.itemType == 0) {
                    PPIMContext.toIMDetailActivityForLongRent(mContext, vehiclesList.salerUid, vehiclesList.carId)
                }
            }
        }).create()
    }

    inner class LongRentSearchHandler(outer: LongRentSearchCarActivity) : Handler() {
        private var mOuter: WeakReference<LongRentSearchCarActivity>? = WeakReference(outer)

        override fun handleMessage(msg: Message?) {
            // Throws if the activity has already been collected, since only a WeakReference to it
            // is kept.
            val activity = mOuter!!.get() ?: throw NullPointerException()
            // isDestroyed exists only above JELLY_BEAN, so on older versions only isFinishing is
            // checked; a dead activity has all pending messages dropped instead of touching its
            // views.
            if (activity.isFinishing || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed) {
                removeCallbacksAndMessages(null)
            } else {
                when (msg!!.what) {
                    HANDLER_SHOW_DATA -> {
                        // msg.obj must be a DataLongRentEntity for HANDLER_SHOW_DATA and a String
                        // for HANDLER_SHOW_ERROR, or the cast throws.
                        val entity = msg.obj as DataLongRentEntity
                        showData(entity)
                    }
                    HANDLER_SHOW_ERROR -> {
                        var error = msg.obj as String
                        showErrorData(error)
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        tv_right_owner.visibility = View.VISIBLE
        header_start_line.visibility = View.GONE

        var width = Utils.getScreenWidth().toDouble()
        // The banner is 37.3% of the screen width, truncated: a 1080 px wide screen gives 402 px,
        // applied to both the banner and its collapsing toolbar.
        mBannerHeight = (width * 0.373).toInt()
        long_rent_slide_banner.layoutParams.height = mBannerHeight
        long_rent_collapsingToolbarlayout.layoutParams.height = mBannerHeight

        long_rent_pullto_refresh.setDurationToCloseHeader(400)
        val header = StoreHouseHeader(this)
        header.initWithString("LOADING")
        header.setTextColor(ContextCompat.getColor(this, R.color.startblue))
        long_rent_pullto_refresh.setHeaderView(header)
        long_rent_pullto_refresh.addPtrUIHandler(header)
        long_rent_pullto_refresh.mode = PtrFrameLayout.Mode.REFRESH

        // The loading view stays up until showData or showErrorData swaps in the content.
        long_rent_loading_view.visibility = View.VISIBLE
        long_rent_coordinatorlayout.visibility = View.GONE

        // Pull to refresh only when both the app bar and the list are scrolled to the top
        long_rent_pullto_refresh.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(ptrFrameLayout: PtrFrameLayout?) {
                // Resetting to page 1 makes the coming result replace the list, banner and
                // recommend row.
                mNextPage = 1
                requestData()
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                return appBarLayoutRefresh && recyclerViewTopRefresh &&
                        super.checkCanDoRefresh(frame, content, header)
            }
        })

        long_rent_appbar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(applayout: AppBarLayout?, verticalOffset: Int) {
                // Offset 0 means the app bar is fully expanded; any collapse blocks
                // pull-to-refresh.
                appBarLayoutRefresh = verticalOffset == 0
            }
        })

        long_rent_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = long_rent_recycler_view.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItemView = long_rent_recycler_view.getChildAt(0)
                // True only when item 0 is the first visible item and its top edge sits exactly at
                // the list's top; with no child views it is false.
                recyclerViewTopRefresh = firstVisibleItemPosition == 0 &&
                        (firstVisibleItemView != null && firstVisibleItemView.top == 0)
            }
        })

        long_rent_search_tab.setOnTypeClick(object : SearchTabView.OnTypeClick {
            override fun showDialog(type: Int) {
                showDialogContainer(type)
            }

            override fun hideDialog() {
                hideDialogContainer()
            }

            override fun clearLabels(index: Int) {
                clearSiftTable(index)
            }

        })

        // The filter layer reads mSiftEntity directly, so its edits change this activity's filter
        // state; refresh redraws the label row and reloads from page 1.
        sift_dialog_container.setOnDialogContainer(object : SearchConditionLayer.OnDialogContainer {
            override fun getSiftEntity(): SiftEntity? {
                return mSiftEntity
            }

            override fun hideDialog() {
                hideDialogContainer()
            }

            override fun showSortVaule() {
                long_rent_search_tab.setSortName(mSiftEntity?.sortName)
            }

            override fun refresh() {
                showSiftLayout(SiftFactory.transEntity2SiftLabels(mSiftEntity))
                long_rent_pullto_refresh.autoRefresh()
            }
        })

        // The two buttons open the same subscription screen with the "renter" or "owner" argument.
        button_commit_long_rent.setOnClickListener {
            LongRentSubscriptionCarActivity.start(mContext, "renter")
        }
        tv_right_owner.setOnClickListener {
            LongRentSubscriptionCarActivity.start(mContext, "owner")
        }
        mDefaultBaseOp = object : ImpDefaultBaseOp(mContext) {
            override fun oprateByType(op: DataUserInfo.BaseOp) {
                super.oprateByType(op)
            }
        }
        // Returning true consumes every touch on the dim layer, so touching outside the filter
        // panel only closes it.
        long_rent_layer.setOnTouchListener { v, event ->
            hideDialogContainer()
            true
        }
        // An index of -1 makes clearSiftTable drop every label.
        search_tab_tv_reset.setOnClickListener { clearSiftTable(-1) }
    }

    override fun initData() {
        super.initData()
        // Builds the filter entity from the intent's search string, then overrides its location
        // with the automatic one.
        mSiftEntity = SiftFactory.transUrlParams2Entity(SiftFactory.generateParamesByUrlStr(intent.getStringExtra("search_params")), false)
        mSiftEntity!!.selectLocation = LocationFactory.autoLocation()

        // The banner adapter is created once and bound to mBannerData.
        if (mBannerAdapter == null) {
            mBannerAdapter = BannerAdapter(this, mBannerData)
        }
        long_rent_slide_banner.setAdapter(mBannerAdapter)


        // Delegate keys 0, 1 and 2 match the itemType values that showData and showErrorData put
        // into VehiclesList rows.
        val brAdapter = BaseMultiRvAdapter(mContext, mVehiclesistData)
        searchCarDelegate = LongRentSearchCarDelegate(this)
        brAdapter.addItemViewDelegate(0, searchCarDelegate)
        brAdapter.addItemViewDelegate(1, LongRentRecomendDelegate(this))
        val emptyCarDelegate = SearchEmptyCarDelegate(this)
        brAdapter.addItemViewDelegate(2, emptyCarDelegate)
        brAdapter.setOnItemClickListener(this)
        emptyCarDelegate.setOnDelegateButtonClickListener(object : SearchEmptyCarDelegate.OnEmptyCarDelegateClickListener {
            override fun onDelegateResetRefresh() {
                clearSiftTable(-1)
            }

            override fun onDelegateRefresh() {
                long_rent_pullto_refresh.autoRefresh()
            }
        })

        mLoadMoreAdapter = LoadMoreWrapper(brAdapter)
        mLoadMoreAdapter!!.setLoadMoreView(SearchShowMoreView(mContext))
        // Load status starts at -1; later results set it to 0 when more pages exist, 2 for empty
        // or error results, or the no-more footer.
        mLoadMoreAdapter!!.setLoadStatus(-1)
        mLoadMoreAdapter!!.setOnLoadMoreListener(object : LoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Load-more requests whatever page the previous showData stored in mNextPage.
                requestData()
            }
        })
        long_rent_recycler_view.layoutManager = LinearLayoutManager(this)
        long_rent_recycler_view.adapter = mLoadMoreAdapter

        // A city code carried in the filter wins; otherwise the globally selected city is used.
        cityCode = if (!Utils.isEmpty(mSiftEntity?.cityCode)) mSiftEntity!!.cityCode else CityFactory.getInstance().selectedCityCode
        requestData()
    }

    private fun requestData() {
        // Parameters are rebuilt from mSiftEntity on every call, so filter edits take effect on
        // the next request; a non-empty sort is appended, creating the parameter object if the
        // factory returned null.
        apiParameters = SiftFactory.generateApiParams(mSiftEntity)
        if (!TextUtils.isEmpty(mSiftEntity!!.sort)) {
            if (apiParameters == null) {
                apiParameters = ApiParameters()
            }
            apiParameters!!.add("sort", mSiftEntity!!.sort)
        }
        // A new callback is made per request but shares the one handler, so every result arrives
        // through handleMessage.
        mSearchCarCallBack = LongRentSearchCarCallBack(mHandler)
        LongRentVehicleApi.getInstance().loadCarVehicle(LONG_RENT_VEHICLE_API, cityCode, apiParameters, mNextPage, mPageSize, mSearchCarCallBack)
    }


    private fun clearSiftTable(index: Int) {
        // A negative index clears all labels; an index past the end removes nothing but still
        // redraws and refreshes.
        if (index < 0) {
            mSiftEntity!!.siftLabels.clear()
            mSiftEntity = SiftFactory.transSiftLabels2Entity(mSiftEntity, mSiftEntity!!.siftLabels, true)
        } else if (index < mSiftEntity!!.siftLabels.size) {
            // A brand label immediately followed by a genre label loses the genre too, removed
            // first so index stays valid: [brand, genre, price] with index 0 becomes [brand,
            // price] and then [price].
            if ("search_brand_id" == mSiftEntity!!.siftLabels[index].key && index + 1 < mSiftEntity!!.siftLabels.size) {
                if ("search_genre_id" == mSiftEntity!!.siftLabels[index + 1].key) {
                    mSiftEntity!!.siftLabels.removeAt(index + 1)
                }
            }
            mSiftEntity!!.siftLabels.removeAt(index)
            mSiftEntity = SiftFactory.transSiftLabels2Entity(mSiftEntity, mSiftEntity!!.siftLabels, true)
        }
        showSiftLayout(SiftFactory.transEntity2SiftLabels(mSiftEntity))
        long_rent_pullto_refresh.autoRefresh()
    }

    private fun showSiftLayout(labels: List<DataSearchCars.SiftLabel>?) {
        // The label row is rebuilt only when there are labels; otherwise it is just hidden and its
        // old views remain.
        if (labels != null && !labels.isEmpty()) {
            search_tab_flowlayout.removeAllViews()
            for (i in 0 until labels.size) {
                val label = long_rent_search_tab.generateSiftLabel(labels[i].title)
                // Each label's tag holds its position in the label list.
                label.tag = i
                search_tab_flowlayout.addView(label)
            }
            search_tab_layout_sift.visibility = View.VISIBLE
        } else {
            search_tab_layout_sift.visibility = View.GONE
        }
    }

    private fun showData(entity: DataLongRentEntity) {
        // Ends the refresh animation and restores REFRESH mode before any list change.
        long_rent_pullto_refresh.refreshComplete()
        long_rent_pullto_refresh.mode = PtrFrameLayout.Mode.REFRESH
        mDataLongRentEntity = entity
        long_rent_loading_view.visibility = View.GONE
        long_rent_coordinatorlayout.visibility = View.VISIBLE
        foot_view.visibility = View.VISIBLE
        if (mDataLongRentEntity != null) {
            // nextPage 0 marks the last page, so the footer shows the total, e.g. "共12个车源" for
            // total 12; any other value re-enables load-more.
            if (mDataLongRentEntity!!.nextPage == 0) {
                if (mLoadMoreAdapter != null) {
                    mLoadMoreAdapter?.setNoMoreStatus(1, "共" + mDataLongRentEntity!!.total + "个车源")
                }
            } else {
                if (mLoadMoreAdapter != null) {
                    mLoadMoreAdapter?.setLoadStatus(0)
                }
            }
            // Page 1 replaces the vehicles and banner and resets mPosition; later pages only
            // append.
            if (mNextPage == 1) {
                mVehiclesistData.clear()
                mPosition = -1
                mBannerData.clear()
                if (mDataLongRentEntity!!.banner != null && !mDataLongRentEntity!!.banner!!.isEmpty()) {
                    mBannerData.addAll(mDataLongRentEntity!!.banner!!)
                    mBannerAdapter?.notifyDataSetChanged()
                }
                // The collapsing banner area is shown only when the response carried banner items.
                if (mBannerData.size > 0){
                    long_rent_collapsingToolbarlayout.visibility = View.VISIBLE
                }else{
                    long_rent_collapsingToolbarlayout.visibility = View.GONE
                }
                // With no vehicles, the list becomes a single empty-state row (only if the server
                // sent an empty object), the foot view hides and load status becomes 2.
                if (mDataLongRentEntity!!.vehiclesist == null || mDataLongRentEntity!!.vehiclesist!!.isEmpty()) {
                    if (mDataLongRentEntity!!.empty != null) {
                        val emptyCar = VehiclesList(null, null, null, null, null, null, null, 2, null, mDataLongRentEntity!!.empty, 0)
                        mVehiclesistData.add(emptyCar)
                    }
                    foot_view.visibility = View.GONE
                    if (mLoadMoreAdapter != null) {
                        mLoadMoreAdapter?.setLoadStatus(2)
                    }
                } else {
                    mVehiclesistData.addAll(mDataLongRentEntity!!.vehiclesist!!)
                    // The recommend row is inserted at its given position when the list is at
                    // least that long, so position equal to size appends it: with 15 vehicles and
                    // position 5 it becomes index 5, and the delegate is told to drop the line
                    // under row 4.
                    if (mDataLongRentEntity!!.recommend != null && mVehiclesistData.size >= mDataLongRentEntity!!.recommend!!.position) {
                        val recommend = VehiclesList(null, null, null, null, null, null, null, 1, mDataLongRentEntity!!.recommend, null, 0)
                        mVehiclesistData.add(mDataLongRentEntity!!.recommend!!.position, recommend)
                        if (searchCarDelegate != null) {
                            searchCarDelegate!!.setNoLinePosition(mDataLongRentEntity!!.recommend!!.position - 1)
                        }
                    }
                }
                mLoadMoreAdapter!!.notifyDataSetChanged()
            } else {
                if (mDataLongRentEntity!!.vehiclesist == null || mDataLongRentEntity!!.vehiclesist!!.isEmpty()) {
                    mLoadMoreAdapter?.notifyDataSetChanged()
                } else {
                    // The old size is the first inserted index, so only the new rows are announced
                    // to the adapter.
                    val insertStart = mVehiclesistData.size
                    mVehiclesistData.addAll(mDataLongRentEntity!!.vehiclesist!!)
                    if (mLoadMoreAdapter != null) {
                        mLoadMoreAdapter?.notifyItemRangeInserted(insertStart, mDataLongRentEntity!!.vehiclesist!!.size)
                    }
                }
            }
            // A last-page response stores 1, so the next request starts from page 1.
            mNextPage = if (mDataLongRentEntity!!.nextPage == 0) 1 else mDataLongRentEntity!!.nextPage
        } else {
            if (mDataLongRentEntity!!.empty != null) {
                val emptyCar = VehiclesList(null, null, null, null, null, null, null, 2, null, mDataLongRentEntity!!.empty, 0)
                mVehiclesistData.add(emptyCar)
            }
            foot_view.visibility = View.GONE
            mLoadMoreAdapter!!.notifyDataSetChanged()
            if (mLoadMoreAdapter != null) {
                mLoadMoreAdapter?.setLoadStatus(2)
            }
        }
    }

    private fun showErrorData(errorMsg: String) {
        // Like showData, this ends the refresh and swaps the loading view for the content.
        long_rent_pullto_refresh.refreshComplete()
        long_rent_pullto_refresh.mode = PtrFrameLayout.Mode.REFRESH
        long_rent_loading_view.visibility = View.GONE
        long_rent_coordinatorlayout.visibility = View.VISIBLE
        foot_view.visibility = View.VISIBLE
        // On page 1 the banner becomes one placeholder with blank fields, and the list becomes one
        // empty-state row carrying the error message and a "刷新" button whose op type is "refresh";
        // on later pages only a toast is shown, and mNextPage is unchanged so the next load-more
        // asks for the same page.
        if (mNextPage == 1) {
            mBannerData.clear()
            val errorBanner = DataCommonDialog()
            errorBanner.image = ""
            val baseOp = DataUserInfo.BaseOp()
            baseOp.ga = ""
            baseOp.params = ""
            baseOp.type = ""
            errorBanner.op = baseOp
            mBannerData.add(errorBanner)
            mBannerAdapter!!.notifyDataSetChanged()
            mVehiclesistData.clear()
            mPosition = -1
            val button = DataSearchCars.LongRentSearchFooterButton()
            button.title = "刷新"
            val baseOp1 = DataUserInfo.BaseOp()
            baseOp1.type = "refresh"
            baseOp1.ga = ""
            button.action = baseOp1
            val buttons = ArrayList<DataSearchCars.LongRentSearchFooterButton>()
            buttons.add(button)
            val empty = Empty("", errorMsg, "", buttons, 2)
            val emptyCar = VehiclesList(null, null, null, null, null, null, null, 2, null, empty, 0)
            mVehiclesistData.add(emptyCar)
            mLoadMoreAdapter!!.notifyDataSetChanged()
            if (mLoadMoreAdapter != null) {
                mLoadMoreAdapter?.setLoadStatus(2)
            }
        } else {
            showToast(errorMsg)
        }
    }

    // Opens the filter panel for the tab type; its height fills the screen below the tab, less 48
    // dp: a 1920 px screen, the tab at y 600 and 48 dp at density 3 (144 px) give 1176 px.
    fun showDialogContainer(type: Int) {
        long_rent_layer.visibility = View.VISIBLE
        val location = IntArray(2)
        long_rent_search_tab.getLocationOnScreen(location)
        val layoutParams = sift_dialog_container.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = Utils.getScreenHeight() - location[1] - Utils.dip2px(48f)
        // Passes the current filter so the panel opens with the current selection.
        sift_dialog_container.setSelect(mSiftEntity!!)
        sift_dialog_container.setSupplyMsgs(mDataSearchSupply)

        sift_dialog_container.visibility = View.VISIBLE
        sift_dialog_container.showSiftByTypeLayout(type)
    }


    // The tab selection is cleared only when the panel was actually open.
    fun hideDialogContainer() {
        long_rent_layer.visibility = View.GONE
        if (sift_dialog_container.visibility == View.VISIBLE) {
            sift_dialog_container.visibility = View.GONE
            long_rent_search_tab.clearSelectTab()
        }
    }

    // Back closes an open filter panel first and leaves the screen only when none is open.
    override fun onBackPressed() {
        if (sift_dialog_container.visibility == View.VISIBLE) {
            hideDialogContainer()
            return
        }
        super.onBackPressed()
    }

    // Position of the vehicle row last clicked, used by the login event in onCreate; -1 means
    // none.
    private var mPosition = -1
    // Vehicle rows open the chat detail and record their position; recommend rows run their op
    // through mDefaultBaseOp; empty-state rows do nothing here.
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (mVehiclesistData != null && mVehiclesistData.size > position) {
            val vehiclesList = mVehiclesistData[position]
            if (vehiclesList != null) {
                if (vehiclesList.itemType == 0) {
                    mPosition = position
                    PPIMContext.toIMDetailActivityForLongRent(mContext, vehiclesList.salerUid, vehiclesList.carId)
                } else if (vehiclesList.itemType == 1) {
                    if (mDefaultBaseOp != null) {
                        mDefaultBaseOp!!.oprateByType(vehiclesList.recommend?.op)
                    }
                }
            }
        }
    }

    // Returning false leaves long presses unconsumed.
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    // Message codes that LongRentSearchHandler switches on.
    companion object {
        const val HANDLER_SHOW_DATA = 256
        const val HANDLER_SHOW_ERROR = 257
    }

}
