/*
 * Models the review form the server sends before an order is rated, and the payload sent back, all
 * as Gson beans. The root holds a list of steps. Each step holds a list of modules plus one main
 * button, and each module carries a review_type string next to four optional payloads: a header, a
 * list of star ratings, a label group and a comment box. The TYPE_* strings and
 * EVALUATE_SUPPORT_TYPES give the recognised type values, but no code here ties a type to which
 * payload is filled. ModuleStar is also Parcelable with a hand-kept field order, and
 * DataEvaluateSubmit reuses cell and comment types from DataEvaluateShow.
 */
package com.alvotra.android.order_detail.model.bean.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extends Data, so Data's own fields are read from the same JSON object. evaluateSteps keeps the
 * JSON order of "review_steps" and is null when that key is absent.
 */
public class DataEvaluatePrepare extends Data {

    @SerializedName("review_steps")
    private List<EvaluateStep> evaluateSteps; //评价多步骤

    public List<EvaluateStep> getEvaluateSteps() {
        return evaluateSteps;
    }

    public void setEvaluateSteps(List<EvaluateStep> evaluateSteps) {
        this.evaluateSteps = evaluateSteps;
    }

    //单个步骤
    public static class EvaluateStep implements Serializable {
        /**
         * A step pairs its modules with one button from "review_btn_info". Both are null when
         * their keys are missing, and the step does not check that either is present.
         */
        @SerializedName("review_modules")
        private List<EvaluateModule> modules;
        @SerializedName("review_btn_info")
        private EvaluateBtn evaluateBtn;

        public List<EvaluateModule> getModules() {
            return modules;
        }

        public void setModules(List<EvaluateModule> modules) {
            this.modules = modules;
        }

        public EvaluateBtn getEvaluateBtn() {
            return evaluateBtn;
        }

        public void setEvaluateBtn(EvaluateBtn evaluateBtn) {
            this.evaluateBtn = evaluateBtn;
        }
    }

    //多步骤模块
    public static class EvaluateModule implements Serializable, MultiItemEntity {
        public static final String TYPE_HEADER = "header";
        public static final String TYPE_STAR = "star";
        public static final String TYPE_LABELS = "labels";
        public static final String TYPE_COMMENTS = "comments";
        /**
         * After class initialisation this set holds exactly the four TYPE_* strings, so
         * contains(getType()) tells whether a module's type is one of them. The test is
         * case-sensitive String equality, and a null type is simply not contained. The set is a
         * public mutable HashSet, so anything added later also counts as supported.
         */
        public static final Set<String> EVALUATE_SUPPORT_TYPES = new HashSet<>();

        static {
            EVALUATE_SUPPORT_TYPES.add(TYPE_HEADER);
            EVALUATE_SUPPORT_TYPES.add(TYPE_STAR);
            EVALUATE_SUPPORT_TYPES.add(TYPE_LABELS);
            EVALUATE_SUPPORT_TYPES.add(TYPE_COMMENTS);
        }

        /**
         * Read from "review_type". Nothing stops it from naming one payload while another payload
         * field is the one that is set.
         */
        @SerializedName("review_type")
        private String type;

        @SerializedName("review_header")
        private ModuleHeader moduleHeader;
        /**
         * Unlike the other three payloads this is a list, so one star module can hold several
         * separate ratings, each with its own api_key.
         */
        @SerializedName("review_star")
        private List<ModuleStar> moduleStars;
        @SerializedName("review_labels")
        private ModuleLabels moduleLabels;
        @SerializedName("review_comments")
        private ModuleComments moduleComments;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ModuleHeader getModuleHeader() {
            return moduleHeader;
        }

        public void setModuleHeader(ModuleHeader moduleHeader) {
            this.moduleHeader = moduleHeader;
        }

        public List<ModuleStar> getModuleStars() {
            return moduleStars;
        }

        public void setModuleStars(List<ModuleStar> moduleStars) {
            this.moduleStars = moduleStars;
        }

        public ModuleLabels getModuleLabels() {
            return moduleLabels;
        }

        public void setModuleLabels(ModuleLabels moduleLabels) {
            this.moduleLabels = moduleLabels;
        }

        public ModuleComments getModuleComments() {
            return moduleComments;
        }

        public void setModuleComments(ModuleComments moduleComments) {
            this.moduleComments = moduleComments;
        }

        /**
         * Returns 0 for every module, whatever type holds. A MultiItemEntity-based adapter
         * therefore sees a single item type for all modules, and any per-type layout choice has to
         * come from getType() instead.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }


    //评价main按钮
    public static class EvaluateBtn implements Serializable {
        private String title;
        /**
         * The JSON key is "ga_action". The value is stored as given and not used in this file.
         */
        @SerializedName("ga_action")
        private String ga;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGa() {
            return ga;
        }

        public void setGa(String ga) {
            this.ga = ga;
        }
    }


    //模块--头部
    public static class ModuleHeader implements Serializable {
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        private String avatar;
        @SerializedName("avatar_title")
        private String avatarDesc;
        /**
         * Sent as an int, not a boolean. It stays 0 when "round_img" is missing, and any non-zero
         * value is passed through unchanged.
         */
        @SerializedName("round_img")
        private int isRound; //是否圆角

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarDesc() {
            return avatarDesc;
        }

        public void setAvatarDesc(String avatarDesc) {
            this.avatarDesc = avatarDesc;
        }

        public int getIsRound() {
            return isRound;
        }

        public void setIsRound(int isRound) {
            this.isRound = isRound;
        }
    }

    //模块--评星
    public static class ModuleStar implements Serializable, Parcelable {
        /**
         * Stars, labels and comments each carry their own "api_key". These beans only store it;
         * none of them reads or combines it.
         */
        @SerializedName("api_key")
        private String apiKey;
        /**
         * The rating value comes from the key "ratting" as a float, so fractional ratings such as
         * 3.5 survive parsing. The separate "ratting_count" key below fills tip as a string.
         */
        @SerializedName("ratting")
        private float count;
        private String size;//评星尺寸
        private String desc; //评星描述
        @SerializedName("star_desc")
        private List<String> starDescs; //每一颗评星的具体 解释
        @SerializedName("star_title")
        private String starTitle; // 评星具体细节 Title
        @SerializedName("ratting_count")
        private String tip;
        @SerializedName("toast_msg")
        private String toastMsg;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public List<String> getStarDescs() {
            return starDescs;
        }

        public void setStarDescs(List<String> starDescs) {
            this.starDescs = starDescs;
        }

        public String getStarTitle() {
            return starTitle;
        }

        public void setStarTitle(String starTitle) {
            this.starTitle = starTitle;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }

        /**
         * The write order here must match, field by field, the read order in the Parcel
         * constructor: size, starDescs, starTitle, toastMsg, apiKey, count, desc, tip. Adding or
         * moving a field in only one of the two shifts every later read onto the wrong data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.size);
            // A null list is written as a length of -1, and createStringArrayList turns that back
            // into null, so null survives the round trip.
            dest.writeStringList(this.starDescs);
            dest.writeString(this.starTitle);
            dest.writeString(this.toastMsg);
            dest.writeString(this.apiKey);
            dest.writeFloat(this.count);
            dest.writeString(this.desc);
            dest.writeString(this.tip);
        }

        /**
         * Gson uses this no-arg constructor. The Parcel constructor below is protected and is
         * reached only through CREATOR.
         */
        public ModuleStar() {
        }

        /**
         * Reads in the same sequence writeToParcel wrote. The float is read in sixth place,
         * matching the single writeFloat between the strings.
         */
        protected ModuleStar(Parcel in) {
            this.size = in.readString();
            this.starDescs = in.createStringArrayList();
            this.starTitle = in.readString();
            this.toastMsg = in.readString();
            this.apiKey = in.readString();
            this.count = in.readFloat();
            this.desc = in.readString();
            this.tip = in.readString();
        }

        /**
         * Returns 0 because the parcel holds only strings, a string list and a float, and no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds ModuleStar objects from a Parcel through this field. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls for the
         * framework to fill.
         */
        public static final Parcelable.Creator<ModuleStar> CREATOR = new Parcelable.Creator<ModuleStar>() {
            @Override
            public ModuleStar createFromParcel(Parcel source) {
                return new ModuleStar(source);
            }

            @Override
            public ModuleStar[] newArray(int size) {
                return new ModuleStar[size];
            }
        };
    }

    //模块--标签
    public static class ModuleLabels implements Serializable {
        @SerializedName("api_key")
        private String apiKey;
        private String title;
        private String tip;
        private List<String> labels;
        private List<Integer> selectPositions;
        private boolean isExpand;
        /**
         * Both counts are plain ints that stay 0 when their keys are absent. Neither is
         * decremented or enforced inside this class.
         */
        @SerializedName("custom_label_count")
        private int remainAddLabelCount; //剩余的自定义评价数
        @SerializedName("max_select_label_num")
        private int maxSelectLabelCount; //最大可选的评价
        /**
         * The colour is kept as the raw string from "label_hilight_color" and is not parsed here.
         */
        @SerializedName("label_hilight_color")
        private String hilightColor; //高亮颜色
        @SerializedName("toast_msg")
        private String toastMsg;

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            this.isExpand = expand;
        }

        public List<Integer> getSelectPositions() {
            return selectPositions;
        }

        public void setSelectPositions(List<Integer> selectPositions) {
            this.selectPositions = selectPositions;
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

        public int getMaxSelectLabelCount() {
            return maxSelectLabelCount;
        }

        public void setMaxSelectLabelCount(int maxSelectLabelCount) {
            this.maxSelectLabelCount = maxSelectLabelCount;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public String getHilightColor() {
            return hilightColor;
        }

        public void setHilightColor(String hilightColor) {
            this.hilightColor = hilightColor;
        }

        public int getRemainAddLabelCount() {
            return remainAddLabelCount;
        }

        public void setRemainAddLabelCount(int remainAddLabelCount) {
            this.remainAddLabelCount = remainAddLabelCount;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }
    }

    //模块--评论
    public static class ModuleComments implements Serializable {
        /**
         * Has no annotation, so its JSON key is "savedComment". The setter lets the entered
         * comment be stored on this same bean.
         */
        private String savedComment; //1.车辆评论(回传给后台)
        @SerializedName("help_words")
        private String helpWords; //2.帮助标题
        @SerializedName("help_url")
        private String helpUrl; //3.帮助链接
        @SerializedName("comment_placeholder")
        private String placeholder; //4.输入项 placeHolder
        @SerializedName("toast_msg")
        private String toastMsg;

        @SerializedName("api_key")
        private String apiKey;

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getSavedComment() {
            return savedComment;
        }

        public void setSavedComment(String savedComment) {
            this.savedComment = savedComment;
        }

        public String getHelpWords() {
            return helpWords;
        }

        public void setHelpWords(String helpWords) {
            this.helpWords = helpWords;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }
    }

    /**
     * ======提交评价=====
     */
    public static  class DataEvaluateSubmit extends Data {
        /**
         * Reads the cells from "review_cells" and the comment from the key "comment". It extends
         * Data directly, not the outer class, so it has no review_steps field.
         */
        @SerializedName("review_cells")
        private List<DataEvaluateShow.EvaluateCell>  cells;
        /**
         * Its type comes from DataEvaluateShow, not from ModuleComments in this file, so the two
         * comment beans are not interchangeable.
         */
        private DataEvaluateShow.ModuleComment comment;

        public List<DataEvaluateShow.EvaluateCell> getCells() {
            return cells;
        }

        public void setCells(List<DataEvaluateShow.EvaluateCell> cells) {
            this.cells = cells;
        }

        public DataEvaluateShow.ModuleComment getComment() {
            return comment;
        }

        public void setComment(DataEvaluateShow.ModuleComment comment) {
            this.comment = comment;
        }
    }

}
