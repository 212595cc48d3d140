/*
 * Gson bean for one page of insurance entries: the entry list, a count, and a next-page flag kept
 * as an int rather than a boolean.
 */
package com.alvotra.android.order_detail.model.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance;
import com.alvotra.common.net.Data;

import java.util.List;

public class DataInsuranceList extends Data {

    @SerializedName("insurance_list")
    private List<DataInsurance> insuranceList;
    /**
     * The wire key is num, so renaming this field does not change parsing.
     */
    @SerializedName("num")
    private int unreadDoneNum;
    /**
     * A missing has_nextpage key leaves 0, since Gson skips absent keys and the int default stays.
     */
    @SerializedName("has_nextpage")
    private int hasNextPage;

    public List<DataInsurance> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<DataInsurance> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public int getUnreadDoneNum() {
        return unreadDoneNum;
    }

    public void setUnreadDoneNum(int unreadDoneNum) {
        this.unreadDoneNum = unreadDoneNum;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
