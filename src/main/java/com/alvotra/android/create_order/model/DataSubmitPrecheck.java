/*
 * Maps a JSON precheck reply for order submission onto plain fields that Gson fills by reflection,
 * using each field's @SerializedName key or, where none is given, the field name under default
 * naming. The outer class holds the top-level keys, and the static nested classes model the nested
 * objects. One row type is shared by three lists: FeeItem serves fee_info, discount_info and
 * deposit_info. There is no logic, shared state or required call order beyond getting and setting.
 * Keys missing from the JSON leave object fields null and int fields 0, so callers must handle
 * both.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends Data, so any fields or behaviour from that base come with every parsed instance. The
 * fields declared here carry only what the JSON reply supplies.
 */
public class DataSubmitPrecheck extends Data {
    /**
     * Holds the trial_order object, which is parsed into TrialOrder. It stays null when the reply
     * has no such key.
     */
    @SerializedName("trial_order")
    private TrialOrder trialOrder;

    @SerializedName("auth_pre_dialog")
    private DataCommonDialog authPreDialog;
    @SerializedName("operation_info")
    private DataSubmitOrderInfo.OperationInfo operationInfo;
    /**
     * The three deliver status ints come through as raw numbers. This class does not interpret
     * them, and an absent key reads as 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("deliver_status")
    private int deliverStatus;
    @SerializedName("deliver_tip")
    private String deliverTip;
    /**
     * The JSON key says placing while the field and accessors say Place. Renaming the field is
     * safe, but changing the annotation string breaks parsing of this tip.
     */
    @SerializedName("deliver_placing_tip")
    private String deliverPlaceTip;
    @SerializedName("deliver_placing_status")
    private int deliverPlaceStatus;
    @SerializedName("deliver_taking_tip")
    private String deliverTakeTip;
    @SerializedName("deliver_taking_status")
    private int deliverTakeStatus;
    @SerializedName("deliver_limit_tip")
    private String deliverLimitTip;
    @SerializedName("first_pay_tip")
    private FirstPayTip firstPayTip;

    /**
     * Holds the deposit_fee_info object. Its DepositFeeInfo carries its own list of FeeItem rows.
     */
    @SerializedName("deposit_fee_info")
    private DepositFeeInfo depositFeeInfo;

    @SerializedName("pre_dialog")
    private DataCommonDialog preDialog;
    /**
     * The field is filled from the toast_msg key, not from any key named after driving licences.
     * Code reading it gets whatever text the server sends as toast_msg.
     */
    @SerializedName("toast_msg")
    private String driverLicenseAlert;
    @SerializedName("time_tip")
    private String timeTip;

    /**
     * Each entry becomes a FeeItem. A missing key yields null rather than an empty list, so loops
     * need a null check first.
     */
    @SerializedName("fee_info")
    private ArrayList<FeeItem> feeInfo;
    /**
     * Uses the same FeeItem row shape as fee_info. This lets one rendering path display both fees
     * and discounts.
     */
    @SerializedName("discount_info")
    private ArrayList<FeeItem> discountInfo;
    @SerializedName("bottom_info")
    private BottomInfo bottomInfo;

    @SerializedName("must_read_msg")
    private String mustReadMsg;
    /**
     * Stores the precheck_signature string exactly as received. It is neither computed nor checked
     * in this class.
     */
    @SerializedName("precheck_signature")
    private String precheckSign;
    /**
     * This field's object type is ReleaseFee, although the key refers to reducing a deposit. It
     * carries only a description and a URL.
     */
    @SerializedName("reduce_deposit_info")
    private ReleaseFee reduceDepositInfo;
    /**
     * The money values discount_amount, total_fee and invoice_amount stay as strings in the form
     * delivered. Nothing here parses or sums them, so any arithmetic needs the caller's own
     * parsing.
     */
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("total_fee")
    private String totalFee;
    @SerializedName("invoice_amount")
    private String invoiceAmount;

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public DepositFeeInfo getDepositFeeInfo() {
        return depositFeeInfo;
    }

    /**
     * The setter's spelling differs from getDepositFeeInfo. Gson writes the field directly rather
     * than calling setters, so the name has no effect on parsing.
     */
    public void setDespositFeeInfo(DepositFeeInfo depositFeeInfo) {
        this.depositFeeInfo = depositFeeInfo;
    }

    public DataCommonDialog getAuthPreDialog() {
        return authPreDialog;
    }

    public void setAuthPreDialog(DataCommonDialog authPreDialog) {
        this.authPreDialog = authPreDialog;
    }

    public String getDeliverLimitTip() {
        return deliverLimitTip;
    }

    public void setDeliverLimitTip(String deliverLimitTip) {
        this.deliverLimitTip = deliverLimitTip;
    }

    public String getDeliverTakeTip() {
        return deliverTakeTip;
    }

    public void setDeliverTakeTip(String deliverTakeTip) {
        this.deliverTakeTip = deliverTakeTip;
    }

    public int getDeliverTakeStatus() {
        return deliverTakeStatus;
    }

    public void setDeliverTakeStatus(int deliverTakeStatus) {
        this.deliverTakeStatus = deliverTakeStatus;
    }

    public int getDeliverPlaceStatus() {
        return deliverPlaceStatus;
    }

    public void setDeliverPlaceStatus(int deliverPlaceStatus) {
        this.deliverPlaceStatus = deliverPlaceStatus;
    }

    public String getDeliverPlaceTip() {
        return deliverPlaceTip;
    }

    public void setDeliverPlaceTip(String deliverPlaceTip) {
        this.deliverPlaceTip = deliverPlaceTip;
    }

    public String getDeliverTip() {
        return deliverTip;
    }

    public void setDeliverTip(String deliverTip) {
        this.deliverTip = deliverTip;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public DataCommonDialog getPreDialog() {
        return preDialog;
    }

    public void setPreDialog(DataCommonDialog preDialog) {
        this.preDialog = preDialog;
    }

    public DataSubmitOrderInfo.OperationInfo getOperationInfo() {
        return operationInfo;
    }

    public void setOperationInfo(DataSubmitOrderInfo.OperationInfo operationInfo) {
        this.operationInfo = operationInfo;
    }

    public String getDriverLicenseAlert() {
        return driverLicenseAlert;
    }

    public void setDriverLicenseAlert(String driverLicenseAlert) {
        this.driverLicenseAlert = driverLicenseAlert;
    }

    public String getTimeTip() {
        return timeTip;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing rows through the returned
     * reference changes this object's contents.
     */
    public ArrayList<FeeItem> getFeeInfo() {
        return feeInfo;
    }

    /**
     * Replaces the reference with the given list, which is kept as passed. Later changes the
     * caller makes to that list show up here.
     */
    public void setFeeInfo(ArrayList<FeeItem> feeInfo) {
        this.feeInfo = feeInfo;
    }

    public ArrayList<FeeItem> getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(ArrayList<FeeItem> discountInfo) {
        this.discountInfo = discountInfo;
    }

    public BottomInfo getBottomInfo() {
        return bottomInfo;
    }

    public void setBottomInfo(BottomInfo bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public TrialOrder getTrialOrder() {
        return trialOrder;
    }

    public void setTrialOrder(TrialOrder trialOrder) {
        this.trialOrder = trialOrder;
    }

    public FirstPayTip getFirstPayTip() {
        return firstPayTip;
    }

    public void setFirstPayTip(FirstPayTip firstPayTip) {
        this.firstPayTip = firstPayTip;
    }

    public String getMustReadMsg() {
        return mustReadMsg;
    }

    public void setMustReadMsg(String mustReadMsg) {
        this.mustReadMsg = mustReadMsg;
    }

    public String getPrecheckSign() {
        return precheckSign;
    }

    public void setPrecheckSign(String precheckSign) {
        this.precheckSign = precheckSign;
    }

    public ReleaseFee getReduceDepositInfo() {
        return reduceDepositInfo;
    }

    public void setReduceDepositInfo(ReleaseFee reduceDepositInfo) {
        this.reduceDepositInfo = reduceDepositInfo;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public static class ReleaseFee implements Serializable {
        private String desc;
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The fields company and rule have no annotations, so default field-name mapping supplies
     * their keys. No field of the outer class has this type.
     */
    public static class InsuranceBuyConfirm implements Serializable {
        private String company;
        private String rule;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    /**
     * Holds the first_pay_tip object, made of content text plus a button title. Both strings are
     * null when the server omits them.
     */
    public static class FirstPayTip implements Serializable {
        @SerializedName("button_title")
        private String buttonTitle;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }
    }

    /**
     * Java serialization of this class also serializes its button list. This covers each
     * TrialOrderButton and its DataUserInfo.BaseOp, so that type must be serializable for writing
     * to succeed.
     */
    public static class TrialOrder implements Serializable {
        @SerializedName("dialog_type")
        private int dialogType;
        /**
         * This flag is an int rather than a boolean because the JSON sends a number. Its value
         * meanings are not defined here, and an absent key reads as 0.
         */
        @SerializedName("is_pay_later_order")
        private int isPayLaterOrder;
        @SerializedName("pre_paid_tip")
        private String prePaidTip;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("pre_paid_title")
        private String prePaidTitle;
        /**
         * The JSON key is btns. The list may be null if the key is missing, and its order is the
         * order in the reply.
         */
        @SerializedName("btns")
        private List<TrialOrderButton> buttonList;

        public int getDialogType() {
            return dialogType;
        }

        public void setDialogType(int dialogType) {
            this.dialogType = dialogType;
        }

        public int getIsPayLaterOrder() {
            return isPayLaterOrder;
        }

        public void setIsPayLaterOrder(int isPayLaterOrder) {
            this.isPayLaterOrder = isPayLaterOrder;
        }

        public String getPrePaidTip() {
            return prePaidTip;
        }

        public void setPrePaidTip(String prePaidTip) {
            this.prePaidTip = prePaidTip;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPrePaidTitle() {
            return prePaidTitle;
        }

        public void setPrePaidTitle(String prePaidTitle) {
            this.prePaidTitle = prePaidTitle;
        }

        public List<TrialOrderButton> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<TrialOrderButton> buttonList) {
            this.buttonList = buttonList;
        }
    }

    /**
     * Pairs a label with the operation object parsed from btn_op. Behaviour for a tap comes from
     * that operation object, not from this class.
     */
    public static class TrialOrderButton implements Serializable {
        @SerializedName("btn_text")
        private String btnText;
        @SerializedName("btn_op")
        private DataUserInfo.BaseOp op;

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }
    }

    /**
     * Groups the deposit figures, the per-item deposit rows and an optional dialog. All of this
     * arrives under deposit_fee_info in the outer reply.
     */
    public static class DepositFeeInfo implements Serializable {

        @SerializedName("total_deposit_fee")
        private String totalDepositFee;

        @SerializedName("discount_deposit")
        private String discountDeposit;

        /**
         * Reuses FeeItem, so deposit rows share left and right text, icon and tip dialog with the
         * fee and discount rows.
         */
        @SerializedName("deposit_info")
        private ArrayList<FeeItem> depositInfo;

        /**
         * This is an int flag from the JSON, with values not interpreted here. A missing key gives
         * 0.
         */
        @SerializedName("is_service_deposit")
        private int isServiceDeposit;

        @SerializedName("deposit_dialog")
        private DataCommonDialog depositDialog;

        public ArrayList<FeeItem> getDepositInfo() {
            return depositInfo;
        }

        public void setDepositInfo(ArrayList<FeeItem> depositInfo) {
            this.depositInfo = depositInfo;
        }

        public DataCommonDialog getDepositDialog() {
            return depositDialog;
        }

        public void setDepositDialog(DataCommonDialog depositDialog) {
            this.depositDialog = depositDialog;
        }

        public int getIsServiceDeposit() {
            return isServiceDeposit;
        }

        public void setIsServiceDeposit(int isServiceDeposit) {
            this.isServiceDeposit = isServiceDeposit;
        }

        public String getTotalDepositFee() {
            return totalDepositFee;
        }

        /**
         * The setter's spelling does not match getTotalDepositFee. Gson fills totalDepositFee from
         * total_deposit_fee directly, so parsing does not go through this method.
         */
        public void setTotalDespositFee(String totalDepositFee) {
            this.totalDepositFee = totalDepositFee;
        }

        public String getDiscountDeposit() {
            return discountDeposit;
        }

        /**
         * The setter's spelling does not match getDiscountDeposit. Gson fills discountDeposit from
         * discount_deposit directly, without calling this method.
         */
        public void setDiscountDesposit(String discountDeposit) {
            this.discountDeposit = discountDeposit;
        }
    }

    /**
     * Represents one display row: an icon and a label on the left, a value on the right, and an
     * optional tip dialog. Each field is null when its key is absent.
     */
    public static class FeeItem implements Serializable {
        @SerializedName("left_icon")
        private String leftIcon;
        @SerializedName("left_text")
        private String leftText;
        @SerializedName("right_text")
        private String rightText;
        /**
         * Holds the tip_dialog object for this row, if present. Java serialization of a FeeItem
         * also serializes this DataCommonDialog.
         */
        @SerializedName("tip_dialog")
        private DataCommonDialog tipDialog;

        public String getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public DataCommonDialog getTipDialog() {
            return tipDialog;
        }

        public void setTipDialog(DataCommonDialog tipDialog) {
            this.tipDialog = tipDialog;
        }
    }

    /**
     * Holds up to four text lines and a button label from bottom_info. Each is an independent
     * string that may be null.
     */
    public static class BottomInfo implements Serializable {
        @SerializedName("first_text")
        private String firstText;
        @SerializedName("second_text")
        private String secondText;
        @SerializedName("third_text")
        private String thirdText;
        @SerializedName("fourth_text")
        private String fourthText;
        /**
         * Holds the label for the button read from button_text. No action is attached in this
         * class; only the text is stored.
         */
        @SerializedName("button_text")
        private String buttonText;

        public String getFirstText() {
            return firstText;
        }

        public void setFirstText(String firstText) {
            this.firstText = firstText;
        }

        public String getSecondText() {
            return secondText;
        }

        public void setSecondText(String secondText) {
            this.secondText = secondText;
        }

        public String getThirdText() {
            return thirdText;
        }

        public void setThirdText(String thirdText) {
            this.thirdText = thirdText;
        }

        public String getFourthText() {
            return fourthText;
        }

        public void setFourthText(String fourthText) {
            this.fourthText = fourthText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }
    }
}
