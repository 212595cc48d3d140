/*
 * Gson model for a response split into sections: car, flow, question, declare, record, handle and
 * a final result. Each section is null when its key is missing, so every getter result needs a
 * null check. Record is the one section type defined in this file; it holds a title, a colored
 * text and a list of RecordItem.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataIllegal extends Data{
    private IllegalCar car;
    private IllegalFlow flow;
    private IllegalQuestion question;
    private Declare declare;
    /**
     * The annotation repeats the field name, so the key is record either way, and it still holds
     * if the field is renamed.
     */
    @SerializedName("record")
    private Record record;
    @SerializedName("handle")
    private Handle handle;
    /**
     * finally is a Java keyword and cannot name a field, so the annotation binds that JSON key to
     * result instead.
     */
    @SerializedName("finally")
    private Result result;

    public IllegalFlow getFlow() {
        return flow;
    }

    public void setFlow(IllegalFlow flow) {
        this.flow = flow;
    }

    public IllegalCar getCar() {
        return car;
    }

    public void setCar(IllegalCar car) {
        this.car = car;
    }

    public IllegalQuestion getQuestion() {
        return question;
    }

    public void setQuestion(IllegalQuestion question) {
        this.question = question;
    }

    public Declare getDeclare() {
        return declare;
    }

    public void setDeclare(Declare declare) {
        this.declare = declare;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public Handle getHandle() {
        return handle;
    }

    public void setHandle(Handle handle) {
        this.handle = handle;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * A titled list section whose collect text reuses DataVehicleGlist.DataTextWithColor.
     */
    public static class Record implements Serializable{
        private String title;
        private DataVehicleGlist.DataTextWithColor collect;
        /**
         * Declared as ArrayList, so Gson fills an ArrayList directly; it is null when the key list
         * is absent.
         */
        private ArrayList<RecordItem> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataVehicleGlist.DataTextWithColor getCollect() {
            return collect;
        }

        public void setCollect(DataVehicleGlist.DataTextWithColor collect) {
            this.collect = collect;
        }

        public ArrayList<RecordItem> getList() {
            return list;
        }

        public void setList(ArrayList<RecordItem> list) {
            this.list = list;
        }
    }




}
