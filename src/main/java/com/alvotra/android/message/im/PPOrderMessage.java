/*
 * Defines a counted message that carries a content string and a summary, plus the sender and
 * mention data from MessageContent. encode and the byte[] constructor convert it to and from UTF-8
 * JSON, while writeToParcel and CREATOR's Parcel constructor move it across processes. Each pair
 * must use the same keys or the same field order. Only the String constructor sets content;
 * summary is set only through setSummary, by decoding, or from a Parcel.
 */
package com.alvotra.android.message.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 行程消息<br/>
 */
@MessageTag(value = "app:startMessage", flag = MessageTag.ISCOUNTED)

public class PPOrderMessage extends MessageContent {
    private String content;
    /**
     * summary stays null unless it is set or decoded. A null summary is left out of the encoded
     * JSON.
     */
    private String summary;

    public PPOrderMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public static final Parcelable.Creator<PPOrderMessage> CREATOR = new Parcelable.Creator<PPOrderMessage>() {
        @Override
        public PPOrderMessage createFromParcel(Parcel source) {
            return new PPOrderMessage(source);
        }

        @Override
        public PPOrderMessage[] newArray(int size) {
            return new PPOrderMessage[size];
        }
    };

    /**
     * Only keys that are present are copied. For example, {"content":"a","summary":"b"} fills both
     * strings and leaves user and mentions unset. A JSONException is printed and not rethrown, so
     * a bad payload still yields a message whose remaining fields are null.
     */
    public PPOrderMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("summary")) {
                summary = jsonObject.optString("summary");
            }
            if (jsonObject.has("user")) {
                // If "user" is not a JSON object this throws, ending the parse before
                // mentionedInfo. Content and summary are already set by then.
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                this.setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The reads must follow writeToParcel exactly: content, summary, user, mentions. Adding a
     * field means inserting it at the same position in both methods.
     */
    public PPOrderMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        summary = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, summary);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());

    }


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            // With org.json, putting a null value removes the key, so a null summary round-trips
            // as null.
            jsonObject.put("summary", summary);
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bytes are UTF-8 to match the charset the byte[] constructor uses.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
