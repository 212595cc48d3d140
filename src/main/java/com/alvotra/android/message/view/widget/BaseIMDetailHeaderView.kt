/*
 * Provides a white-backed RelativeLayout base for the header views, plus a factory that checks the
 * runtime type of a data object and returns the matching subclass with its setData already called.
 * Any other type, including null data, yields null.
 */
package com.alvotra.android.message.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.alvotra.android.message.R
import com.alvotra.common.model.DataIMAssist

/**
 * Superclass init runs before a subclass init, so every header gets the white background before
 * its own layout is inflated into it.
 */
open class BaseIMDetailHeaderView constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    companion object {
        @JvmStatic
        fun buildIMDetailHeader(context: Context, data: Any?): BaseIMDetailHeaderView? {
            if (data is DataIMAssist.IMAssistCarHeader) {
                return IMDetailHeaderCarView(context).apply { setData(data) }
            }
            if (data is DataIMAssist.IMAssistOrderHeader) {
                return IMDetailHeaderOrderView(context).apply { setData(data) }
            }
            if (data is DataIMAssist.IMAssistUserHeader) {
                return IMDetailHeaderUserView(context).apply { setData(data) }
            }
            // Reached for null and for unmatched types, so callers must handle a missing header.
            return null
        }
    }
}
