/*
 * Gson bean that gathers three nested objects and a text description under the JSON keys
 * insurance_director, insurance, order and desc, on top of the shared Data base type. Each getter
 * returns whatever Gson stored, so a key missing from the response leaves its field null. The
 * setters only replace the stored reference.
 */
package com.alvotra.android.order_detail.model.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance;
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsuranceDirector;
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsuranceOrder;
import com.alvotra.common.net.Data;

public class DataInsuranceDetail extends Data{

    @SerializedName("insurance_director")
    private DataInsuranceDirector insuranceDirector;
    @SerializedName("insurance")
    private DataInsurance insurance;
    /**
     * Nested bean holding order_id and remain_number, which is Serializable.
     */
    @SerializedName("order")
    private DataInsuranceOrder order;
    @SerializedName("desc")
    private String desc;

    public DataInsuranceDirector getInsuranceDirector() {
        return insuranceDirector;
    }

    public void setInsuranceDirector(DataInsuranceDirector insuranceDirector) {
        this.insuranceDirector = insuranceDirector;
    }

    public DataInsurance getInsurance() {
        return insurance;
    }

    public void setInsurance(DataInsurance insurance) {
        this.insurance = insurance;
    }

    public DataInsuranceOrder getOrder() {
        return order;
    }

    public void setOrder(DataInsuranceOrder order) {
        this.order = order;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
