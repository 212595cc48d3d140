/*
 * Models the order-detail response that Gson builds from JSON. Each top-level block is matched to
 * a JSON key through its @SerializedName annotation, and each block has its own nested static
 * class. Gson fills the fields by reflection, and callers read them back through the getters. The
 * setters let code replace whole blocks. No method holds logic or shares state beyond its own
 * instance's fields. OrderAction is reused by many blocks, so changing it changes how all of them
 * are read. A key missing from the response leaves object fields null and numeric fields 0, so any
 * getter here can return null or 0.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.ServiceTypeTipLink;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Gson also fills any fields declared in superclasses and skips JSON keys that match no field, so
 * extra keys in the response are dropped silently.
 */
public class DataOrderDetail extends Data {
    /**
     * notification and insurance share the OrderAction type, so each holds one style code, title,
     * desc and op rather than a type of its own.
     */
    @SerializedName("order_notification")
    private OrderAction notification;
    @SerializedName("order_common")
    private OrderDetailCommon common;
    @SerializedName("order_status")
    private OrderDetailStatus status;
    @SerializedName("order_alert")
    private OrderDetailAlert alert;
    /**
     * The first-task block holds the countdown, the task list and the two accept panels; the whole
     * block is null when order_first_task is absent.
     */
    @SerializedName("order_first_task")
    private OrderDetailFirstTask firstTask;
    @SerializedName("order_guide_operate")
    private OrderDetailGuide guide;
    @SerializedName("order_assistant")
    private OrderDetailAssist assist;
    @SerializedName("order_insurance")
    private OrderAction insurance;

    /**
     * Getters in this file return the stored reference, not a copy, so a caller that changes the
     * returned object also changes this bean.
     */
    public OrderAction getInsurance() {
        return insurance;
    }

    public void setInsurance(OrderAction insurance) {
        this.insurance = insurance;
    }

    public OrderDetailAlert getAlert() {
        return alert;
    }

    public void setAlert(OrderDetailAlert alert) {
        this.alert = alert;
    }

    public OrderDetailCommon getCommon() {
        return common;
    }

    public void setCommon(OrderDetailCommon common) {
        this.common = common;
    }

    public OrderDetailStatus getStatus() {
        return status;
    }

    public void setStatus(OrderDetailStatus status) {
        this.status = status;
    }

    public OrderAction getNotification() {
        return notification;
    }

    public void setNotification(OrderAction notification) {
        this.notification = notification;
    }

    public OrderDetailFirstTask getFirstTask() {
        return firstTask;
    }

    public void setFirstTask(OrderDetailFirstTask firstTask) {
        this.firstTask = firstTask;
    }

    public OrderDetailGuide getGuide() {
        return guide;
    }

    public void setGuide(OrderDetailGuide guide) {
        this.guide = guide;
    }

    public OrderDetailAssist getAssist() {
        return assist;
    }

    public void setAssist(OrderDetailAssist assist) {
        this.assist = assist;
    }

    /**
     * Any of these dialogs and the tip may be null on its own, since each is filled only when its
     * key is present.
     */
    public static class OrderDetailAlert implements Serializable {
        @SerializedName("risk_dialog")
        private DataCommonDialog riskDialog;
        @SerializedName("first_pay_tip_dialog")
        private DataCommonDialog firstPayTipDialog;
        /**
         * preDialog is filled from the simple_dialog key rather than a key matching its name;
         * renaming the field is harmless, but changing this annotation breaks the mapping.
         */
        @SerializedName("simple_dialog")
        private DataCommonDialog preDialog;
        /**
         * loactionTip receives the position_tip string, and its getter and setter keep the same
         * spelling.
         */
        @SerializedName("position_tip")
        private String loactionTip;

        public DataCommonDialog getRiskDialog() {
            return riskDialog;
        }

        public void setRiskDialog(DataCommonDialog riskDialog) {
            this.riskDialog = riskDialog;
        }

        public DataCommonDialog getFirstPayTipDialog() {
            return firstPayTipDialog;
        }

        public void setFirstPayTipDialog(DataCommonDialog firstPayTipDialog) {
            this.firstPayTipDialog = firstPayTipDialog;
        }

        public String getLoactionTip() {
            return loactionTip;
        }

        public void setLoactionTip(String loactionTip) {
            this.loactionTip = loactionTip;
        }

        public DataCommonDialog getPreDialog() {
            return preDialog;
        }

        public void setPreDialog(DataCommonDialog preDialog) {
            this.preDialog = preDialog;
        }
    }

    /**
     * With no annotation, title is matched by field name under Gson's default naming policy.
     */
    public static class OrderDetailAssist implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * title and operates map by field name; operates keeps the JSON array order, and it is null
     * rather than empty when the key is missing.
     */
    public static class OrderDetailGuide implements Serializable {
        private String title;
        private List<OrderAction> operates;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<OrderAction> getOperates() {
            return operates;
        }

        public void setOperates(List<OrderAction> operates) {
            this.operates = operates;
        }
    }

    /**
     * Filled from the order_confirm key of OrderDetailFirstTask; it pairs an agree action and a
     * deny action with fee, service-type, fuel and out-of-city text.
     */
    public static class OrderDetailAcceptOrder implements Serializable {

        @SerializedName("accept_btn_agree")
        private OrderAction btnAgree;
        @SerializedName("accept_btn_deny")
        private OrderAction btnDeny;

        /**
         * Fee values stay strings, so any formatting or arithmetic is up to callers; Gson's String
         * adapter also accepts a JSON number here and stores its text.
         */
        @SerializedName("order_fee")
        private String orderFee;
        @SerializedName("order_fee_tip")
        private String orderFeeTip;

        @SerializedName("service_type")
        private String serviceType;
        @SerializedName("service_type_tip")
        private String serviceTypeTip;
        /**
         * Each entry is a ServiceTypeTipLink from the common model; the list is null when the key
         * is absent and empty when the JSON array is empty.
         */
        @SerializedName("service_type_tip_links")
        private List<ServiceTypeTipLink> serviceTypeTipLinks;

        @SerializedName("fuel_type")
        private String fuelType;

        @SerializedName("will_out_of_city_label")
        private String willOutOfCityLabel;
        /**
         * willOutOfCity is a String, not a boolean, so callers compare its text rather than test a
         * flag.
         */
        @SerializedName("will_out_of_city")
        private String willOutOfCity;

        @SerializedName("todo_extra_tip")
        private String todoExtraTip;

        public List<ServiceTypeTipLink> getServiceTypeTipLinks() {
            return serviceTypeTipLinks;
        }

        public void setServiceTypeTipLinks(List<ServiceTypeTipLink> serviceTypeTipLinks) {
            this.serviceTypeTipLinks = serviceTypeTipLinks;
        }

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

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeTip() {
            return serviceTypeTip;
        }

        public void setServiceTypeTip(String serviceTypeTip) {
            this.serviceTypeTip = serviceTypeTip;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getWillOutOfCityLabel() {
            return willOutOfCityLabel;
        }

        public void setWillOutOfCityLabel(String willOutOfCityLabel) {
            this.willOutOfCityLabel = willOutOfCityLabel;
        }

        public String getWillOutOfCity() {
            return willOutOfCity;
        }

        public void setWillOutOfCity(String willOutOfCity) {
            this.willOutOfCity = willOutOfCity;
        }

        public String getTodoExtraTip() {
            return todoExtraTip;
        }

        public void setTodoExtraTip(String todoExtraTip) {
            this.todoExtraTip = todoExtraTip;
        }

        public OrderAction getBtnAgree() {
            return btnAgree;
        }

        public void setBtnAgree(OrderAction btnAgree) {
            this.btnAgree = btnAgree;
        }

        public OrderAction getBtnDeny() {
            return btnDeny;
        }

        public void setBtnDeny(OrderAction btnDeny) {
            this.btnDeny = btnDeny;
        }
    }

    /**
     * Filled from the order_cancel key; it reuses the accept_btn_agree and accept_btn_deny key
     * names of OrderDetailAcceptOrder, which is fine because Gson scopes keys to each class.
     */
    public static class OrderDetailAcceptCommon implements Serializable {

        @SerializedName("accept_title")
        private String title;

        @SerializedName("accept_desc")
        private String desc;

        @SerializedName("accept_icon")
        private String icon;

        @SerializedName("accept_btn_agree")
        private OrderAction btnAgree;

        /**
         * Holds any number of extra actions alongside agree and deny, in JSON array order.
         */
        @SerializedName("accept_btns_common")
        private List<OrderAction> commonBtns;

        @SerializedName("accept_btn_deny")
        private OrderAction btnDeny;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public OrderAction getBtnAgree() {
            return btnAgree;
        }

        public void setBtnAgree(OrderAction btnAgree) {
            this.btnAgree = btnAgree;
        }

        public OrderAction getBtnDeny() {
            return btnDeny;
        }

        public void setBtnDeny(OrderAction btnDeny) {
            this.btnDeny = btnDeny;
        }

        public List<OrderAction> getCommonBtns() {
            return commonBtns;
        }

        public void setCommonBtns(List<OrderAction> commonBtns) {
            this.commonBtns = commonBtns;
        }
    }

    /**
     * Serializing an instance of this or any nested class here succeeds only if every non-null
     * referenced object is Serializable too; none of them declares a serialVersionUID, so the JVM
     * derives one from the class shape and adding a field breaks earlier serialized forms.
     */
    public static class OrderDetailCountDown implements Serializable {
        @SerializedName("countdown_title")
        private String title;
        /**
         * No unit is stated for time; a missing countdown_time leaves 0, which looks the same to a
         * caller as an explicit zero.
         */
        @SerializedName("countdown_time")
        private long time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * countdown and tasks map by field name, while acceptOrder is read from order_confirm and
     * acceptCommon from order_cancel, whatever their names suggest.
     */
    public static class OrderDetailFirstTask implements Serializable {
        private OrderDetailCountDown countdown;
        /**
         * A missing tasks key gives null, and an empty JSON array gives an empty list.
         */
        private List<OrderDetailTaskItem> tasks;

        @SerializedName("order_confirm")
        private OrderDetailAcceptOrder acceptOrder;

        @SerializedName("order_cancel")
        private OrderDetailAcceptCommon acceptCommon;

        public OrderDetailCountDown getCountdown() {
            return countdown;
        }

        public void setCountdown(OrderDetailCountDown countdown) {
            this.countdown = countdown;
        }

        public List<OrderDetailTaskItem> getTasks() {
            return tasks;
        }

        public void setTasks(List<OrderDetailTaskItem> tasks) {
            this.tasks = tasks;
        }

        public OrderDetailAcceptCommon getAcceptCommon() {
            return acceptCommon;
        }

        public void setAcceptCommon(OrderDetailAcceptCommon acceptCommon) {
            this.acceptCommon = acceptCommon;
        }

        public OrderDetailAcceptOrder getAcceptOrder() {
            return acceptOrder;
        }

        public void setAcceptOrder(OrderDetailAcceptOrder acceptOrder) {
            this.acceptOrder = acceptOrder;
        }

    }

    /**
     * One entry of the first-task list: text fields plus zero or more actions from task_btns, kept
     * in array order.
     */
    public static class OrderDetailTaskItem implements Serializable {

        @SerializedName("task_title")
        private String title;
        @SerializedName("task_desc")
        private String desc;
        @SerializedName("task_tip")
        private String taskTip;
        @SerializedName("task_btns")
        private List<OrderAction> btns;

        public String getTaskTip() {
            return taskTip;
        }

        public void setTaskTip(String taskTip) {
            this.taskTip = taskTip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OrderAction> getBtns() {
            return btns;
        }

        public void setBtns(List<OrderAction> btns) {
            this.btns = btns;
        }
    }

    /**
     * Shared by notification, insurance, the guide operates, task buttons, both accept panels and
     * the address action, so a changed key here changes all of those mappings.
     */
    public static class OrderAction implements Serializable {

        /**
         * btnStyle is a bare int code with no named values here; a missing btn_style reads as 0.
         */
        @SerializedName("btn_style")
        private int btnStyle;
        private String title;
        private String desc;
        /**
         * op is mapped by field name and only stored here.
         */
        private DataUserInfo.BaseOp op;

        public int getBtnStyle() {
            return btnStyle;
        }

        public void setBtnStyle(int btnStyle) {
            this.btnStyle = btnStyle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class OrderDetailStatus implements Serializable {
        /**
         * Nothing checks that this index fits statusList or that statusList is non-null, so
         * readers must check both before indexing. For example, with status ["A","B","C"] and
         * current_step 1, a 0-based read gives "B", while current_step 3 would go past the end.
         */
        @SerializedName("current_step")
        private int currentStatusIndex;
        @SerializedName("status")
        private String[] statusList;

        public int getCurrentStatusIndex() {
            return currentStatusIndex;
        }

        public void setCurrentStatusIndex(int currentStatusIndex) {
            this.currentStatusIndex = currentStatusIndex;
        }

        /**
         * Returns the array itself, so writing into it changes this bean.
         */
        public String[] getStatusList() {
            return statusList;
        }

        public void setStatusList(String[] statusList) {
            this.statusList = statusList;
        }

    }

    /**
     * Filled from order_common; commented, car, user and address carry no annotation and map by
     * their own names.
     */
    public static class OrderDetailCommon implements Serializable {
        @SerializedName("order_id")
        private String orderId;
        /**
         * begin, end and now stay strings as sent; no parsing or time-zone handling happens here,
         * so comparing them is left to callers.
         */
        @SerializedName("begin")
        private String timeBegin;
        @SerializedName("end")
        private String timeEnd;
        @SerializedName("now")
        private String timeNow;

        /**
         * contactType and commented are plain ints, and an absent key gives 0, the same as an
         * explicit 0.
         */
        @SerializedName("contact_type")
        private int contactType;

        private int commented;

        private OrderDetailCar car;
        private OrderDetailUser user;

        @SerializedName("time_duration_msg")
        private String timeDuration;


        @SerializedName("address_action")
        private OrderAction actionAddress;

        private String address;

        /**
         * location_info is read into the common model's CarSendServiceInfo type, whose structure
         * is defined there.
         */
        @SerializedName("location_info")
        private DataCarModule.CarSendServiceInfo carSendServiceInfo;

        public DataCarModule.CarSendServiceInfo getCarSendServiceInfo() {
            return carSendServiceInfo;
        }

        public void setCarSendServiceInfo(DataCarModule.CarSendServiceInfo carSendServiceInfo) {
            this.carSendServiceInfo = carSendServiceInfo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTimeBegin() {
            return timeBegin;
        }

        public void setTimeBegin(String timeBegin) {
            this.timeBegin = timeBegin;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public String getTimeNow() {
            return timeNow;
        }

        public void setTimeNow(String timeNow) {
            this.timeNow = timeNow;
        }

        public int getContactType() {
            return contactType;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public int getCommented() {
            return commented;
        }

        public void setCommented(int commented) {
            this.commented = commented;
        }

        public OrderDetailCar getCar() {
            return car;
        }

        public void setCar(OrderDetailCar car) {
            this.car = car;
        }

        public OrderDetailUser getUser() {
            return user;
        }

        public void setUser(OrderDetailUser user) {
            this.user = user;
        }

        public String getTimeDuration() {
            return timeDuration;
        }

        public void setTimeDuration(String timeDuration) {
            this.timeDuration = timeDuration;
        }

        public OrderAction getActionAddress() {
            return actionAddress;
        }

        public void setActionAddress(OrderAction actionAddress) {
            this.actionAddress = actionAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Mapped from the user key inside order_common; imgVip comes from vip_icon and credit from
     * credit_icon, while the other fields map by name, all as strings stored without checks.
     */
    public static class OrderDetailUser implements Serializable {
        private String name;
        private String uid;

        private String avatar;

        @SerializedName("vip_icon")
        private String imgVip;

        @SerializedName("credit_icon")
        private String credit;

        private String hp;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getImgVip() {
            return imgVip;
        }

        public void setImgVip(String imgVip) {
            this.imgVip = imgVip;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }

    /**
     * Mapped from the car key inside order_common; rcMake comes from rc_make and carId from
     * car_id, and the rest map by field name as unchecked strings.
     */
    public static class OrderDetailCar implements Serializable {
        private String plate;
        private String transmission;

        @SerializedName("rc_make")
        private String rcMake;

        @SerializedName("car_id")
        private String carId;
        private String cover;

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public String getRcMake() {
            return rcMake;
        }

        public void setRcMake(String rcMake) {
            this.rcMake = rcMake;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

}
