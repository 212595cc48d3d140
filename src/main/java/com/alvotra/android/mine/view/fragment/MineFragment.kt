/*
 * Renders the user's personal-center screen in one of three states: logged out, logged in as
 * renter, or logged in as owner. Each state sets the profile header, wallet balance, badges, menu
 * entries and a horizontal browse-history list. onViewCreated wires the views and paints the
 * initial state, while onResume and onHiddenChanged re-sync the user, reload browse history and
 * refresh the push-permission label. mCurrentRole is the shared role that every render and click
 * branches on; only the RxBus role-changed receiver writes it after construction. onClick routes
 * taps to activities, ARouter routes or web pages, and sends logged-out users to login for most
 * entries.
 */
package com.alvotra.android.mine.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.activity.AboutPPActivity
import com.alvotra.android.activity.EvaluateActivity
import com.alvotra.android.activity.KTFavouritesCarActivity
import com.alvotra.android.activity.KtUserAccountActivity
import com.alvotra.android.activity.NewLoginActivity
import com.alvotra.android.activity.OwnerRegisterGuideActivity
import com.alvotra.android.activity.UserCenterActivity
import com.alvotra.android.activity.subscription.KtSubscriptionListActivity
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.MineRequest
import com.alvotra.android.mine.model.BrowseCarList
import com.alvotra.android.mine.view.activity.JourneyActivity
import com.alvotra.android.mine.view.adapter.BrowseAdapter
import com.alvotra.common.RxBusConstant
import com.alvotra.common.constant.PageType
import com.alvotra.common.controller.CityFactory
import com.alvotra.common.controller.LoginManager
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.controller.arouter.MessageService
import com.alvotra.common.controller.statistic.TrackingUtil
import com.alvotra.common.model.DataUserMe
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.alvotra.common.utils.StatusBarUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.utils.glide.GlideApp
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.activity.WebViewActivity
import com.alvotra.common.view.dialog.CommonTextDialog
import com.alvotra.common.view.fragment.BaseFragment

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_mine.view.*

class MineFragment : BaseFragment(), View.OnClickListener {

    // Captured once from UserInfoController when the fragment is constructed. After that only the
    // ROLE_CHANGED receiver reassigns it, so refreshInfo, dealLoginRole and onClick read this
    // cached copy rather than the controller.
    private var mCurrentRole = UserInfoController.get().currentRole

    // Resolved through ARouter on first access, which only happens in the switch-identity branch
    // of onClick. The cast assumes the route yields a MessageService.
    private val messageService: MessageService by lazy {
        ARouter.getInstance()
            .build("/message/message_service").navigation() as MessageService
    }
    // A single adapter for the fragment's life. It is attached to the RecyclerView on the first
    // non-empty browse result, and later results only replace its data.
    private val mBrowseAdapter: BrowseAdapter by lazy {
        BrowseAdapter()
    }

    // Hands the status-bar strip to BaseFragment for window-inset handling. requireView makes this
    // valid only after onCreateView has returned the view.
    override fun fitSystemWindowsView(): View {
        return requireView().ll_status_bar
    }

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    // Receivers are subscribed before dealLoginStatus paints the first state, so a login sync
    // event arriving afterwards repaints it. Network refresh is left to onResume, which follows
    // view creation.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(activity)
        initView()
        initRxBusReceivers()
        dealLoginStatus()
    }

    // All listed entries share onClick, which tells them apart by view identity, so a new menu row
    // needs both a listener here and a branch there. The push row uses its own lambda instead.
    private fun initView() {
        requireView().btn_login.setOnClickListener(this)
        requireView().iv_avatar.setOnClickListener(this)
        requireView().iv_vip.setOnClickListener(this)
        requireView().tv_personal.setOnClickListener(this)
        requireView().tv_amount.setOnClickListener(this)
        requireView().tv_wallet.setOnClickListener(this)
        requireView().tv_collection.setOnClickListener(this)
        requireView().tv_subscription.setOnClickListener(this)
        requireView().tv_service.setOnClickListener(this)
        requireView().tv_journey.setOnClickListener(this)
        requireView().tv_long_rent_order.setOnClickListener(this)
        requireView().tv_comment.setOnClickListener(this)
        requireView().tv_insurance.setOnClickListener(this)
        requireView().tv_illegal.setOnClickListener(this)
        requireView().tv_suggestion.setOnClickListener(this)
        requireView().tv_customer_service.setOnClickListener(this)
        requireView().tv_about.setOnClickListener(this)
        requireView().tv_switch_identity.setOnClickListener(this)
        // 设置推送开关状态
        requireView().tv_push_switch_status.text =
            if (isNotificationEnabled(mContext)) "已开启" else "已关闭"
        // 推送开关点击事件，跳转到系统设置页面
        requireView().ll_switch_push.setOnClickListener {
            navigateToSystemSetting(mContext)
        }
    }

    // 检查系统通知是否开启
    private fun isNotificationEnabled(context: Context): Boolean {
        // Only the push label text depends on this result. An exception falls back to true, so the
        // label then reads as enabled.
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            true // 异常时默认返回开启状态
        }
    }

    // 跳转到本应用的系统详情设置页面
    private fun navigateToSystemSetting(context: Context?) {
        // 空安全校验：上下文为空则直接返回
        context ?: return
        val intent = Intent().apply {
            // 添加新任务栈标记
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 设置系统设置页面的Action
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // 构建目标应用包名Uri
            data = Uri.fromParts("package", context.packageName, null)
        }
        // A start from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is why the
        // flag is set whatever type mContext is.
        context.startActivity(intent)
    }

    // Both subscriptions are created through withFragment(this). The sync-user event re-runs
    // dealLoginStatus, so a login or logout elsewhere in the app repaints this screen.
    private fun initRxBusReceivers() {
        // 登录状态变化
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
            .onNext(Consumer<RxEvent?> { dealLoginStatus() }).create()
        // 角色切换，事件内容为新角色
        RxBus.withFragment(this)
            .setEventCode(RxBusConstant.EVENT_CODE_ROLE_CHANGED)
            .onNext(
                Consumer<RxEvent?> { rxEvent: RxEvent? ->
                    val role = rxEvent!!.content as Int
                    // Equal roles are ignored, so a repeated event causes no repaint. Example:
                    // cached ROLE_RENTER, event ROLE_OWNER, so the cache becomes owner and
                    // dealLoginRole paints the owner layout; a second ROLE_OWNER event does
                    // nothing. The browse list is not reloaded here, because dealLoginRole's
                    // renter branch leaves its visibility alone until the next refreshInfo.
                    if (mCurrentRole != role) {
                        mCurrentRole = role
                        dealLoginRole()
                    }
                }).create()
    }

    // Showing a hidden fragment through a transaction does not call onResume, so this branch
    // repeats onResume's work. That keeps tracking, user data and the push label current when this
    // tab is switched back to.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.setStatusBarDarkMode(activity)
            trackingLoad()
            refreshInfo()
            // 更新通知开关状态文本
            requireView().tv_push_switch_status.text =
                if (isNotificationEnabled(mContext)) "已开启" else "已关闭"
        }
    }

    // The isHidden guard stops a hidden tab from logging a page load or firing requests while
    // another tab is on screen. onHiddenChanged covers the moment it becomes visible.
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            trackingLoad()
            refreshInfo()
            // 重新查询并更新通知开关状态
            requireView().tv_push_switch_status.text =
                if (isNotificationEnabled(mContext)) "已开启" else "已关闭"
        }
    }

    // Logs a page load each time the screen becomes visible, through either onResume or
    // onHiddenChanged.
    private fun trackingLoad() {
        TrackingUtil.trackingLoad(PageType.MINE, javaClass.simpleName)
    }

    // syncUserInfo is asynchronous, so the browse request starts alongside it rather than after
    // it. The role checked here is the cached one from before the sync.
    private fun refreshInfo() {
        syncUserInfo()
        val userInfoController = UserInfoController.get()
        // The browse history is loaded only for a logged-in user in the renter role. Owner mode hides it in
        // dealLoginRole.
        if (userInfoController.isUserLogin && mCurrentRole == RxBusConstant.ROLE_RENTER) refreshBrowseInfo()
    }

    // Only a logged-in user is synced. On success the header and role layout are repainted from
    // the refreshed user; on error nothing changes, so the screen keeps its previous values.
    private fun syncUserInfo() {
        val userInfoController = UserInfoController.get()
        if (userInfoController.isUserLogin) {
            UserInfoController.get()
                .syncUserInfo(
                    this,
                    object : UserInfoController.UserInfoChangeCallback {
                        override fun success(userInfo: DataUserMe?) {
                            dealLoginRole()
                        }

                        override fun error(msg: String?) {}
                    })
        }
    }

    // The request goes through RXLifeCycleUtil with this fragment as owner. onFail is empty, so a
    // failed load leaves the list exactly as it was.
    private fun refreshBrowseInfo() {
        RXLifeCycleUtil.request(
            MineRequest.getInstance().browseCarList(),
            this,
            object : RXLifeCycleUtil.RequestCallback3<BrowseCarList?> {
                override fun onSuccess(browseCarList: BrowseCarList?) {
                    // A null or empty result hides the list and returns early.
                    if (browseCarList == null || browseCarList.cars.isNullOrEmpty()) {
                        requireView().tv_browse.visibility = View.GONE
                        requireView().recycler_view_browse.visibility = View.GONE
                        return
                    }
                    // Login and role are checked again because either may change while the request
                    // is in flight. Example: the user switches to owner before the response
                    // arrives, so the result is dropped and the owner layout keeps the list
                    // hidden.
                    val userInfoController = UserInfoController.get()
                    if (!userInfoController.isUserLogin || mCurrentRole != RxBusConstant.ROLE_RENTER) {
                        return
                    }
                    requireView().tv_browse.visibility = View.VISIBLE
                    requireView().recycler_view_browse.visibility = View.VISIBLE
                    // A null adapter marks the first successful load, so the layout manager,
                    // adapter and click listener are set up once. Later loads only go on to
                    // setNewData.
                    if (requireView().recycler_view_browse.adapter == null) {
                        requireView().recycler_view_browse
                            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        requireView().recycler_view_browse.adapter = mBrowseAdapter
                        // The car at the clicked position is read from the adapter's current data.
                        // A click is tracked with the car id (or a fallback label when it is null)
                        // and the selected city code, then the car-detail route opens with that
                        // id.
                        mBrowseAdapter.setOnItemClickListener { adapter, view, position ->
                            val map: MutableMap<String, String> = HashMap()
                            map["car_id_pp"] =
                                mBrowseAdapter.data[position].carId ?: "no_car_id_pp"
                            map["city"] =
                                CityFactory.getInstance().selectedCityCode
                            TrackingUtil.trackingClick(
                                "901545646246",
                                PageType.MINE, javaClass.simpleName, map
                            )
                            ARouter.getInstance().build("/create_order/car_detail_new")
                                .withString(
                                    "car_id",
                                    mBrowseAdapter.data[position].carId
                                )
                                .navigation(mContext)
                        }
                    }
                    // setNewData replaces the whole list. The scroll back to 0 makes a reloaded
                    // list start at its first card instead of the previous scroll offset.
                    mBrowseAdapter.setNewData(browseCarList.cars)
                    requireView().recycler_view_browse.scrollToPosition(0)
                }

                override fun onFail(errorCode: Int, msg: String?) {}
            })
    }

    // When logged in, only the login-only containers are toggled here and everything else comes
    // from dealLoginRole. When logged out, the role-dependent labels and entries are reset to the
    // renter-style defaults and the browse list is hidden, so leaving owner mode by logging out
    // leaves no owner labels behind.
    private fun dealLoginStatus() {
        val userInfoController = UserInfoController.get()
        if (userInfoController.isUserLogin) {
            requireView().ll_not_login.visibility = View.GONE
            requireView().cl_login.visibility = View.VISIBLE
            requireView().ll_switch_identity.visibility = View.VISIBLE
            dealLoginRole()
        } else {
            requireView().ll_status_bar
                .setBackgroundResource(R.drawable.bg_mine_no_login)
            requireView().ll_not_login.visibility = View.VISIBLE
            requireView().cl_login.visibility = View.GONE
            requireView().tv_wallet.text = "钱包"
            requireView().tv_collection.visibility = View.VISIBLE
            requireView().tv_subscription.visibility = View.VISIBLE
            requireView().tv_service.visibility = View.GONE
            requireView().tv_comment.text = "评价"
            requireView().tv_customer_service.visibility = View.VISIBLE
            requireView().ll_switch_identity.visibility = View.GONE
            requireView().tv_browse.visibility = View.GONE
            requireView().recycler_view_browse.visibility = View.GONE
        }
    }

    // Requires a logged-in user and returns early otherwise. It is called from dealLoginStatus,
    // from a successful sync and from the role-changed receiver, so it must be safe to run
    // repeatedly.
    private fun dealLoginRole() {
        val userInfoController = UserInfoController.get()
        if (!userInfoController.isUserLogin) {
            return
        }
        val user = UserInfoController.get().user
        // The avatar is loaded through the generated GlideApp API using its imgAvatar option.
        GlideApp.with(this).load(user!!.attachInfo.headImg).imgAvatar()
            .into(requireView().iv_avatar)
        // An empty displayName falls back to hp, so the name field is never left empty when hp is
        // set.
        requireView().tv_user_name.text = if (TextUtils.isEmpty(user!!.displayName)) user!!.hp else user!!.displayName
        requireView().tv_amount.text = user!!.balenceAvailable
        // Both branches set every shared element (wallet margin and text, comment margin and text,
        // collection, subscription, service, journey row, switch label). This way switching in
        // either direction overwrites whatever the other role left, and any new role-dependent
        // view needs a value in both branches.
        if (mCurrentRole == RxBusConstant.ROLE_RENTER) {
            requireView().ll_status_bar
                .setBackgroundResource(R.drawable.bg_mine_login_renter)
            if (TextUtils.isEmpty(user!!.attachInfo.creditLevelText)) {
                requireView().tv_level.visibility = View.GONE
            } else {
                requireView().tv_level.visibility = View.VISIBLE
                requireView().tv_level.text = user!!.attachInfo.creditLevelText
            }
            if (TextUtils.isEmpty(user!!.vipLevel)) {
                requireView().iv_vip.visibility = View.GONE
            } else {
                requireView().iv_vip.visibility = View.VISIBLE
                // Only the eight listed strings have a badge. Any other non-empty value, for
                // example "5", hides the badge like an empty one.
                when (user!!.vipLevel) {
                    "0" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_0)
                    "1" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_1)
                    "2" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_2)
                    "3" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_3)
                    "4" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_4)
                    "newbie" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_newbie)
                    "pending" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_pending)
                    "rejected" -> requireView().iv_vip.setImageResource(R.drawable.ic_vip_rejected)
                    else -> requireView().iv_vip.visibility = View.GONE
                }
            }
            // ll_img wraps the level text and the VIP badge, and it is hidden only when both are
            // hidden. Example: creditLevelText empty and vipLevel "newbie" give tv_level GONE and
            // iv_vip VISIBLE, so ll_img stays VISIBLE.
            if (requireView().tv_level.visibility == View.GONE && requireView().iv_vip.visibility == View.GONE) {
                requireView().ll_img.visibility = View.GONE
            } else {
                requireView().ll_img.visibility = View.VISIBLE
            }
            (requireView().tv_wallet
                .layoutParams as ConstraintLayout.LayoutParams).marginStart = Utils.dip2px(27f)
            requireView().tv_wallet.text = "钱包"
            requireView().iv_collection.visibility = View.VISIBLE
            requireView().tv_collection.visibility = View.VISIBLE
            requireView().iv_subscription.visibility = View.VISIBLE
            requireView().tv_subscription.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the service entry's space in the layout while it is
            // hidden in renter mode.
            requireView().iv_service.visibility = View.INVISIBLE
            requireView().tv_service.visibility = View.INVISIBLE
            requireView().ll_journey_and_long_rent_order.visibility = View.VISIBLE
            // The long-rent entry needs both a config object and its showLongRentOrder flag; a
            // missing config hides it.
            requireView().tv_long_rent_order.visibility =
                if (user!!.longRentConfig != null && user!!.longRentConfig.showLongRentOrder) View.VISIBLE else View.GONE
            (requireView().tv_comment
                .layoutParams as ConstraintLayout.LayoutParams).marginEnd = Utils.dip2px(27f)
            requireView().tv_comment.text = "评价"
            requireView().tv_customer_service.visibility = View.VISIBLE
            // These two owner statuses match the check in onClick that lets a renter switch
            // directly; any other status gets the become-an-owner label and is sent to
            // registration.
            if ("Active" == user!!.owner
                || "Pending" == user!!.owner
            ) {
                requireView().tv_switch_identity.text = "切换为车主"
            } else {
                requireView().tv_switch_identity.text = "我想成为示例租车车主"
            }
        } else {
            // Owner mode hides the badges, collection, subscription, journey row and browse list
            // and shows the service entry. The wider 41dp margins apply to the wallet and comment
            // entries.
            requireView().ll_status_bar
                .setBackgroundResource(R.drawable.bg_mine_login_owner)
            requireView().ll_img.visibility = View.GONE
            (requireView().tv_wallet
                .layoutParams as ConstraintLayout.LayoutParams).marginStart = Utils.dip2px(41f)
            requireView().tv_wallet.text = "我的钱包"
            requireView().iv_collection.visibility = View.GONE
            requireView().tv_collection.visibility = View.GONE
            requireView().iv_subscription.visibility = View.GONE
            requireView().tv_subscription.visibility = View.GONE
            requireView().iv_service.visibility = View.VISIBLE
            requireView().tv_service.visibility = View.VISIBLE
            requireView().ll_journey_and_long_rent_order.visibility = View.GONE
            (requireView().tv_comment
                .layoutParams as ConstraintLayout.LayoutParams).marginEnd = Utils.dip2px(41f)
            requireView().tv_comment.text = "我的评价"
            requireView().tv_customer_service.visibility = View.VISIBLE
            requireView().tv_browse.visibility = View.GONE
            requireView().recycler_view_browse.visibility = View.GONE
            requireView().tv_switch_identity.text = "切换为车友"
        }
    }

    // The first block sends a logged-out user to login for the ten listed entries and stops.
    // Entries outside that list, such as login, avatar, VIP badge, personal, amount, service,
    // about and switch identity, reach their branches without this check.
    override fun onClick(v: View?) {
        if (v === requireView().tv_wallet
            || v === requireView().tv_collection
            || v === requireView().tv_subscription
            || v === requireView().tv_comment
            || v === requireView().tv_journey
            || v === requireView().tv_long_rent_order
            || v === requireView().tv_insurance
            || v === requireView().tv_illegal
            || v === requireView().tv_suggestion
            || v === requireView().tv_customer_service
        ) {
            val userInfoController = UserInfoController.get()
            if (!userInfoController.isUserLogin) {
                startActivity(Intent(mContext, NewLoginActivity::class.java))
                return
            }
        }
        if (v === requireView().btn_login) {
            startActivity(Intent(mContext, NewLoginActivity::class.java))
        } else if (v === requireView().iv_avatar) {
            TrackingUtil.trackingClick(
                "901545642861",
                PageType.MINE, javaClass.simpleName
            )
            val intent = Intent(mContext, UserCenterActivity::class.java)
            val user = UserInfoController.get().user
            intent.putExtra("extra_user_id", user.id)
            intent.putExtra("extra_show_status", 1)
            startActivity(intent)
        } else if (v === requireView().iv_vip) {
            val user = UserInfoController.get().user
            // A "member" opens the VIP page and does nothing if vipInfo is null. Any other role
            // sees renterStatusClickMsg in a dialog when it is non-empty; otherwise it starts the
            // apply-renter flow, which casts the host activity to BaseActivity.
            if ("member" == user!!.role) {
                if (user!!.vipInfo == null) {
                    return
                }
                toWebView(user!!.vipInfo.url)
            } else {
                val renterStatusClickMsg = user.renterStatusClickMsg
                if (!TextUtils.isEmpty(renterStatusClickMsg)) {
                    CommonTextDialog(mContext).setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(renterStatusClickMsg).setBtnOkText(R.string.button_got_it)
                        .setCancelVisible(false).show()
                } else {
                    val loginManager = LoginManager()
                    loginManager.gotoApplyRenter(activity as BaseActivity)
                }
            }
        } else if (v === requireView().tv_personal) {
            val intent = Intent(mContext, UserCenterActivity::class.java)
            val user = UserInfoController.get().user
            intent.putExtra("extra_user_id", user.id)
            intent.putExtra("extra_show_status", 1)
            startActivity(intent)
        } else if (v === requireView().tv_amount || v === requireView().tv_wallet) {
            TrackingUtil.trackingClick(
                "901545642862",
                PageType.MINE, javaClass.simpleName
            )
            startActivity(Intent(mContext, KtUserAccountActivity::class.java))
        } else if (v === requireView().tv_collection) {
            startActivity(Intent(mContext, KTFavouritesCarActivity::class.java))
        } else if (v === requireView().tv_subscription) {
            startActivity(Intent(mContext, KtSubscriptionListActivity::class.java))
        } else if (v === requireView().tv_service) {
            val user = UserInfoController.get().user
            // An "Active" owner whose role is not "member" gets the owner variant of the
            // service-policy page. Everyone else, including a null user, gets the driver variant.
            if (user != null && "Active" == user!!.owner
                && "member" != user!!.role
            ) {
                this.toWebView("https://www.carclub.example/service-policy?utm_source=app&type=owner&utm_medium=click_help_More&from=FromNative")
            } else {
                this.toWebView("https://www.carclub.example/service-policy?utm_source=app&type=driver&utm_medium=click_help_More&from=FromNative")
            }
        } else if (v === requireView().tv_comment) {
            startActivity(Intent(mContext, EvaluateActivity::class.java))
        } else if (v === requireView().tv_journey) {
            startActivity(Intent(mContext, JourneyActivity::class.java))
        } else if (v === requireView().tv_long_rent_order) {
            val user = UserInfoController.get().user
            // A missing longRentConfig or URL yields null, which toWebView ignores, so the tap
            // does nothing.
            toWebView(user!!.longRentConfig?.longRentOrderUrl)
        } else if (v === requireView().tv_insurance) {
            TrackingUtil.trackingClick(
                "901545642863",
                PageType.MINE, javaClass.simpleName
            )
            ARouter.getInstance().build("/order_detail/insurance_list")
                .navigation(mContext)
        } else if (v === requireView().tv_illegal) {
            TrackingUtil.trackingClick(
                "901545642864",
                PageType.MINE, javaClass.simpleName
            )
            ARouter.getInstance().build("/order_detail/illegal_list")
                .withString("extra_info_from", "center")
                .navigation(mContext)
        } else if (v === requireView().tv_suggestion) {
            // The suggestion page URL is built by appending a fixed path to the base from
            // Utils.getWebUrl.
            toWebView(Utils.getWebUrl() + "/mo/comment_suggestion?type=renter")
        } else if (v === requireView().tv_customer_service) {
            // Opens the customer-service chat page in the in-app WebView.
            toWebView("https://example-tenant.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2&from=serviceCenter")
        } else if (v === requireView().tv_about) {
            TrackingUtil.trackingClick(
                "901545642865",
                PageType.MINE, javaClass.simpleName
            )
            startActivity(Intent(mContext, AboutPPActivity::class.java))
        } else if (v === requireView().tv_switch_identity) {
            val user = UserInfoController.get().user
            // Examples: a renter with owner "Pending" toggles to owner, while a renter whose owner
            // is null opens the registration guide. In owner mode the first condition fails, so
            // the tap always toggles back to renter.
            val owner = user.owner
            // A renter whose owner status is neither "Active" nor "Pending" cannot switch
            // roles yet and is sent to owner registration instead.
            if (RxBusConstant.ROLE_RENTER == mCurrentRole
                && "Active" != owner && "Pending" != owner
            ) {
                startActivity(Intent(mContext, OwnerRegisterGuideActivity::class.java))
            } else {
                // Roles toggle between renter and owner. mCurrentRole is not set here. The RxBus receiver
                // for EVENT_CODE_ROLE_CHANGED updates it and calls dealLoginRole, so every subscriber changes
                // role the same way.
                val role = if (mCurrentRole == RxBusConstant.ROLE_RENTER) RxBusConstant.ROLE_OWNER else RxBusConstant.ROLE_RENTER
                val userInfoController = UserInfoController.get()
                userInfoController.setCurrentRole(role)
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ROLE_CHANGED, role)
                // Unread messages are requested again after every role toggle. This is the first
                // use of messageService, so the ARouter lookup happens here.
                messageService.requestUnreadMessage()
            }
        }
    }

    // A null URL is dropped silently. Otherwise WebViewActivity receives it under the "page_url"
    // extra, started from the host activity.
    private fun toWebView(url: String?) {
        if (url != null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("page_url", url)
            startActivity(intent)
        }
    }
}
