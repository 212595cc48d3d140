/*
 * Gson fills a title and the question list, which it reads from key question_items.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Frequent questions with links. */
public class IllegalQuestion extends Data {
    private String title;
    /**
     * Each QuestionItem holds a title and a url; the list is null when the key is missing.
     */
    @SerializedName("question_items")
    private List<QuestionItem> questionItems;

    public String getTitle() {
        return title;
    }

    public List<QuestionItem> getQuestionItems() {
        return questionItems;
    }
}
