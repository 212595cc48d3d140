/*
 * Gson-mapped record that pairs a card index with a bank name and is Serializable.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBank implements Serializable{

    /**
     * card_index : A
     * card_bank : 中国农业银行
     */

    @SerializedName("card_index")
    private String cardIndex;
    @SerializedName("card_bank")
    private String cardBank;

    public String getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    /**
     * Gives only the bank name, so anything that shows this object as text shows the bank; it
     * yields null when card_bank was absent.
     */
    @Override public String toString() {
        return cardBank;
    }
}
