package com.alvotra.android.order_detail.model.bean.insurance.bean;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/** The claims officer handling the case. */
public class DataInsuranceDirector extends Data {
    private String name;
    /** Years in the job; the detail page prints it as a number. */
    private int career;
    /**
     * 0 when the key is missing, which looks the same as no cases.
     */
    @SerializedName("case_count")
    private int caseCount;
    private String phone;

    public String getName() {
        return name;
    }

    public int getCareer() {
        return career;
    }

    public int getCaseCount() {
        return caseCount;
    }

    public String getPhone() {
        return phone;
    }
}
