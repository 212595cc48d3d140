// Stand-in for Weibo SDK 3.x com.sina.weibo.sdk.api.TextObject.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
