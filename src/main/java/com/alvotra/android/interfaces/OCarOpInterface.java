/*
 * Contract for owner car row actions: one launcher per screen keyed by car id, plus oprateByType
 * to route a DataBaseRowOp to them. It also inherits toWebView for web-page rows, and
 * ImpDefaultOCarOp implements it.
 */
package com.alvotra.android.interfaces;

import com.alvotra.common.model.DataBaseRowOp;
import com.alvotra.android.net.json.DataOwnerCarInfo;

public interface OCarOpInterface extends RowOpInterface {
	public void toPriceManager(String car_id);

	public void toOrderManager(String car_id);

	public void toRealTimeLocation(String car_id);

	public void toSetFreeTime(String car_id);

	public void toFileUpload(String car_id);

	public void toRenterComment(String car_id);

	public void toSetNoRent(String car_id);

	public void toCarDescription(String car_id);

	public void toHandoverSetting(String car_id, String title);

	public void toTakeOrderSetting(String car_id, String title);

	public void toCarDescSetting(String car_id, String title);

	/**
	 * Implementations route by the row's type; car_id applies to every non-web row.
	 */
	public void oprateByType(DataBaseRowOp row, String car_id);

	public void toAllInfo(DataOwnerCarInfo.OwnerCar data);

	public void toSetOCarConfig(String car_id, String title);

	public void toDriverExperience(String car_id, String title);

	public void toAutoAccept(String car_id, String title);

	public void toHandoverTime(String car_id, String title);
}
