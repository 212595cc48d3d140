/*
 * Defines a custom Rong message that carries one text field and is sent as UTF-8 JSON, with
 * optional user and mentionedInfo objects; it crosses process boundaries as a Parcel. encode and
 * the byte[] constructor form the wire pair, and writeToParcel and the Parcel constructor form the
 * in-process pair. Within each pair, the reader must take fields in the same order and with the
 * same keys that the writer uses.
 */
package com.alvotra.android.activity.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string app:custom is what lets received messages be matched back to this class, so it
 * must be the same on sender and receiver.
 */
@MessageTag(value = "app:custom", flag = 1)
public class PPCustomizeMessage extends MessageContent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PPCustomizeMessage(String content) {
        this.content = content;
    }

    /**
     * Keys that are absent are skipped. A JSON parse error is printed and swallowed, which leaves
     * any field not yet read unset.
     */
    public PPCustomizeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<PPCustomizeMessage> CREATOR = new Parcelable.Creator<PPCustomizeMessage>() {

        @Override
        public PPCustomizeMessage createFromParcel(Parcel source) {
            return new PPCustomizeMessage(source);
        }

        @Override
        public PPCustomizeMessage[] newArray(int size) {
            return new PPCustomizeMessage[size];
        }

    };

    /**
     * Reads content, then user, then mentions, the same order in which writeToParcel writes them.
     */
    public PPCustomizeMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            // The user and mention objects are added only when present, so decoding skips them
            // through its has checks.
            if (this.getJSONUserInfo() != null) {
                json.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                json.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
