/*
 * Handles the showShareDialog call from web pages. execute reads the object that checkParams
 * stored, builds a WebShareInfo from its fields and opens the share dialog, but only when the
 * activity is a WebViewActivity.
 */
package com.alvotra.common.utils.js.action

import android.app.Activity
import com.alvotra.common.model.WebShareInfo
import com.alvotra.common.view.activity.WebViewActivity
import org.json.JSONObject
import tech.cylavik.component.webviewbridge.api.BaseJsAction

class ShareAction : BaseJsAction() {
    private var jsonObject: JSONObject? = null

    override fun checkParams(js: Any?): Boolean {
        try {
            // A failed cast leaves jsonObject as it was, and the check still passes.
            jsonObject = js as JSONObject
        } catch (e: Exception) {
            //忽略类型转化异常错误
        }
        return true
    }

    override fun execute(activity: Activity?): Any? {
        jsonObject?.let {
            if (activity is WebViewActivity) {
                // Missing keys fall back to these defaults. img defaults to empty and becomes the
                // first field, pic.
                val title = it.optString("title", "Example Cars")
                val content = it.optString("content", "Example Cars")
                val url = it.optString("url", "https://m.rental.example/")
                val img = it.optString("img", "")
                val shareInfo = WebShareInfo(img, url, title, content)
                activity.showShareDialog(shareInfo)
            }
        }
        // Returns the received object, or an empty one when none was stored, whether or not a
        // dialog was shown.
        return jsonObject ?: JSONObject()
    }

    override fun getActionName(): String {
        return "showShareDialog"
    }
}
