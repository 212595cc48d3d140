/*
 * Maps the JSON body of an order detail response onto a tree of plain holder classes that Gson
 * fills field by field. The top-level object splits into assistant, guide, first-task, common,
 * status, notification, alert and insurance sections, and each is bound to its snake_case key by
 * @SerializedName. OrderAction is the common building block: one title, description, button style
 * and op, used for single buttons and inside every button list. No method computes anything. Each
 * getter returns the stored reference and each setter replaces it, so lists and arrays are shared
 * with callers rather than copied. Every class here implements Serializable, so the tree can be
 * Java-serialized as a unit as long as the referenced types declared elsewhere are serializable
 * too.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response holder. Any section whose key is missing from the JSON stays null, so every
 * getter here may return null and callers must check before reading nested values.
 */
public class DataOrderDetail extends Data implements Serializable {

    /**
     * The Java field name is free to change because the JSON key comes from the annotation string.
     * Editing that string instead silently stops the section from being filled.
     */
    @SerializedName("order_assistant")
    private OrderDetailAssist assist;
    @SerializedName("order_guide_operate")
    private OrderDetailGuide guide;
    @SerializedName("order_first_task")
    private OrderDetailFirstTask firstTask;
    @SerializedName("order_common")
    private OrderDetailCommon common;
    @SerializedName("order_status")
    private OrderDetailStatus status;
    /**
     * Notification and insurance share the OrderAction shape, so each is a single titled button
     * with an op rather than a full section.
     */
    @SerializedName("order_notification")
    private OrderAction notification;
    @SerializedName("order_alert")
    private OrderDetailAlert alert;
    @SerializedName("order_insurance")
    private OrderAction insurance;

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
     * Holds the dialog payloads and a location tip for the order screen. Each dialog is null when
     * its key is absent.
     */
    public static class OrderDetailAlert implements Serializable {
        /**
         * The field name preDialog does not match its key "simple_dialog". Search by the key when
         * tracing where this value comes from.
         */
        @SerializedName("simple_dialog")
        private DataCommonDialog preDialog;
        @SerializedName("risk_dialog")
        private DataCommonDialog riskDialog;
        @SerializedName("first_pay_tip_dialog")
        private DataCommonDialog firstPayTipDialog;
        /**
         * Bound to "position_tip". The getter and setter keep the field's spelling, so a rename
         * has to touch all three together.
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
     * One actionable entry, such as a button or link, reused by every section that shows buttons.
     * title and desc carry no annotation, so under default Gson naming their JSON keys are the
     * field names themselves.
     */
    public static class OrderAction implements Serializable {
        private String title;
        private String desc;
        /**
         * A primitive int, so a missing "btn_style" key leaves it at 0, and that cannot be told
         * apart from an explicit 0 sent by the server.
         */
        @SerializedName("btn_style")
        private int btnStyle;
        /**
         * Unannotated, so it is read from the key "op". Its structure is defined by
         * DataUserInfo.BaseOp and is not interpreted here.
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

    /**
     * Assistant section: a title plus a list of buttons. btns is null when "button_lists" is
     * missing and an empty list when the server sends [].
     */
    public static class OrderDetailAssist implements Serializable {
        private String title;
        @SerializedName("button_lists")
        private List<OrderAction> btns;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the held list itself, so adding or removing items through it changes this
         * object's content.
         */
        public List<OrderAction> getBtns() {
            return btns;
        }

        public void setBtns(List<OrderAction> btns) {
            this.btns = btns;
        }
    }

    /**
     * Guide section, shaped like the assistant section. Its list is read from the unannotated key
     * "operates".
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
     * Confirmation content for the first task. The total fee stays the exact string the server
     * sent and is never parsed into a number here.
     */
    public static class OrderDetailAcceptOrder implements Serializable {
        @SerializedName("order_total_fee")
        private String orderTotalFee;
        /**
         * Unannotated array read from the key "descs". It is null if the key is missing, and the
         * getter hands out the array itself.
         */
        private String[] descs;
        /**
         * These keys repeat the ones in OrderDetailAcceptCommon, but Gson resolves each inside its
         * own JSON object, so the two never collide.
         */
        @SerializedName("accept_btn_agree")
        private OrderAction btnAgree;
        @SerializedName("accept_btn_deny")
        private OrderAction btnDeny;

        public String getOrderTotalFee() {
            return orderTotalFee;
        }

        public void setOrderTotalFee(String orderTotalFee) {
            this.orderTotalFee = orderTotalFee;
        }

        public String[] getDescs() {
            return descs;
        }

        public void setDescs(String[] descs) {
            this.descs = descs;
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
     * Cancel-side content: title, icon, description, agree and deny buttons, plus a list of extra
     * common buttons.
     */
    public static class OrderDetailAcceptCommon implements Serializable {
        @SerializedName("accept_title")
        private String title;
        @SerializedName("accept_icon")
        private String icon;
        @SerializedName("accept_desc")
        private String desc;
        @SerializedName("accept_btn_agree")
        private OrderAction btnAgree;
        @SerializedName("accept_btn_deny")
        private OrderAction btnDeny;
        /**
         * Extra buttons beyond agree and deny. The list may be null or empty independently of
         * btnAgree and btnDeny.
         */
        @SerializedName("accept_btns_common")
        private List<OrderAction> commonBtns;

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
     * Countdown shown with the first task: a title, a numeric time and a colour string.
     */
    public static class OrderDetailCountDown implements Serializable {
        @SerializedName("countdown_title")
        private String title;
        /**
         * A long, so large values are kept whole. A missing key gives 0, and the value is stored
         * exactly as delivered with no conversion.
         */
        @SerializedName("countdown_time")
        private long time;
        /**
         * The colour arrives as a plain string from the unannotated key "color" and is not parsed
         * or validated here.
         */
        private String color;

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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * One task entry: title, description, an extra tip and its own button list under "task_btns".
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
     * Groups the first-task content. It holds the unannotated keys "countdown" and "tasks" plus
     * two nested accept sections.
     */
    public static class OrderDetailFirstTask implements Serializable {
        private OrderDetailCountDown countdown;
        private List<OrderDetailTaskItem> tasks;
        /**
         * The field names do not follow the keys: acceptCommon reads "order_cancel" and
         * acceptOrder reads "order_confirm".
         */
        @SerializedName("order_cancel")
        private OrderDetailAcceptCommon acceptCommon;
        @SerializedName("order_confirm")
        private OrderDetailAcceptOrder acceptOrder;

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
     * Order progress: a list of status labels and the current step.
     */
    public static class OrderDetailStatus implements Serializable {
        /**
         * Read from "current_step", and it defaults to 0 when that key is absent. Nothing here
         * keeps it within statusList's bounds, so any lookup into statusList with it needs a range
         * check. For example, a step of 3 with two labels would be out of range.
         */
        @SerializedName("current_step")
        private int currentStatusIndex;
        /**
         * Bound to the key "status", not "status_list". The getter returns the array itself, so
         * writes to it change this object.
         */
        @SerializedName("status")
        private String[] statusList;

        public int getCurrentStatusIndex() {
            return currentStatusIndex;
        }

        public void setCurrentStatusIndex(int currentStatusIndex) {
            this.currentStatusIndex = currentStatusIndex;
        }

        public String[] getStatusList() {
            return statusList;
        }

        public void setStatusList(String[] statusList) {
            this.statusList = statusList;
        }
    }

    /**
     * Car summary. Every field is a string, including carId, so ids are compared as text. Only
     * rc_make and car_id need annotations, because the other keys equal the field names.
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

    /**
     * Counterpart user summary. hp and the other unannotated fields take their keys from the field
     * names.
     */
    public static class OrderDetailUser implements Serializable {
        private String name;
        private String uid;
        private String avatar;
        private String hp;
        /**
         * imgVip and credit hold the strings sent under "vip_icon" and "credit_icon". They are not
         * numeric credit values.
         */
        @SerializedName("vip_icon")
        private String imgVip;
        @SerializedName("credit_icon")
        private String credit;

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
     * The main order body, with contact type, comment flag, plate, id, time strings, address
     * action, duration text, location info, car, user and address.
     */
    public static class OrderDetailCommon implements Serializable {
        /**
         * contactType and commented are primitive ints, so a missing key reads as 0, the same as
         * an explicit 0.
         */
        @SerializedName("contact_type")
        private int contactType;
        private int commented;
        /**
         * This plate comes from "number_plate" at this level. OrderDetailCar.plate is a separate
         * value read from "plate" inside the car object, and nothing here keeps the two in sync.
         */
        @SerializedName("number_plate")
        private String plate;
        @SerializedName("order_id")
        private String orderId;
        /**
         * begin, end and now are kept as raw strings. No date parsing or ordering check happens
         * here, so callers must parse them and handle malformed values themselves.
         */
        @SerializedName("begin")
        private String timeBegin;
        @SerializedName("end")
        private String timeEnd;
        @SerializedName("now")
        private String timeNow;
        @SerializedName("address_action")
        private OrderAction actionAddress;
        @SerializedName("time_duration_msg")
        private String timeDuration;
        /**
         * Location data reuses DataCarModule's type, so its JSON shape must match that class.
         */
        @SerializedName("location_info")
        private DataCarModule.CarSendServiceInfo carSendServiceInfo;
        /**
         * car, user and address are unannotated and are read from keys of the same names. Each is
         * null when absent.
         */
        private OrderDetailCar car;
        private OrderDetailUser user;
        private String address;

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

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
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
}
