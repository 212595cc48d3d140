/*
 * Response for an owner's order list: one page of order rows, three per-status counts and a
 * next-page flag. Each row (OwnerOrderItem) carries order, car and renter details, fee and tip
 * text, and nests a UserInfo for the renter and an OrderPenaltyInfo for cancellation text. Every
 * field is bound to a JSON key through Gson's @SerializedName, so Java names can differ from keys,
 * as carBrand reads car_make and carLicense reads number_plate. CarOrderDetailAdapter binds these
 * rows to list layouts, picks layouts and accept/reject calls from showStyle, and builds tap links
 * from serviceTypeTip and serviceTypeTipLinks.
 */
package com.alvotra.android.carowner_order.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.ServiceTypeTipLink;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataOwnerOrderList extends Data {

    @SerializedName("order_list")
    private ArrayList<OwnerOrderItem> ownerOrderItemList;

    /**
     * The three counts sit beside the page of rows and stay 0 when their keys are missing.
     */
    @SerializedName("todo_cnt")
    private int todoCnt;

    @SerializedName("doing_cnt")
    private int doingCnt;

    @SerializedName("review_cnt")
    private int reviewCnt;

    /**
     * Arrives as an int rather than a boolean; this class only stores it, and callers decide how
     * zero and nonzero are read.
     */
    @SerializedName("has_nextpage")
    private int hasNextPage;

    public ArrayList<OwnerOrderItem> getOwnerOrderItemList() {
        return ownerOrderItemList;
    }

    public void setOwnerOrderItemList( ArrayList<OwnerOrderItem> ownerOrderItemList ) {
        this.ownerOrderItemList = ownerOrderItemList;
    }

    public int getTodoCnt() {
        return todoCnt;
    }

    public void setTodoCnt( int todoCnt ) {
        this.todoCnt = todoCnt;
    }

    public int getDoingCnt() {
        return doingCnt;
    }

    public void setDoingCnt( int doingCnt ) {
        this.doingCnt = doingCnt;
    }

    public int getReviewCnt() {
        return reviewCnt;
    }

    public void setReviewCnt( int reviewCnt ) {
        this.reviewCnt = reviewCnt;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage( int hasNextPage ) {
        this.hasNextPage = hasNextPage;
    }

    public static class OwnerOrderItem implements Serializable, MultiItemEntity {
        /**
         * Fixed serialization id, so an OwnerOrderItem written with Java serialization reads back
         * as long as this value is unchanged.
         */
        private static final long serialVersionUID = 2469724481597021941L;

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("service_type")
        private String serviceType;
        /**
         * Plain text shown in the help dialog; the ranges in serviceTypeTipLinks are character
         * offsets into this exact string, so both must come from the same response.
         */
        @SerializedName("service_type_tip")
        private String serviceTypeTip;
        @SerializedName("status")
        private String status;
        @SerializedName("order_status")
        private String orderStatus;
        /**
         * On the pending tab, 1 selects the show-style row layout and any other value, including
         * the default 0, the other pending layout; in accept and reject clicks, 1 calls
         * postAcceptOrder/postRejectOrder and anything else postAcceptPenalty/postRejectPenalty.
         */
        @SerializedName("show_style")
        private int showStyle;
        @SerializedName("car_make")
        private String carBrand;
        @SerializedName("car_cover")
        private String carCover;
        @SerializedName("rc_make")
        private String rcMake;
        @SerializedName("number_plate")
        private String carLicense;
        /**
         * Start and end stay as the server's strings; nothing in this class parses them as times.
         */
        @SerializedName("begin")
        private String begin;
        @SerializedName("end")
        private String end;
        @SerializedName("order_duration")
        private String orderDuration;
        /**
         * The adapter's chat click and OwnerOrderUtil.callRenter read through this object, so rows
         * reaching those actions are expected to carry a user.
         */
        @SerializedName("user")
        private UserInfo userInfo;

        /**
         * Gson binds allow_chat through the field directly, so the isEnableChat/setEnableChat
         * accessor names play no part in parsing.
         */
        @SerializedName("allow_chat")
        private boolean isEnableChat;
        @SerializedName( "order_fee" )
        private String orderFee;
        @SerializedName( "order_fee_tip" )
        private String orderFeeTip;
        @SerializedName("todo_extra_tip")
        private String todoExtraTip;


        /**
         * Null unless the response includes order_cancelled_info.
         */
        @SerializedName( "order_cancelled_info" )
        private OrderPenaltyInfo penaltyInfo;

        @SerializedName("will_out_of_city_label")
        private String outOfCityLabel;
        /**
         * The out-of-city flag is a string like its label, not a boolean.
         */
        @SerializedName("will_out_of_city")
        private String outOfCity;

        /**
         * Each link's range is a "start,end" string that CarOrderDetailAdapter.setTipContent
         * parses to make part of serviceTypeTip tappable; when null the tip shows as plain text.
         */
        @SerializedName( "service_type_tip_links" )
        private List<ServiceTypeTipLink> serviceTypeTipLinks;

        @SerializedName("finance_send_car_place")
        private String sendCarPlace;

        @SerializedName("fuel_type")
        private String fuelType;

        public List<ServiceTypeTipLink> getServiceTypeTipLinks() {
            return serviceTypeTipLinks;
        }

        public void setServiceTypeTipLinks( List<ServiceTypeTipLink> serviceTypeTipLinks ) {
            this.serviceTypeTipLinks = serviceTypeTipLinks;
        }

        public String getSendCarPlace() {
            return sendCarPlace;
        }

        public void setSendCarPlace( String sendCarPlace ) {
            this.sendCarPlace = sendCarPlace;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType( String fuelType ) {
            this.fuelType = fuelType;
        }

        public String getOutOfCityLabel() {
            return outOfCityLabel;
        }

        public void setOutOfCityLabel( String outOfCityLabel ) {
            this.outOfCityLabel = outOfCityLabel;
        }

        public String getOutOfCity() {
            return outOfCity;
        }

        public void setOutOfCity( String outOfCity ) {
            this.outOfCity = outOfCity;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType( String serviceType ) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeTip() {
            return serviceTypeTip;
        }

        public void setServiceTypeTip( String serviceTypeTip ) {
            this.serviceTypeTip = serviceTypeTip;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId( String orderId ) {
            this.orderId = orderId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId( String carId ) {
            this.carId = carId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus( String status ) {
            this.status = status;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus( String orderStatus ) {
            this.orderStatus = orderStatus;
        }

        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle( int showStyle ) {
            this.showStyle = showStyle;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand( String carBrand ) {
            this.carBrand = carBrand;
        }

        public String getCarCover() {
            return carCover;
        }

        public void setCarCover( String carCover ) {
            this.carCover = carCover;
        }

        public String getRcMake() {
            return rcMake;
        }

        public void setRcMake( String rcMake ) {
            this.rcMake = rcMake;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense( String carLicense ) {
            this.carLicense = carLicense;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin( String begin ) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd( String end ) {
            this.end = end;
        }

        public String getOrderDuration() {
            return orderDuration;
        }

        public void setOrderDuration( String orderDuration ) {
            this.orderDuration = orderDuration;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo( UserInfo userInfo ) {
            this.userInfo = userInfo;
        }

        public boolean isEnableChat() {
            return isEnableChat;
        }

        public void setEnableChat( boolean enableChat ) {
            isEnableChat = enableChat;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public void setOrderFee( String orderFee ) {
            this.orderFee = orderFee;
        }

        public String getOrderFeeTip() {
            return orderFeeTip;
        }

        public void setOrderFeeTip( String orderFeeTip ) {
            this.orderFeeTip = orderFeeTip;
        }

        public String getTodoExtraTip() {
            return todoExtraTip;
        }

        public void setTodoExtraTip( String todoExtraTip ) {
            this.todoExtraTip = todoExtraTip;
        }

        public OrderPenaltyInfo getPenaltyInfo() {
            return penaltyInfo;
        }

        public void setPenaltyInfo( OrderPenaltyInfo penaltyInfo ) {
            this.penaltyInfo = penaltyInfo;
        }

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * Returns 0 for every item; the adapter shown chooses row layouts in its own
         * getDefItemViewType from the tab type and showStyle.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Renter record under the user key; Serializable so an OwnerOrderItem holding one can go
     * through Java serialization.
     */
    public static class UserInfo implements Serializable {

        @SerializedName("name")
        private String userName;
        /**
         * The adapter's chat click uses this uid as the conversation target id.
         */
        @SerializedName("uid")
        private String userUid;
        @SerializedName("avatar")
        private String userAvatar;
        /**
         * OwnerOrderUtil.callRenter shows a no-phone toast when this is null and otherwise offers
         * to call it.
         */
        @SerializedName("hp")
        private String userPhoneNumber;
        @SerializedName("credit_icon")
        private String userCreditIcon;
        @SerializedName("role_str")
        private String userRole;

        public String getUserName() {
            return userName;
        }

        public void setUserName( String userName ) {
            this.userName = userName;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid( String userUid ) {
            this.userUid = userUid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar( String userAvatar ) {
            this.userAvatar = userAvatar;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setUserPhoneNumber( String userPhoneNumber ) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getUserCreditIcon() {
            return userCreditIcon;
        }

        public void setUserCreditIcon( String userCreditIcon ) {
            this.userCreditIcon = userCreditIcon;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole( String userRole ) {
            this.userRole = userRole;
        }
    }

    /**
     * Holds only the msg text of order_cancelled_info; Serializable for the same reason as
     * UserInfo.
     */
    public static class OrderPenaltyInfo implements Serializable {

        @SerializedName( "msg" )
        private String orderCancelledMessage;

        public String getOrderCancelledMessage() {
            return orderCancelledMessage;
        }

        public void setOrderCancelledMessage( String orderCancelledMessage ) {
            this.orderCancelledMessage = orderCancelledMessage;
        }
    }
}
