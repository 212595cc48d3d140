/*
 * Builds the signed-in user's "more" screen: a role-dependent header, a switch-identity button,
 * fixed rows and a list of marketing activity rows, or a login prompt when nobody is signed in.
 * refreshLogin is the central redraw; the login, role and user-data callbacks and identity
 * switching all call it, and it in turn rebuilds the activity rows and the about-row red dot.
 * Fixed rows share one onClick dispatcher, while each activity row gets its own listener keyed by
 * the activity's key. A receiver registered in onAttach and removed in onDetach forces a user sync
 * on the main handler, and onResume does a throttled sync.
 */
package com.alvotra.android.fragment

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alvotra.android.AppConfigs
import com.alvotra.android.AlvoTraApplication
import com.alvotra.android.R
import com.alvotra.android.Version
import com.alvotra.android.activity.AboutPPActivity
import com.alvotra.android.activity.NewLoginActivity
import com.alvotra.android.activity.OwnerRegisterGuideActivity
import com.alvotra.android.activity.RegisterActivity
import com.alvotra.android.dialog.IdentitySwitchDialog
import com.alvotra.android.handlercenter.JumpCenter
import com.alvotra.android.interfaces.ImpDefaultUserOp
import com.alvotra.android.messagecenter.MessageCenter
import com.alvotra.android.mine.statistic.EventIds
import com.alvotra.android.net.json.DataConfiguration
import com.alvotra.android.statistic.PageType
import com.alvotra.android.statistic.TrackingUtil
import com.alvotra.android.ui.common.layout.CommonListRowB
import com.alvotra.android.util.AppInfoUtils
import com.alvotra.android.util.Utils
import com.alvotra.common.RxBusConstant
import com.alvotra.common.controller.PreferenceManager
import kotlinx.android.synthetic.main.fragment_more.*

class MoreFragment : BaseFragment(), View.OnClickListener {

    // Created together with the fragment so the same instance is registered in onAttach and
    // unregistered in onDetach.
    private val mMoreReceiver = MoreReceiver(this)

    // Only read in the activity-row listener, which dismisses it if it is showing.
    private var mMoreDialog: Dialog? = null
    // Built in initData, so it stays null until the view has been set up; shown briefly after a
    // role switch.
    private var mDialog: IdentitySwitchDialog? = null

    // Registers for the home-task refresh broadcast before calling super, so any such broadcast
    // received while attached triggers a forced sync.
    override fun onAttach(activity: Activity) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(HomeFragment.ACTION_HOME_TASK_REFRESH)
        activity?.registerReceiver(mMoreReceiver, intentFilter)
        super.onAttach(activity)
    }

    // Pairs with the registration in onAttach, so the receiver lives exactly as long as the
    // attachment.
    override fun onDetach() {
        activity?.unregisterReceiver(mMoreReceiver)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves adding the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    // Runs after the view exists, so the synthetic view properties used by initData and showGuide
    // resolve.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        showGuide()
    }

    // Wires the fixed rows to this fragment's onClick, sets static row texts, draws the
    // login-dependent state and creates the identity dialog once per view creation.
    private fun initData() {
        (more_row_service as CommonListRowB).setOnClickListener(this)
        more_row_share.setOnClickListener(this)
        more_row_about.setOnClickListener(this)
        tv_no_login_more.setOnClickListener(this)
        fl_switch_identity.setOnClickListener(this)
        more_row_share.setStatusText(R.string.more_invitation_tip)
        more_row_opinion_advise.setOnClickListener(this)
        more_row_opinion_advise.setStatusText(R.string.more_opinion_advise_right_text)
        refreshLogin()
        refreshDebug()
        mDialog = IdentitySwitchDialog(mContext)
    }

    // Chooses between the logged-in scroll view and the login prompt. When logged in, mCurrentRole
    // picks which header layout gets the user data, and the switch label depends on role and
    // user.owner: a renter whose owner is "Pending" or "Active" is offered the switch to owner,
    // while any other value gets a different text with no icon.
    private fun refreshLogin() {
        val app = AlvoTraApplication.getContext()
        if (app.isUserLogin) {
            sv_root_more.visibility = View.VISIBLE
            ll_no_login_more.visibility = View.GONE
            fl_switch_identity.visibility = View.VISIBLE
            val user = app.user
            if (RxBusConstant.ROLE_OWNER == mCurrentRole) {
                layout_owner_more.visibility = View.VISIBLE
                layout_renter_more.visibility = View.GONE
                layout_owner_more.setData(user)
                tv_switch_identity.text = "切换为车友"
                Utils.setTextViewDrawableImg(
                    tv_switch_identity,
                    R.drawable.ic_more_switch_renter,
                    0
                )
            } else {
                layout_owner_more.visibility = View.GONE
                layout_renter_more.visibility = View.VISIBLE
                layout_renter_more.setData(user)
                if ("Active" == user.owner || "Pending" == user.owner) {
                    tv_switch_identity.text = "切换为车主"
                    Utils.setTextViewDrawableImg(
                        tv_switch_identity,
                        R.drawable.ic_more_switch_renter,
                        0
                    )
                } else {
                    tv_switch_identity.text = "我想成为瓜子租车车主"
                    // Clears the icon the other branches set, since the same text view is reused
                    // across refreshes.
                    tv_switch_identity.setCompoundDrawables(null, null, null, null)
                }
            }
            // Activity rows and the about red dot are only refreshed in the logged-in branch.
            refreshActivityLayout()
            refreshRedDot()
        } else {
            sv_root_more.visibility = View.GONE
            ll_no_login_more.visibility = View.VISIBLE
            fl_switch_identity.visibility = View.GONE
        }
    }

    private fun refreshDebug() {
        if (AppConfigs.isDebug()) {
            val sb = StringBuilder()
            sb.append(Version.VERSION).append(".1368").append("#D")
            val api = AppConfigs.getDebugApi()
            if (!TextUtils.isEmpty(api)) {
                sb.append("#").append(api)
            }
        }
    }

    // Shows the about-row red dot when the stored update version code is greater than the
    // installed one, e.g. stored 42 against installed 41 shows it, while equal values hide it.
    private fun refreshRedDot() {
        val code = AppInfoUtils.getVersionCode()
        if (PreferenceManager.getVersionUpdate() > code) {
            more_row_about.setRedDotVisible(true)
        } else {
            more_row_about.setRedDotVisible(false)
        }
    }

    // Rebuilds the activity area from the current role's list, which is a list of groups; each
    // group becomes consecutive rows followed by a 10dp grey gap view.
    private fun refreshActivityLayout() {
        val context = AlvoTraApplication.getContext()
        val user = context.user
        // Clearing first prevents duplicate rows, since refreshLogin can run many times.
        layout_activity_group.removeAllViews()
        val activityList = if (RxBusConstant.ROLE_OWNER == mCurrentRole) {
            user.ownerActivityList
        } else
            user.renterActivityList
        // A null list hides the area; an empty list keeps it visible with no rows.
        if (activityList != null) {
            layout_activity_group.visibility = View.VISIBLE
            for (l in activityList) {
                for (m in l.indices) {
                    val it1 = l[m]
                    val row = CommonListRowB(mContext, null)
                    row.setTitleText(it1.title)
                    row.setStatusText(Utils.fromHtml(it1.desc))
                    // Red dots only apply to keyed activities: "once" shows the dot while the
                    // stored flag for that key is still set, "always" shows it on every rebuild.
                    if (!TextUtils.isEmpty(it1.key)) {
                        if ("once" == it1.displayTime && PreferenceManager.isActivityRedDotVisible(
                                it1.key
                            )
                        ) {
                            row.setRedDotVisible(true)
                        } else if ("always" == it1.displayTime) {
                            row.setRedDotVisible(true)
                        }
                    }
                    // The row stores itself as its tag so the click listener can cast v.tag back
                    // to a row and clear its dot.
                    row.tag = row
                    row.setOnClickListener(ActivityOnclickListener(it1, row))
                    layout_activity_group.addView(row)
                    // Every row but the last in a group gets a foot divider, e.g. a group of 3
                    // shows dividers under rows 0 and 1; the grey gap follows the last one.
                    if (m != l.size - 1) {
                        row.setFootDividerVisible(true)
                    }
                }
                val divider = View(mContext)
                divider.setBackgroundColor(Color.parseColor("#F3F3F4"))
                layout_activity_group.addView(divider)
                divider.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(10f))
            }
        } else {
            layout_activity_group.visibility = View.GONE
        }
    }

    // Uses the throttled sync, so coming back to this screen within 20 seconds of the last sync
    // does not sync again.
    override fun onResume() {
        super.onResume()
        syncUserInfo(false)
        trackingLoad()
    }

    // A fragment switched by show and hide does not get onResume, so the guide and page-load
    // tracking are repeated here when it becomes visible.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showGuide()
            trackingLoad()
        }
    }

    private fun trackingLoad() {
        //只在本页可见时上报
        if (userVisibleHint && !isHidden) {
            TrackingUtil.trackingLoad(PageType.MINE, javaClass.simpleName)
        }
    }

    // Ignores calls while the fragment is not added to an activity.
    override fun refresh(isForced: Boolean) {
        if (!isAdded) {
            return
        }
        syncUserInfo(isForced)
    }

    // Does nothing when logged out. A forced call always syncs; otherwise it syncs only when more
    // than 20000 ms have passed since the stored last sync time, e.g. a sync 15 s ago is skipped
    // and one 25 s ago triggers a new sync.
    fun syncUserInfo(isForce: Boolean) {
        val app = AlvoTraApplication.getContext()
        if (app.isUserLogin) {
            if (isForce) {
                AlvoTraApplication.getContext().syncUserInfo(true, null)
            } else {
                val lastSyncUserTime = PreferenceManager.getLastSyncUserTime()
                if (System.currentTimeMillis() - lastSyncUserTime > 20000) {
                    AlvoTraApplication.getContext().syncUserInfo(null)
                }
            }
        }
    }

    // With no stored phone number the user goes to registration with a from-page extra of 1;
    // otherwise straight to the login screen.
    private fun gotoLogin(v: View) {
        if (TextUtils.isEmpty(PreferenceManager.getLastLoginPhoneNumber())) {
            val intent = Intent(mContext, RegisterActivity::class.java)
            intent.putExtra("extra_from_page_to_login", 1)
            mContext.startActivity(intent)
        } else {
            val intent = Intent(mContext, NewLoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    private fun toServiceCenterPage(v: View) {
        val ctx = AlvoTraApplication.getContext()
        val user = ctx.user
        // Only an active owner whose role is not "member" gets guide type 1; a null user and
        // everyone else get type 0.
        if (user != null && "Active" == user.owner && "member" != user.role) {
            MessageCenter.toUserGuide(mContext, 1, "click_help_More")
        } else {
            MessageCenter.toUserGuide(mContext, 0, "click_help_More")
        }
    }

    private fun toSharePage(v: View) {
        JumpCenter.getJumpHelper().toInvitation(mContext, "normal", null, null, true)
    }

    private fun toAboutPage(v: View) {
        TrackingUtil.trackingClick(EventIds.MINE_ABOUT_CLICK, PageType.MINE, javaClass.simpleName)
        startActivity(Intent(mContext, AboutPPActivity::class.java))
    }

    // A renter who is neither an active nor a pending owner is sent to owner registration instead
    // of switching. Otherwise the role toggles, with anything other than renter becoming renter
    // and renter becoming owner; the screen is redrawn before the new role is stored app-wide,
    // then the dialog is shown.
    private fun switchIdentity() {
        val app = AlvoTraApplication.getContext()
        val user = app.user
        val owner = user.owner
        if (mCurrentRole == RxBusConstant.ROLE_RENTER && "Active" != owner && "Pending" != owner) {
            startActivity(Intent(mContext, OwnerRegisterGuideActivity::class.java))
        } else {
            mCurrentRole =
                if (mCurrentRole != RxBusConstant.ROLE_RENTER) RxBusConstant.ROLE_RENTER else RxBusConstant.ROLE_OWNER
            refreshLogin()
            AlvoTraApplication.getContext().setCurrentRole(mCurrentRole)
            if (mDialog != null) {
                mDialog!!.show()
            }
            // Dismisses the dialog 1500 ms later through the fragment's handler.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (mDialog != null) {
                        mDialog!!.dismiss()
                    }
                }
            }, 1500L)
        }
    }

    private fun toCommentSuggestion(v: View) {
        MessageCenter.toCommentSuggestion(context, "", "")
    }

    // Dispatches by view id; ids not listed here are ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_switch_identity -> switchIdentity()
            R.id.more_row_service -> toServiceCenterPage(v)
            R.id.more_row_share -> toSharePage(v)
            R.id.more_row_about -> toAboutPage(v)
            R.id.tv_no_login_more -> gotoLogin(v)
            R.id.more_row_opinion_advise -> toCommentSuggestion(v)
        }
    }

    // The guide is only attempted while the fragment is not hidden; the redraw always happens.
    override fun onLoginStatusChanged() {
        if (!isHidden) showGuide()
        refreshLogin()
    }

    override fun onRoleChanged() {
        refreshLogin()
    }

    override fun onUserDataChanged() {
        refreshLogin()
    }

    // Listener for one generated activity row: the keys "service", "share" and "about" reuse the
    // fixed-row handlers, and any other key runs the activity's op when it is non-null.
    inner class ActivityOnclickListener(
        var activity: DataConfiguration.MarketingActivity,
        var view: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (activity.key) {
                "service" -> toServiceCenterPage(view)
                "share" -> toSharePage(view)
                "about" -> toAboutPage(view)
                else -> if (activity.op != null) {
                    // The title picks which click event, if any, is tracked before the op runs.
                    if (TextUtils.equals(
                            activity.title,
                            "出险专区"
                        )
                    ) {
                        TrackingUtil.trackingClick(EventIds.MINE_INSURANCE_CLICK, PageType.MINE, javaClass.simpleName)
                    } else if (TextUtils.equals(activity.title, "违章专区")) {
                        TrackingUtil.trackingClick(EventIds.MINE_PECCANCY_CLICK, PageType.MINE, javaClass.simpleName)
                    }
                    // A new handler created with the "More" source carries out the activity's op.
                    ImpDefaultUserOp(mContext, "More").oprateByType(activity.op)
                }
            }
            //once单次显示，在点击latter消失
            if ("once" == activity.displayTime && PreferenceManager.isActivityRedDotVisible(
                    activity.key
                )
            ) {
                (v.tag as CommonListRowB).setRedDotVisible(false)
                // Persisting false keeps the dot hidden on later rebuilds in
                // refreshActivityLayout.
                PreferenceManager.setActivityRedDotVisible(activity.key, false)
            }
            // After any activity click, mMoreDialog is closed if it is open.
            if (null != mMoreDialog && mMoreDialog!!.isShowing) {
                mMoreDialog!!.dismiss()
            }
        }
    }

    // 收到首页任务刷新广播时强制同步用户信息
    internal class MoreReceiver(val fragment: MoreFragment) : BroadcastReceiver() {
        /**
         * The sync is posted to the fragment's handler instead of running in onReceive;
         * SyncUserRunnable makes it a forced sync.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            fragment.mHandler.post(SyncUserRunnable(this))
        }
    }

    // Shows the one-time guide overlay to logged-in users, finding it in the activity's view tree;
    // the shown flag is saved only once the overlay is found, so a missing overlay lets a later
    // call try again.
    private fun showGuide() {
        val app = AlvoTraApplication.getContext()
        if (app.isUserLogin && !PreferenceManager.hasShownMoreGuide()) {
            val guideView = mContext.findViewById<View>(R.id.rl_root_more_guide)
            if (guideView != null) {
                PreferenceManager.setShownMoreGuide(true)
                // The guide's switch label names the role the switch button would move to.
                mContext.findViewById<TextView>(R.id.btn_switch).text =
                    if (RxBusConstant.ROLE_OWNER == mCurrentRole) "切换为车友" else "切换为车主"
                val okView = mContext.findViewById<TextView>(R.id.tv_ok_more_guide)
                val shape = GradientDrawable()
                shape.setColor(Color.TRANSPARENT)
                shape.cornerRadius = 4.0f
                shape.setStroke(2, Color.parseColor("#B4BABF"))
                Utils.setBackground(okView, shape)
                guideView.visibility = View.VISIBLE
                // Tapping anywhere on the overlay hides it.
                guideView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        guideView.visibility = View.GONE
                    }
                })
            }
        }
    }
}
