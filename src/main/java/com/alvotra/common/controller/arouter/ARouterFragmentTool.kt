/*
 * Resolves an ARouter postcard and, for activity routes, starts the destination from a fragment so
 * that results return to that fragment. navigation completes the route and reports lost or found
 * through the optional callback. navigationInternal then builds an Intent from the postcard's
 * extras, flags and action, and startActivity launches it on the main thread and reports arrival.
 * Routes of any other type are resolved but nothing is opened.
 */
package com.alvotra.common.controller.arouter

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.utils.TextUtils

object ARouterFragmentTool {

    fun navigation(fragment: Fragment?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?) {
        try {
            // Completion fills in the postcard's destination and type, which navigationInternal
            // reads. An unknown path throws, so onLost fires and nothing starts.
            LogisticsCenter.completion(postcard)
        } catch (ex: NoRouteFoundException) {
            callback?.onLost(postcard)
            return
        }
        callback?.onFound(postcard)
        // onFound has already fired even when the fragment is null or has no context. In that case
        // no activity starts and onArrival never fires.
        if (fragment != null && fragment.context != null) {
            navigationInternal(fragment, postcard, requestCode, callback)
        }
    }

    private fun navigationInternal(fragment: Fragment, postcard: Postcard, requestCode: Int, callback: NavigationCallback?) {
        when (postcard.type) {
            RouteType.ACTIVITY -> {
                val intent = Intent(fragment.context, postcard.destination)
                intent.putExtras(postcard.extras)
                val flags = postcard.flags
                // A value of -1 means no flags were set, so the Intent keeps its defaults.
                if (-1 != flags) {
                    intent.flags = flags
                }
                val action = postcard.action
                if (!TextUtils.isEmpty(action)) {
                    intent.action = action
                }
                // When called off the main thread the start is posted, so onArrival can come after
                // navigation returns.
                runInMainThread(Runnable {
                    startActivity(requestCode, fragment, intent, postcard, callback)
                })
            }
            else -> {
            }
        }
    }


    private fun runInMainThread(runnable: Runnable) {
        if (Looper.getMainLooper().thread !== Thread.currentThread()) {
            Handler(Looper.getMainLooper()).post(runnable)
        } else {
            runnable.run()
        }
    }

    private fun startActivity(requestCode: Int, fragment: Fragment, intent: Intent?, postcard: Postcard, callback: NavigationCallback?) {
        // A code of 0 or more, such as 100, uses startActivityForResult and ignores optionsBundle.
        // A negative code, such as -1, starts normally with the options.
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            fragment.startActivity(intent, postcard.optionsBundle)
        }
        callback?.onArrival(postcard)
    }
}
