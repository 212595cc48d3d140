/*
 * Base fragment that subscribes to role and login events through RxBus, bound to the fragment
 * lifecycle, and offers toast and dialog helpers. Toasts and simple dialogs are queued as Handler
 * messages; alert dialogs are posted to the same handler as a Runnable. The handler reaches the
 * fragment through a weak reference. Permission results are passed on to PPPermissions, which
 * calls back into the no-op grant and deny hooks. The mContext and mGson fields are only set in
 * onCreate, so helpers that touch mContext fail if called before onCreate runs.
 */
package com.alvotra.android.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast

import com.google.gson.Gson
import com.alvotra.android.AlvoTraApplication
import com.alvotra.android.R
import com.alvotra.android.activity.base.BasePPActivity
import com.alvotra.android.dialog.WebViewAlertDialog
import com.alvotra.android.ui.common.dialog.CommonDialog
import com.alvotra.android.ui.common.other.CommonToast
import com.alvotra.android.util.BusConstants
import com.alvotra.android.util.Utils
import com.alvotra.common.BaseActivity
import com.alvotra.common.permission.PPPermissions
import com.alvotra.common.utils.RXLifeCycleUtil
import com.alvotra.common.utils.RxBus
import com.alvotra.common.utils.RxEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

open class BaseFragment : RxFragment(), PPPermissions.PermissionCallbacks, RXLifeCycleUtil.RXLifeCycleInterface {

    protected lateinit var mGson: Gson
    lateinit var mContext: BasePPActivity
    /**
     * Read once from the application when the fragment is built, then kept in step with
     * role-change events.
     */
    protected var mCurrentRole: Int = AlvoTraApplication.getContext().currentRole

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, and every
     * queued toast and dialog runs there.
     */
    val mHandler = BaseHandler(this)

    /**
     * Subscriptions that use this transformer end when the fragment reaches DESTROY.
     */
    override fun <T> bindUntil(): LifecycleTransformer<T> = super.bindUntilEvent(FragmentEvent.DESTROY)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            BaseActivity.restoreInstanceState(this, savedInstanceState)
        }
        mGson = AlvoTraApplication.getContext().provideGson()

        // Throws ClassCastException if the host activity is not a BasePPActivity.
        mContext = activity as BasePPActivity

        val owner = this as LifecycleProvider<FragmentEvent>
        // EVENTCODE_ROLE_CHANGED carries the new user role
        RxBus.withFragment<FragmentEvent>(owner)
                .setEventCode(BusConstants.EVENTCODE_ROLE_CHANGED)
                .onNext(Consumer<RxEvent> { rxEvent ->
                    val role = rxEvent.content as Int
                    // Repeated events are filtered here. With mCurrentRole 1, an event carrying 1
                    // is ignored, while an event carrying 2 stores 2 and calls onRoleChanged once.
                    if (mCurrentRole != role) {
                        mCurrentRole = role
                        onRoleChanged()
                    }
                })
                .create()

        // EVENTCODE_SYNC_USER_ME: 0 means login status changed, 1 means user data changed
        RxBus.withFragment<FragmentEvent>(owner)
                .setEventCode(BusConstants.EVENTCODE_SYNC_USER_ME)
                .onNext(Consumer<RxEvent> { rxEvent ->
                    val status = rxEvent.content as Int
                    // Any status value other than these two is ignored. A payload that is not an
                    // Int throws at the cast above.
                    when(status) {
                        BusConstants.USER_LOGIN_STATUS_CHANGED -> onLoginStatusChanged()
                        BusConstants.USER_DATA_CHANGED -> onUserDataChanged()
                    }
                })
                .create()

    }

    /**
     * Hook for subclasses, empty here, called only when the role actually changes.
     */
    protected open fun onRoleChanged() {

    }

    protected open fun onLoginStatusChanged() {

    }

    protected open fun onUserDataChanged() {

    }

    fun showToast(msgId: Int) {
        showToast(mContext.getString(msgId))
    }

    fun showToast(message: String) {
        if (TextUtils.isEmpty(message)) return
        // Empty messages are dropped. Others are queued to the handler's thread instead of being
        // shown inline.
        mHandler.obtainMessage(HANDLER_SHOW_TOAST, message).sendToTarget()
    }

    fun showLongToast(msgId: Int) {
        showLongToast(mContext.getString(msgId))
    }

    fun showLongToast(message: String) {
        if (TextUtils.isEmpty(message)) return
        mHandler.obtainMessage(HANDLER_SHOW_LONG_TOAST, message).sendToTarget()
    }

    @Deprecated("")
    fun showSimpleDialog(msgId: Int) {
        showSimpleDialog(mContext.getString(msgId))
    }

    /**
     * Goes through the handler, which shows a default alert with the standard title and button
     * text.
     */
    @Deprecated("")
    fun showSimpleDialog(message: String) {
        if (TextUtils.isEmpty(message)) return
        mHandler.obtainMessage(HANDLER_SHOW_DIALOG, message).sendToTarget()
    }

    /**
     * Shows at once, without the isAdded check that the alert helpers use.
     */
    fun showDefaultWebviewDialog(url: String) {
        val dialog = WebViewAlertDialog(mContext)
        dialog.setUrl(url)
        dialog.show()
    }

    fun showDefaultAlertDialog(contentId: Int) {
        showDefaultAlertDialog(R.string.dialog_title_tip, contentId, R.string.button_got_it)
    }

    fun showDefaultAlertDialog(content: String) {
        showDefaultAlertDialog(R.string.dialog_title_tip, content, R.string.button_got_it)
    }

    fun showDefaultAlertDialog(titleId: Int, contentId: Int, btnTxtId: Int) {
        // Resources can only be read while the fragment is attached, so a detached fragment shows
        // nothing.
        if (isAdded) {
            val title = resources.getString(titleId)
            val content = resources.getString(contentId)
            val btnTxt = resources.getString(btnTxtId)
            showDefaultAlertDialog(title, content, btnTxt)
        }
    }

    fun showDefaultAlertDialog(titleId: Int, content: String, btnTxtId: Int) {
        if (isAdded) {
            val title = resources.getString(titleId)
            val btnTxt = resources.getString(btnTxtId)
            showDefaultAlertDialog(title, content, btnTxt)
        }
    }

    fun showDefaultAlertDialog(title: String, content: String, btnTxt: String) {
        if (isAdded) {
            // The dialog is built later on the handler thread. The OK button gets the given text
            // and a null listener.
            mHandler.post { CommonDialog(mContext, title, content).setBtnOkText(btnTxt, null).show() }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PPPermissions handles the request result.
        PPPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}


    open fun refresh(isForced: Boolean) {}

    open fun setRedDotType(orderType: Int) {

    }

    /**
     * The weak reference keeps queued messages from holding a destroyed fragment in memory. If the
     * fragment has been collected, the message is dropped.
     */
    class BaseHandler(outer: BaseFragment) : Handler() {
        val outer: WeakReference<BaseFragment>

        init {
            this.outer = WeakReference(outer)
        }

        override fun handleMessage(msg: Message) {
            val theOuter = this.outer.get() ?: return

            when (msg.what) {
                HANDLER_SHOW_TOAST -> CommonToast.show(theOuter.mContext, msg.obj.toString(), Toast.LENGTH_SHORT)

                HANDLER_SHOW_LONG_TOAST -> CommonToast.show(theOuter.mContext, msg.obj.toString(), Toast.LENGTH_LONG)

                // This re-enters showDefaultAlertDialog, which checks isAdded again and posts a
                // second time.
                HANDLER_SHOW_DIALOG -> theOuter.showDefaultAlertDialog(R.string.dialog_title_tip, msg.obj.toString(), R.string.button_got_it)

            }
        }
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    protected open fun setTranslucentStatusBar() {

    }

    companion object {
        /**
         * 48 dp converted to pixels once, when the companion is first loaded.
         */
        val DEFAULT_TITLE_HEIGHT = Utils.dip2px(48f)


        /**
         * Message codes for BaseHandler. They must stay distinct from one another.
         */
        const val HANDLER_SHOW_TOAST = 0x1111
        const val HANDLER_SHOW_LONG_TOAST = 0x4444
        const val HANDLER_SHOW_DIALOG = 0x2222

        /**
         * Returns false for null. For either fragment type, it returns false if the fragment is
         * not added or is detached. Any other object counts as alive.
         */
        fun <T> isFragmentAlive(outer: T?): Boolean {
            if (outer == null) {
                return false
            }
            if (outer is Fragment) {
                val frag = outer as Fragment?
                if (!frag!!.isAdded || frag.isDetached) {
                    return false
                }
            }
            // A support Fragment that passed the check above is not a platform fragment, so it
            // reaches the else branch and returns true.
            return if (outer is android.app.Fragment) {
                val frag = outer as android.app.Fragment?
                frag!!.isAdded && !frag.isDetached
            } else true
        }
    }
}
