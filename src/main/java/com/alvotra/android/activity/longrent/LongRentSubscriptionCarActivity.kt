/*
 * Loads long-rent subscription options for a role, owner or renter, fills a form with city and
 * duration pickers, then validates the form and submits it. requestData asks LongRentApi for the
 * options. Callback stores the reply in data and reports back to the loading base class. setData,
 * called from refreshData, builds the pickers from data and reads its lists with !!, so it must
 * run only after data is set. submitData sends the chosen codes, phone and text through
 * SubmitCallback, which opens the result screen.
 */
package com.alvotra.android.activity.longrent

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.reflect.TypeToken
import com.alvotra.android.AlvoTraApplication
import com.alvotra.android.R
import com.alvotra.android.activity.base.BaseLoadingActivity
import com.alvotra.android.activity.base.BasePPActivity
import com.alvotra.android.dialog.ICarsDriverLicenseTypeDialog
import com.alvotra.android.manager.CityFactory
import com.alvotra.android.net.ApiRequestImpl
import com.alvotra.android.net.api.LongRentApi
import com.alvotra.android.net.json.DataLongRentSubscriptionCar
import com.alvotra.android.util.ProgressUtils
import com.alvotra.android.util.Utils
import com.alvotra.common.BaseActivity
import com.alvotra.common.controller.PreferenceManager
import com.alvotra.common.net.impl.Data
import com.alvotra.common.net.AlvoTraResponse

import kotlinx.android.synthetic.main.activity_long_rent_subscription_car.*

import java.lang.reflect.Type

class LongRentSubscriptionCarActivity : BaseLoadingActivity(), ICarsDriverLicenseTypeDialog.OnItemClickListener {
    companion object {

        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, LongRentSubscriptionCarActivity::class.java)
            intent.putExtra(EXTRA_IDENTITY, type)
            context.startActivity(intent)
        }

        const val EXTRA_IDENTITY = "extra_identity"
        const val EXTRA_MESSAGE = "extra_message"
        const val OWNER = "owner"
        const val RENTER = "renter"
    }

    /**
     * Defaults to OWNER and is tagged with the same key that start writes the role under.
     */
    @BaseActivity.SavedInstanceState(EXTRA_IDENTITY)
    val role: String = OWNER
    /**
     * Holds -1 until a city is chosen. submitData refuses to submit while either field holds -1.
     */
    private var currentCityCode = -1
    /**
     * Holds -1 until a duration is chosen. submitData checks this only for renters.
     */
    private var currentDurationCode = -1
    private var data: DataLongRentSubscriptionCar? = null

    private lateinit var mHandler: BasePPActivity.BaseHandler
    private var mProgress: ProgressDialog? = null
    private var cityDialog: ICarsDriverLicenseTypeDialog? = null
    private var durationDialog: ICarsDriverLicenseTypeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_rent_subscription_car)
        ButterKnife.bind(this)
        mHandler = BasePPActivity.BaseHandler(this)
    }

    override fun requestData() {
        // Keeps the submit button hidden while the loading progress shows, so the form can't be
        // sent before data arrives.
        tv_submit_subscription_car.visibility = if (isShowProgress) View.GONE else View.VISIBLE
        LongRentApi().getLongRentSubscription(role, Callback())
    }

    override fun refreshData() {
        tv_submit_subscription_car.visibility = if (isShowProgress) View.GONE else View.VISIBLE
        setData()
    }

    override fun refreshComplete() {
        super.refreshComplete()
        tv_submit_subscription_car.visibility = if (isShowProgress) View.GONE else View.VISIBLE
    }

    private fun setData() {
        // The city dialog is built for both roles. Its entries come from cityList in the same
        // order, so a picker index maps straight to cityList.
        cityDialog = ICarsDriverLicenseTypeDialog(this, R.style.ICarsWheelPickerDialog, assembleCityData(), 0, "选择用车城市")
        cityDialog?.setOnItemClickListener(this)
        when (role) {
            OWNER -> {
                setHeaderTitle("我有车要出租")
                ll_duration_subscription_car.visibility = View.GONE
                tv_desc2_subscription_car.visibility = View.VISIBLE
                tv_desc_subscription_car.text = "车辆描述"
                et_desc_subscription_car.hint = "您车辆的车型品牌、价格、车龄、意向价格等"
            }

            RENTER -> {
                setHeaderTitle("预订其他车辆")
                ll_duration_subscription_car.visibility = View.VISIBLE
                tv_desc2_subscription_car.visibility = View.GONE
                tv_desc_subscription_car.text = "您的用车需求"
                et_desc_subscription_car.hint = "您对车型品牌、价格、年龄等其他需求"
                // The duration dialog exists only for renters. For owners durationDialog stays
                // null, so onDuration does nothing, and the row is hidden anyway.
                durationDialog = ICarsDriverLicenseTypeDialog(this@LongRentSubscriptionCarActivity, R.style.ICarsWheelPickerDialog, assembleDurationData(), 0, "选择用车时长")
                durationDialog?.setOnItemClickListener(this@LongRentSubscriptionCarActivity)
            }
        }
        tv_desc_city_subscription_car.text = data?.marked
        val context = AlvoTraApplication.getContext()
        if (context.isUserLogin) {
            et_phone_subscription_car.setText(PreferenceManager.getLastLoginPhoneNumber())
        }
        val cityFactory = CityFactory.getInstance()
        val selectedCity = cityFactory.selectedCity
        val cityCode = selectedCity?.cityCode?.toInt()
        // Preselects the app's current city if it is in the list. For example, a selected cityCode
        // of "110" becomes 110 and matches the bean whose code is 110.
        data?.cityList?.forEach { bean ->
            if (cityCode != null) {
                if (bean.code == cityCode) {
                    currentCityCode = bean.code
                    tv_city_subscription_car.text = bean.cityName
                }
            }
        }
        // Falls back to the first city when the current city is unknown or not offered.
        if (data != null && currentCityCode == -1) {
            currentCityCode = data?.cityList?.get(0)?.code!!
            tv_city_subscription_car.text = data?.cityList?.get(0)?.cityName
        }
        // Shows index 0. For renters that is the "please choose" entry with type -1, so
        // currentDurationCode stays -1 until the user picks. For owners it is the first entry from
        // the server.
        tv_duration_subscription_car.text = data?.durationList?.get(0)?.txt
        currentDurationCode = data?.durationList?.get(0)?.type!!
    }

    private fun assembleCityData(): Array<String?> {
        val datas = arrayOfNulls<String>(data?.cityList?.size!!)
        data?.cityList?.forEachIndexed { i, bean ->
            datas[i] = bean.cityName
        }
        return datas
    }

    private fun assembleDurationData(): Array<String?> {
        // placeholder entry so that no duration is preselected
        data?.durationList?.add(0, DataLongRentSubscriptionCar.LongTimeBean(-1, "请选择"))
        val datas = arrayOfNulls<String>(data?.durationList?.size!!)
        data?.durationList?.forEachIndexed { i, bean ->
            datas[i] = bean.txt
        }
        return datas
    }

    @OnClick(R.id.tv_submit_subscription_car)
    fun submitData() {
        // Checks run in order and stop at the first failure, so only one toast is shown.
        if (currentCityCode == -1) {
            showToast("请选择用车城市")
            return
        }
        if (Utils.isEmpty(et_phone_subscription_car.text.toString())) {
            showToast("请填写您的电话")
            return
        }
        if (role == RENTER && currentDurationCode == -1) {
            showToast("请选择用车时长")
            return
        }
        // The dialog is not cancellable. Both SubmitCallback paths dismiss it.
        mProgress = ProgressUtils.showProgressDialog(mContext, "正在提交,请稍后...", false)
        val api = LongRentApi()
        // Renters are sent to the API as "driver", not as "renter".
        val identity = if (role == OWNER) "owner" else "driver"
        val cityCode = currentCityCode
        val code = currentDurationCode
        val phone = et_phone_subscription_car.text.toString()
        val info = et_desc_subscription_car.text.toString()
        api.submitLongRentSubscription(identity, cityCode, code, phone, info, SubmitCallback())
    }

    @OnClick(R.id.ll_city_subscription_car)
    fun onCityClicked() {
        cityDialog?.show()
    }

    @OnClick(R.id.ll_duration_subscription_car)
    fun onDuration() {
        durationDialog?.show()
    }

    override fun onItemClick(dialog: ICarsDriverLicenseTypeDialog?, item: String?, currentIndex: Int) {
        // Tells the dialogs apart by reference. Any dialog that is not cityDialog is treated as
        // the duration picker.
        if (dialog == cityDialog) {
            currentCityCode = data?.cityList?.get(currentIndex)?.code!!
            tv_city_subscription_car.text = data?.cityList?.get(currentIndex)?.cityName
        } else {
            tv_duration_subscription_car.text = data?.durationList?.get(currentIndex)?.txt
            currentDurationCode = data?.durationList?.get(currentIndex)?.type!!
        }
    }

    inner class SubmitCallback : ApiRequestImpl<Data>() {
        override fun getType(): Type {
            return object : TypeToken<AlvoTraResponse<Data>>() {

            }.type
        }

        override fun onSuccess(response: AlvoTraResponse<Data>?) {
            // After the progress dialog closes, the result screen gets the role and the server's
            // message. This screen then finishes, so going back skips the submitted form.
            ProgressUtils.dismissProgressDialog(mHandler, mProgress)
            val intent = Intent(this@LongRentSubscriptionCarActivity, LongRentSubscriptionResultActivity::class.java)
            intent.putExtra(EXTRA_IDENTITY, role)
            intent.putExtra(EXTRA_MESSAGE, response?.data?.msg)
            startActivity(intent)
            this@LongRentSubscriptionCarActivity.finish()
        }

        override fun onFailed(message: String?) {
            ProgressUtils.dismissProgressDialog(mHandler, mProgress)
            showToast(message)
        }
    }

    inner class Callback : ApiRequestImpl<DataLongRentSubscriptionCar>() {

        override fun getType(): Type {
            return object : TypeToken<AlvoTraResponse<DataLongRentSubscriptionCar>>() {

            }.type
        }

        override fun onSuccess(response: AlvoTraResponse<DataLongRentSubscriptionCar>?) {
            // A null response or data leaves data null, yet requestSuccess is still called.
            data = response?.data
            requestSuccess()
        }

        override fun onFailed(message: String?) {
            // Passes the failure message to the base class's failure handling.
            requestFail(message)
        }
    }
}
