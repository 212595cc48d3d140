/*
 * Parses the JSON reply to an upgrade check into fields that the upgrade flow reads directly.
 * Missing integer flags default to 0 and so become false, and missing strings become empty through
 * optString.
 */
package com.alvotra.upgrade;

import org.json.JSONObject;

import tech.cylavik.component.network.string.BaseProtocol;

public class UpgradeInfoProtocol extends BaseProtocol {
    boolean isNeedUpgrade;//是否需要升级
    boolean isForceUpdate;//是否强制升级
    String updateText;//弹窗文案
    String downloadUrl; //apk下载地址
    /**
     *  apk版本号
     */
    private String updateVersion;

    /**
     * apk的大小
     */
    private long fileSize;

    /**
     *  apk文件MD5校验码, 客户端用于校验下载的apk与服务器的apk是否一致。
     */
    String md5;

    @Override
    public void parseFromJSONObject(JSONObject jsonObject) {
        // Any positive value counts as true, e.g. 2 gives true, while 0 or a negative value gives
        // false.
        isNeedUpgrade = jsonObject.optInt("is_needs_update", 0) > 0;
        updateVersion = jsonObject.optString("update_version");
        updateText = jsonObject.optString("update_text");
        isForceUpdate = jsonObject.optInt("force_update", 0) > 0;
        downloadUrl = jsonObject.optString("download_url");
        fileSize = jsonObject.optLong("file_size");
        md5 = jsonObject.optString("md5");
    }
}
