/*
 * Provides the white-backed RelativeLayout that all IM detail headers share. It also provides a
 * factory that picks the header subclass from the runtime type of a data object. The factory fills
 * the new view through its setData before returning it.
 */
package com.alvotra.android.widget.im

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.alvotra.android.R
import com.alvotra.common.model.DataIMAssist

open class BaseIMDetailHeaderView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    companion object {
        @JvmStatic
        fun buildIMDetailHeader(context: Context, data: Any?): BaseIMDetailHeaderView? {
            if (data is DataIMAssist.IMAssistCarHeader) {
                return IMDetailHeaderCarView(context).apply { setData(data) }
            } else if (data is DataIMAssist.IMAssistOrderHeader) {
                return IMDetailHeaderOrderView(context).apply { setData(data) }
            } else if (data is DataIMAssist.IMAssistUserHeader) {
                return IMDetailHeaderUserView(context).apply { setData(data) }
            }
            // Any other type, including null, produces no header, so callers must handle a null
            // result.
            return null
        }
    }
}
