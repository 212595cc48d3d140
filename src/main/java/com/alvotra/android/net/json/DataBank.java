/*
 * Bank card entry read by Gson from card_index and card_bank; being Serializable, it can go
 * through Java serialization as a whole.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBank implements Serializable {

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
     * Returns cardBank alone, so anything that shows this object through toString shows only that
     * field, or null when it is unset.
     */
    @Override
    public String toString() {
        return cardBank;
    }
}
