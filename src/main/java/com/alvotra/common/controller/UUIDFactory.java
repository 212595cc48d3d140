/*
 * Keeps a device id in two stores: preferences, and an empty marker file named uuid_ plus the id
 * in Constants.DATA_DIR. initUUID prefers the preference, then the file, and generates a random
 * UUID only when both are empty; it then brings the other store in line.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.constant.Constants;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class UUIDFactory {
    public static String initUUID() {
        String uuid = PreferenceManager.get().getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUIDFile();
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                writeUUID2File(uuid);
            }
            PreferenceManager.get().setUUID(uuid);
        } else {
            // An id already in preferences is written to a file too, so the file store follows
            // preferences.
            writeUUID2File(uuid);
        }
        return uuid;
    }

    public static String getUUID() {
        return PreferenceManager.get().getUUID();
    }

    private static String getUUIDFile() {
        File dir = new File(Constants.DATA_DIR);
        File[] files = dir.listFiles();
        if (files == null) return null;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("uuid_")) {
                // Returns the first match in listFiles order, which is not specified.
                return name.replace("uuid_", "");
            }
        }
        return null;
    }

    private static boolean writeUUID2File(String uuid) {
        File file = new File(Constants.DATA_DIR + File.separator + "uuid_" + uuid);
        // An existing marker for this id means nothing needs to change.
        if (file.exists()) return true;
        File dir = new File(Constants.DATA_DIR);
        File[] files = dir.listFiles();
        // listFiles gives null when the directory is missing or unreadable, and then no file is
        // created.
        if (files == null) return false;
        // Removes other uuid_ markers so only one remains; delete results are ignored.
        for (File oldFile : files) {
            if (oldFile.getName().startsWith("uuid_")) {
                oldFile.delete();
            }
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
