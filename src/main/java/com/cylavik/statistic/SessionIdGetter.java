/*
 * Keeps a session id and its last write time in a private SharedPreferences file. The constructor
 * and each onStart or onStop check whether the id is still within 30 minutes of its last write.
 * Within that window only the write time is refreshed; otherwise a new random UUID is stored.
 * getSessionId just reads the stored value.
 */
package com.cylavik.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 获取session id
 */
public class SessionIdGetter {
    private SharedPreferences sharedPreferences;
    private final String writeTimeKey = "write_time";
    private final String uuidKey = "uuid";
    private long time = 30 * 60 * 1000;

    /**
     * @param context context
     * @param name    SharedPreferences 名称
     */
    public SessionIdGetter(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (!hasValidSessionId()) {
            saveNewSessionId();
        }
    }

    void onStop() {
        autoUpdateUUID();
    }

    void onStart() {
        autoUpdateUUID();
    }

    /**
     * 自动更新生成的GUID
     */
    void autoUpdateUUID() {
        if (!hasValidSessionId()) {
            // session id超时，重新生成
            saveNewSessionId();
        } else {
            // session id 未超时，更新时间戳
            saveNewWriteTime();
        }
    }

    /**
     * @return 获取SessionId
     */
    String getSessionId() {
        return sharedPreferences.getString(uuidKey, "");
    }


    /**
     * @return session id是否有效
     */
    boolean hasValidSessionId() {
        long writeTime = sharedPreferences.getLong(writeTimeKey, -1);
        // With no stored time the default -1 makes the sum far below the current clock, so a fresh
        // store always gets a new id. An id written at T stays valid until T+30 minutes.
        return writeTime + time >= System.currentTimeMillis();
    }

    /**
     * 保存新的session id
     */
    private void saveNewSessionId() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 写入当前时间
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        editor.putString(uuidKey, UUID.randomUUID().toString());
        editor.commit(); // 同步写入
    }

    public void saveNewWriteTime() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 写入当前时间
        editor.putLong(writeTimeKey, System.currentTimeMillis());
        // The new id and its time are committed synchronously; refreshing only the time is written
        // asynchronously with apply.
        editor.apply(); // 异步写入
    }
}
