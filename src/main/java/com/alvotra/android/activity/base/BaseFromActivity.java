/*
 * Tags an activity with the screen it was opened from: the integer field isFrom holds one of the
 * FROM_* codes, and each isFrom* helper compares it with a single constant so subclasses can
 * branch on their caller.
 */
package com.alvotra.android.activity.base;

import com.alvotra.common.BaseActivity;

public class BaseFromActivity extends BasePPActivity {

    /**
     * The annotation on isFrom names this same key.
     */
    public static final String EXTRA_FROM = "from";
    /**
     * 车辆搜索界面
     */
    public static final int FROM_SEARCH = 1;
    /**
     * 车辆认证
     */
    public static final int FROM_VERIFYING_CAR = 2;
    /**
     * 车辆信息
     */
    public static final int FROM_CAR_INFO = 3;
    /**
     * 拒绝订单选车
     */
    public static final int FROM_REJECT_ORDER = 4;
    /**
     * 来自提交车辆审核
     */
    public static final int FROM_SUBMIT_CAR = 5;
    /**
     * 来自租客的车详情UI
     */
    public static final int FROM_CAR_DETAIL = 6;
    /**
     * 租客的车详情UI中的日历UI
     */
    public static final int FROM_CAR_DETAIL_CALENDAR = 7;
    /**
     * 取车服务车辆搜索界面
     */
    public static final int FROM_TAKE_CAR_SERVICE = 7;
    /**
     * 送车服务车辆搜索界面
     */
    public static final int FROM_DELIVER_CAR_SERVICE = 8;
    /**
     * 首页
     */
    public static final int FROM_HOME = 9;

    /**
     * 来源页面标识，取值见FROM_*常量
     */
    @BaseActivity.SavedInstanceState(EXTRA_FROM)
    public int isFrom = 0;

    /**
     * The default isFrom of 0 matches none of the FROM_* codes, which run from 1 to 9, so this and
     * every check below return false until a code is assigned.
     */
    public boolean isFromSearch() {
        return isFrom == FROM_SEARCH;
    }

    public boolean isFromHome() {
        return isFrom == FROM_HOME;
    }

    public boolean isFromTakeCarService() {
        return isFrom == FROM_TAKE_CAR_SERVICE;
    }

    public boolean isFromDeliverCarService() {
        return isFrom == FROM_DELIVER_CAR_SERVICE;
    }

    public boolean isFromRejectOrder() {
        return isFrom == FROM_REJECT_ORDER;
    }

    public boolean isFromSubmitCar() {
        return isFrom == FROM_SUBMIT_CAR;
    }

    public boolean isFromRenterCarDetail() {
        return isFrom == FROM_CAR_DETAIL;
    }

    public boolean isFromCarDetailCalendar() {
        return isFrom == FROM_CAR_DETAIL_CALENDAR;
    }

}
