/*
 * Mirrors the wallet JSON as nested Gson models: billing_info.amount holds the three balances,
 * user_info.user.name the holder and card_info.card the card list. Each nested object is null when
 * its key is missing, so a chain such as getBillingInfo().getAmount() can stop at null.
 * DataWithdrawRecords and DataRecordItem are nested here but are not fields of the overview. They
 * model a page of transfer records and one record.
 */
package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wallet overview: balances, coupon entry, account holder, bound card and transfer settings (passed
 * whole to the balance page).
 */
public class DataBillingGeneral extends Data {
    /**
     * Balances sit two levels down, in billing_info.amount.
     */
    @SerializedName("billing_info")
    private BillingInfo billingInfo;
    private Coupon coupon;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("card_info")
    private CardInfo cardInfo;
    @SerializedName("transfer_msg")
    private String transferMsg;
    @SerializedName("bank_msg")
    private String bankMsg;
    /**
     * Kept as a String as sent, not parsed to a boolean.
     */
    @SerializedName("auto_transfer")
    private String autoTransfer;

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public String getTransferMsg() {
        return transferMsg;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public String getAutoTransfer() {
        return autoTransfer;
    }

    /** Balances of the wallet. */
    public static class BillingInfo extends Data {
        /**
         * Null when billing_info has no amount object.
         */
        private Amount amount;

        public Amount getAmount() {
            return amount;
        }
    }

    /** Available, locked and pre-authorised amounts, as display texts. */
    public static class Amount extends Data {
        /**
         * Each balance is a String, so no number parsing or rounding happens here.
         */
        @SerializedName("amount_ava")
        private String amountAva;
        @SerializedName("amount_lock")
        private String amountLock;
        @SerializedName("amount_preauth")
        private String amountPreauth;

        public String getAmountAva() {
            return amountAva;
        }

        public String getAmountLock() {
            return amountLock;
        }

        public String getAmountPreauth() {
            return amountPreauth;
        }
    }

    /** Coupon count and the route of the coupon page. */
    public static class Coupon extends Data {
        /**
         * The count is a String, read as sent.
         */
        @SerializedName("coupon_count")
        private String couponCount;
        @SerializedName("coupon_route_path")
        private String couponRoutePath;

        public String getCouponCount() {
            return couponCount;
        }

        public String getCouponRoutePath() {
            return couponRoutePath;
        }
    }

    /** The account holder. */
    public static class UserInfo extends Data {
        /**
         * The holder's name is reached through user_info.user.name.
         */
        private User user;

        public User getUser() {
            return user;
        }
    }

    /**
     * Only the name field is read from the user object.
     */
    public static class User extends Data {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** Bank cards bound for transfers (at most one is used). */
    public static class CardInfo extends Data {
        /**
         * Null when card is absent. An empty array gives an empty list.
         */
        private ArrayList<Card> card;

        public ArrayList<Card> getCard() {
            return card;
        }

        /**
         * The bank name and card index, read as Strings.
         */
        public static class Card extends Data {
            @SerializedName("card_id")
            private String cardId;
            @SerializedName("card_bank")
            private String cardBank;
            @SerializedName("card_index")
            private String cardIndex;

            public String getCardId() {
                return cardId;
            }

            public String getCardBank() {
                return cardBank;
            }

            public String getCardIndex() {
                return cardIndex;
            }
        }
    }

    /** A page of transfer records. */
    public static class DataWithdrawRecords extends Data {
        /**
         * Either record_list or list in the JSON fills this field.
         */
        @SerializedName(value="record_list",alternate={"list"})
        private ArrayList<DataRecordItem> recordList;
        @SerializedName("footer_tip")
        private String footerTip;
        @SerializedName("response_message")
        private String responseMessage;
        /**
         * A primitive boolean, so a missing have_next_page reads as false, which is no next page.
         */
        @SerializedName("have_next_page")
        private boolean haveNextPage;

        public ArrayList<DataRecordItem> getRecordList() {
            return recordList;
        }

        public String getFooterTip() {
            return footerTip;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public boolean isHaveNextPage() {
            return haveNextPage;
        }
    }

    /** One transfer: status (paying, success, fail), amount, bank and times with their titles. */
    public static class DataRecordItem extends Data {
        /**
         * Also returned by getId.
         */
        @SerializedName("transfer_id")
        private String transferId;
        /**
         * Kept as the raw String, not an enum.
         */
        private String status;
        private String amount;
        @SerializedName("bank_message")
        private String bankMessage;
        @SerializedName("bank_card")
        private String bankCard;
        @SerializedName("logo_url")
        private String logoUrl;
        private String tip;
        /**
         * Each value has a matching display title field sent next to it, as with time and end_time
         * below.
         */
        @SerializedName("mer_seqid")
        private String merSeqid;
        @SerializedName("mer_seqid_title")
        private String merSeqidTitle;
        /**
         * Start and end times and their titles are Strings, displayed as sent.
         */
        private String time;
        @SerializedName("time_title")
        private String timeTitle;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("end_time_title")
        private String endTimeTitle;

        public String getTransferId() {
            return transferId;
        }

        /** The record id is the transfer id. */
        public String getId() {
            return transferId;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankMessage() {
            return bankMessage;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getTip() {
            return tip;
        }

        public String getMerSeqid() {
            return merSeqid;
        }

        public String getMerSeqidTitle() {
            return merSeqidTitle;
        }

        public String getTime() {
            return time;
        }

        public String getTimeTitle() {
            return timeTitle;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndTimeTitle() {
            return endTimeTitle;
        }
    }
}
