/*
 * Gson fills these classes from the cancel response, by field name or by the @SerializedName key.
 * The nested classes mirror nested JSON objects: each ResponsibleInfo holds one ResponsibleContent
 * and one ResponsibleGoto. A key that is absent leaves its field null, or false for isSelect, so
 * callers must check the lists and nested objects before use.
 */
package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.model.ColorWord;
import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancelling an order: who is responsible (each with its penalty text and a help link) and the
 * reasons to pick from.
 */
public class DataCancelMsg extends Data {
    /**
     * Read from key responsible_infos; null, not empty, when the key is missing.
     */
    @SerializedName("responsible_infos")
    private ArrayList<ResponsibleInfo> responsibleInfos;
    /**
     * No annotation, so the JSON key is the field name, reason.
     */
    private List<String> reason;

    public ArrayList<ResponsibleInfo> getResponsibleInfos() {
        return responsibleInfos;
    }

    public List<String> getReason() {
        return reason;
    }

    /** A responsibility choice; select is set locally when picked. */
    public static class ResponsibleInfo extends Data {
        private String title;
        @SerializedName("responsible_type")
        private String responsibleType;
        @SerializedName("responsible_content")
        private ResponsibleContent responsibleContent;
        @SerializedName("responsible_goto")
        private ResponsibleGoto responsibleGoto;
        /**
         * Marked transient, so Gson neither reads nor writes it: every parsed object starts
         * unselected, and a choice has to be set again on a fresh response.
         */
        private transient boolean isSelect;

        public String getTitle() {
            return title;
        }

        /**
         * Lets the screen replace the server's title after parsing; nothing else in this class
         * changes it.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getResponsibleType() {
            return responsibleType;
        }

        public ResponsibleContent getResponsibleContent() {
            return responsibleContent;
        }

        public ResponsibleGoto getResponsibleGoto() {
            return responsibleGoto;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /** Penalty explanation with coloured words. */
    public static class ResponsibleContent extends Data {
        private String title;
        private String content;
        /**
         * Read from key color_words; the ColorWord entries belong to the common model.
         */
        @SerializedName("color_words")
        private ArrayList<ColorWord> colorWords;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<ColorWord> getColorWords() {
            return colorWords;
        }
    }

    /** A link to the rules page. */
    public static class ResponsibleGoto extends Data {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
