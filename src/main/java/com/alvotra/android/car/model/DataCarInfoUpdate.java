/*
 * Holds the reply to a car-info update as parsed by Gson. The JSON keys next_step_info,
 * apply_progress, message and id fill the four fields through their @SerializedName annotations,
 * and each field has a plain getter and setter.
 */
package com.alvotra.android.car.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.Data;

public class DataCarInfoUpdate extends Data {
    @SerializedName("next_step_info") private DataOwnerCarInfo.CertMaterial nectStepInfo;
    @SerializedName("apply_progress") private DataOwnerCarInfo.ApplyProgress percent;
    @SerializedName("message") private String message;
    /**
     * The JSON key id is exposed as carId. Gson matches it by the annotation, so renaming the
     * field leaves the key unchanged.
     */
    @SerializedName("id") private String carId;

    public DataOwnerCarInfo.CertMaterial getNectStepInfo() {
        return nectStepInfo;
    }

    public void setNectStepInfo(DataOwnerCarInfo.CertMaterial nectStepInfo) {
        this.nectStepInfo = nectStepInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataOwnerCarInfo.ApplyProgress getPercent() {
        return percent;
    }

    public void setPercent(DataOwnerCarInfo.ApplyProgress percent) {
        this.percent = percent;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
