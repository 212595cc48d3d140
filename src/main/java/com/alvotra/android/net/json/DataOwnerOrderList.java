/*
 * Holds a parsed owner order-list response, which Gson fills through the @SerializedName keys:
 * OwnerOrderItem rows, three per-tab counters and a paging value. Each OwnerOrderItem carries car
 * and renter details, with the renter in a nested UserInfo, plus optional fee, penalty and fuel
 * fields, and its orderType string is matched against the three ORDER_TYPE_ constants.
 * DataOwnerOrderOperation is a separate response type for the result of an order action, carrying
 * a post-action OrderOperationDialog and a DataCommonDialog. The classes only store and return
 * values, and no member validates or computes anything.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataOwnerOrderList extends Data {

    /**
     * Null when order_list is absent; Gson keeps the rows in the order the response gives them.
     */
    @SerializedName(value = "order_list")
    private ArrayList<OwnerOrderItem> ownerOrderItemList;

    /**
     * Each counter defaults to 0 when its key is missing.
     */
    @SerializedName(value = "todo_cnt")
    private int todoCnt;

    @SerializedName(value = "doing_cnt")
    private int doingCnt;

    @SerializedName(value = "review_cnt")
    private int reviewCnt;

    @SerializedName(value = "has_nextpage")
    private int hasNextPage;// 是否还有下一页，-1：没有， 否则为下一页偏移量，客户端无须处理，仅传回

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<OwnerOrderItem> getOwnerOrderItemList() {
        return ownerOrderItemList;
    }

    public void setOwnerOrderItemList(ArrayList<OwnerOrderItem> ownerOrderItemList) {
        this.ownerOrderItemList = ownerOrderItemList;
    }

    public int getTodoCnt() {
        return todoCnt;
    }

    public void setTodoCnt(int todoCnt) {
        this.todoCnt = todoCnt;
    }

    public int getDoingCnt() {
        return doingCnt;
    }

    public void setDoingCnt(int doingCnt) {
        this.doingCnt = doingCnt;
    }

    public int getReviewCnt() {
        return reviewCnt;
    }

    public void setReviewCnt(int reviewCnt) {
        this.reviewCnt = reviewCnt;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Wraps the single msg string of order_cancelled_info; an item without that key has a null
     * penaltyInfo.
     */
    public static class OrderPenaltyInfo implements Serializable {
        @SerializedName(value = "msg")
        private String orderCancelledMessage;// 取消订单信息

        public String getOrderCancelledMessage() {
            return orderCancelledMessage;
        }

        public void setOrderCancelledMessage(String orderCancelledMessage) {
            this.orderCancelledMessage = orderCancelledMessage;
        }
    }

    /**
     * The fixed serialVersionUID below keeps Java-serialized items readable only while it stays
     * the same.
     */
    public static class OwnerOrderItem implements Serializable {
        private static final long serialVersionUID = 2469724481597021941L;

        /**
         * Compare with ORDER_TYPE_NORMAL.equals(item.getOrderType()) rather than ==, because
         * orderType is a new string parsed from JSON and not the same instance as this constant.
         */
        public static final String ORDER_TYPE_NORMAL = "normal";
        public static final String ORDER_TYPE_FEE = "penalty";
        public static final String ORDER_TYPE_LONG = "long";

        @SerializedName(value = "order_id")
        private String orderId;

        @SerializedName(value = "car_id")
        private String carId;

        /**
         * status and order_status arrive as two separate strings, and the item keeps both exactly
         * as given.
         */
        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "order_status")
        private String orderStatus;

        @SerializedName(value = "show_style")
        private int showStyle;  //1 即将出车，2 租期中

        /**
         * The field named carBrand is filled from car_make and carLicense from number_plate;
         * rc_make is a separate string.
         */
        @SerializedName(value = "car_make")
        private String carBrand;

        @SerializedName(value = "rc_make")
        private String rcMake;

        @SerializedName(value = "number_plate")
        private String carLicense;

        /**
         * begin and end are kept as the raw strings sent; nothing here parses them into times.
         */
        @SerializedName(value = "begin")
        private String begin;

        @SerializedName(value = "end")
        private String end;

        @SerializedName(value = "order_duration")
        private String orderDuration;

        /**
         * Nested renter details under the user key; null when that key is absent.
         */
        @SerializedName(value = "user")
        private UserInfo userInfo;

        /**
         * Mapped from allow_chat, and a missing key leaves false; the accessor pair is
         * isEnableChat and setEnableChat.
         */
        @SerializedName(value = "allow_chat")
        private boolean isEnableChat; // 是否能聊天

        @SerializedName(value = "require_service_msg")
        private String requireServiceMsg;   // 要求客服提醒用户备齐身份证

        @SerializedName(value = "order_fee")
        private String orderFee; // 订单费用，待出车订单时才返回该字段

        @SerializedName(value = "order_fee_tip")
        private String orderFeeTip; // 订单费用提示，待出车订单时才返回该字段

        @SerializedName(value = "todo_extra_tip")
        private String todoExtraTip; // todo订单的额外提示信息，出车单：限行提醒，请留意订单时间

        @SerializedName(value = "contact_type")
        private int contactType; // 联系车主类型： 0拨打电话咨询车主 1拨打电话咨询客服（类型项每次请求返回都要处理）

        @SerializedName(value = "order_cancelled_info")
        private OrderPenaltyInfo penaltyInfo;// 取消订单信息

        @SerializedName(value = "order_type")
        private String orderType;// 订单类型 "normal":普通, "penalty":罚金(取消订单时生成), "long":长租

        @SerializedName(value = "nofuel")
        private int noFuel;// 无油状态 0无 1缺油

        /**
         * Kept as text, so the value has to be parsed before any numeric comparison.
         */
        @SerializedName(value = "fuel")
        private String fuel;// 油量百分比

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getRcMake() {
            return rcMake;
        }

        public void setRcMake(String rcMake) {
            this.rcMake = rcMake;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getOrderDuration() {
            return orderDuration;
        }

        public void setOrderDuration(String orderDuration) {
            this.orderDuration = orderDuration;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public boolean isEnableChat() {
            return isEnableChat;
        }

        public void setEnableChat(boolean enableChat) {
            isEnableChat = enableChat;
        }

        public String getRequireServiceMsg() {
            return requireServiceMsg;
        }

        public void setRequireServiceMsg(String requireServiceMsg) {
            this.requireServiceMsg = requireServiceMsg;
        }

        /**
         * Returns null on items whose response left out order_fee.
         */
        public String getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(String orderFee) {
            this.orderFee = orderFee;
        }

        public String getOrderFeeTip() {
            return orderFeeTip;
        }

        public void setOrderFeeTip(String orderFeeTip) {
            this.orderFeeTip = orderFeeTip;
        }

        public String getTodoExtraTip() {
            return todoExtraTip;
        }

        public void setTodoExtraTip(String todoExtraTip) {
            this.todoExtraTip = todoExtraTip;
        }

        /**
         * A missing contact_type reads as 0.
         */
        public int getContactType() {
            return contactType;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public OrderPenaltyInfo getPenaltyInfo() {
            return penaltyInfo;
        }

        public void setPenaltyInfo(OrderPenaltyInfo penaltyInfo) {
            this.penaltyInfo = penaltyInfo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        /**
         * A missing nofuel key reads as 0.
         */
        public int getNoFuel() {
            return noFuel;
        }

        public void setNoFuel(int noFuel) {
            this.noFuel = noFuel;
        }

        public String getFuel() {
            return fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * These three static getters return the ORDER_TYPE_ constants unchanged.
         */
        public static String getOrderTypeNormal() {
            return ORDER_TYPE_NORMAL;
        }

        public static String getOrderTypeFee() {
            return ORDER_TYPE_FEE;
        }

        public static String getOrderTypeLong() {
            return ORDER_TYPE_LONG;
        }
    }

    /**
     * 车主充电哟远程开锁伴随do及其弹框
     */

    public static class DataOwnerOrderOperation extends Data implements Serializable {
        @SerializedName(value = "send_car_tip")
        private OrderOperationDialog orderOperationDialog; // 订单动作执行成功后弹窗相关数据，限远程
        private DataCommonDialog dialog; // 订单动作的提示弹窗，类型包含充电卡，车车勾兑，远程开锁

        public DataCommonDialog getDialog() {
            return dialog;
        }

        public void setDialog(DataCommonDialog dialog) {
            this.dialog = dialog;
        }

        public OrderOperationDialog getOrderOperationDialog() {
            return orderOperationDialog;
        }

        public void setOrderOperationDialog(OrderOperationDialog orderOperationDialog) {
            this.orderOperationDialog = orderOperationDialog;
        }
    }

    /**
     * Three plain strings from title, content and button; each is null when its key is missing.
     */
    public static class OrderOperationDialog implements Serializable {
        @SerializedName(value = "title")
        private String title;

        @SerializedName(value = "content")
        private String content;

        @SerializedName(value = "button")
        private String button;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }
    }

    /**
     * Each renter field is a string under a short key, e.g. hp fills userPhoneNumber and role_str
     * fills userRole.
     */
    public static class UserInfo implements Serializable {
        @SerializedName(value = "uid")
        private String userUid;

        @SerializedName(value = "name")
        private String userName;

        @SerializedName(value = "avatar")
        private String userAvatar;

        @SerializedName(value = "hp")
        private String userPhoneNumber;

        @SerializedName(value = "credit_icon")
        private String userCreditIcon;

        @SerializedName(value = "role_str")
        private String userRole;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getUserCreditIcon() {
            return userCreditIcon;
        }

        public void setUserCreditIcon(String userCreditIcon) {
            this.userCreditIcon = userCreditIcon;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }
}
