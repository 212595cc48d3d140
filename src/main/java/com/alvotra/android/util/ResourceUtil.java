/*
 * Resolves app strings and configuration text. The resource getters delegate to the common
 * library's ResourceUtil. getStaticResource looks a key up in the local database first and can
 * fall back to an app string resource of the same name. The three list getters build on that
 * lookup and parse the stored JSON with Gson into typed lists.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.db.dao.ResourcesDao;
import com.alvotra.android.db.entity.Resources;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.DataScanInfo;

import java.util.ArrayList;
import java.util.List;

public class ResourceUtil {

    public static String getString(int id) {
        return com.alvotra.common.utils.ResourceUtil.getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return com.alvotra.common.utils.ResourceUtil.getString(id, formatArgs);
    }

    public static String[] getStringArray(int id) {
        return com.alvotra.common.utils.ResourceUtil.getStringArray(id);
    }

    public static int getColor(int id) {
        return com.alvotra.common.utils.ResourceUtil.getColor(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return com.alvotra.common.utils.ResourceUtil.getColorStateList(id);
    }

    public static int getDimen(int id) {
        return com.alvotra.common.utils.ResourceUtil.getDimen(id);
    }

    /**
     * Reads the "scan" entry, with the string fallback, and parses it as a JSON array; any parse
     * exception is printed and null is returned, so callers must handle null.
     */
    public static List<DataScanInfo> getScanInfo() {
        List<DataScanInfo> list = null;
        String scanInfo = getStaticResource("scan", true);
        L.d("list = " + scanInfo);
        try {
            Gson gson = new Gson();
            list = gson.fromJson(scanInfo, new TypeToken<ArrayList<DataScanInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取拒绝列表
     */
    public static List<DataConfiguration.RejectReason> getRejectReasons() {
        List<DataConfiguration.RejectReason> list = null;
        // Same pattern as getScanInfo with the key "refuse_list"; a failed parse leaves the result
        // null.
        String refuseList = getStaticResource("refuse_list", true);
        L.d("refuse_list:" + refuseList);
        try {
            Gson gson = new Gson();
            list = gson.fromJson(refuseList, new TypeToken<ArrayList<DataConfiguration.RejectReason>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取无法接单列表
     */
    public static List<DataConfiguration.NoRentReason> getNoRentReasons() {
        List<DataConfiguration.NoRentReason> list = null;
        // The "freetime_list" key holds the no-rent reasons; a failed parse returns null.
        String freetimeList = getStaticResource("freetime_list", true);
        L.d("no rent freetime_list:" + freetimeList);
        try {
            Gson gson = new Gson();
            list = gson.fromJson(freetimeList, new TypeToken<ArrayList<DataConfiguration.NoRentReason>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The one-argument form always allows the string-resource fallback.
     */
    public static String getStaticResource(String key) {
        return getStaticResource(key, true);
    }

    public static String getStaticResource(String key, boolean isDefault) {
        // Lookup order: a non-empty database value wins; otherwise, with isDefault false the
        // result is "", and with isDefault true the key is tried as a string resource.
        Resources resource = ResourcesDao.getResource(key);
        if (resource != null && !TextUtils.isEmpty(resource.getValue())) {
            L.i("getStaticResource", "from database \n" + resource.getValue());
            return resource.getValue();
        }
        L.i("can not find in sql");
        if (!isDefault) {
            return "";
        }
        Context context = AlvoTraApplication.getContext();
        String value = key;
        if (!Utils.isEmpty(value)) {
            // Two keys map to resource names with a "_string" suffix, e.g. "city_list" is looked
            // up as city_list_string; all other keys use their own name.
            if (value.equals("city_list")) {
                value = "city_list_string";
            } else if (value.equals("city_all")) {
                value = "city_all_string";
            }
            int resId = context.getResources().getIdentifier(value, "string", Utils.getPackageName());
            // getIdentifier returns 0 when no resource matches, so only a positive id is read;
            // otherwise the method falls through to "".
            if (resId > 0) {
                L.i("getStaticResource", "from string \n" + context.getString(resId));
                return context.getString(resId);
            }
            L.i("can not find in R");
        }
        return "";
    }

}
