/*
 * Describes, as a Gson-bound tree, the review form the server sends before a review is written.
 * The root holds an ordered list of steps. Each step has one button description and a list of
 * modules, and each module names its kind in a review_type string next to four payload fields: a
 * header, star rows, label choices and a comment box. DataEvaluateShow reuses the header and star
 * classes, and the nested DataEvaluateSubmit result reuses that class's comment and cell types.
 * Nothing here validates the tree: any key the JSON omits leaves its field null, zero or false.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataEvaluatePrepare extends Data implements Serializable {

    /**
     * Steps keep the JSON array order. The list is null when review_steps is absent, and an empty
     * array gives an empty list.
     */
    @SerializedName("review_steps")
    private List<EvaluateStep> evaluateSteps;

    public List<EvaluateStep> getEvaluateSteps() {
        return evaluateSteps;
    }

    public void setEvaluateSteps(List<EvaluateStep> evaluateSteps) {
        this.evaluateSteps = evaluateSteps;
    }

    /**
     * One step: the button info and the modules listed for it, each read from its own review_*
     * key.
     */
    public static class EvaluateStep implements Serializable {
        @SerializedName("review_btn_info")
        private EvaluateBtn evaluateBtn;

        @SerializedName("review_modules")
        private List<EvaluateModule> modules;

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

    /**
     * The class does not link type to a payload. All four payload fields are parsed independently,
     * so any payload whose key is missing stays null, whatever type says.
     */
    public static class EvaluateModule implements Serializable {
        /**
         * These are the review_type values the class names. type is a parsed String, so test it
         * with equals, not ==.
         */
        public static final String TYPE_HEADER = "header";
        public static final String TYPE_STAR = "star";
        public static final String TYPE_LABELS = "labels";
        public static final String TYPE_COMMENTS = "comments";

        /**
         * The static block fills this set once, when the class loads, so it holds exactly the four
         * type constants. contains(type) returns false for null and for any other string.
         */
        public static final Set<String> EVALUATE_SUPPORT_TYPES = new HashSet<>();
        static {
            EVALUATE_SUPPORT_TYPES.add(TYPE_HEADER);
            EVALUATE_SUPPORT_TYPES.add(TYPE_STAR);
            EVALUATE_SUPPORT_TYPES.add(TYPE_LABELS);
            EVALUATE_SUPPORT_TYPES.add(TYPE_COMMENTS);
        }

        @SerializedName("review_type")
        private String type;

        @SerializedName("review_header")
        private ModuleHeader moduleHeader;

        /**
         * Unlike the other payloads, review_star is an array, so one module can carry several star
         * rows.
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
    }

    /**
     * Button data: title binds to the key title, and ga_action is stored in ga.
     */
    public static class EvaluateBtn implements Serializable {
        private String title;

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

    /**
     * Header shown above a module. DataEvaluateShow reuses this class for its review_header,
     * inner_header and cell headers, so a key change here affects both models.
     */
    public static class ModuleHeader implements Serializable {
        private String title;

        @SerializedName("sub_title")
        private String subTitle;

        private String avatar;

        @SerializedName("avatar_title")
        private String avatarDesc;

        /**
         * round_img is kept as an int, not a boolean, and is 0 when the key is absent; the getter
         * returns the raw number.
         */
        @SerializedName("round_img")
        private int isRound;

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

    /**
     * One star row. api_key, star_title and star_desc bind through their annotations. desc and
     * size have none, so under default naming they bind only to keys spelled exactly like the
     * fields.
     */
    public static class ModuleStar implements Serializable {

        @SerializedName("api_key")
        private String apiKey;

        @SerializedName("star_title")
        private String starTitle;

        @SerializedName("star_desc")
        private List<String> starDescs;

        private String desc;

        @SerializedName("toast_msg")
        private String toastMsg;

        /**
         * The key ratting feeds a float, so a value such as 4.5 keeps its fraction; a missing key
         * leaves 0.0f.
         */
        @SerializedName("ratting")
        private float count;

        /**
         * ratting_count is stored as a String in tip, not as a number.
         */
        @SerializedName("ratting_count")
        private String tip;

        private String size;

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
    }

    /**
     * Label picker data. selectPositions and isExpand carry no annotation, so Gson reads them only
     * from keys spelled exactly like the fields. Otherwise they stay null and false until their
     * setters are called.
     */
    public static class ModuleLabels implements Serializable {

        @SerializedName("api_key")
        private String apiKey;

        private List<Integer> selectPositions;

        private boolean isExpand;

        private String title;
        private String tip;

        /**
         * max_select_label_num is an int that defaults to 0 when the key is missing, so a zero
         * here can mean either an explicit 0 or no value at all.
         */
        @SerializedName("max_select_label_num")
        private int maxSelectLabelCount;

        private List<String> labels;

        @SerializedName("label_hilight_color")
        private String hilightColor;

        /**
         * custom_label_count is stored in remainAddLabelCount. It is plain data, and this class
         * never changes it.
         */
        @SerializedName("custom_label_count")
        private int remainAddLabelCount;

        @SerializedName("toast_msg")
        private String toastMsg;

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * The boolean field isExpand pairs with isExpand() and setExpand(). Gson reads and writes
         * the field itself, so these accessor names do not affect the JSON key.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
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

    /**
     * Comment box data. savedComment has no annotation, so it is read only from a key named
     * savedComment and otherwise stays null until it is set.
     */
    public static class ModuleComments implements Serializable {

        @SerializedName("api_key")
        private String apiKey;

        private String savedComment;

        @SerializedName("help_words")
        private String helpWords;

        @SerializedName("help_url")
        private String helpUrl;

        /**
         * comment_placeholder is stored in placeholder; help_words and help_url above stay as raw
         * strings.
         */
        @SerializedName("comment_placeholder")
        private String placeholder;

        @SerializedName("toast_msg")
        private String toastMsg;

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
     * A result type nested here but built from DataEvaluateShow's ModuleComment and EvaluateCell,
     * so it parses with those classes' keys. It extends Data directly. comment has no annotation
     * and binds to the key comment.
     */
    public static class DataEvaluateSubmit extends Data implements Serializable {
        private DataEvaluateShow.ModuleComment comment;

        @SerializedName("review_cells")
        private List<DataEvaluateShow.EvaluateCell> cells;

        public DataEvaluateShow.ModuleComment getComment() {
            return comment;
        }

        public void setComment(DataEvaluateShow.ModuleComment comment) {
            this.comment = comment;
        }

        public List<DataEvaluateShow.EvaluateCell> getCells() {
            return cells;
        }

        public void setCells(List<DataEvaluateShow.EvaluateCell> cells) {
            this.cells = cells;
        }
    }
}
