/*
 * Turns owner-side car menu rows into screen launches for a single car. oprateByType reads the
 * type string of a DataBaseRowOp and routes it to one of the to... methods. Each of these builds
 * an explicit Intent on the shared mContext, attaches the car id (and for some, the row title) as
 * extras, and starts the activity. The handover, take-order and car-description settings share one
 * generic settings screen through toSettingEntry, which tells them apart with a setting_type
 * extra. Rows of type "h5" go to toWebView with the row's URL instead of a car screen.
 */
package com.alvotra.android.interfaces;

import android.content.Intent;

import com.alvotra.android.activity.CarBaseInfoActivity;
import com.alvotra.android.activity.CarRealTimeLocationActivity;
import com.alvotra.android.activity.OCarSettingEntryActivity;
import com.alvotra.android.activity.SetAutoAcceptOrderActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarConfigurationActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.SetDriverExperienceActivity;
import com.alvotra.android.activity.SetHandoverTimeActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.evaluate.EvaluateFromRenterActivity;
import com.alvotra.common.model.DataBaseRowOp;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

public class ImpDefaultOCarOp extends ImpDefaultBaseOp implements OCarOpInterface {
	/**
	 * Label category, replaced by the two-argument constructor or setGACatogry; stays "Owner"
	 * otherwise.
	 */
	private String mGACatogry = "Owner";

	public ImpDefaultOCarOp(BasePPActivity context) {
		super(context);
		mContext = context;
	}

	public ImpDefaultOCarOp(BasePPActivity context, String ga_catogry) {
		super(context);
		mGACatogry = ga_catogry;
	}

	public void setGACatogry(String ga_catogry) {
		mGACatogry = ga_catogry;
	}

	public void toPriceManager(String car_id) {
		Intent intent = new Intent(mContext, SetCarPriceActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	@Override
	public void toOrderManager(String car_id) {
	}

	public void toRealTimeLocation(String car_id) {
		Intent intent = new Intent(mContext, CarRealTimeLocationActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	public void toSetFreeTime(String car_id) {
		Intent intent = new Intent(mContext, SetRentDurationActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	public void toFileUpload(String car_id) {
		Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	/**
	 * Uses the key "extra_car_id" instead of the "car_id" key the other launchers use, so the
	 * evaluation screen must read that name.
	 */
	public void toRenterComment(String car_id) {
		Intent intent = new Intent();
		intent.setClass(mContext, EvaluateFromRenterActivity.class);
		intent.putExtra("extra_car_id", car_id);
		mContext.startActivity(intent);
	}

	public void toSetNoRent(String car_id) {
		Intent intent = new Intent(mContext, SetNotRentActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	public void toCarDescription(String car_id) {
		Intent intent = new Intent(mContext, SetCarDescActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	/**
	 * This and the next two methods open the same OCarSettingEntryActivity; only the setting_type
	 * string differs, and it equals the row type that routes here.
	 */
	public void toHandoverSetting(String car_id, String title) {
		toSettingEntry(car_id, "handover_setting", title);
	}

	public void toTakeOrderSetting(String car_id, String title) {
		toSettingEntry(car_id, "takeorder_setting", title);
	}

	public void toCarDescSetting(String car_id, String title) {
		toSettingEntry(car_id, "car_desc", title);
	}

	/**
	 * Passes the whole OwnerCar object as the "owner_car" extra instead of an id, so the type must
	 * be one an Intent can carry, Serializable or Parcelable.
	 */
	public void toAllInfo(DataOwnerCarInfo.OwnerCar data) {
		Intent intent = new Intent();
		intent.setClass(mContext, CarBaseInfoActivity.class);
		intent.putExtra("owner_car", data);
		mContext.startActivity(intent);
	}

	@Override
	public void toSetOCarConfig(String car_id, String title) {
		// Sends the row title under "title" together with the car id, so the configuration screen
		// can show the label the row carried.
		Intent intent = new Intent(mContext, SetCarConfigurationActivity.class);
		intent.putExtra("car_id", car_id);
		intent.putExtra("title", title);
		mContext.startActivity(intent);
	}

	@Override
	public void toDriverExperience(String car_id, String title) {
		Intent intent = new Intent(mContext, SetDriverExperienceActivity.class);
		intent.putExtra("car_id", car_id);
		intent.putExtra("title", title);
		mContext.startActivity(intent);
	}

	@Override
	public void toAutoAccept(String car_id, String title) {
		Intent intent = new Intent(mContext, SetAutoAcceptOrderActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	@Override
	public void toHandoverTime(String car_id, String title) {
		Intent intent = new Intent(mContext, SetHandoverTimeActivity.class);
		intent.putExtra("car_id", car_id);
		mContext.startActivity(intent);
	}

	/**
	 * Dispatch is an exact, case-sensitive match on the row type. A null or unknown type matches
	 * no branch, so the call only logs. "h5" uses the row's URL as the page address. Every other
	 * branch uses the car_id argument, and the branches that take a title pass row.getTitle().
	 * Example: a row of type "calendar" opens SetNotRentActivity for car_id, while "car_desc"
	 * opens the generic settings screen with setting_type "car_desc".
	 */
	public void oprateByType(DataBaseRowOp row, String car_id) {
		String type = row.getType();
		String param = row.getUrl();
		L.i("oprate by type: " + type);
		if ("h5".equals(type)) {
			toWebView(param);
		} else if ("car_price".equals(type)) {
			toPriceManager(car_id);
		} else if ("car_gps".equals(type)) {
			toRealTimeLocation(car_id);
		} else if ("car_freetime".equals(type)) {
			toSetFreeTime(car_id);
		} else if ("file_upload".equals(type)) {
			toFileUpload(car_id);
		} else if ("car_comments".equals(type)) {
			toRenterComment(car_id);
		} else if ("car_order".equals(type)) {
			toOrderManager(car_id);
		} else if ("calendar".equals(type)) {
			toSetNoRent(car_id);
		} else if ("car_introduce".equals(type)) {
			toCarDescription(car_id);
		} else if ("handover_setting".equals(type)) {
			toHandoverSetting(car_id, row.getTitle());
		} else if ("takeorder_setting".equals(type)) {
			toTakeOrderSetting(car_id, row.getTitle());
		} else if ("car_desc".equals(type)) {
			toCarDescSetting(car_id, row.getTitle());
		} else if ("car_accessory".equals(type)) {
			toSetOCarConfig(car_id, row.getTitle());
		} else if ("driver_limit".equals(type)) {
			toDriverExperience(car_id, row.getTitle());
		} else if ("auto_order_accept".equals(type)) {
			toAutoAccept(car_id, row.getTitle());
		} else if ("handover_time_limit".equals(type)) {
			toHandoverTime(car_id, row.getTitle());
		}
	}

	private void toSettingEntry(String car_id, String type, String title) {
		// When Utils.isEmpty reports car_id or type as empty, logs an error and returns without
		// starting anything; title is passed through unchecked.
		if (Utils.isEmpty(car_id) || Utils.isEmpty(type)) {
			L.e("to setting entry must have carId & type!");
			return;
		}
		Intent intent = new Intent(mContext, OCarSettingEntryActivity.class);
		intent.putExtra("car_id", car_id);
		intent.putExtra("setting_type", type);
		intent.putExtra("title", title);
		mContext.startActivity(intent);
	}
}
