/*
 * Response data for an order change; it extends Data so it can serve as the payload type T of
 * AlvoTraResponse. Gson maps the snake_case keys wait_note, note_color and fuel_type onto the
 * camelCase fields.
 */
package com.alvotra.common.model.order;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataModifyOrderInfo extends Data {

    private String title;
    @SerializedName("wait_note")
    private String waitNote;
    private String note;
    @SerializedName("note_color")
    private String noteColor;
    /**
     * A primitive int, so when the response lacks fuel_type the field keeps its default of 0 and
     * never becomes null.
     */
    @SerializedName("fuel_type")
    private int fuelType;

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWaitNote() {
        return waitNote;
    }

    public void setWaitNote(String waitNote) {
        this.waitNote = waitNote;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteColor() {
        return noteColor;
    }

    public void setNoteColor(String noteColor) {
        this.noteColor = noteColor;
    }
}
