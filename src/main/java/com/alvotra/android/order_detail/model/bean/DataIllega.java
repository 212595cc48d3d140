/*
 * Gson maps the older violation page onto this class: each top-level key becomes one section
 * object, and the nested classes give each section its shape. Several nested classes are empty
 * subclasses of the illegal package beans, so Gson fills the fields they inherit. The others
 * repeat the keys of their illegal counterparts but refer to the nested types, so the nested and
 * package types cannot be assigned to each other even though their JSON is the same. Any section
 * missing from the response is left null by its getter.
 */
package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Violation page of an order as the older screens read it; parts without nested lists reuse the
 * illegal beans.
 */
public class DataIllega extends Data {
    private IllegalCar car;
    private IllegalFlow flow;
    private IllegalQuestion question;
    private Declare declare;
    private Record record;
    private Handle handle;
    /**
     * finally is a Java keyword, so the JSON key is mapped onto a field named result.
     */
    @SerializedName("finally")
    private Result result;

    public IllegalCar getCar() {
        return car;
    }

    public IllegalFlow getFlow() {
        return flow;
    }

    public IllegalQuestion getQuestion() {
        return question;
    }

    public Declare getDeclare() {
        return declare;
    }

    public Record getRecord() {
        return record;
    }

    public Handle getHandle() {
        return handle;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Same keys as the illegal package's IllegalCar, but the list element is the nested
     * IllegalCarItem below.
     */
    public static class IllegalCar extends Data {
        private String title;
        @SerializedName("illegal_car_items")
        private List<IllegalCarItem> illegalCarItems;

        public String getTitle() {
            return title;
        }

        public List<IllegalCarItem> getIllegalCarItems() {
            return illegalCarItems;
        }
    }

    /**
     * Empty on purpose: Gson also fills fields declared in superclasses, so title and subtitle
     * come from the inherited bean.
     */
    public static class IllegalCarItem extends com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem {
    }

    public static class IllegalFlow extends com.alvotra.android.order_detail.model.bean.illegal.IllegalFlow {
    }

    public static class IllegalQuestion extends Data {
        private String title;
        @SerializedName("question_items")
        private List<QuestionItem> questionItems;

        public String getTitle() {
            return title;
        }

        public List<QuestionItem> getQuestionItems() {
            return questionItems;
        }
    }

    public static class QuestionItem extends com.alvotra.android.order_detail.model.bean.illegal.QuestionItem {
    }

    public static class Declare extends com.alvotra.android.order_detail.model.bean.illegal.Declare {
    }

    /** Records section: title, a coloured summary and the records. */
    public static class Record extends Data {
        private String title;
        /**
         * Key collect holds the coloured summary, typed with the common model's DataTextWithColor.
         */
        private DataVehicleGlist.DataTextWithColor collect;
        private ArrayList<RecordItem> list;

        public String getTitle() {
            return title;
        }

        public DataVehicleGlist.DataTextWithColor getCollect() {
            return collect;
        }

        public ArrayList<RecordItem> getList() {
            return list;
        }
    }

    public static class RecordItem extends Data {
        private String title;
        private String content;
        /**
         * Maps check_more onto the nested CheckMore, which inherits its title and url from the
         * illegal bean.
         */
        @SerializedName("check_more")
        private CheckMore checkMore;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public CheckMore getCheckMore() {
            return checkMore;
        }
    }

    public static class CheckMore extends com.alvotra.android.order_detail.model.bean.illegal.CheckMore {
    }

    public static class Handle extends Data {
        private String title;
        private DataVehicleGlist.DataTextWithColor content;
        /**
         * Key button holds a JSON array; Result below has a single button object under the same
         * key.
         */
        private ArrayList<IllegaButton> button;
        /**
         * Read from warn_text; null when the response has none.
         */
        @SerializedName("warn_text")
        private String warnText;

        public String getTitle() {
            return title;
        }

        public DataVehicleGlist.DataTextWithColor getContent() {
            return content;
        }

        public ArrayList<IllegaButton> getButton() {
            return button;
        }

        public String getWarnText() {
            return warnText;
        }
    }

    public static class IllegaButton extends com.alvotra.android.order_detail.model.bean.illegal.IllegalButton {
    }

    public static class Result extends Data {
        private String title;
        private String content;
        /**
         * One object here, unlike Handle's list, so a JSON array under this key would not fit this
         * field.
         */
        private IllegaButton button;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public IllegaButton getButton() {
            return button;
        }
    }

    /**
     * No field of this class uses it; it inherits records and next_page from the illegal package's
     * DataIllegalRecords.
     */
    public static class DataIllegalRecords extends com.alvotra.android.order_detail.model.bean.illegal.DataIllegalRecords {
    }
}
