/*
 * Holds the server's answer for showing an order's reviews, filled by Gson, which binds snake_case
 * JSON keys to camelCase fields through @SerializedName. The top level carries three parts: the
 * user's own review, the other side's review and share data. The nested types build on each other.
 * An EvaluateOther holds a header and EvaluateCell items, and each cell holds stars, labels and a
 * ModuleComment that can carry a CommentReply. The cell and comment types are reused by the car,
 * reply and user-car wrappers nested here, so a field change in them changes how all those
 * payloads parse.
 */
package com.alvotra.android.order_detail.model.bean.evaluate;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.BaseListData;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Any of the three parts stays null when its key is missing from the JSON, so callers check each
 * one before use.
 */
public class DataEvaluateShow extends Data {
    /**
     * Only the annotation ties this field to review_me, so the field can be renamed freely but the
     * key string must match the server exactly.
     */
    @SerializedName("review_me")
    private EvaluateMe evaluateMe;
    @SerializedName("review_other")
    private EvaluateOther evaluateOther;
    @SerializedName("share_info")
    private Share shareInfo;

    public EvaluateMe getEvaluateMe() {
        return evaluateMe;
    }

    public void setEvaluateMe(EvaluateMe evaluateMe) {
        this.evaluateMe = evaluateMe;
    }

    public EvaluateOther getEvaluateOther() {
        return evaluateOther;
    }

    public void setEvaluateOther(EvaluateOther evaluateOther) {
        this.evaluateOther = evaluateOther;
    }

    public Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * The viewing user's own review: the comment itself, plus a reminder tip and its button label,
     * both kept as the server sends them.
     */
    public static class EvaluateMe implements Serializable {
        /**
         * Without an annotation Gson reads the key comment by the field name, so renaming this
         * field also changes the key it reads.
         */
        private ModuleComment comment;
        @SerializedName("remind_tip")
        private String remindTip;
        @SerializedName("remind_btn_text")
        private String remindBtnText;

        public ModuleComment getComment() {
            return comment;
        }

        public void setComment(ModuleComment comment) {
            this.comment = comment;
        }

        public String getRemindTip() {
            return remindTip;
        }

        public void setRemindTip(String remindTip) {
            this.remindTip = remindTip;
        }

        public String getRemindBtnText() {
            return remindBtnText;
        }

        public void setRemindBtnText(String remindBtnText) {
            this.remindBtnText = remindBtnText;
        }
    }

    /**
     * The other side's review, split into a header and per-item cells; the header type is shared
     * with DataEvaluatePrepare, so its fields follow that class.
     */
    public static class EvaluateOther implements Serializable {
        @SerializedName("review_header")
        private DataEvaluatePrepare.ModuleHeader header;
        /**
         * Null when review_cells is absent; an empty JSON array gives an empty list instead, so
         * callers test both.
         */
        @SerializedName("review_cells")
        private List<EvaluateCell> cells;

        public List<EvaluateCell> getCells() {
            return cells;
        }

        public void setCells(List<EvaluateCell> cells) {
            this.cells = cells;
        }

        public DataEvaluatePrepare.ModuleHeader getHeader() {
            return header;
        }

        public void setHeader(DataEvaluatePrepare.ModuleHeader header) {
            this.header = header;
        }
    }

    /**
     * One reviewed item with title and tip texts, a star list, labels, an optional comment and an
     * inner header; fields whose names equal their JSON keys need no annotation.
     */
    public static class EvaluateCell implements Serializable {
        private String title;
        private String tip;
        @SerializedName("tip_title")
        private String tipTitle;
        private List<DataEvaluatePrepare.ModuleStar> stars;
        private ModuleComment comment;
        private List<String> labels;
        /**
         * label_color is kept as the raw string, so any format check happens wherever the color is
         * applied.
         */
        @SerializedName("label_color")
        private String labelColor;
        @SerializedName("inner_header")
        private DataEvaluatePrepare.ModuleHeader innerHeader;

        public String getTipTitle() {
            return tipTitle;
        }

        public void setTipTitle(String tipTitle) {
            this.tipTitle = tipTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public List<DataEvaluatePrepare.ModuleStar> getStars() {
            return stars;
        }

        public void setStars(List<DataEvaluatePrepare.ModuleStar> stars) {
            this.stars = stars;
        }

        public ModuleComment getComment() {
            return comment;
        }

        public void setComment(ModuleComment comment) {
            this.comment = comment;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public DataEvaluatePrepare.ModuleHeader getInnerHeader() {
            return innerHeader;
        }

        public void setInnerHeader(DataEvaluatePrepare.ModuleHeader innerHeader) {
            this.innerHeader = innerHeader;
        }
    }

    /**
     * A single comment with author data, text, time, flags and an optional reply.
     */
    public static class ModuleComment implements Serializable {
        private String title;
        private String cid;
        private String avatar;
        private String displayname;
        private String content;
        private String ctime;
        /**
         * is_special, can_goto_review and can_reply are ints, not booleans, and a missing key
         * leaves each at 0.
         */
        @SerializedName("is_special")
        private int special;
        @SerializedName("can_goto_review")
        private int canGoReview;
        @SerializedName("order_id")
        private String orderId;
        /**
         * crole has no annotation, so it is read from the key crole and is 0 when that key is
         * absent.
         */
        private int crole;
        /**
         * Null when the comment has no reply key, so getReply callers must test for it.
         */
        private CommentReply reply;
        @SerializedName("can_reply")
        private int canReply;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSpecial() {
            return special;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public int getCanGoReview() {
            return canGoReview;
        }

        public void setCanGoReview(int canGoReview) {
            this.canGoReview = canGoReview;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getCrole() {
            return crole;
        }

        public void setCrole(int crole) {
            this.crole = crole;
        }

        public CommentReply getReply() {
            return reply;
        }

        public void setReply(CommentReply reply) {
            this.reply = reply;
        }

        public int getCanReply() {
            return canReply;
        }

        public void setCanReply(int canReply) {
            this.canReply = canReply;
        }
    }


    /**
     * Holds the cells and comments of one list response on top of whatever BaseListData carries;
     * cells come from review_cells, as in EvaluateOther.
     */
    public static class DataEvaluateCar extends BaseListData implements Serializable{
        @SerializedName("review_cells")
        private List<EvaluateCell> cells;
        private List<ModuleComment> comments;

        public List<EvaluateCell> getCells() {
            return cells;
        }

        public void setCells(List<EvaluateCell> cells) {
            this.cells = cells;
        }

        public List<ModuleComment> getComments() {
            return comments;
        }

        public void setComments(List<ModuleComment> comments) {
            this.comments = comments;
        }
    }


    /**
     * Wraps a single reply of the same CommentReply type that ModuleComment nests.
     */
    public static class DataEvaluateReply extends Data {
        private CommentReply reply;

        public CommentReply getReply() {
            return reply;
        }

        public void setReply(CommentReply reply) {
            this.reply = reply;
        }
    }

    /**
     * A reply's author name, avatar, text and time, all stored as server strings; ctime is not
     * parsed into a date here.
     */
    public static class CommentReply implements Serializable {
        private String displayname;
        private String content;
        private String ctime;
        private String avatar;

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Lists the user's cars, read from the key list by field name.
     */
    public static class DataEvaluateUserCars extends Data {
        private List<UserCar> list;

        public List<UserCar> getList() {
            return list;
        }

        public void setList(List<UserCar> list) {
            this.list = list;
        }
    }

    public static class UserCar implements Serializable {
        private String id;
        /**
         * licence_plate_no keeps the server's spelling, and the annotation must match it letter
         * for letter or plate stays null.
         */
        @SerializedName("licence_plate_no")
        private String plate;
        /**
         * The JSON key name fills make, so getMake returns whatever the server sends as name.
         */
        @SerializedName("name")
        private String make;
        @SerializedName("car_img")
        private String carImg;
        /**
         * The initializer makes this 1. Gson builds the object through the no-argument
         * constructor, so a JSON without nextPage leaves it at 1, while a sent value overwrites
         * it.
         */
        private int nextPage=1;
        /**
         * Unlike EvaluateOther and DataEvaluateCar, this field has no annotation, so it reads the
         * key cells, not review_cells.
         */
        private List<EvaluateCell> cells;

        public int getNextPage() {
            return nextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public List<EvaluateCell> getCells() {
            return cells;
        }

        public void setCells(List<EvaluateCell> cells) {
            this.cells = cells;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }
    }
}
