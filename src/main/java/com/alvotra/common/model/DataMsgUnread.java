/*
 * Outer class declares no fields of its own and holds the nested PPNotification, a Gson model
 * pairing a title with a DataUserInfo.BaseOp action.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataMsgUnread extends Data {
    public DataMsgUnread() {
    }

    public static class PPNotification extends Data {
        private String title;
        /**
         * Null when op is missing from the payload; title is likewise null when absent.
         */
        private DataUserInfo.BaseOp op;

        public PPNotification() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }

    }

}
