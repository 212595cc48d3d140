// Stand-in for Weibo SDK 3.x com.sina.weibo.sdk.api.WeiboMessage.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
