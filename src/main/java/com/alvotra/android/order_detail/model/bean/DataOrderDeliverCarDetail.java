/*
 * Gson reads two sides of a delivery service into the same item type, one from take_item_data and
 * one from deliver_item_data. Each item nests a header of fee lines, a list of progress entries
 * and a footer. All fields are read-only after parsing. A side or part absent from the response
 * stays null.
 */
package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Delivery service of an order: the taking (pick-up) side and the delivering side. */
public class DataOrderDeliverCarDetail extends Data {
    /**
     * The pick-up side; null when the order has no taking service.
     */
    @SerializedName("take_item_data")
    private DataOrderDeliverCarDetailItem takeItemData;
    /**
     * The delivering side, with the same shape as takeItemData.
     */
    @SerializedName("deliver_item_data")
    private DataOrderDeliverCarDetailItem deliverItemData;

    public DataOrderDeliverCarDetailItem getTakeItemData() {
        return takeItemData;
    }

    public DataOrderDeliverCarDetailItem getDeliverItemData() {
        return deliverItemData;
    }

    /** One side: tip, header (address and fees), progress entries and the service contact. */
    public static class DataOrderDeliverCarDetailItem extends Data {
        /**
         * Plain text shown above the side; no other part of the item refers to it.
         */
        private String tip;
        private HeaderBean header;
        private List<ContentBean> content;
        private FooterBean footer;

        public String getTip() {
            return tip;
        }

        public HeaderBean getHeader() {
            return header;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public FooterBean getFooter() {
            return footer;
        }
    }

    public static class HeaderBean extends Data {
        private String title;
        /**
         * Key message holds an array of fee lines, despite its singular name.
         */
        private List<MessageBean> message;

        public String getTitle() {
            return title;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        /** A fee line; tipMessage is the url of its explanation. */
        public static class MessageBean extends Data {
            @SerializedName("left_title")
            private String leftTitle;
            @SerializedName("right_desc")
            private String rightDesc;
            /**
             * tip_message holds the url, not display text, so callers must open it instead of
             * showing it.
             */
            @SerializedName("tip_message")
            private String tipMessage;

            public String getLeftTitle() {
                return leftTitle;
            }

            public String getRightDesc() {
                return rightDesc;
            }

            public String getTipMessage() {
                return tipMessage;
            }
        }
    }

    /** A progress entry with its photos. */
    public static class ContentBean extends Data {
        private String date;
        private String desc;
        /**
         * Gson builds the array from a JSON array of strings; it is null, not empty, when the key
         * is missing.
         */
        private String[] photo;

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String[] getPhoto() {
            return photo;
        }
    }

    /** The delivery staff and how to call them. */
    public static class FooterBean extends Data {
        private String name;
        private String platform;
        /**
         * phone_tip is the text shown for the call action; phone_number, below, is the number
         * itself.
         */
        @SerializedName("phone_tip")
        private String phoneTip;
        @SerializedName("phone_number")
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPhoneTip() {
            return phoneTip;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
