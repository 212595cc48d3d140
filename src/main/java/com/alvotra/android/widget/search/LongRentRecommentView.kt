/*
 * Recommendation row view that inflates its layout at construction. setData sizes the banner image
 * from the screen width and loads the recommend image URL into it with Glide.
 */
package com.alvotra.android.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alvotra.android.GlideApp
import com.alvotra.android.R
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.util.Utils
import com.tencent.plus.DensityUtil

class LongRentRecommentView : RelativeLayout {


    private var mContext: Context? = null;

    constructor(context: Context) : this(context,null) {
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        mContext = context
        // Attaching to this view makes the layout's children its own, which lets setData find
        // iv_recomment_view with findViewById.
        LayoutInflater.from(mContext).inflate(R.layout.item_long_rent_recomment_view,this,true)
    }

    fun setData(vehiclesList: VehiclesList?) {
        // With a null list or no recommend, the view is left as it is.
        if (vehiclesList?.recommend != null) {
           var  recommend = vehiclesList?.recommend!!
            var iv = findViewById<ImageView>(R.id.iv_recomment_view)
            // The cast requires the image's parent to be a LinearLayout. The height comes from the
            // screen width minus 30 dp, so the banner scales with the device width.
            var lp = iv.getLayoutParams()
            (lp as LinearLayout.LayoutParams).height = (Utils.getScreenWidth() - DensityUtil.dip2px(mContext, 30f)) / 5.1f.toInt()
           // The request is bound to mContext, and the image goes into the same iv_recomment_view
           // whose height was just set.
           GlideApp.with(mContext!!)
                    .load(recommend.imageUrl)
                    .into(findViewById<ImageView>(R.id.iv_recomment_view))
        }



    }
}
