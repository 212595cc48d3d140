package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataIMAssist extends Data {
    @SerializedName("car_desc")
    private String carDesc;
    @SerializedName("header_car")
    private DataIMAssist.BaseIMAssistHeader headerCar;
    @SerializedName("header_user")
    private DataIMAssist.BaseIMAssistHeader headerUser;
    @SerializedName("header_order")
    private DataIMAssist.BaseIMAssistHeader headerOrder;

    public DataIMAssist() {
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public DataIMAssist.BaseIMAssistHeader getHeaderCar() {
        return headerCar;
    }

    public void setHeaderCar(DataIMAssist.BaseIMAssistHeader headerCar) {
        this.headerCar = headerCar;
    }

    public DataIMAssist.BaseIMAssistHeader getHeaderUser() {
        return headerUser;
    }

    public void setHeaderUser(DataIMAssist.BaseIMAssistHeader headerUser) {
        this.headerUser = headerUser;
    }

    public DataIMAssist.BaseIMAssistHeader getHeaderOrder() {
        return headerOrder;
    }

    public void setHeaderOrder(DataIMAssist.BaseIMAssistHeader headerOrder) {
        this.headerOrder = headerOrder;
    }

    public static class IMListExtra extends Data {
        private String title;
        @SerializedName("other_id")
        private String otherId;
        @SerializedName("self_id")
        private String selfId;
        private String type;
        @SerializedName("unread_count")
        private DataIMAssist.UnreadCount unreadCount;
        private String content;
        private String avatar;
        private long id;
        private String make;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("inserted_tip")
        private int insertedTip;
        private long time;
        private String role;
        @SerializedName("car_header")
        private String carHeader;
        @SerializedName("user_header")
        private String userHeader;

        public IMListExtra() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOtherId() {
            return otherId;
        }

        public void setOtherId(String otherId) {
            this.otherId = otherId;
        }

        public String getSelfId() {
            return selfId;
        }

        public void setSelfId(String selfId) {
            this.selfId = selfId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public DataIMAssist.UnreadCount getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(DataIMAssist.UnreadCount unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getInsertedTip() {
            return insertedTip;
        }

        public void setInsertedTip(int insertedTip) {
            this.insertedTip = insertedTip;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getCarHeader() {
            return carHeader;
        }

        public void setCarHeader(String carHeader) {
            this.carHeader = carHeader;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

    }

    public static class IMAssistCarHeader extends BaseIMAssistHeader {
        private String object;
        private int collected;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("json_str")
        private String jsonStr;

        public IMAssistCarHeader() {
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public int isCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getJsonStr() {
            return jsonStr;
        }

        public void setJsonStr(String jsonStr) {
            this.jsonStr = jsonStr;
        }

    }

    public static class BaseIMAssistHeader extends Data {
        @SerializedName("car_id")
        private String carId;
        @SerializedName("order_id")
        private String orderId;
        private String type;
        @SerializedName("long_rent_role")
        private String longRentRole;

        public BaseIMAssistHeader() {
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLongRentRole() {
            return longRentRole;
        }

        public void setLongRentRole(String longRentRole) {
            this.longRentRole = longRentRole;
        }

    }

    public static class DataIMUserInfo extends Data {
        @SerializedName("user_id")
        private String userId;
        private String name;
        private String portrait;

        public DataIMUserInfo() {
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

    }

    public static class IMAssistUserHeader extends BaseIMAssistHeader {
        private String object;
        @SerializedName("json_str")
        private String jsonStr;

        public IMAssistUserHeader() {
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getJsonStr() {
            return jsonStr;
        }

        public void setJsonStr(String jsonStr) {
            this.jsonStr = jsonStr;
        }

    }

    public static class IMAssistOrderHeader extends BaseIMAssistHeader {
        public IMAssistOrderHeader() {
        }

    }

    public static class DataSystemMsg extends Data {
        @SerializedName("system_msg")
        private DataIMAssist.SystemMsg systemMsg;
        @SerializedName("unread_count")
        private DataIMAssist.UnreadCount unreadCount;

        public DataSystemMsg() {
        }

        public DataIMAssist.SystemMsg getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(DataIMAssist.SystemMsg systemMsg) {
            this.systemMsg = systemMsg;
        }

        public DataIMAssist.UnreadCount getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(DataIMAssist.UnreadCount unreadCount) {
            this.unreadCount = unreadCount;
        }

    }

    public static class SystemMsg extends Data {
        private String content;
        private String avatar;
        private String ctime;
        private String name;

        public SystemMsg() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class UnreadCount extends Data {
        private DataIMAssist.UnreadCount activity;
        private int total;

        public UnreadCount() {
        }

        public DataIMAssist.UnreadCount getActivity() {
            return activity;
        }

        public void setActivity(DataIMAssist.UnreadCount activity) {
            this.activity = activity;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

}
