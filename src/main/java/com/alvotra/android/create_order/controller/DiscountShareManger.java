/*
 * Stores one discount-share countdown and its display texts through CreateOrderPreference, so the
 * values outlive this object and the process. This singleton keeps no fields of its own. Either
 * recordData overload fills all the values, and clearData resets them. getClockLeftTime and
 * isShowDiscountTimer work out the remaining seconds from the stored start time and limit, both in
 * seconds.
 */
package com.alvotra.android.create_order.controller;

import com.alvotra.android.create_order.model.DataShare;
import com.alvotra.common.model.DataCarModule;

/**
 * 记录接收到的倒计时数据
 */
public class DiscountShareManger {

    private static DiscountShareManger mInstance;

    private DiscountShareManger() {
    }

    /**
     * Lazily creates the single instance under a class lock. All reads and writes go to
     * CreateOrderPreference, so the instance itself carries no state.
     */
    public static DiscountShareManger getInstance() {
        if (mInstance == null) {
            synchronized (DiscountShareManger.class) {
                if (mInstance == null) {
                    mInstance = new DiscountShareManger();
                }
            }
        }
        return mInstance;
    }

    /**
     * The start time is kept in seconds since the epoch, because getClockLeftTime compares it with
     * the current clock divided by 1000.
     */
    public void recordStartTime(long start_time) {
        CreateOrderPreference.get().setDiscountShareStartTime(start_time);
    }

    public long getStartTime() {
        return CreateOrderPreference.get().getDiscountShareStartTime();
    }

    /**
     * The limit is the countdown length in seconds, counted from the stored start time.
     */
    public void recordLimitedTime(long max_time) {
        CreateOrderPreference.get().setDiscountShareLimitedTime(max_time);
    }

    public long getLimitedTime() {
        return CreateOrderPreference.get().getDiscountShareLimitedTime();
    }

    public void recordAmount(float amount) {
        CreateOrderPreference.get().setDiscountShareAmount(amount);
    }

    public float getAmount() {
        return CreateOrderPreference.get().getDiscountShareAmount();
    }

    public void recordLabel(String label) {
        CreateOrderPreference.get().setDiscountShareLabel(label);
    }

    public String getLable() {
        return CreateOrderPreference.get().getDiscountShareLabel();
    }

    public void recordValue(String value) {
        CreateOrderPreference.get().setDiscountShareValue(value);
    }

    public String getValue() {
        return CreateOrderPreference.get().getDiscountShareValue();
    }

    public void recordTip(String tip) {
        CreateOrderPreference.get().setDiscountShareTip(tip);
    }

    public String getTip() {
        return CreateOrderPreference.get().getDiscountShareTip();
    }

    public void recordTitle(String title) {
        CreateOrderPreference.get().setDiscountShareTitle(title);
    }

    public String getTitle() {
        return CreateOrderPreference.get().getDiscountShareTitle();
    }

    public void recordTitleFormat(String titleFormat) {
        CreateOrderPreference.get().setDiscountShareTitleFormat(titleFormat);
    }

    public String getTitleFormat() {
        return CreateOrderPreference.get().getDiscountShareTitleFormat();
    }

    public void recordDesc(String desc) {
        CreateOrderPreference.get().setDiscountShareDesc(desc);
    }

    public String getDesc() {
        return CreateOrderPreference.get().getDiscountShareDesc();
    }

    public void recordBtnTxt(String btnTxt) {
        CreateOrderPreference.get().setDiscountShareBtnTxt(btnTxt);
    }

    public String getBtnTxt() {
        return CreateOrderPreference.get().getDiscountShareBtnTxt();
    }

    public void recordData(DataShare.ShareDiscountTimeInfo discountTimeInfo) {
        // The start time is now, in whole seconds, so the server's remaining time becomes the
        // limit counted from this moment.
        recordStartTime(System.currentTimeMillis()/1000);
        recordLimitedTime(discountTimeInfo.getLeftTime());
        recordAmount(discountTimeInfo.getAmount());
        recordLabel(discountTimeInfo.getLabel());
        recordValue(discountTimeInfo.getValue());
        recordTip(discountTimeInfo.getTip());
        recordTitle(discountTimeInfo.getTitle());
        recordTitleFormat(discountTimeInfo.getTitleFormat());
        recordDesc(discountTimeInfo.getDesc());
        recordBtnTxt(discountTimeInfo.getBtnTxt());
    }

    public void recordData(DataCarModule.DiscountTimeInfo discountTimeInfo) {
        // Here the start and maximum time are taken as given in the car module data instead of
        // from the local clock.
        recordStartTime(discountTimeInfo.getStartTime());
        recordLimitedTime(discountTimeInfo.getMaxTime());
        recordAmount(discountTimeInfo.getAmount());
        recordLabel(discountTimeInfo.getLabel());
        recordValue(discountTimeInfo.getValue());
        recordTip(discountTimeInfo.getTip());
        recordTitle(discountTimeInfo.getTitle());
        recordTitleFormat(discountTimeInfo.getTitleFormat());
        recordDesc(discountTimeInfo.getDesc());
        recordBtnTxt(discountTimeInfo.getBtnTxt());
    }

    public void clearData() {
        // A zero start time makes getClockLeftTime fall back to the leftTime the caller passes.
        recordStartTime(0);
        recordLimitedTime(0);
        recordAmount(0);
        recordLabel("");
        recordValue("");
        recordTip("");
        recordTitle("");
        recordDesc("");
        recordBtnTxt("");
    }

    /**
     * 距离分享减免结束的剩余秒数
     */
    public long getClockLeftTime(long leftTime) {
        // With a recorded start, remaining = limit − elapsed seconds. For example, limit 600,
        // start 1000 and now 1250 give 600 − 250 = 350. Without a start, the caller's value is
        // used.
        if (getStartTime() > 0) {
            leftTime = getLimitedTime() - ((System.currentTimeMillis() / 1000 - getStartTime()));
        } else {
            if (leftTime <= 0)
                leftTime = 0;
        }
        // Clamps an overrun to 0. For example, a limit of 600 with 700 seconds elapsed gives −100,
        // which becomes 0.
        if (leftTime < 0) {
            leftTime = 0;
        }
        return leftTime;
    }

    /**
     * 是否展示分享减免
     */
    public boolean isShowDiscountTimer(long leftTime) {
        // The timer shows only while the remaining time is strictly between 0 and the stored
        // limit. With no start recorded and a limit of 600, a leftTime of 300 shows, but a
        // leftTime of 600 or more does not.
        leftTime = getClockLeftTime(leftTime);
        return leftTime>0 && leftTime < getLimitedTime();
    }

}
