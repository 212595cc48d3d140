/*
 * Holds one JSON response parsed through Gson, where each @SerializedName maps a snake_case key
 * onto a camelCase field. The top level carries delivery status codes and tips, several dialogs,
 * fee and discount rows, a total fee, bottom-bar texts, trial-order and first-pay prompts, deposit
 * details and a signature string. The nested static classes hold the grouped parts. FeeItem rows
 * are shared by the fee, discount and deposit lists, and TrialOrder holds its buttons as
 * TrialOrderButton entries. Every method is a plain getter or setter with no checks. A missing key
 * leaves object fields null and int fields 0.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson also parses fields declared in the Data superclass, so keys handled there arrive alongside
 * the ones below.
 */
public class DataSubmitPrecheck extends Data {
    /**
     * The taking pair (tip plus status) and the placing pair (tip plus status) come as separate
     * keys. The Java names shorten "taking" and "placing", so look up JSON by the annotation
     * rather than by the field name.
     */
    @SerializedName("deliver_taking_tip")
    private String deliverTakeTip;
    /**
     * These status ints carry whatever codes the response sends. No constants or checks exist
     * here, and a missing key reads as 0.
     */
    @SerializedName("deliver_taking_status")
    private int deliverTakeStatus;
    @SerializedName("deliver_placing_status")
    private int deliverPlaceStatus;
    @SerializedName("deliver_placing_tip")
    private String deliverPlaceTip;
    @SerializedName("deliver_tip")
    private String deliverTip;
    /**
     * A separate dialog from preDialog (pre_dialog). Each is null when its key is absent, so
     * callers must test both on their own.
     */
    @SerializedName("auth_pre_dialog")
    private DataCommonDialog authPreDialog;

    //送车接车状态
    @SerializedName("deliver_status")
    private int deliverStatus;

    @SerializedName("deliver_limit_tip")
    private String deliverLimitTip;

    @SerializedName("pre_dialog")
    private DataCommonDialog preDialog;

    /**
     * Stored as a raw int rather than a boolean, so getIsFace returns the sent number, or 0 when
     * the key is absent.
     */
    @SerializedName("is_face")
    private int isFace;

    @SerializedName("time_tip")
    private String timeTip;

    /**
     * Filled from the toast_msg key, not from a key named after the field. Renaming the Java field
     * is harmless, but the annotation value must stay.
     */
    @SerializedName("toast_msg")
    private String driverLicenseAlert;

    /**
     * fee_info and discount_info both parse into ArrayList<FeeItem>, so one row renderer fits
     * both. A missing key gives null, not an empty list.
     */
    @SerializedName("fee_info")
    private ArrayList<FeeItem> feeInfo;

    @SerializedName("discount_info")
    private ArrayList<FeeItem> discountInfo;

    /**
     * The type is nested in DataSubmitOrderInfo, so changes to that class also change how this key
     * is parsed.
     */
    @SerializedName("operation_info")
    private DataSubmitOrderInfo.OperationInfo operationInfo;

    /**
     * Kept as the sent string with no numeric parsing, so its formatting survives and any
     * arithmetic needs parsing by the caller.
     */
    @SerializedName("total_fee")
    private String totalFee;

    @SerializedName("bottom_info")
    private BottomInfo bottomInfo;

    @SerializedName("trial_order")
    private TrialOrder trialOrder;

    @SerializedName("first_pay_tip")
    private FirstPayTip firstPayTip;

    @SerializedName("deposit_fee_info")
    private DepositFeeInfo depositFeeInfo;

    @SerializedName("must_read_msg")
    private String mustReadMsg;

    /**
     * Stored verbatim from precheck_signature and exposed as getPrecheckSign.
     */
    @SerializedName("precheck_signature")
    private String precheckSign;

    /**
     * Parsed into ReleaseFee even though the key speaks of a deposit reduction. Only its desc and
     * url are read.
     */
    @SerializedName("reduce_deposit_info")
    private ReleaseFee reduceDepositInfo;
    @SerializedName("discount_amount")
    private String discountAmount;

    public DataSubmitPrecheck.DepositFeeInfo getDepositFeeInfo() {
        return depositFeeInfo;
    }

    /**
     * Stores the given reference as it is, with no copy, so the caller and this object share the
     * same DepositFeeInfo.
     */
    public void setDespositFeeInfo(DepositFeeInfo despositFeeInfo) {
        this.depositFeeInfo = despositFeeInfo;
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

    public int getIsFace() {
        return isFace;
    }

    public void setIsFace(int isFace) {
        this.isFace = isFace;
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
     * Returns the stored list itself, so any change the caller makes to it also changes this
     * object.
     */
    public ArrayList<FeeItem> getFeeInfo() {
        return feeInfo;
    }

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
     * One display row with a left icon and text, a right text and an optional tip dialog. The fee,
     * discount and deposit lists all use this row type.
     */
    public static class FeeItem implements Serializable {
        @SerializedName("left_icon")
        private String leftIcon;

        @SerializedName("left_text")
        private String leftText;

        @SerializedName("right_text")
        private String rightText;

        /**
         * Null when the row has no tip. Java serialization of a FeeItem also writes this field, so
         * the object it holds must be serializable as well.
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
     * Four ordered text slots plus a button label, each parsed on its own, so any of them may be
     * null while the others are set.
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

    /**
     * Groups the trial-order prompt: a dialog type, a pay-later int, a prepaid title, tip and
     * image, and its buttons.
     */
    public static class TrialOrder implements Serializable {
        /**
         * Both ints read as 0 when their keys are missing. No values are interpreted here.
         */
        @SerializedName("dialog_type")
        private int dialogType;
        @SerializedName("is_pay_later_order")
        private int isPayLaterOrder;
        @SerializedName("pre_paid_tip")
        private String prePaidTip;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("pre_paid_title")
        private String prePaidTitle;
        /**
         * Read from the btns key. The list keeps the order of the JSON array, so buttons appear in
         * the order they were sent.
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
     * Pairs a label with an action object from DataUserInfo.BaseOp, read from btn_op.
     */
    public static class TrialOrderButton implements Serializable {
        @SerializedName("btn_op")
        private DataUserInfo.BaseOp op;
        @SerializedName("btn_text")
        private String btnText;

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

    public static class FirstPayTip implements Serializable {
        /**
         * content has no annotation, so its key follows the field name, while buttonTitle reads
         * button_title.
         */
        private String content;
        @SerializedName("button_title")
        private String buttonTitle;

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
     * Deposit details reuse FeeItem for their rows and add a service-deposit int, total and
     * discount strings, and a dialog.
     */
    public static class DepositFeeInfo implements Serializable {
        @SerializedName("is_service_deposit")
        private int isServiceDeposit;
        @SerializedName("deposit_info")
        private ArrayList<FeeItem> depositInfo;
        @SerializedName("total_deposit_fee")
        private String totalDepositFee;
        @SerializedName("discount_deposit")
        private String discountDeposit;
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
         * Writes into totalDepositFee even though the method and parameter carry a different
         * spelling. Use the name as it stands when calling it.
         */
        public void setTotalDespositFee(String totalDespositFee) {
            this.totalDepositFee = totalDespositFee;
        }

        public String getDiscountDeposit() {
            return discountDeposit;
        }

        /**
         * Writes into discountDeposit. The method name is spelled as shown.
         */
        public void setDiscountDesposit(String discountDesposit) {
            this.discountDeposit = discountDesposit;
        }
    }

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
}
