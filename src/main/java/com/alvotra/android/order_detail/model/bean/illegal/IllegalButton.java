/*
 * One button as sent by the server: a title, click and checked flags, an int value and an optional
 * dialog tip, all filled by Gson.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IllegalButton implements Serializable{
    private String title;
    /**
     * isClick and isChecked are ints read from keys of the same names; an absent key leaves 0.
     */
    private int isClick;
    private int isChecked;
    /**
     * value has no annotation and reads the key value, defaulting to 0.
     */
    private int value;
    /**
     * dialog_tip maps to dialogTip, which is null when the server omits it.
     */
    @SerializedName("dialog_tip")
    private String dialogTip;

    public String getDialogTip() {
        return dialogTip;
    }

    public void setDialogTip(String dialogTip) {
        this.dialogTip = dialogTip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
