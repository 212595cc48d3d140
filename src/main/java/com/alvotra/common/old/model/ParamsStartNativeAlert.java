/*
 * Parameters for a native alert. As a CallParams it carries the callback id, and it holds a
 * StartNativeAlert with a title, a message and a list of buttons, where each button has an id, a
 * text and a style code.
 */
package com.alvotra.common.old.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class ParamsStartNativeAlert extends CallParams {
    private StartNativeAlert params;

    public ParamsStartNativeAlert() {
    }

    public StartNativeAlert getParams() {
        return params;
    }

    public void setParams(StartNativeAlert params) {
        this.params = params;
    }

    /**
     * This type and the button type are static nested classes, so Gson can build them without an
     * outer instance.
     */
    public static class StartNativeAlert implements Serializable {
        private String title;
        private String message;
        /**
         * The list is null when the JSON has no buttons key. The buttons keep the order of the
         * JSON array.
         */
        private List<ParamsStartNativeAlertButton> buttons;

        public StartNativeAlert() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ParamsStartNativeAlertButton> getButtons() {
            return buttons;
        }

        public void setButtons(List<ParamsStartNativeAlertButton> buttons) {
            this.buttons = buttons;
        }

    }

    public static class ParamsStartNativeAlertButton implements Serializable {
        /**
         * A missing id key gives 0.
         */
        private int id;
        private String text;
        /** 1 highlighted single confirm button, 2 main button of a vertical row, else the default half width. */
        private int style;

        public ParamsStartNativeAlertButton() {
        }

        /**
         * style has no setter, so it is set only by reading JSON. A missing key gives 0, which
         * falls to the default half-width case.
         */
        public int getStyle() {
            return style;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

}
