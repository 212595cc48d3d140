/*
 * Gson fills two texts and one button object from keys title, content and button.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

/** Outcome of the handling with a follow-up button. */
public class Result extends Data {
    private String title;
    private String content;
    private IllegalButton button;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public IllegalButton getButton() {
        return button;
    }
}
