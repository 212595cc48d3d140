/*
 * An event object that carries an owner car, a selected map location and a flag that starts as
 * false.
 */
package com.alvotra.common.model.event;

import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.MapEntity;

public class CarLocationEvent {

    public DataOwnerCarInfo.OwnerCar mCar;

    public MapEntity mSelectLocation;

    public boolean isFromTakeCarService = false;

}
