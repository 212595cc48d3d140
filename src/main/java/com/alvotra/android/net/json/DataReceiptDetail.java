/*
 * Gson model of a receipt's detail page, split into four blocks: what was asked for, how it is
 * shipped, who receives it, and the cancel dialog. Each block is null when its key is missing, so
 * callers check a block before reading it. Every value is kept as server text, amounts and counts
 * included, and only getters are exposed.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

/** One receipt: what was asked for, how it is sent, and the text of its cancel dialog (null when it can't be cancelled). */
public class DataReceiptDetail extends Data {
    private BaseInfo base;
    private ExpressInfo express;
    private RecipientsInfo recipients;
    private CancelInfo cancel;

    public BaseInfo getBase() {
        return base;
    }

    public ExpressInfo getExpress() {
        return express;
    }

    public RecipientsInfo getRecipients() {
        return recipients;
    }

    public CancelInfo getCancel() {
        return cancel;
    }

    /**
     * Unlike the outer type, it does not extend Data; it is a plain holder that Gson fills by
     * field name.
     */
    public static class BaseInfo {
        @SerializedName("status_txt")
        private String statusTxt;
        @SerializedName("create_time")
        private String createTime;
        private String title;
        /**
         * The JSON key is "tax_id" while the getter is getNumber; search by the key when tracing
         * this field to the server.
         */
        @SerializedName("tax_id")
        private String number;
        private String content;
        /**
         * The total fee is text, not a number, so it is shown exactly as the server formats it.
         */
        @SerializedName("total_fee")
        private String totalFee;
        /**
         * The count is a string here, unlike the int counts in the coupon models.
         */
        private String count;
        private String way;
        private String email;

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }

        public String getContent() {
            return content;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getCount() {
            return count;
        }

        public String getWay() {
            return way;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class ExpressInfo {
        private String company;
        private String tracking;
        /**
         * Read from "send_way"; company and tracking use their field names as keys.
         */
        @SerializedName("send_way")
        private String sendWay;

        public String getCompany() {
            return company;
        }

        public String getTracking() {
            return tracking;
        }

        public String getSendWay() {
            return sendWay;
        }
    }

    /**
     * A plain holder like BaseInfo; a missing key leaves its string null.
     */
    public static class RecipientsInfo {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class CancelInfo {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
