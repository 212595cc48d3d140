/*
 * Callbacks that a car list uses to report taps on a car item, its favorite control, or its
 * owner's avatar.
 */
package com.alvotra.android.create_order.view.interfaces;

import android.view.View;

import com.alvotra.android.create_order.model.DataVehicleDreamCar;

public interface CarListClickHandler {
    void onItemClick(DataVehicleDreamCar.DreamCar car);

    void onFavoriteClick(View v, DataVehicleDreamCar.DreamCar car);

    void onUserAvatarClick(DataVehicleDreamCar.DreamCar car);
}
