/*
 * Keeps one device identifier stable across launches by storing it in preferences and mirroring it
 * as an empty marker file named uuid_<id> in Constants.DATA_DIR, so a value lost from preferences
 * can be recovered from that file.
 */
package com.alvotra.common;

import android.text.TextUtils;

import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class UUIDFactory {

    public static String initUUID() {
        String uuid = PreferenceManager.getUUID();
        // When preferences are empty, the id is recovered from the marker file, or else a random
        // UUID is generated and its marker written; either way the result is then saved to
        // preferences.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUIDFile();
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                writeUUID2File(uuid);
            }
            PreferenceManager.setUUID(uuid);
        } else {
            // Preferences already hold a value, so the marker is rewritten to keep the file and
            // preferences in agreement.
            writeUUID2File(uuid);
        }
        return uuid;
    }

    public static String getUUID() {
        return PreferenceManager.getUUID();
    }

    private static String getUUIDFile() {
        File[] files = new File(Constants.DATA_DIR).listFiles();
        if (files == null) return null;
        // The first uuid_ file found wins, and listFiles gives no ordering guarantee.
        for (File f : files) {
            String name = f.getName();
            if (name.startsWith("uuid_")) {
                // For example, a file named uuid_1234 yields 1234.
                return name.replace("uuid_", "");
            }
        }
        return null;
    }

    private static boolean writeUUID2File(String uuid) {
        File file = new File(Constants.DATA_DIR + File.separator + "uuid_" + uuid);
        // If the matching marker already exists there is nothing to do; otherwise every other
        // uuid_ file is removed first, so only one marker remains.
        if (file.exists()) return true;
        File[] files = new File(Constants.DATA_DIR).listFiles();
        // Returns false without creating the marker when the directory cannot be listed.
        if (files == null) return false;
        for (File f : files) {
            if (f.getName().startsWith("uuid_")) {
                f.delete();
            }
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }


}
