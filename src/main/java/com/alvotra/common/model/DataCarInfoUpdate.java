/*
 * Gson-mapped result of a car info update: the next certification material step, a message,
 * application progress and the car's id.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataCarInfoUpdate extends Data {

    /**
     * next_step_info is read as a DataOwnerCarInfo.CertMaterial object and is null when the key is
     * absent.
     */
    @SerializedName("next_step_info")
    private DataOwnerCarInfo.CertMaterial nectStepInfo;
    @SerializedName("message")
    private String message;
    @SerializedName("apply_progress")
    private DataOwnerCarInfo.ApplyProgress percent;
    /**
     * The JSON key is id, so code reading the raw JSON must look for id, not carId.
     */
    @SerializedName("id")
    private String carId;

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
