/*
 * Persists the state of a timed share discount and derives its countdown. Each record method and
 * plain getter maps to a PreferenceManager static accessor, so the singleton holds no data of its
 * own and the values outlive the process. recordData fills the fields from one of two server
 * models and clearData resets them. getClockLeftTime and isShowDiscountTimer work out the
 * remaining seconds from the stored start time and limit, all in seconds to match
 * currentTimeMillis divided by 1000.
 */
package com.alvotra.android.manager;

import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.android.net.json.DataShare;
import com.alvotra.common.controller.PreferenceManager;

public class DiscountShareManger {

    private final static String TAG = "DiscountShareManger";

    private static DiscountShareManger mInstance = null;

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

    private DiscountShareManger() {
    }

    /**
     * Time in seconds at which the countdown began; getClockLeftTime treats 0 as no start
     * recorded.
     */
    public void recordStartTime(long startTime) {
        PreferenceManager.setDiscountShareStartTime(startTime);
    }

    public long getStartTime() {
        return PreferenceManager.getDiscountShareStartTime();
    }

    /**
     * Total countdown length in seconds, counted from the start time.
     */
    public void recordLimitedTime(long limitedTime) {
        PreferenceManager.setDiscountShareLimitedTime(limitedTime);
    }

    public long getLimitedTime() {
        return PreferenceManager.getDiscountShareLimitedTime();
    }

    public void recordAmount(float amount) {
        PreferenceManager.setDiscountShareAmount(amount);
    }

    public float getAmount() {
        return PreferenceManager.getDiscountShareAmount();
    }

    public void recordLabel(String label) {
        PreferenceManager.setDiscountShareLabel(label);
    }

    public String getLable() {
        return PreferenceManager.getDiscountShareLabel();
    }

    public void recordValue(String value) {
        PreferenceManager.setDiscountShareValue(value);
    }

    public String getValue() {
        return PreferenceManager.getDiscountShareValue();
    }

    public void recordTip(String tip) {
        PreferenceManager.setDiscountShareTip(tip);
    }

    public String getTip() {
        return PreferenceManager.getDiscountShareTip();
    }

    public void recordTitle(String title) {
        PreferenceManager.setDiscountShareTitle(title);
    }

    public String getTitle() {
        return PreferenceManager.getDiscountShareTitle();
    }

    public void recordTitleFormat(String titleFormat) {
        PreferenceManager.setDiscountShareTitleFormat(titleFormat);
    }

    public String getTitleFormat() {
        return PreferenceManager.getDiscountShareTitleFormat();
    }

    public void recordDesc(String desc) {
        PreferenceManager.setDiscountShareDesc(desc);
    }

    public String getDesc() {
        return PreferenceManager.getDiscountShareDesc();
    }

    public void recordBtnTxt(String btnTxt) {
        PreferenceManager.setDiscountShareBtnTxt(btnTxt);
    }

    public String getBtnTxt() {
        return PreferenceManager.getDiscountShareBtnTxt();
    }

    /**
     * Share model: the countdown starts now and the server's remaining time becomes the limit, so
     * the clock runs from the moment of recording.
     */
    public void recordData(DataShare.ShareDiscountTimeInfo discountTimeInfo) {
        DiscountShareManger.getInstance().recordStartTime(System.currentTimeMillis() / 1000);
        DiscountShareManger.getInstance().recordLimitedTime(
                discountTimeInfo.getLeftTime());
        DiscountShareManger.getInstance().recordAmount(discountTimeInfo.getAmount());
        DiscountShareManger.getInstance().recordLabel(discountTimeInfo.getLabel());
        DiscountShareManger.getInstance().recordValue(discountTimeInfo.getValue());
        DiscountShareManger.getInstance().recordTip(discountTimeInfo.getTip());
        DiscountShareManger.getInstance().recordTitle(discountTimeInfo.getTitle());
        DiscountShareManger.getInstance().recordTitleFormat(
                discountTimeInfo.getTitleFormat());
        DiscountShareManger.getInstance().recordDesc(discountTimeInfo.getDesc());
        DiscountShareManger.getInstance().recordBtnTxt(discountTimeInfo.getBtnTxt());
    }

    /**
     * Car-module model: both the start time and the maximum length come from the server, so time
     * that passed before recording still counts.
     */
    public void recordData(DataCarModule.DiscountTimeInfo discountTimeInfo) {

        DiscountShareManger.getInstance().recordStartTime(discountTimeInfo.getStartTime());
        DiscountShareManger.getInstance()
                .recordLimitedTime(discountTimeInfo.getMaxTime());
        DiscountShareManger.getInstance().recordAmount(discountTimeInfo.getAmount());
        DiscountShareManger.getInstance().recordLabel(discountTimeInfo.getLabel());
        DiscountShareManger.getInstance().recordValue(discountTimeInfo.getValue());
        DiscountShareManger.getInstance().recordTip(discountTimeInfo.getTip());
        DiscountShareManger.getInstance().recordTitle(discountTimeInfo.getTitle());
        DiscountShareManger.getInstance()
                .recordTitleFormat(discountTimeInfo.getTitleFormat());
        DiscountShareManger.getInstance().recordDesc(discountTimeInfo.getDesc());
        DiscountShareManger.getInstance().recordBtnTxt(discountTimeInfo.getBtnTxt()
        );
    }

    /**
     * A zero start time makes getClockLeftTime fall back to the network value, and a zero limit
     * makes isShowDiscountTimer return false.
     */
    public void clearData() {
        DiscountShareManger.getInstance().recordStartTime(0);
        DiscountShareManger.getInstance().recordLimitedTime(0);
        DiscountShareManger.getInstance().recordAmount(0);
        DiscountShareManger.getInstance().recordLabel("");
        DiscountShareManger.getInstance().recordValue("");
        DiscountShareManger.getInstance().recordTip("");
        DiscountShareManger.getInstance().recordTitle("");
        DiscountShareManger.getInstance().recordDesc("");
        DiscountShareManger.getInstance().recordBtnTxt(""
        );
    }

    /**
     * Returns the seconds left, never negative.
     */
    public long getClockLeftTime(long leftTimeRequestFromNetWork) {
        long clockLeftTime;
        // Example: limit 3600, start 1000 and now 1600 give 3600 - 600 = 3000; at now 5000 the
        // result is -400, clamped to 0. With no start time the network value is used, and a
        // negative one becomes 0.
        if (DiscountShareManger.getInstance().getStartTime() > 0) {
            // 倒计时的剩余时间 = 剩余时长 - （当前时间戳 - 创建时间） 单位 ： s
            clockLeftTime = DiscountShareManger.getInstance().getLimitedTime() - (System.currentTimeMillis() / 1000 - DiscountShareManger.getInstance().getStartTime());
        } else {
            clockLeftTime = leftTimeRequestFromNetWork > 0 ? leftTimeRequestFromNetWork : 0;
        }
        clockLeftTime = clockLeftTime < 0 ? 0 : clockLeftTime;

        return clockLeftTime;
    }

    /**
     * True only while the countdown is running and not finished, that is 0 < left < limit. At the
     * start time, left equals the limit, so the result is false; with limit 3600 and 3000 left it
     * is true. A network fallback value is still compared with the stored limit.
     */
    public boolean isShowDiscountTimer(long leftTimeRequestFromNetWork) {
        long clockLeftTime = getClockLeftTime(leftTimeRequestFromNetWork);
        return clockLeftTime > 0 && clockLeftTime < DiscountShareManger.getInstance().getLimitedTime();
    }
}
