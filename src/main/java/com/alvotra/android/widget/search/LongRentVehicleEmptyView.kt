/*
 * Shows the empty-result state for the long-rent vehicle list. setData fills an image, title,
 * subtitle and up to two buttons from the empty block of a VehiclesList, and every button click
 * goes through buttonOperation by its action type. Two action types are passed to the host through
 * OnButtonClickListener, so the host must register it with setOnButtonClickListener or those
 * clicks do nothing; the third opens the subscription car screen directly.
 */
package com.alvotra.android.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.alvotra.android.GlideApp
import com.alvotra.android.R
import com.alvotra.android.activity.longrent.LongRentSubscriptionCarActivity
import com.alvotra.android.activity.longrent.entity.VehiclesList
import com.alvotra.android.net.json.DataSearchCars
import com.alvotra.android.util.Utils

import kotlinx.android.synthetic.main.item_long_rent_vehicle_empty.view.*

class LongRentVehicleEmptyView : RelativeLayout {

    // Kept from the constructor and used with a non-null assertion for image loading and for
    // starting the subscription activity.
    private var mContext: Context? = null
    private var mOnButtonClickListener: OnButtonClickListener? = null

    constructor(context: Context) : this(context, null)

    // Inflates with attachToRoot true, so the image, text and button views used below become
    // children of this RelativeLayout.
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mContext = context
        LayoutInflater.from(mContext).inflate(R.layout.item_long_rent_vehicle_empty, this, true)
    }

    // Implemented by the host to react to the reset and refresh actions.
    interface OnButtonClickListener {
        fun onResetRefresh()
        fun onRefresh()
    }

    // Does nothing when the list or its empty block is null, which leaves the earlier view state
    // as it was; an empty image URL also keeps the previous image.
    fun setData(vehiclesList: VehiclesList?) {
        var title: String?
        var subTitle: String?
        vehiclesList?.empty?.let {
            val buttonList = it.button
            if (!Utils.isEmpty(it.imageUrl)) {
                GlideApp.with(mContext!!).load(it.imageUrl).into(img_no_car)
            }
            title = it.title
            if (title.isNullOrEmpty()) {
                tv_no_car_title.visibility = View.GONE
            } else {
                tv_no_car_title.visibility = View.VISIBLE
                tv_no_car_title.text = it.title
            }

            subTitle = it.content
            if (subTitle.isNullOrEmpty()) {
                tv_no_car_tip.visibility = View.GONE
            } else {
                tv_no_car_tip.visibility = View.VISIBLE
                tv_no_car_tip.text = it.content
            }
            // With one button, only the other-car button is shown. With two or more, the first
            // sets the clear-filter button and each later one rebinds the other-car button, so
            // with three buttons the third one's title and action win. An empty list changes
            // neither button.
            buttonList?.let {
                if (it.size == 1 && buttonList[0] != null) {
                    var buttonInfo: DataSearchCars.LongRentSearchFooterButton = buttonList[0]

                    button_clear_sift.visibility = View.GONE
                    button_other_car.visibility = View.VISIBLE
                    button_other_car.text = buttonInfo.title
                    button_other_car.setOnClickListener({
                        buttonOperation(buttonInfo.action.type, buttonInfo.action.ga)
                    })
                } else if (it.size >= 2) {
                    for (i in 0 until buttonList.size) {
                        if (i == 0) {
                            var buttonInfo: DataSearchCars.LongRentSearchFooterButton = buttonList[i]
                            //清除筛选
                            button_clear_sift.visibility = View.VISIBLE
                            button_clear_sift.text = buttonInfo.title
                            button_clear_sift.setOnClickListener {
                                buttonOperation(buttonInfo.action.type, buttonInfo.action.ga)
                            }
                        } else {
                            var buttonInfo: DataSearchCars.LongRentSearchFooterButton = buttonList[i]
                            //看看其他车
                            button_other_car.visibility = View.VISIBLE
                            button_other_car.text = buttonInfo.title
                            button_other_car.setOnClickListener {
                                buttonOperation(buttonInfo.action.type, buttonInfo.action.ga)
                            }
                        }
                    }
                }
            }

        }
    }

    // reset_refresh and refresh notify the listener, and order_other_car starts
    // LongRentSubscriptionCarActivity with "renter"; any other type, including null or empty, is
    // ignored. The ga argument is not read here.
    fun buttonOperation(type: String?, ga: String?) {
        if (type.isNullOrEmpty()) {
            return
        }
        when (type) {
            "reset_refresh" ->
                mOnButtonClickListener?.onResetRefresh()
            "refresh" -> {
                mOnButtonClickListener?.onRefresh()
            }
            "order_other_car" -> {
                LongRentSubscriptionCarActivity.start(mContext!!, "renter")
            }
        }
    }

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener
    }


}
