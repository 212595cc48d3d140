/*
 * Hosts the messages screen with two tabs, a personal conversation list and a platform message
 * list, both shown as child fragments in the same container. Creating the view asks PPIMContext
 * whether the IM connection can be entered, and the answer comes back through connectIMSuccess or
 * connectIMFailed, which either attach the conversation list or show the error layout. A
 * login-status event removes the conversation list and, when logged in, starts the connection
 * check again. Tab clicks hide one child and show the other, and isPlatform records which tab is
 * current so later steps know whether to hide a new list.
 */
package com.alvotra.android.fragment

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.android.R
import com.alvotra.android.activity.im.IMListFragmentEx
import com.alvotra.android.activity.im.PPIMContext
import com.alvotra.common.RxBusConstant
import com.alvotra.common.constant.PageType
import com.alvotra.common.controller.UserInfoController
import com.alvotra.common.controller.arouter.MessageService
import com.alvotra.common.controller.statistic.TrackingUtil
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.alvotra.common.utils.StatusBarUtil
import com.alvotra.common.utils.Utils
import com.alvotra.common.view.fragment.BaseFragment
import com.alvotra.common.view.widget.PageLoadingView

import io.reactivex.functions.Consumer
import io.rong.imlib.model.Conversation

import kotlin.jvm.JvmField

/**
 * Registered with ARouter under this path, and listens for the results of PPIMContext connection
 * checks.
 */
@Route(path = "/app/message_fragment")
class MessageFragment : BaseFragment(), PPIMContext.OnConnectResultListener {
    /**
     * Bound to the main looper so the connection callbacks touch views on the main thread,
     * whichever thread calls them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until ARouter.inject runs in onActivityCreated, and onClickPlatform dereferences
     * it with !!.
     */
    @Autowired(name = "/app/message_service")
    @JvmField
    var messageService: MessageService? = null

    /**
     * Can be null while a fragment with the tag still exists, for example after the activity is
     * recreated, so the code looks it up by tag before creating a new one.
     */
    private var mConversationListFragment: IMListFragmentEx? = null
    private val CONVERSATION_LIST_FRAGMENT = "conversation_list_fragment"
    private var mPlatformMessageFragment: MessageListFragment? = null
    private val MESSAGE_LIST_FRAGMENT = "message_list_fragment"
    /**
     * True while the platform tab is shown; it only becomes true after onClickPlatform has
     * assigned mPlatformMessageFragment.
     */
    private var isPlatform = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_message, container, false)
        // Starts the connection check; the loading view set visible in onActivityCreated stays up
        // until a callback hides it.
        PPIMContext.getInstance().checkCanEnterRC(this)
        // Rebuild the conversation list when the login status changes
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME).onNext(Consumer<RxEvent> { onLoginStatusChanged() }).create()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before any platform-tab click, because that path uses messageService.
        ARouter.getInstance().inject(this)
        setTranslucentStatusBar()
        requireView().findViewById<PageLoadingView>(R.id.view_loading_message).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.view_personal_line).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.view_platform_line).setVisibility(View.GONE)
        val errorView = requireView().findViewById<View>(R.id.layout_error_message)
        errorView.findViewById<View>(R.id.btn_retry).setOnClickListener { onClickBtnRetry() }
        requireView().findViewById<RelativeLayout>(R.id.rl_personal_message).setOnClickListener { onClickPersonal() }
        requireView().findViewById<RelativeLayout>(R.id.rl_platform_message).setOnClickListener { onClickPlatform() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            trackingLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackingLoad()
            StatusBarUtil.setStatusBarLightMode(activity)
        }
    }

    private fun trackingLoad() {
        TrackingUtil.trackingLoad(PageType.MESSAGE, javaClass.simpleName)
    }

    /**
     * Sizes the status-bar placeholder to the real status bar height; the cast expects the
     * placeholder's parent to be a LinearLayout. A height of 0 leaves the placeholder untouched.
     */
    private fun setTranslucentStatusBar() {
        if (!Utils.canTranslucentStatusBar()) {
            return
        }
        val height = Utils.getStatusBarHeight()
        if (height > 0) {
            requireView().findViewById<View>(R.id.view_status_bar_message).setVisibility(View.VISIBLE)
            val params = requireView().findViewById<View>(R.id.view_status_bar_message).layoutParams as LinearLayout.LayoutParams
            params.height = height
            requireView().findViewById<View>(R.id.view_status_bar_message).layoutParams = params
        }
    }

    /**
     * Logged in or not, the cached or tagged conversation list is removed; only when logged in is
     * loading shown and the check restarted, so a successful connection adds a new list through
     * enterListFragment.
     */
    private fun onLoginStatusChanged() {
        // An RxBus event can arrive after the fragment is detached, when childFragmentManager and
        // requireView would fail.
        if (!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (UserInfoController.get().isUserLogin) {
            if (mConversationListFragment == null) {
                mConversationListFragment = childFragmentManager.findFragmentByTag(CONVERSATION_LIST_FRAGMENT) as? IMListFragmentEx
                mConversationListFragment?.let {
                    transaction.remove(it)
                    mConversationListFragment = null
                }
            } else {
                transaction.remove(mConversationListFragment!!)
                mConversationListFragment = null
            }
            val loadingView = requireView().findViewById<PageLoadingView>(R.id.view_loading_message)
            loadingView.setVisibility(View.VISIBLE)
            PPIMContext.getInstance().checkCanEnterRC(this)
        } else {
            if (mConversationListFragment == null) {
                mConversationListFragment = childFragmentManager.findFragmentByTag(CONVERSATION_LIST_FRAGMENT) as? IMListFragmentEx
                mConversationListFragment?.let {
                    transaction.remove(it)
                    mConversationListFragment = null
                }
            } else {
                transaction.remove(mConversationListFragment!!)
                mConversationListFragment = null
            }
        }
        // Allows committing after the state is saved, at the cost that the removal may be lost if
        // the state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Called after the connection callback; shows the content container and attaches the
     * conversation list if no instance is cached or found by tag.
     */
    private fun enterListFragment() {
        if (!isAdded) {
            return
        }
        requireView().findViewById<PageLoadingView>(R.id.view_loading_message).setVisibility(View.GONE)
        requireView().findViewById<View>(R.id.layout_error_message).setVisibility(View.GONE)
        requireView().findViewById<FrameLayout>(R.id.rong_content).setVisibility(View.VISIBLE)
        val transaction = childFragmentManager.beginTransaction()
        // The transaction is committed only when a new list is added; if one already exists, the
        // transaction is dropped uncommitted.
        if (mConversationListFragment == null) {
            mConversationListFragment = childFragmentManager.findFragmentByTag(CONVERSATION_LIST_FRAGMENT) as? IMListFragmentEx
            if (mConversationListFragment == null) {
                mConversationListFragment = IMListFragmentEx()
                transaction.add(R.id.rong_content, mConversationListFragment!!, CONVERSATION_LIST_FRAGMENT)
                // Keeps a newly added list from covering the platform tab when that tab is active.
                if (isPlatform) {
                    transaction.hide(mConversationListFragment!!)
                }
                transaction.commitAllowingStateLoss()
            }
        }

        val uri = Uri.parse("rong://" + getActivity()!!.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .build()
        // Runs for both new and reused list fragments, so each connection pushes the URI again.
        mConversationListFragment?.setUri(uri)
    }

    private fun onClickBtnRetry() {
        requireView().findViewById<PageLoadingView>(R.id.view_loading_message).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.layout_error_message).setVisibility(View.VISIBLE)
        PPIMContext.getInstance().checkCanEnterRC(this)
    }

    private fun onClickPersonal() {
        requireView().findViewById<View>(R.id.view_platform_line).setVisibility(View.GONE)
        requireView().findViewById<View>(R.id.view_personal_line).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tv_personal_message).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        requireView().findViewById<TextView>(R.id.tv_platform_message).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        // Already on the personal tab, so only the tab styling above was needed.
        if (!isPlatform) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (mConversationListFragment == null) {
            mConversationListFragment = childFragmentManager.findFragmentByTag(CONVERSATION_LIST_FRAGMENT) as? IMListFragmentEx
            if (mConversationListFragment == null) {
                mConversationListFragment = IMListFragmentEx()
                transaction.add(R.id.rong_content, mConversationListFragment!!, CONVERSATION_LIST_FRAGMENT)
            }
        }
        // Safe to dereference here because isPlatform is true only after onClickPlatform assigned
        // this fragment.
        transaction.hide(mPlatformMessageFragment!!)
        transaction.show(mConversationListFragment!!)
        transaction.commitAllowingStateLoss()
        isPlatform = false
    }

    private fun onClickPlatform() {
        requireView().findViewById<View>(R.id.view_platform_line).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.view_personal_line).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.tv_personal_message).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        requireView().findViewById<TextView>(R.id.tv_platform_message).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // Opening the platform tab clears its unread count through the injected service.
        messageService!!.setSystemUnreadCount(0)
        TrackingUtil.trackingClick("901545642822", PageType.MESSAGE, javaClass.simpleName)
        val transaction = childFragmentManager.beginTransaction()
        if (mPlatformMessageFragment == null) {
            mPlatformMessageFragment = childFragmentManager.findFragmentByTag(MESSAGE_LIST_FRAGMENT) as? MessageListFragment
            if (mPlatformMessageFragment == null) {
                mPlatformMessageFragment = MessageListFragment()
                transaction.add(R.id.rong_content, mPlatformMessageFragment!!, MESSAGE_LIST_FRAGMENT)
            }
        }
        // The conversation list may not exist yet if the IM connection has not succeeded.
        if (mConversationListFragment != null) {
            transaction.hide(mConversationListFragment!!)
        }
        transaction.show(mPlatformMessageFragment!!)
        transaction.commitAllowingStateLoss()
        isPlatform = true
    }

    override fun connectIMSuccess() {
        handler.post { enterListFragment() }
    }

    override fun connectIMFailed(error: PPIMContext.PPIMConnectError) {
        handler.post {
            // Only a token error shows the error layout with a fixed message; any other error
            // still enters the list.
            if (PPIMContext.PPIMConnectError.TOKEN_ERROR == error) {
                // The callback may run after the view is destroyed, so the view lookups below are
                // skipped then.
                if (!isAdded || view == null) {
                    return@post
                }
                requireView().findViewById<PageLoadingView>(R.id.view_loading_message).setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.layout_error_message).setVisibility(View.VISIBLE)
                val textView = requireView().findViewById<View>(R.id.layout_error_message).findViewById<TextView>(R.id.tv_error_message)
                textView!!.text = "同步失败，请稍后再试！"
            } else {
                enterListFragment()
            }
        }
    }
}
