/*
 * Gson models for the chat assistant: the header cards shown above a conversation, one row of the
 * cached conversation list, a small user card, and the latest system message with its unread
 * counts. The car, user and order headers all extend BaseIMAssistHeader, so they share car id,
 * order id, rent type and long-rent role. A header is stored as a string: getJsonStr writes it
 * with the Gson from GsonUtil, and the static getObject of the car or user header reads it back
 * through fromJson. Missing keys leave object fields null and numbers 0.
 */
package com.alvotra.common.model;

import com.alvotra.common.net.Data;
import com.alvotra.common.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat assistant data: the header shown above a conversation (a car, a user or an order) and the
 * conversation list extras cached in the im_assist table.
 */
public class DataIMAssist extends Data {
    /**
     * A plain text field sent beside the headers; null when car_desc is absent.
     */
    @SerializedName("car_desc")
    private String carDesc;
    /**
     * Each header has its own key, so a response may fill any of the three; those not sent stay
     * null and must be checked one by one.
     */
    @SerializedName("header_car")
    private IMAssistCarHeader headerCar;
    @SerializedName("header_user")
    private IMAssistUserHeader headerUser;
    @SerializedName("header_order")
    private IMAssistOrderHeader headerOrder;

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public IMAssistCarHeader getHeaderCar() {
        return headerCar;
    }

    public void setHeaderCar(IMAssistCarHeader headerCar) {
        this.headerCar = headerCar;
    }

    public IMAssistUserHeader getHeaderUser() {
        return headerUser;
    }

    public void setHeaderUser(IMAssistUserHeader headerUser) {
        this.headerUser = headerUser;
    }

    public IMAssistOrderHeader getHeaderOrder() {
        return headerOrder;
    }

    public void setHeaderOrder(IMAssistOrderHeader headerOrder) {
        this.headerOrder = headerOrder;
    }

    /**
     * One row of the conversation list as cached locally. type is IMAssistColumn.TYPE_SYSTEM or
     * TYPE_PRIVATE; the headers are kept in the table as JSON.
     */
    public static class IMListExtra extends Data {
        private String title;
        @SerializedName("other_id")
        private String otherId;
        @SerializedName("self_id")
        private String selfId;
        private int type;
        /**
         * Reads 0 when unread_count is missing, which is the same as having no unread messages.
         */
        @SerializedName("unread_count")
        private int unreadCount;
        private String content;
        private String avatar;
        /**
         * Numeric id of the row, 0 until it is set.
         */
        private long id;
        private String make;
        @SerializedName("car_id")
        private String carId;
        @SerializedName("order_id")
        private String orderId;
        /**
         * Int flag that reads 0 when inserted_tip is absent.
         */
        @SerializedName("inserted_tip")
        private int insertedTip;
        /**
         * A long, so values beyond the int range fit.
         */
        private long time;
        private String role;
        /**
         * The row carries only a car and a user header, under car_header and user_header. These
         * keys differ from header_car and header_user on the outer class, so keep both spellings
         * when renaming.
         */
        @SerializedName("car_header")
        private IMAssistCarHeader carHeader;
        @SerializedName("user_header")
        private IMAssistUserHeader userHeader;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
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

        public IMAssistCarHeader getCarHeader() {
            return carHeader;
        }

        public void setCarHeader(IMAssistCarHeader carHeader) {
            this.carHeader = carHeader;
        }

        public IMAssistUserHeader getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(IMAssistUserHeader userHeader) {
            this.userHeader = userHeader;
        }
    }

    /**
     * Fields every header has. type is the rent type of the chat: 0 short rent, 1 long rent.
     */
    public static class BaseIMAssistHeader extends Data {
        /**
         * Declared in the base so every header carries car_id and order_id. Gson also reads
         * superclass fields, so these keys parse into whichever header type is built.
         */
        @SerializedName("car_id")
        private String carId;
        @SerializedName("order_id")
        private String orderId;
        /**
         * A payload without type parses as 0.
         */
        private int type;
        /**
         * A string, unlike the int type above, so compare it with equals.
         */
        @SerializedName("long_rent_role")
        private String longRentRole;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLongRentRole() {
            return longRentRole;
        }

        public void setLongRentRole(String longRentRole) {
            this.longRentRole = longRentRole;
        }

        /** This header as JSON, as stored in the im_assist table. */
        public String getJsonStr() {
            // Gson writes the runtime class of this object, so a car header's string includes
            // car_img, price and the other car fields as well as the base ones. getObject on the
            // same class reads it back.
            return GsonUtil.get().provideGson().toJson(this);
        }

        /**
         * Helper behind each getObject. The Class argument picks the type Gson builds, so a stored
         * car header must be read with IMAssistCarHeader.class to keep its extra fields. For
         * example, the input {"car_id":"7"} with IMAssistCarHeader.class gives a header with carId
         * "7" and every other field at its default.
         */
        static <T extends BaseIMAssistHeader> T fromJson(String json, Class<T> clazz) {
            // Null or empty input returns null without calling Gson.
            if (json == null || json.isEmpty()) {
                return null;
            }
            // Any exception from parsing, such as on malformed JSON, becomes null. Callers
            // therefore get the same null for a missing header and a broken one.
            try {
                return GsonUtil.get().provideGson().fromJson(json, clazz);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Car header: the car with its price, and the owner's phone; collected is 1 when the renter
     * has saved the car.
     */
    public static class IMAssistCarHeader extends BaseIMAssistHeader {
        @SerializedName("car_img")
        private String carImg;
        private String make;
        /**
         * Price and its unit are separate strings as sent; no arithmetic is done on them here.
         */
        private String price;
        @SerializedName("price_unit")
        private String priceUnit;
        private String address;
        /**
         * Int code that reads 0 when transmission is absent.
         */
        private int transmission;
        private String module;
        @SerializedName("user_phone")
        private String userPhone;

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getTransmission() {
            return transmission;
        }

        public void setTransmission(int transmission) {
            this.transmission = transmission;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
        /**
         * Declared after the accessors, but Gson reads and writes it like the other fields because
         * field position does not matter.
         */
        private int collected;

        public int isCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        /** Parses a stored header; null for an empty or bad value. */
        public static IMAssistCarHeader getObject(String json) {
            // Delegates to fromJson with this class, so the car-specific fields are filled too.
            return fromJson(json, IMAssistCarHeader.class);
        }
    }

    /**
     * User header: the other user's face, credit badge, name and quotas.
     */
    public static class IMAssistUserHeader extends BaseIMAssistHeader {
        @SerializedName("user_id")
        private String userId;
        private String name;
        private String avatar;
        @SerializedName("credit_img")
        private String creditImg;
        /**
         * Entries use DataUserInfo's quota type. The list is null, not empty, when quotas is
         * missing, so check it before iterating.
         */
        private List<DataUserInfo.UserQuota> quotas;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreditImg() {
            return creditImg;
        }

        public void setCreditImg(String creditImg) {
            this.creditImg = creditImg;
        }

        public List<DataUserInfo.UserQuota> getQuotas() {
            return quotas;
        }

        public void setQuotas(List<DataUserInfo.UserQuota> quotas) {
            this.quotas = quotas;
        }

        /** Parses a stored header; null for an empty or bad value. */
        public static IMAssistUserHeader getObject(String json) {
            // Delegates to fromJson with this class, so userId, name, avatar and quotas are filled
            // as well as the base fields.
            return fromJson(json, IMAssistUserHeader.class);
        }
    }

    /**
     * Order header: car picture and plate, three HTML lines, and the role ("0" renter) that picks
     * which order page opens.
     */
    public static class IMAssistOrderHeader extends BaseIMAssistHeader {
        @SerializedName("car_img")
        private String carImg;
        private String plate;
        /**
         * The three lines are strings from the service, and only line A has its own size field.
         */
        @SerializedName("line_a")
        private String lineA;
        /**
         * A float that reads 0 when line_a_size is absent.
         */
        @SerializedName("line_a_size")
        private float lineASize;
        @SerializedName("line_b")
        private String lineB;
        @SerializedName("line_c")
        private String lineC;
        /**
         * This role belongs to the order header and is separate from longRentRole in the base.
         * Compare it as a string, e.g. "0".equals(role).
         */
        private String role;

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getLineA() {
            return lineA;
        }

        public void setLineA(String lineA) {
            this.lineA = lineA;
        }

        public float getLineASize() {
            return lineASize;
        }

        public void setLineASize(float lineASize) {
            this.lineASize = lineASize;
        }

        public String getLineB() {
            return lineB;
        }

        public void setLineB(String lineB) {
            this.lineB = lineB;
        }

        public String getLineC() {
            return lineC;
        }

        public void setLineC(String lineC) {
            this.lineC = lineC;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * Small user card: id, name and portrait, all strings and each null when its key is missing.
     */
    public static class DataIMUserInfo extends Data {
        @SerializedName("user_id")
        private String userId;
        private String name;
        private String portrait;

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

    /** Latest system message and the unread counts. */
    public static class DataSystemMsg extends Data {
        /**
         * Both parts are nested objects; either stays null if the service omits it.
         */
        @SerializedName("system_msg")
        private SystemMsg systemMsg;
        @SerializedName("unread_count")
        private UnreadCount unreadCount;

        public SystemMsg getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(SystemMsg systemMsg) {
            this.systemMsg = systemMsg;
        }

        public UnreadCount getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(UnreadCount unreadCount) {
            this.unreadCount = unreadCount;
        }
    }

    /**
     * ctime is kept as the string sent and is not parsed into a time here.
     */
    public static class SystemMsg extends Data {
        private String content;
        private String avatar;
        private String ctime;
        private String name;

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

    /** Unread system messages: those of the activity conversation and the total. */
    public static class UnreadCount extends Data {
        /**
         * Both counts read 0 when absent. They are separate fields, and this class computes
         * nothing from them.
         */
        private int activity;
        private int total;

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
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
