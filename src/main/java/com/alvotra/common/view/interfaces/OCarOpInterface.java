/*
 * Callback contract for actions on a car identified by carId. Each method starts one operation,
 * such as settings, pricing, comments, uploads or location, and some also take a SupplierId.
 * oprateByType passes a DataBaseRowOp to choose the operation.
 */
package com.alvotra.common.view.interfaces;

import com.alvotra.common.model.DataBaseRowOp;

public interface OCarOpInterface {
    public void oprateByType(DataBaseRowOp op,String carId);

    public void toAutoAccept(String SupplierId,String carId);

    public void toTakeOrderSetting(String SupplierId,String carId);

    public void toHandoverTime(String SupplierId, String carId);

    public void toHandoverSetting(String SupplierId, String carId);

    public void toSetOCarConfig(String SupplierId, String carId);

    public void toCarDescSetting(String SupplierId, String carId);

    public void toCarDescription(String carId);

    public void toRenterComment(String carId);

    public void toPriceManager(String carId);

    public void toSetNoRent(String carId);
    public void toDriverExperience(String SupplierId, String carId);
    public void toFileUpload(String carId);

    public void toSetFreeTime(String carId);
    public void toRealTimeLocation(String carId);
}
