// Stand-in for Weibo SDK 3.x com.sina.weibo.sdk.api.BaseMediaObject (what a WeiboMessage carries).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
