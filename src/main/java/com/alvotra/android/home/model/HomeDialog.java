package com.alvotra.android.home.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dialogs the home page pops up: an alert with buttons, and activity banners.
 */
public class HomeDialog extends Data {

    @SerializedName("alert_dialog")
    private AlertDialogBean alertDialog;
    @SerializedName("activity_dialog")
    private List<ActivityDialogBean> activityDialog;

    /**
     * Null when the response has no "alert_dialog"; Gson leaves absent fields null.
     */
    public AlertDialogBean getAlertDialog() {
        return alertDialog;
    }

    /**
     * Null, not an empty list, when "activity_dialog" is absent.
     */
    public List<ActivityDialogBean> getActivityDialog() {
        return activityDialog;
    }

    /** An alert: its picture and buttons. */
    public static class AlertDialogBean extends Data {
        private String image;
        /**
         * Null when "btns" is absent.
         */
        private List<BtnBean> btns;

        public String getImage() {
            return image;
        }

        public List<BtnBean> getBtns() {
            return btns;
        }

        /** A button: text (may be HTML) and the route it opens. */
        public static class BtnBean extends Data {
            /**
             * btnTxt may hold HTML, as the server sends it.
             */
            @SerializedName("btn_txt")
            private String btnTxt;
            @SerializedName("route_path")
            private String routePath;

            public String getBtnTxt() {
                return btnTxt;
            }

            public String getRoutePath() {
                return routePath;
            }
        }
    }

    /** An activity banner: picture and the route it opens. */
    public static class ActivityDialogBean extends Data {
        private String image;
        @SerializedName("route_path")
        private String routePath;

        public String getImage() {
            return image;
        }

        public String getRoutePath() {
            return routePath;
        }
    }
}
