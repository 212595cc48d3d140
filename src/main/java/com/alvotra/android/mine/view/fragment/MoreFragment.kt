/*
 * Builds the "more" tab. It shows either a logged-in or a logged-out layout, an owner or renter
 * info card chosen by currentRole, and rows of marketing activities read from the user data. It
 * routes clicks to help, share, about, login, feedback, identity switching or an activity
 * operation. Three RxBus subscriptions and onResume all lead to refreshLogin, which reads
 * UserInfoController and rebuilds the visible state. Every method looks views up through
 * requireView(), so none may run before the view exists. currentRole is local state kept in step
 * with UserInfoController and the ROLE_CHANGED event.
 */
package com.alvotra.android.mine.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.activity.AboutPPActivity
import com.alvotra.android.activity.NewInvitationActivity
import com.alvotra.android.activity.NewLoginActivity
import com.alvotra.android.activity.OwnerRegisterGuideActivity
import com.alvotra.android.mine.R
import com.alvotra.android.mine.controller.ImpDefaultUserOp
import com.alvotra.android.mine.view.widget.MoreGuidePopupWindow
import com.alvotra.android.mine.view.widget.MoreOwnerInfoView
import com.alvotra.android.mine.view.widget.MoreRenterInfoView
import com.alvotra.android.ui.common.layout.CommonListRowB
import com.alvotra.common.RxBusConstant
import com.alvotra.common.constant.PageType
import com.alvotra.common.controller.PreferenceManager
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.controller.WebViewHelper
import com.alvotra.common.controller.arouter.MessageService
import com.alvotra.common.controller.statistic.TrackingUtil
import com.alvotra.common.model.DataConfiguration
import com.alvotra.common.model.DataUserMe
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.alvotra.common.utils.StatusBarUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.fragment.BaseFragment

/**
 * ARouter creates this fragment by this path.
 */
@Route(path = "/mine/mine_fragment")
class MoreFragment : BaseFragment(), View.OnClickListener {
    /**
     * Filled by ARouter.getInstance().inject in onCreateView. It stays null if the route yields
     * nothing, so callers check it before use.
     */
    @Autowired(name = "/app/message_service")
    @JvmField
    var messageService: MessageService? = null
    private var moreDialog: Dialog? = null
    /**
     * Read once when the fragment object is built. After that it changes only through
     * switchIdentity or the ROLE_CHANGED event, and it decides which info card and activity list
     * refreshLogin shows.
     */
    private var currentRole = UserInfoController.get().currentRole

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subscription is tied to this fragment. A home-task refresh asks for a forced sync
        // instead of the normal one.
        RxBus.withFragment(this)
                .setEventCode(RxBusConstant.EVENT_CODE_HOME_TASK_REFRESH)
                .onNext { syncUserInfo(true) }
                .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs MoreFragment$$ARouter$$Autowired.inject, which sets messageService before any click
        // can reach switchIdentity.
        ARouter.getInstance().inject(this)
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_ROLE_CHANGED)
                .onNext { rxBusEvent: RxEvent ->
                    val newRole = rxBusEvent.content as Int
                    // The event content must be an Int. switchIdentity updates currentRole before
                    // sending this event, so when this fragment receives its own event the values
                    // already match and refreshLogin does not run a second time. Only a role
                    // change sent from elsewhere refreshes here.
                    if (currentRole != newRole) {
                        currentRole = newRole
                        onRoleChanged()
                    }
                }.create()
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
                .onNext { onLoginStatusChanged() }
                .create()
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        showGuide()
        // Without translucent status bar support, the status bar placeholder keeps its layout
        // height and the scroll fade is never installed.
        if (!Utils.canTranslucentStatusBar()) {
            return
        }
        val statusBarMinHeight: Int = Utils.getStatusBarHeight()
        // The placeholder view is sized to the real status bar height so content starts below it.
        requireView().findViewById<View>(R.id.status_bar).layoutParams.height = statusBarMinHeight
        requireView().findViewById<View>(R.id.status_bar).requestLayout()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<ScrollView>(R.id.sv_root_more).setOnScrollChangeListener(View.OnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                val scale = scrollY.toFloat() / (Utils.dip2px(50f) - statusBarMinHeight)
                requireView().findViewById<View>(R.id.status_bar).alpha = if (scale > 1f) 1f else scale
            })
        } else {
            // View.OnScrollChangeListener needs API 23, so older devices use the view tree
            // observer and read scrollY from the ScrollView themselves.
            requireView().findViewById<ScrollView>(R.id.sv_root_more).viewTreeObserver.addOnScrollChangedListener {
                if (requireView().findViewById<ScrollView>(R.id.sv_root_more) != null) {
                    val scale = requireView().findViewById<ScrollView>(R.id.sv_root_more).scrollY.toFloat() / (Utils.dip2px(50f) - statusBarMinHeight)
                    requireView().findViewById<View>(R.id.status_bar).alpha = if (scale > 1f) 1f else scale
                }
            }
        }
    }

    /**
     * All the fixed rows share this fragment's onClick, which dispatches by view id. refreshLogin
     * then sets the initial logged-in or logged-out state.
     */
    private fun initData() {
        requireView().findViewById<CommonListRowB>(R.id.more_row_service).setOnClickListener(this@MoreFragment)
        requireView().findViewById<CommonListRowB>(R.id.more_row_share).setOnClickListener(this@MoreFragment)
        requireView().findViewById<CommonListRowB>(R.id.more_row_about).setOnClickListener(this@MoreFragment)
        requireView().findViewById<TextView>(R.id.tv_no_login_more).setOnClickListener(this@MoreFragment)
        requireView().findViewById<FrameLayout>(R.id.fl_switch_identity).setOnClickListener(this@MoreFragment)
        requireView().findViewById<CommonListRowB>(R.id.more_row_share).setStatusText("带朋友一起来领券吧!")
        requireView().findViewById<CommonListRowB>(R.id.more_row_opinion_advise).setOnClickListener(this@MoreFragment)
        requireView().findViewById<CommonListRowB>(R.id.more_row_opinion_advise).setStatusText("示例出行期待您的反馈")
        refreshLogin()
    }

    /**
     * When logged in, shows the login block and switch button, fills the card for currentRole,
     * sets the switch label and rebuilds the activity rows. When logged out, shows only the prompt
     * block.
     */
    private fun refreshLogin() {
        val isUserLogin = UserInfoController.get().isUserLogin
        if (isUserLogin) {
            requireView().findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_no_login_more).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_switch_identity).visibility = View.VISIBLE
            val user = UserInfoController.get().user
            // Owner role shows the owner card and offers switching to renter.
            if (RxBusConstant.ROLE_OWNER == currentRole) {
                requireView().findViewById<MoreOwnerInfoView>(R.id.layout_owner_more).visibility = View.VISIBLE
                requireView().findViewById<MoreRenterInfoView>(R.id.layout_renter_more).visibility = View.GONE
                requireView().findViewById<MoreOwnerInfoView>(R.id.layout_owner_more).setData(user)
                requireView().findViewById<TextView>(R.id.tv_switch_identity).text = "切换为车友"
                Utils.setTextViewDrawableImg(requireView().findViewById<TextView>(R.id.tv_switch_identity), R.drawable.ic_more_switch_renter, 0)
            } else {
                requireView().findViewById<MoreOwnerInfoView>(R.id.layout_owner_more).visibility = View.GONE
                requireView().findViewById<MoreRenterInfoView>(R.id.layout_renter_more).visibility = View.VISIBLE
                requireView().findViewById<MoreRenterInfoView>(R.id.layout_renter_more).setData(user)
                // A renter whose owner status is "Active" or "Pending" is offered a direct switch.
                // Any other status gets a become-owner prompt with no drawable, matching
                // switchIdentity, which sends such users to OwnerRegisterGuideActivity.
                if (user.owner == "Active" || user.owner == "Pending") {
                    requireView().findViewById<TextView>(R.id.tv_switch_identity).text = "切换为车主"
                    Utils.setTextViewDrawableImg(requireView().findViewById<TextView>(R.id.tv_switch_identity), R.drawable.ic_more_switch_renter, 0)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_switch_identity).text = "我想成为示例出行车主"
                    requireView().findViewById<TextView>(R.id.tv_switch_identity).setCompoundDrawables(null, null, null, null)
                }
            }
            // Activity rows are rebuilt on every logged-in refresh, so data from a new sync or
            // role shows at once.
            refreshActivityLayout()
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_no_login_more).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_switch_identity).visibility = View.GONE
        }
    }

    /**
     * Builds one CommonListRowB per activity from the role's activity list. Groups are split by a
     * 10dp gray spacer, and each row gets its red dot and its click listener.
     */
    private fun refreshActivityLayout() {
        val user = UserInfoController.get().user
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        requireView().findViewById<LinearLayout>(R.id.layout_activity_group).removeAllViews()
        val activityList: List<List<DataConfiguration.MarketingActivity>>? = if (RxBusConstant.ROLE_OWNER == currentRole) {
            user.ownerActivityList
        } else {
            user.renterActivityList
        }
        // A null list hides the container. An empty list leaves it visible but with no rows.
        if (activityList != null) {
            requireView().findViewById<LinearLayout>(R.id.layout_activity_group).visibility = View.VISIBLE
            for (group in activityList) {
                for (i in group.indices) {
                    val marketingActivity = group[i]
                    val commonListRowB = CommonListRowB(mContext, null)
                    commonListRowB.setTitleText(marketingActivity.title)
                    commonListRowB.setStatusText(Utils.fromHtml(marketingActivity.desc))
                    // A row with no key never gets a dot. "once" shows a dot until the stored flag
                    // for that key is cleared. "always" shows it on every build.
                    if (!TextUtils.isEmpty(marketingActivity.key)) {
                        if ("once" == marketingActivity.displayTime && PreferenceManager.isActivityRedDotVisible(marketingActivity.key)) {
                            commonListRowB.setRedDotVisible(true)
                        } else if ("always" == marketingActivity.displayTime) {
                            commonListRowB.setRedDotVisible(true)
                        }
                    }
                    // The row holds itself as its tag so the listener's onClick can cast v.tag
                    // back to CommonListRowB.
                    commonListRowB.tag = commonListRowB
                    commonListRowB.setOnClickListener(ActivityOnclickListener(marketingActivity, commonListRowB))
                    requireView().findViewById<LinearLayout>(R.id.layout_activity_group).addView(commonListRowB)
                    // Every row but the last in its group gets a divider. With a group of 3, rows
                    // 0 and 1 get one and row 2 does not.
                    if (i != group.size - 1) {
                        commonListRowB.setFootDividerVisible(true)
                    }
                }
                // A spacer follows every group, including the last.
                val view = View(mContext)
                view.setBackgroundColor(Color.parseColor("#F3F3F4"))
                requireView().findViewById<LinearLayout>(R.id.layout_activity_group).addView(view)
                // Layout params are set after addView, giving the spacer full width and a 10dp
                // height.
                view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(10f))
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_activity_group).visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(activity)
    }

    /**
     * A hidden fragment can still be resumed, so syncing and load tracking happen only while it is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            syncUserInfo(false)
            trackingLoad()
        }
    }

    /**
     * Showing the fragment again reruns the guide check, tracking and dark status bar, but does
     * not sync user info.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showGuide()
            trackingLoad()
            StatusBarUtil.setStatusBarDarkMode(activity)
        }
    }

    private fun trackingLoad() {
        TrackingUtil.trackingLoad(PageType.MINE, javaClass.simpleName)
    }

    /**
     * Does nothing when logged out, so the logged-out layout never triggers a request.
     */
    private fun syncUserInfo(isForce: Boolean) {
        if (UserInfoController.get().isUserLogin) {
            // The non-forced sync runs on every resume; the forced one comes from the EVENT_CODE_HOME_TASK_REFRESH
            // event. Errors are ignored, leaving the shown data as it was.
            UserInfoController.get().syncUserInfo(isForce, this, object : UserInfoController.UserInfoChangeCallback {
                override fun success(dataUserMe: DataUserMe?) {
                    onUserDataChanged()
                }

                override fun error(reason: String?) {}
            })
        }
    }

    private fun gotoLogin() {
        startActivity(Intent(mContext, NewLoginActivity::class.java))
    }

    private fun toServiceCenterPage() {
        val user = UserInfoController.get().user
        // Users whose owner status is "Active" and whose role is not "member" get the help page
        // with type=owner. Everyone else, including a null user, gets type=driver.
        if (user != null && user.owner == "Active" && user.role != "member") {
            WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(getString(R.string.url_renter_help) + "?utm_source=app&type=owner&utm_medium=click_help_More&from=FromNative")
                    .toWebView()
        } else {
            WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(getString(R.string.url_renter_help) + "?utm_source=app&type=driver&utm_medium=click_help_More&from=FromNative")
                    .toWebView()
        }
    }

    private fun toSharePage() {
        val intent = Intent(context, NewInvitationActivity::class.java)
        // Tells NewInvitationActivity the invite type and that login is needed.
        intent.putExtra("type", "normal")
        intent.putExtra("need_login", true)
        startActivity(intent)
    }

    private fun toAboutPage() {
        TrackingUtil.trackingClick("901545642865", PageType.MINE, javaClass.simpleName)
        startActivity(Intent(mContext, AboutPPActivity::class.java))
    }

    /**
     * Renters who are neither active nor pending owners are sent to owner registration. Everyone
     * else toggles between renter and owner, broadcasts the new role, refreshes this screen and
     * asks for the unread message count.
     */
    private fun switchIdentity() {
        val userInfoBean = UserInfoController.get().user
        val isOwner = userInfoBean.owner == "Active"
        val isOwnerPending = userInfoBean.owner == "Pending"
        if (currentRole == RxBusConstant.ROLE_RENTER && !isOwner && !isOwnerPending) {
            startActivity(Intent(mContext, OwnerRegisterGuideActivity::class.java))
        } else {
            // Role flips between renter and owner and is stored in UserInfoController before the event goes
            // out, so listeners reading the controller see the new value.
            currentRole = if (currentRole == RxBusConstant.ROLE_RENTER) RxBusConstant.ROLE_OWNER else RxBusConstant.ROLE_RENTER
            UserInfoController.get().currentRole = currentRole
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ROLE_CHANGED, currentRole)
            onRoleChanged()
            // Skipped when ARouter injection left the service null.
            if (messageService != null) {
                messageService!!.requestUnreadMessage()
            }
        }
    }

    private fun toCommentSuggestion(view: View) {
        WebViewHelper.Builder()
                .setContext(mContext)
                .setTitle("意见与建议")
                .setUrl("https://www.carapp.example/mo/comment_suggestion?type=renter")
                .toWebView()
    }

    /**
     * Ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        //关于
        if (id == R.id.more_row_about) {
            toAboutPage()
        } else if (id == R.id.more_row_service) {
            toServiceCenterPage()
        } else if (id == R.id.more_row_share) {
            toSharePage()
        } else if (id == R.id.fl_switch_identity) {
            switchIdentity()
        } else if (id == R.id.tv_no_login_more) {
            gotoLogin()
        } else if (id == R.id.more_row_opinion_advise) {
            toCommentSuggestion(v)
        }
    }

    /**
     * The guide can only pop up while the tab is visible. The layout is refreshed either way, so
     * it is current when the tab is shown.
     */
    private fun onLoginStatusChanged() {
        if (!isHidden) {
            showGuide()
        }
        refreshLogin()
    }

    private fun onRoleChanged() {
        refreshLogin()
    }

    private fun onUserDataChanged() {
        refreshLogin()
    }

    /**
     * Click handler for a marketing activity row. Keys "service", "share" and "about" open the
     * matching built-in pages. Any other key, or a null key, runs the activity's op through
     * ImpDefaultUserOp if op is non-null. Afterward it clears a one-time red dot and closes
     * moreDialog if that is showing.
     */
    inner class ActivityOnclickListener(var activity: DataConfiguration.MarketingActivity, var view: View) : View.OnClickListener {
        override fun onClick(v: View) {
            if (activity.key != null) {
                when (activity.key) {
                    "service" -> {
                        toServiceCenterPage()
                    }
                    "share" -> {
                        toSharePage()
                    }
                    "about" -> {
                        toAboutPage()
                    }
                    else -> {
                        if (activity.op != null) {
                            // These two titles each log their own click tracking before the op
                            // runs. Other titles run the op untracked.
                            if (TextUtils.equals("出险专区", activity.title)) {
                                TrackingUtil.trackingClick("901545642863", PageType.MINE, javaClass.simpleName)
                            } else if (TextUtils.equals("违章专区", activity.title)) {
                                TrackingUtil.trackingClick("901545642864", PageType.MINE, javaClass.simpleName)
                            }
                            ImpDefaultUserOp(mContext).oprateByType(activity.op)
                        }
                    }
                }
            } else {
                // A null key takes the same op path as an unknown key.
                if (activity.op != null) {
                    if (TextUtils.equals("出险专区", activity.title)) {
                        TrackingUtil.trackingClick("901545642863", PageType.MINE, javaClass.simpleName)
                    } else if (TextUtils.equals("违章专区", activity.title)) {
                        TrackingUtil.trackingClick("901545642864", PageType.MINE, javaClass.simpleName)
                    }
                    ImpDefaultUserOp(mContext).oprateByType(activity.op)
                }
            }
            // Hiding the dot and storing false for the key together stop refreshActivityLayout
            // from showing it again on the next rebuild.
            if ("once" == activity.displayTime && PreferenceManager.isActivityRedDotVisible(activity.key)) {
                (v.tag as CommonListRowB).setRedDotVisible(false)
                PreferenceManager.setActivityRedDotVisible(activity.key, false)
            }
            if (moreDialog != null && moreDialog!!.isShowing) {
                moreDialog!!.dismiss()
            }
        }

    }

    /**
     * Shows the guide popup only when the user is logged in and the preference says it has not
     * been shown. The popup is anchored to fl_root_more at offset 0,0.
     */
    private fun showGuide() {
        if (UserInfoController.get().isUserLogin && !PreferenceManager.hasShownMoreGuide()) {
            val moreGuidePopupWindow = MoreGuidePopupWindow(mContext)
            moreGuidePopupWindow.showAtLocation(requireView().findViewById<FrameLayout>(R.id.fl_root_more), Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
