/*
 * Maps a car's attribute-settings response into three sections: the description text with the
 * dialog tied to its submit button, the owner rules for handover times and driver limits, and the
 * auto-accept settings. Each nested class binds one JSON object through its @SerializedName keys,
 * and every class is Serializable, so the whole tree can be passed along as one object. Times,
 * flags and messages are kept as the strings or ints the JSON carries, with no conversion or logic
 * beyond accessors.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.List;

/**
 * The three sections come from "desc_info", "owner_rules" and "auto_accept_info"; a section whose
 * key is missing stays null.
 */
public class DataOCarAttrInfo extends Data {
    @SerializedName("desc_info")
    private DescInfo descInfo;
    @SerializedName("owner_rules")
    private OwnerRules ownerRules;
    @SerializedName("auto_accept_info")
    private AutoAcceptInfo autoAcceptInfo;

    public DescInfo getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(DescInfo descInfo) {
        this.descInfo = descInfo;
    }

    public OwnerRules getOwnerRules() {
        return ownerRules;
    }

    public void setOwnerRules(OwnerRules ownerRules) {
        this.ownerRules = ownerRules;
    }

    public AutoAcceptInfo getAutoAcceptInfo() {
        return autoAcceptInfo;
    }

    public void setAutoAcceptInfo(AutoAcceptInfo autoAcceptInfo) {
        this.autoAcceptInfo = autoAcceptInfo;
    }

    /**
     * Holds the description section: text from "car_desc", an int from "description_recheck", a
     * reminder from "desc_remind_msg", and the dialog under "submit_button".
     */
    public static class DescInfo implements Serializable{

        @SerializedName("car_desc")
        private String desc;
        /**
         * Stored as an int rather than a boolean, and returned unchanged by isOnCheck(), so
         * callers compare the number themselves.
         */
        @SerializedName("description_recheck")
        private int isOnCheck;
        @SerializedName("desc_remind_msg")
        private String tip;
        @SerializedName("submit_button")
        private DialogInfo dialogInfo;

        public DialogInfo getDialogInfo() {
            return dialogInfo;
        }

        public void setDialogInfo(DialogInfo dialogInfo) {
            this.dialogInfo = dialogInfo;
        }

        /**
         * Dialog contents: title, content and the "btns" array, kept in the order the JSON lists
         * them.
         */
        public static class DialogInfo implements Serializable{
            @SerializedName("title")
            private String title;

            @SerializedName("content")
            private String content;
            @SerializedName("btns")
            private List<DialogItemInfo> dialogItemInfoList;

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

            public List<DialogItemInfo> getDialogItemInfoList() {
                return dialogItemInfoList;
            }

            public void setDialogItemInfoList(List<DialogItemInfo> dialogItemInfoList) {
                this.dialogItemInfoList = dialogItemInfoList;
            }

            /**
             * One dialog button: its label, a jump type string, and the nested "op" object.
             */
            public static class DialogItemInfo implements Serializable{

                @SerializedName("btn_txt")
                private String btnText;
                @SerializedName("jump_type")
                private String jumpType;
                @SerializedName("op")
                private DialogItemOpInfo dialogItemOpInfo;

                public String getBtnText() {
                    return btnText;
                }

                public void setBtnText(String btnText) {
                    this.btnText = btnText;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public DialogItemOpInfo getDialogItemOpInfo() {
                    return dialogItemOpInfo;
                }

                public void setDialogItemOpInfo(DialogItemOpInfo dialogItemOpInfo) {
                    this.dialogItemOpInfo = dialogItemOpInfo;
                }

                /**
                 * The button's action: "type", "params" kept as a single string that is not parsed
                 * here, and "ga_action".
                 */
                public static class DialogItemOpInfo implements Serializable{

                    @SerializedName("type")
                    private String btnType;
                    @SerializedName("params")
                    private String params;
                    @SerializedName("ga_action")
                    private String gaAction;

                    public String getBtnType() {
                        return btnType;
                    }

                    public void setBtnType(String btnType) {
                        this.btnType = btnType;
                    }

                    public String getParams() {
                        return params;
                    }

                    public void setParams(String params) {
                        this.params = params;
                    }

                    public String getGaAction() {
                        return gaAction;
                    }

                    public void setGaAction(String gaAction) {
                        this.gaAction = gaAction;
                    }
                }
            }
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Despite the is-prefix, this returns the raw int; setOnCheck writes the same field.
         */
        public int isOnCheck() {
            return isOnCheck;
        }

        public void setOnCheck(int onCheck) {
            isOnCheck = onCheck;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    /**
     * Owner rules. The handover switch is the one boolean; the window bounds, messages and renter
     * age are strings, and the driver-limit choices are a list of options.
     */
    public static class OwnerRules implements Serializable{

        /**
         * Read from "handover_switch"; if the key is absent, the primitive keeps its default of
         * false.
         */
        @SerializedName("handover_switch")
        private boolean handover;
        @SerializedName("handover_begin")
        private String handoverBegin;
        @SerializedName("handover_end")
        private String handoverEnd;
        @SerializedName("handover_msg")
        private String handoverTip;
        @SerializedName("handover_instruction")
        private String handoverDesc;
        @SerializedName("handover_time_on_msg")
        private String handoverOnTip;
        @SerializedName("handover_time_off_msg")
        private String handoverOffTip;
        @SerializedName("driver_limit_msg")
        private String drivingExperienceTip;
        /**
         * Each option pairs an int key with display text, in the order the JSON lists them.
         */
        @SerializedName("driver_limit_options")
        private List<DrivingExperienceOption> experienceOption;
        @SerializedName("renter_age")
        private String renterAge;

        public String getRenterAge() {
            return renterAge;
        }

        public void setRenterAge(String renterAge) {
            this.renterAge = renterAge;
        }

        public String getDrivingExperienceTip() {
            return drivingExperienceTip;
        }

        public void setDrivingExperienceTip(String drivingExperienceTip) {
            this.drivingExperienceTip = drivingExperienceTip;
        }

        public String getHandoverTip() {
            return handoverTip;
        }

        public void setHandoverTip(String handoverTip) {
            this.handoverTip = handoverTip;
        }

        public String getHandoverBegin() {
            return handoverBegin;
        }

        public void setHandoverBegin(String handoverBegin) {
            this.handoverBegin = handoverBegin;
        }

        public String getHandoverEnd() {
            return handoverEnd;
        }

        public void setHandoverEnd(String handoverEnd) {
            this.handoverEnd = handoverEnd;
        }

        public boolean isHandover() {
            return handover;
        }

        public void setHandover(boolean handover) {
            this.handover = handover;
        }

        public String getHandoverDesc() {
            return handoverDesc;
        }

        public void setHandoverDesc(String handoverDesc) {
            this.handoverDesc = handoverDesc;
        }

        public String getHandoverOnTip() {
            return handoverOnTip;
        }

        public void setHandoverOnTip(String handoverOnTip) {
            this.handoverOnTip = handoverOnTip;
        }

        public String getHandoverOffTip() {
            return handoverOffTip;
        }

        public void setHandoverOffTip(String handoverOffTip) {
            this.handoverOffTip = handoverOffTip;
        }

        public List<DrivingExperienceOption> getExperienceOption() {
            return experienceOption;
        }

        public void setExperienceOption(List<DrivingExperienceOption> experienceOption) {
            this.experienceOption = experienceOption;
        }
    }

    /**
     * Every field here is a String, including the "auto_accept" and "quick_accept" values, so no
     * boolean or time parsing happens in this class.
     */
    public static class AutoAcceptInfo implements Serializable{

        @SerializedName("auto_accept")
        private String isAutoAccept;
        @SerializedName("auto_accept_start")
        private String autoAcceptStart;
        @SerializedName("auto_accept_end")
        private String autoAcceptEnd;
        @SerializedName("auto_accept_msg")
        private String autoAcceptTip;
        @SerializedName("quick_accept")
        private String quickAccept;

        public String getAutoAccept() {
            return isAutoAccept;
        }

        public void setAutoAccept(String autoAccept) {
            isAutoAccept = autoAccept;
        }

        public String getAutoAcceptStart() {
            return autoAcceptStart;
        }

        public void setAutoAcceptStart(String autoAcceptStart) {
            this.autoAcceptStart = autoAcceptStart;
        }

        public String getAutoAcceptEnd() {
            return autoAcceptEnd;
        }

        public void setAutoAcceptEnd(String autoAcceptEnd) {
            this.autoAcceptEnd = autoAcceptEnd;
        }

        public String getQuickAccept() {
            return quickAccept;
        }

        public void setQuickAccept(String quickAccept) {
            this.quickAccept = quickAccept;
        }

        public String getAutoAcceptTip() {
            return autoAcceptTip;
        }

        public void setAutoAcceptTip(String autoAcceptTip) {
            this.autoAcceptTip = autoAcceptTip;
        }
    }

    public static class DrivingExperienceOption implements Serializable{

        private int key;
        private String option;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }
    }

}
