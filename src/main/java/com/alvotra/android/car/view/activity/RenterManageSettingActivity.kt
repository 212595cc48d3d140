/*
 * Shows one car's price and discount and lets the user change the discount and save it. onCreate
 * reads the car id from the launching intent and closes the screen if it is empty. Otherwise it
 * wires the views and loads the current price and discount through CarRequest. Those two fields
 * are shared: the discount popup changes the discount and the save button sends it. A successful
 * save returns RESULT_OK to the caller and closes the screen.
 */
package com.alvotra.android.car.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alvotra.android.car.R
import com.alvotra.android.car.controller.CarRequest
import com.alvotra.android.car.databinding.ActivityRenterManagementSettingBinding
import com.alvotra.android.car.model.DataDiscountSetting
import com.alvotra.android.car.view.widget.DiscountPopup
import com.alvotra.common.net.Data
import com.alvotra.common.net.RXLifeCycleUtil
import com.alvotra.common.utils.ToastUtil
import com.alvotra.common.view.activity.BaseActivity
import com.alvotra.common.view.widget.SkeletonLayout
import com.alvotra.common.view.widget.TitleBarOption
import java.util.Locale
import kotlin.math.roundToInt

class RenterManageSettingActivity : BaseActivity() {

    private lateinit var carId: String
    private var price = 0.toDouble()
    /**
     * Discount as a whole-number percentage of the price; 100 means no discount and is shown as
     * the not-set label.
     */
    private var discount: Int = 100
    private lateinit var mBinding: ActivityRenterManagementSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renter_management_setting)

        // Tapping retry in the error state reloads through initData.
        mBinding.skeletonLayout.errorRetryListener = View.OnClickListener { initData() }

        val carId = intent.getStringExtra(KEY_CAR_ID)
        this.carId = carId ?: ""
        // A missing extra also ends here, because a null id was turned into an empty string above.
        if (TextUtils.isEmpty(this.carId)) {
            ToastUtil.show("车辆信息异常")
            finish()
            return
        }

        initViews()
        initData()
    }

    private fun initViews() {
        mBinding.option = TitleBarOption("一键设置")

        mBinding.llRenterManageSettingGlobalDiscount.setOnClickListener {
            val discountPopup = DiscountPopup(this@RenterManageSettingActivity)
            discountPopup.setListener { discount: Int ->
                this@RenterManageSettingActivity.discount = discount
                // The percentage is shown in tenths with one decimal, so a discount of 85 is
                // displayed as 8.5.
                mBinding.tvRenterManageSettingGlobalDiscount.text = if (this@RenterManageSettingActivity.discount == 100) "未设置" else String.format(Locale.CHINA, "%.1f折", this@RenterManageSettingActivity.discount / 10.0)
                // The discounted price is rounded to whole units, so a price of 200 at 85 gives
                // 170.
                mBinding.tvRenterManageSettingDiscountPrice.text = String.format(Locale.CHINA, "%d元", (price * this@RenterManageSettingActivity.discount / 100).roundToInt())
            }
            discountPopup.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }

        mBinding.tvRenterManageSettingSave.setOnClickListener { saveDiscount() }
    }

    fun initData() {
        // Clears any earlier error state before showing loading, so a retry does not leave the old
        // error visible.
        mBinding.skeletonLayout.hideState()
        mBinding.skeletonLayout.showLoading()
        RXLifeCycleUtil.request(CarRequest.getInstance().rnSetSale(carId), this, object : RXLifeCycleUtil.RequestCallback3<DataDiscountSetting> {
            override fun onSuccess(data: DataDiscountSetting?) {
                mBinding.skeletonLayout.hideLoading()
                // A null result leaves the defaults of price 0 and discount 100 in place, and the
                // text views are not updated.
                if (data != null) {
                    price = data.price
                    discount = data.discount
                    mBinding.tvRenterManageSettingGlobalPrice.text = price.toString() + "元"
                    mBinding.tvRenterManageSettingGlobalDiscount.text = if (discount == 100) "未设置" else String.format(Locale.CHINA, "%.1f折", discount / 10.0)
                    mBinding.tvRenterManageSettingDiscountPrice.text = String.format(Locale.CHINA, "%d元", (price * discount / 100).roundToInt())
                }
            }

            override fun onFail(code: Int, message: String?) {
                mBinding.skeletonLayout.hideLoading()
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR)
                mBinding.skeletonLayout.errorText = message
                ToastUtil.show(message)
            }
        })
    }

    private fun saveDiscount() {
        showProgressDialog("折扣设置中，请稍后…", false)
        // Sends the discount field as it currently stands. This is either the loaded value or the
        // last one picked in the popup, so saving without picking resends the loaded discount.
        RXLifeCycleUtil.request(CarRequest.getInstance().rnSetSale(discount.toString(), carId, null), this, object : RXLifeCycleUtil.RequestCallback3<Data> {
            override fun onSuccess(data: Data) {
                hideProgressDialog()
                ToastUtil.show("设置成功")
                // Tells the calling screen that the discount was changed.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFail(code: Int, message: String) {
                hideProgressDialog()
                ToastUtil.show(message)
            }
        })
    }

    companion object {
        /**
         * JvmField exposes the key to Java callers as a plain static field.
         */
        @JvmField
        var KEY_CAR_ID = "car_id"
    }
}
