/*
 * Static helpers shared across the app: emptiness checks, screen metrics and unit conversions,
 * text spans and HTML, system settings intents, reflection, saving a bitmap to the gallery, and
 * request parameter and header building. Several methods only forward to
 * com.alvotra.common.utils.Utils or to static methods on other app classes. The class holds no
 * state; the screen and package helpers read the application context from ContextUtil.
 * isEmpty(CharSequence) counts whitespace-only text as empty, and setTextAndVisble,
 * encodeParameters, encodeString and ProgressUtils all depend on that.
 */
package com.alvotra.android.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.alvotra.android.R;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Patterns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {

    /**
     * Null and an empty collection both count as empty here and in the Set and Map overloads.
     */
    public static boolean isEmpty(List<? extends Object> lists) {
        return lists == null || lists.isEmpty();
    }

    public static boolean isEmpty(Set<? extends Object> sets) {
        return sets == null || sets.isEmpty();
    }

    public static boolean isEmpty(Map<? extends Object, ? extends Object> map) {
        return map == null || map.isEmpty();
    }

    public static boolean matchHTML(CharSequence input) {
        return Patterns.HTML_MATCH.matcher(input).matches();
    }

    /**
     * The screen helpers read the application context's display metrics in pixels, not those of
     * any particular activity window.
     */
    public static int getScreenWidth() {
        return ContextUtil.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ContextUtil.getApplicationContext().getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return ContextUtil.getApplicationContext().getResources()
                .getDisplayMetrics().density;
    }

    public static int dip2px(float dpValue) {
        return com.alvotra.common.utils.Utils.dip2px(dpValue);
    }

    /** Older spelling of {@link #getScreenDensity()}. */
    public static float getSceenDensity() {
        return getScreenDensity();
    }

    public static float sp2px(int sp) {
        return com.alvotra.common.utils.Utils.sp2px(sp);
    }

    /**
     * Rounds half up for positive input: at density 2.0, 45px gives 22.5 + 0.5 = 23.0, which
     * truncates to 23.
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / getScreenDensity() + 0.5f);
    }

    public static void showSoftInput(View view) {
        com.alvotra.common.utils.Utils.showSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        com.alvotra.common.utils.Utils.hideSoftInput(view);
    }

    public static GradientDrawable buildGradientDrawable(int width, String color, boolean hasBackground) {
        return com.alvotra.common.utils.Utils.buildGradientDrawable(width, color, hasBackground);
    }

    public static <T> List<T> deepCopyList(List<T> srcList) {
        return com.alvotra.android.create_order.view.widget.BaseSiftView.deepCopyList(srcList);
    }

    public static void setColorText(TextView textView, String showText, ArrayList<ColorWord> colorWords) {
        com.alvotra.common.utils.Utils.setColorText(textView, showText, colorWords);
    }

    public static CharSequence setTextColorSpan(String showText, int start, int end, int color) {
        return com.alvotra.common.utils.Utils.setTextColorSpan(showText, start, end, color);
    }

    public static String getColorText(String text, String color) {
        return com.alvotra.android.car.ocardetails.OCarListNormalView.getColorText(text, color);
    }

    /**
     * Puts a drawable resource beside the text: direction 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setTextViewDrawableImg(TextView textView, int resId, int direction) {
        // direction must be 0 to 3, or the array store below throws
        // ArrayIndexOutOfBoundsException.
        Drawable drawable = textView.getContext().getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
        // minimum size; without bounds nothing would be shown.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        // The other three slots stay null, so any drawables already on the other sides are
        // removed.
        drawables[direction] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setTextDrawableFromNet(TextView textView, String urlString) {
        com.alvotra.android.order_detail.view.widget.PPOrderCommonView.setTextDrawableFromNet(textView, urlString);
    }

    public static boolean matchWebUrl(CharSequence input) {
        return com.alvotra.android.car.view.BannerLayout.matchWebUrl(input);
    }

    public static boolean matchPhone(CharSequence input) {
        return com.alvotra.common.utils.Utils.matchPhone(input);
    }

    public static boolean matchEmail(CharSequence input) {
        // A null input returns false instead of reaching the Android email pattern.
        return input != null && android.util.Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    /** Index of the first item with the same key as data, or -1. */
    public static int indexData(List<DataConfiguration.KeyValue> items, DataConfiguration.KeyValue data) {
        if (items == null || data == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            // Matching is by key only, so an item with the same key but a different value still
            // counts as found.
            if (data.getKey().equals(items.get(i).getKey())) return i;
        }
        return -1;
    }

    /** Chinese numeral for 0..99, e.g. 2 gives "二" and 12 gives "十二". */
    public static String ToCH(int number) {
        final String digits = "零一二三四五六七八九";
        if (number < 10) return String.valueOf(digits.charAt(number));
        int tens = number / 10, units = number % 10;
        // Tens of 1 drop the leading digit, so 12 gives "十二", while 35 gives "三" + "十" + "五"; a
        // units digit of 0 adds nothing, so 20 gives "二十".
        return (tens == 1 ? "" : String.valueOf(digits.charAt(tens))) + "十"
                + (units == 0 ? "" : String.valueOf(digits.charAt(units)));
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(ContextUtil.getApplicationContext());
    }

    public static int getStatusBarHeight(Context context) {
        // The framework's status_bar_height dimension is looked up by name; if it is not found the
        // id is 0 and the height returned is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Translucent status bars exist from KitKat on. */
    public static boolean canTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        // True when at least one activity can handle the intent; starting an intent that matches
        // none would throw ActivityNotFoundException.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static Uri getUriFromPath(Context context, String path) {
        return com.alvotra.common.utils.Utils.getUriFromPath(context, path);
    }

    /** Whether this app's process is the one in the foreground. */
    public static boolean isAppOnForeGround() {
        Context context = ContextUtil.getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package matches, so processes with a ":suffix"
            // name are ignored, and the importance must equal IMPORTANCE_FOREGROUND exactly.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static String getPackageName() {
        return ContextUtil.getApplicationContext().getPackageName();
    }

    public static String getAppName() {
        // The app_default_name string is the fallback that is returned if the package lookup below
        // throws NameNotFoundException.
        String appName = ContextUtil.getApplicationContext().getString(R.string.app_default_name);
        PackageManager manager = ContextUtil.getApplicationContext().getPackageManager();

        try {
            ApplicationInfo applicationInfo = manager.getApplicationInfo(getPackageName(), 0);
            appName = manager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static boolean isEmpty(CharSequence text) {
        // Text is trimmed before its length is checked, so "  " counts as empty as well as null
        // and "".
        return text == null || text.toString().trim().length() == 0;
    }

    public static void setSelection(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // Puts the cursor after the last character; text that is not Spannable leaves the
            // cursor unchanged.
            Selection.setSelection(spanText, text.length());
        }
    }

    public static List<String> getPhotos(String photos) {
        List<String> photoList = null;
        if (!TextUtils.isEmpty(photos)) {
            // A limit of 8 yields at most eight pieces, with any further commas left inside the
            // last one; "a,b" gives ["a", "b"].
            String[] splits = photos.split(",", 8);
            L.e("photo:" + splits.length);
            // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
            // or remove items; null is returned for null or empty input.
            photoList = Arrays.asList(splits);
            L.e("photos:" + photoList.size());
        }
        return photoList;
    }

    @TargetApi(15)
    public static void setBackground(View view, Drawable drawable) {
        // API 16 and later use setBackground, and older releases fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 字符串加密
     */
    public static String encodeString(String message) {
        // Returns null for blank input, when NDKUtils.encode returns null, or when the UTF-8
        // conversion fails; otherwise the returned bytes are read as UTF-8.
        if (!isEmpty(message)) {
            byte bytes[] = NDKUtils.encode(message);
            if (bytes != null) {
                try {
                    String encode = new String(bytes, "UTF-8");
                    return encode;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static String getLocationAndStationStr() {
        com.alvotra.common.model.LBSEntity lbsEntity = new com.alvotra.common.model.LBSEntity();
        // The entity is filled from LocationFactory's current location when there is one;
        // otherwise it keeps its defaults.
        com.alvotra.android.activity.entity.MapEntity location = com.alvotra.android.manager.LocationFactory.getInstance().getCurrentLocation();
        if (location != null) {
            lbsEntity.setLat(location.getLatitude());
            lbsEntity.setLng(location.getLongitude());
            lbsEntity.setAddress(location.getPlace());
        }
        // Returns null when the entity reports itself empty, or else the encodeString result for
        // its JSON, which can itself be null.
        return lbsEntity.isEmpty() ? null : encodeString(lbsEntity.toJson());
    }

    public static String buildGALabel(String... parts) {
        // Parts are joined with underscores: ("a", "b", "c") gives "a_b_c", and no parts give "".
        return TextUtils.join("_", parts);
    }

    public static void setTextAndVisble(String text, TextView tv) {
        // Blank or whitespace-only text hides the view with GONE so it takes no layout space;
        // other text makes it VISIBLE.
        if (Utils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // Text matching Patterns.HTML_MATCH is rendered as HTML; anything else is set as plain
            // text.
            if (matchHTML(text)) {
                tv.setText(Html.fromHtml(text));
            } else {
                tv.setText(text);
            }
        }
    }

    /**
     * URL-encodes the non-empty parameters, skipping timestamp, ver and signed_request.
     *
     * @param parameterMap parameters to encode
     * @return encoded string
     */
    public static StringBuilder encodeParameters(Map<String, String> parameterMap) {
        StringBuilder buf = new StringBuilder();
        int count = 0;
        for (String name : parameterMap.keySet()) {
            String value = parameterMap.get(name);
            // Blank values and the timestamp, ver and signed_request keys are skipped; for
            // example, {a=1, ver=2, b="x y"} gives "a=1&b=x+y", in the map's iteration order.
            if (Utils.isEmpty(value) || "timestamp".equals(name) || "ver".equals(name) || "signed_request".equals(name)) {
                continue;
            }
            // The counter goes up only for entries that are written, so "&" appears only between
            // entries and never at the start.
            if (count++ != 0) {
                buf.append("&");
            }
            try {
                // Name and value are encoded separately, so '=' and '&' inside them cannot break
                // the pair structure.
                buf.append(URLEncoder.encode(name, "UTF-8")).append("=")
                        .append(URLEncoder.encode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException neverHappen) {
            }
        }
        return buf;
    }

    public static CharSequence setTextSizeSpan(String str, int start, int end, int textSize) {
        // Blank input, including null, is returned unchanged without a span.
        if (Utils.isEmpty(str)) {
            return str;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The true flag means textSize is read as dp, not pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        // start and end must lie within str or setSpan throws; INCLUSIVE_EXCLUSIVE gives the size
        // to text later inserted at start but not to text inserted at end.
        builder.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the mode must be passed; LEGACY matches what the older
            // single-argument call produces.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static Field getDeclaredField(Object object, String field) {
        Field declaredField = null;
        // Walks up from the object's class until Object, so a field declared in a subclass wins
        // over one of the same name in a superclass; each miss prints a stack trace, and null
        // comes back if no class declares it.
        for(Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                declaredField = clazz.getDeclaredField(field);
                return declaredField;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Object getFieldValue(Object object, String field) {
        Field declaredField = null;
        declaredField = getDeclaredField(object, field);
        // Allows private and protected fields to be read; failures from get() are printed and give
        // null.
        declaredField.setAccessible(true);
        try {
            return declaredField.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
       return null;
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // If the check throws, notifications are reported as enabled.
        boolean enabled = true;
        try {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return enabled;
    }
    public static void toNotificationSetting(Context context){
        try{
            // From Lollipop the app's notification settings page is opened with its package and
            // uid as extras; older releases open the app details page through a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);

            }else{
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, such as no activity handling the intent, shows a short toast instead of
            // propagating.
            Toast.makeText(context,"跳转失败，请到手机设置中手动开启推送",Toast.LENGTH_SHORT).show();
        }
    }
    public static boolean saveImg2Galary(Bitmap singleBitmap) {
        Bitmap bitmap=singleBitmap;
        // The name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond get the same name.
        final String name=System.currentTimeMillis()+".jpg";
        FileOutputStream os = null;
        String BUFFERED_PATH = Constants.CACHE_DIR;
        try {
            File bf = new File(BUFFERED_PATH);
            if (!bf.exists()){
                // mkdir creates only the last directory level, so CACHE_DIR's parent must already
                // exist.
                bf.mkdir();
            }
            final File file = new File(bf,name);
             os = new FileOutputStream(file);
            // JPEG quality 70; the result of compress is what this method returns when no
            // IOException is thrown.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
            os.flush();
            os.close();
            // The saved file is also inserted into MediaStore and announced to the media scanner
            // so that gallery apps can see it.
            MediaStore.Images.Media.insertImage(ContextUtil.getApplicationContext().getContentResolver(), file.getAbsolutePath(), name, null);
            ContextUtil.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, com.alvotra.common.utils.Utils.getUriFromPath(ContextUtil.getApplicationContext(), bf+File.separator+name)));
            return success;
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // The bitmap is recycled in every case, including on failure, so callers must not use
            // it after this call.
            bitmap.recycle();
        }
        return false;
    }
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // A destroyed or finishing Activity is rejected; any other non-null Context, such as
            // the application context, is accepted.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /** The common request headers (the same set for the API and for H5 pages). */
    public static Map<String, String> getPPHeader(com.alvotra.common.utils.Utils.HeaderType type) {
        return com.alvotra.common.utils.Utils.getHeaders();
    }

    /** The header sets that {@link #getPPHeader} is asked for, as named in common's Utils. */
    public static final class HeaderType {
        public static final com.alvotra.common.utils.Utils.HeaderType FOR_API = com.alvotra.common.utils.Utils.HeaderType.FOR_API;
        public static final com.alvotra.common.utils.Utils.HeaderType FOR_H5 = com.alvotra.common.utils.Utils.HeaderType.FOR_H5;

        /**
         * The class holds only constants, so the private constructor stops instances from being
         * made.
         */
        private HeaderType() {
        }
    }
}
