/*
 * Turns a long-rent search response into Handler messages for the search screen. getType tells the
 * parser the full generic response type. Every outcome is posted, either as HANDLER_SHOW_DATA with
 * the entity or as HANDLER_SHOW_ERROR with a text.
 */
package com.alvotra.android.activity.longrent.callback

import android.os.Handler
import com.google.gson.reflect.TypeToken
import com.alvotra.android.R
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity
import com.alvotra.android.activity.longrent.entity.DataLongRentEntity
import com.alvotra.android.net.ApiRequestImpl
import com.alvotra.android.util.ResourceUtil
import com.alvotra.android.util.Utils
import com.alvotra.common.net.AlvoTraResponse
import java.lang.reflect.Type

class LongRentSearchCarCallBack(handler: Handler) : ApiRequestImpl<DataLongRentEntity>() {
    /**
     * Messages sent through this handler are delivered on its looper's thread.
     */
    private var mHandler: Handler? = handler

    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would erase.
        return object : TypeToken<AlvoTraResponse<DataLongRentEntity>>() {}.type
    }

    // HANDLER_SHOW_DATA：成功，携带数据；HANDLER_SHOW_ERROR：失败，携带错误信息
    override fun onSuccess(response: AlvoTraResponse<DataLongRentEntity>?) {
        // A response with no data is still reported as HANDLER_SHOW_ERROR, carrying the generic load-error text.
        if(response != null && response.data != null) {
            mHandler!!.obtainMessage(LongRentSearchCarActivity.HANDLER_SHOW_DATA, response.data).sendToTarget()
        }else {
            mHandler!!.obtainMessage(LongRentSearchCarActivity.HANDLER_SHOW_ERROR, ResourceUtil.getString(R.string.browse_car_get_cars_error)).sendToTarget()
        }

    }

    override fun onFailed(message: String?) {
        // A null or empty failure message falls back to the generic load-error string; a non-empty
        // one is passed through as is.
        val errorMessage = if(Utils.isEmpty(message)) ResourceUtil.getString(R.string.browse_car_get_cars_error) else message!!
        mHandler!!.obtainMessage(LongRentSearchCarActivity.HANDLER_SHOW_ERROR, errorMessage).sendToTarget()
    }
}
