/*
 * Models the review display response and several related responses as Gson-bound trees. The root
 * joins three parts: the viewer's own review (reminder text, button text and a comment), the
 * reviews written by others (a header plus a list of cells), and share data typed in another
 * package. Cells mix headers and star rows reused from DataEvaluatePrepare with labels, tips and a
 * ModuleComment, which may carry one CommentReply. DataEvaluateCar, DataEvaluateReply and
 * DataEvaluateUserCars are separate response roots nested here, and they reuse these cell, comment
 * and reply types. Missing keys leave fields null, 0 or false, and nothing is checked.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

public class DataEvaluateShow extends Data implements Serializable {

    @SerializedName("review_me")
    private EvaluateMe evaluateMe;

    @SerializedName("review_other")
    private EvaluateOther evaluateOther;

    /**
     * share_info is typed with a class from another package, written fully qualified; that class
     * defines its own keys.
     */
    @SerializedName("share_info")
    private com.alvotra.android.order_detail.model.bean.evaluate.Share shareInfo;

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

    public com.alvotra.android.order_detail.model.bean.evaluate.Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(com.alvotra.android.order_detail.model.bean.evaluate.Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * The viewer's own section: remind_tip and remind_btn_text bind through their annotations, and
     * comment binds to the key comment.
     */
    public static class EvaluateMe implements Serializable {
        @SerializedName("remind_tip")
        private String remindTip;

        @SerializedName("remind_btn_text")
        private String remindBtnText;

        /**
         * comment is null when review_me has no comment object.
         */
        private ModuleComment comment;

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
     * header reuses DataEvaluatePrepare.ModuleHeader, so the same header keys apply here, such as
     * title, sub_title and round_img.
     */
    public static class EvaluateOther implements Serializable {
        @SerializedName("review_header")
        private DataEvaluatePrepare.ModuleHeader header;

        /**
         * cells keep the JSON array order; the list is null when review_cells is absent.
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
     * One displayed review cell. Only inner_header, label_color and tip_title are annotated; every
     * other field binds only to a key spelled exactly like the field. So moduleHeader and
     * innerHeader are two separate headers read from different keys.
     */
    public static class EvaluateCell implements Serializable {
        @SerializedName("inner_header")
        private DataEvaluatePrepare.ModuleHeader innerHeader;

        @SerializedName("label_color")
        private String labelColor;

        /**
         * islabelExpand stays false unless it is set through setIslabelExpand or sent under that
         * exact key.
         */
        private boolean islabelExpand;
        private DataEvaluatePrepare.ModuleHeader moduleHeader;
        private List<String> labels;
        private String title;
        private String tip;
        @SerializedName("tip_title")
        private String tipTitle;
        /**
         * Star rows reuse DataEvaluatePrepare.ModuleStar, so each row keeps its float rating and
         * string tip from the keys ratting and ratting_count.
         */
        private List<DataEvaluatePrepare.ModuleStar> stars;
        private ModuleComment comment;

        public String getTipTitle() {
            return tipTitle;
        }

        public void setTipTitle(String tipTitle) {
            this.tipTitle = tipTitle;
        }

        /**
         * Gson writes the field directly, so the accessor names islabelExpand() and
         * setIslabelExpand() have no effect on parsing.
         */
        public boolean islabelExpand() {
            return islabelExpand;
        }

        public void setIslabelExpand(boolean labelExpand) {
            islabelExpand = labelExpand;
        }

        public DataEvaluatePrepare.ModuleHeader getModuleHeader() {
            return moduleHeader;
        }

        public void setModuleHeader(DataEvaluatePrepare.ModuleHeader moduleHeader) {
            this.moduleHeader = moduleHeader;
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
     * A single comment. is_special, can_goto_review and can_reply are ints that are 0 when
     * missing, so callers test the number rather than a boolean. crole is also an int, and it
     * binds by its field name.
     */
    public static class ModuleComment implements Serializable {
        private String avatar;
        private String displayname;
        private String ctime;

        @SerializedName("is_special")
        private int special;

        @SerializedName("can_goto_review")
        private int canGoReview;

        private String content;

        @SerializedName("order_id")
        private String orderId;

        private String title;

        private int crole;

        private String cid;

        /**
         * reply is null when the comment has no reply object in the JSON.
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
     * Reply text and author data. None of the four fields is annotated, so each binds to a key
     * spelled like the field, such as displayname.
     */
    public static class CommentReply implements Serializable {
        private String avatar;
        private String ctime;
        private String content;
        private String displayname;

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
     * Extends BaseListData rather than Data. It carries two independent lists, from review_cells
     * and comments, and either one is null if its key is absent.
     */
    public static class DataEvaluateCar extends BaseListData implements Serializable{
        @SerializedName("review_cells")
        private List<EvaluateCell> cells;

        /**
         * comments holds ModuleComment entries as parsed, and each entry has its own optional
         * reply.
         */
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
     * Response that wraps one CommentReply under the key reply.
     */
    public static class DataEvaluateReply extends Data implements Serializable {
        private CommentReply reply;

        public CommentReply getReply() {
            return reply;
        }

        public void setReply(CommentReply reply) {
            this.reply = reply;
        }
    }

    /**
     * Response whose cars arrive under the key list, kept in array order.
     */
    public static class DataEvaluateUserCars extends Data implements Serializable {
        private List<UserCar> list;

        public List<UserCar> getList() {
            return list;
        }

        public void setList(List<UserCar> list) {
            this.list = list;
        }
    }

    /**
     * One of the user's cars: licence_plate_no is stored in plate, and the key name is stored in
     * make, not in a field called name.
     */
    public static class UserCar implements Serializable{
        private String id;

        @SerializedName("licence_plate_no")
        private String plate;

        @SerializedName("name")
        private String make;

        @SerializedName("car_img")
        private String carImg;

        /**
         * cells has no annotation, so it is read only from a key named cells and stays null
         * otherwise.
         */
        private List<EvaluateCell> cells;

        /**
         * Starts at 1. Gson builds the object through the implicit no-arg constructor, so the
         * initializer runs. The value stays 1 unless the JSON has a nextPage key or setNextPage is
         * called; for example, setNextPage(2) makes getNextPage() return 2.
         */
        private int nextPage = 1;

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
