/*
 * Static helpers shared across the app. They cover screen metrics and unit conversion from the
 * application context's display metrics, and package, version and channel lookup through
 * PackageManager. They also style text with spans or HTML, place a call after a permission check,
 * copy files, deep-clone by Java serialization and build the common request headers. Most helpers
 * reach the application context through ContextUtil, so they can run only once that context is
 * available. The class has no fields; every call reads current values, and getHeaders combines the
 * version, screen and channel helpers with the city and location singletons.
 */
package com.alvotra.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.common.R;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.meituan.android.walle.WalleChannelReader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.PhoneInfoHelper;

public class Utils {

    // 判断外部存储是否可用，返回true为可用，false为不可用
    public static boolean isExternalStorageEnable() {
        // Storage counts as usable only when its root is readable, it is not mounted read-only and
        // it is not unmounted; every other state passes the last two checks.
        boolean exist = Environment.getExternalStorageDirectory().canRead();
        boolean ready = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean notExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_UNMOUNTED);
        return exist && !ready && !notExist;
    }

    /**
     * [判断字符串是否为空]
     */
    public static boolean isEmpty(CharSequence str) {
        // Because of the trim, text made only of whitespace also counts as empty.
        return (null == str || str.toString().trim().length() == 0);
    }

    /**
     * [判断list是否为空]
     */
    public static boolean isEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    /**
     * [判断set是否为空]
     */
    public static boolean isEmpty(Set<?> set) {
        return null == set || set.isEmpty();
    }

    /**
     * [判断Map是否为空]
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static int getScreenWidth(){
        DisplayMetrics metrics = ContextUtil.getApplicationContext().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = ContextUtil.getApplicationContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static float getScreenDensity() {
        DisplayMetrics metrics = ContextUtil.getApplicationContext().getResources().getDisplayMetrics();
        return metrics.density;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * getScreenDensity() + 0.5f);
    }

    public static int px2dip(float pxValue) {
        // Uses the same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which
        // truncates to 10 dp.
        return (int) (pxValue / getScreenDensity() + 0.5f);
    }

    /**
     * Height of the system status bar in pixels, 0 when the platform names no such dimension.
     */
    public static int getStatusBarHeight() {
        Context context = ContextUtil.getApplicationContext();
        // Looks the dimension up by name in the framework package; an unknown name gives id 0,
        // which the next line turns into a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Translucent status bars exist from KitKat on. */
    public static boolean canTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static float sp2px(int sp) {
        DisplayMetrics metrics = ContextUtil.getApplicationContext().getResources().getDisplayMetrics();
        // Unlike dip2px, the sp unit scales with both the screen density and the user's font size
        // setting, and the result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Flag 0 hides the keyboard unconditionally, whichever way it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    //获取包名
    public static String getPackageName() {
        return ContextUtil.getApplicationContext().getPackageName();
    }

    //获取当前外部存储路径
    public static String getExternalStoragePath(){
        return  Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    //获取版本号
    public static int getVerCode() {
        // The value -1 is returned when the package lookup fails.
        int verCode = -1;
        try {
            verCode = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | ExceptionInInitializerError e) {
        }
        return verCode;
    }

    // 获取版本名字
    public static String getVerName() {
        String verName = "";
        try {
            verName =  getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            
            // Every occurrence of "777" is removed from the version name before it is returned.
            verName = verName.replace("777", "");
        } catch (PackageManager.NameNotFoundException | ExceptionInInitializerError e) {
        }
        return verName;
    }

    private static PackageManager getPackageManager() {
        return ContextUtil.getApplicationContext().getPackageManager();
    }

    public static Object getApplicationMeta(String key) {
        ApplicationInfo appInfo;
        // The value starts as "" so that a failed package lookup returns "". A key missing from
        // the metadata bundle yields null instead, because Bundle.get returns null for absent
        // keys.
        Object value = "";
        try {
            appInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                value = appInfo.metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException | ExceptionInInitializerError e) {
        }
        return value;
    }

    //获取渠道
    public static String getAppChannel() {
        // A channel written into the APK by Walle wins, and the manifest metadata is the fallback.
        // The result is "" when neither is set.
        String channel = WalleChannelReader.getChannel(ContextUtil.getApplicationContext());
        Object meta = getApplicationMeta("UMENG_CHANNEL");
        return TextUtils.isEmpty(channel) ? (meta == null ? "" : meta.toString()) : channel;
    }

    //通过资源id获取颜色值
    public static int getColor(int pId) {
        // Uses the theme-less Resources.getColor(int), so theme attributes in color state lists
        // are not resolved.
        return ContextUtil.getApplicationContext().getResources().getColor(pId);
    }

    public static String encodeString(String password) {
        if (!isEmpty(password)) {
            // The native encoder produces the bytes. Empty or whitespace input and a null native
            // result both make the method return null.
            byte[] pwdBytes = NDKUtils.encode(password);
            if (pwdBytes != null) {
                return new String(pwdBytes, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void setColorText(TextView textView, String showText, ArrayList<ColorWord> colorWords) {
        String htmlStr = highlightKeywords(showText, colorWords);
        // When the highlighted string is empty or whitespace, the view keeps its previous text.
        if (!isEmpty(htmlStr)) textView.setText(Html.fromHtml(htmlStr));
    }

    public static String highlightKeywords(String showText, ArrayList<ColorWord> colorWords) {
        if (!isEmpty(showText)) {
            // Raw newlines collapse to spaces when parsed as HTML, so they are turned into
            // line-break tags first.
            if (showText.contains("\n")) {
                showText = showText.replaceAll("\n", "<br></br>");
            }
        }
        // With no color words the text is still returned with its newlines converted; a null
        // showText is returned as null.
        if (isEmpty(colorWords)) return showText;
        String text = showText;
        for (ColorWord colorWord : colorWords) {
            String keyword = colorWord.getText();
            String color = colorWord.getColor();
            // A keyword "rent" with color "FF0000" becomes <font color=#FF0000>rent</font>. The
            // color is expected without a leading '#', since one is added here.
            String replaceText = "<font color=#" + color + ">" + keyword + "</font>";
            // The keyword is matched as literal text. Each pass also runs over
            // markup added by earlier passes, so the order of colorWords matters.
            text = text.replace(keyword, replaceText);
        }
        return text;
    }

    public static void requestCallPerm(AppCompatActivity activity, String phone) {
        // An empty or null number returns before any permission prompt is shown.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // For a single permission, RxPermissions emits one Boolean: true when it is granted, false
        // when it is denied.
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean){
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // NEW_TASK lets the call screen start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }else {
                    // On denial the user gets a toast and then a dialog that points to the app's
                    // settings, where the permission can be granted by hand.
                    ToastUtil.show(R.string.permission_need_call_phone);
                    new AppSettingsDialog.Builder(activity)
                            .setRationale(activity.getString(R.string.permission_need_certain_perms_never_ask,
                                    activity.getString(R.string.permission_call_phone)))
                            .build()
                            .show();
                }
            }
        });
    }

    public static boolean copyFile(File fromFile, File toFile) {
        try {
            // Copies in 1024-byte chunks until read returns -1 at end of file. Any exception, such
            // as a missing source, makes the method return false.
            InputStream fosfrom = new FileInputStream(fromFile);
            OutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
            return true;

        } catch (Exception ex) {
            return false;
        }
    }

    public static String toCharString(String s) {
        // Null or empty input is encoded as the text "null". Each char becomes uppercase hex with
        // no padding: "Ab" gives "41" + "62" = "4162", and '\n' gives just "A".
        if (TextUtils.isEmpty(s)) s = "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            sb.append(Integer.toHexString(s.charAt(i)).toUpperCase());
        }
        return sb.toString();
    }

    public static CharSequence setTextColorSpan(String showText, int start, int end, int color) {
        CharSequence result = showText;
        if (TextUtils.isEmpty(showText)) {
            return result;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showText);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range takes the color and
        // text inserted at the start does not. start and end must lie within the text, or setSpan
        // throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(color),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static CharSequence setTextColorSpan(CharSequence showText, int start, int end, int color) {
        CharSequence result = showText;
        if (TextUtils.isEmpty(showText)) {
            return result;
        }
        // When showText is already Spanned, SpannableStringBuilder copies its existing spans, so
        // earlier styling is kept under the new color.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showText);
        spannableString.setSpan(new ForegroundColorSpan(color),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY on Android N and later keeps the parsing of the older
            // single-argument call used on earlier releases.
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public static CharSequence setTextSizeSpan(String showText, int start, int end, int sizePx) {
        CharSequence result = showText;
        // isEmpty trims, so text made only of whitespace is returned without a span here, whereas
        // setTextColorSpan styles it.
        if (isEmpty(showText)) {
            return result;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showText);
        // The true flag makes AbsoluteSizeSpan treat the size as dp, so sizePx is scaled by the
        // screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(sizePx, true),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static CharSequence setTextSizeSpan(CharSequence showText, int start, int end, int sizePx) {
        CharSequence result = showText;
        if (isEmpty(showText)) {
            return result;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showText);
        spannableString.setSpan(new AbsoluteSizeSpan(sizePx, true),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static boolean matchPhone(CharSequence target){
        // matcher is called on target, so a null target throws NullPointerException.
        return Patterns.MOBILE_PHONE.matcher(target).matches();
    }

    public static GradientDrawable buildGradientDrawable(int width, String color, boolean hasBackground){
        GradientDrawable gradientDrawable = new GradientDrawable();
        if(hasBackground){
            // 在#后插入透明度，得到浅色背景
            StringBuilder builder = new StringBuilder(color);
            // Inserting alpha 0x1A after the '#' turns "#FF6600" into "#1AFF6600", about 10%
            // opacity (26 of 255). Color must be "#RRGGBB": an "#AARRGGBB" value would grow to ten
            // hex digits, and parseColor would throw IllegalArgumentException.
            builder.insert(1, "1A");
            gradientDrawable.setColor(Color.parseColor(builder.toString()));
        }
        // The stroke always uses the full-opacity color, whether or not a background fill was set.
        gradientDrawable.setStroke(width, Color.parseColor(color));
        return gradientDrawable;
    }

    // 深度克隆
    public static <T> T cloneTo(T src) throws RuntimeException {
        // Deep copy by serialization: src and every object it reaches must be Serializable, or the
        // failure comes back wrapped in a RuntimeException.
        ByteArrayOutputStream memoryBuffer = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        try {
            out = new ObjectOutputStream(memoryBuffer);
            out.writeObject(src);
            // The flush pushes all buffered object bytes into memoryBuffer before toByteArray
            // reads them back.
            out.flush();
            in = new ObjectInputStream(new ByteArrayInputStream(
                    memoryBuffer.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Uri getUriFromPath(Context context, String path){
        Uri uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(context, getPackageName() + ".file.provider", new File(path));
        }else{
            uri = Uri.fromFile(new File(path));
        }
        return uri;
    }

    public static Map<String, String> getHeaders(){
            // A new map is built on each call, so the city, location and screen values are current
            // at the time of the call.
            Map<String, String> map = new HashMap<>();
            map.put("Accept", "application/vnd.rentapp.example.v1+json");
            map.put("Build-PP", String.valueOf(Utils.getVerCode()));
            map.put("Platform-PP", "android");
            map.put("Apptype-PP", "rentapp");
            map.put("System-Version-PP", Build.VERSION.RELEASE);
            map.put("System-SDK-PP", String.valueOf(Build.VERSION.SDK_INT));
            map.put("Screen-Width-PP", String.valueOf(getScreenWidth()));
            map.put("Screen-Height-PP", String.valueOf(getScreenHeight()));
            map.put("Screen-Density-PP", String.valueOf(getScreenDensity()));
            map.put("Channel-Id-PP", Utils.getAppChannel());
            map.put("Mobile-Model-PP", Build.MODEL);
            // The network type is always reported as "WIFI".
            map.put("Network-PP", "WIFI");
            map.put("CityCode-PP", CityFactory.getInstance().getSelectedCityCode());

        map.put("UUID", PhoneInfoHelper.IMEI);
        map.put("Accept-Encoding", "gzip");
        map.put("ppsid", "");

        String encryptLocation = LocationFactory.getInstance().getEncryptLocation();
        // The PP-Log header is added only when an encrypted location is available.
        if (!Utils.isEmpty(encryptLocation)) map.put("PP-Log", encryptLocation);
        return map;
    }

    public static boolean matchHTML(CharSequence target){
        return Patterns.HTML_MATCH.matcher(target).matches();
    }

    public static void setTextAndVisible(String showText, TextView textView){
        // Whitespace-only text hides the view as well. Text is parsed as HTML only when it matches
        // the HTML pattern; all other text is shown as-is.
        if(isEmpty(showText)){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            if(matchHTML(showText)){
                textView.setText(Html.fromHtml(showText));
            }else {
                textView.setText(showText);
            }
        }
    }

    public static void setTextCustomFont(TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(textView.getContext(), R.font.din_condensed_bold);
        textView.setTypeface(typeface);
    }

    public static String getWebUrl(){
        // isDebug returns false here, so this yields the second URL.
        return Utils.isDebug() ? "https://staging.rentapp.example" : "https://www.rentapp.example";
    }

    public static boolean isDebug(){
        return false;
    }

    /**
     * Joins the non-null entries sorted by key as URL-encoded "k=v&k=v". With urlencode true the
     * spaces are first stripped from each value, as for the signed string.
     */
    public static StringBuilder encodeParameters(Map<String, String> params, boolean urlencode) {
        StringBuilder encoded = new StringBuilder();
        if (isEmpty(params)) {
            return encoded;
        }
        // Entries with null values are skipped and add no separator, so they leave no doubled '&'.
        for (Map.Entry<String, String> entry : MapUtils.sorts(params)) {
            String value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (urlencode) {
                // For example, {b:"x y", a:"1"} gives "a=1&b=xy" with urlencode true. With false
                // it gives "a=1&b=x+y", since URLEncoder encodes a space as '+'.
                value = value.replace(" ", "");
            }
            if (encoded.length() > 0) {
                encoded.append("&");
            }
            try {
                // UTF-8 is a charset every Java runtime must support, so the ignored exception is
                // not expected to occur.
                encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return encoded;
    }

    /** Shows text in the view, or hides the view when the text is empty. */
    public static void setTextAndVisibility(String text, TextView view) {
        if (view == null) {
            return;
        }
        // Unlike setTextAndVisible, this shows whitespace-only text, accepts a null view and never
        // parses HTML.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts a drawable resource beside the text: direction 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setTextViewDrawableImg(TextView textView, int resId, int direction) {
        Drawable drawable = ResourcesCompat.getDrawable(textView.getResources(), resId, null);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        if (drawable != null) drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        // A direction outside 0..3 throws ArrayIndexOutOfBoundsException. The other three sides
        // are cleared to null, which removes any drawable set there before.
        drawables[direction] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * API host of the current environment, the same one the requests are sent to.
     */
    public static String getUrl() {
        // Environments other than TEST, SIM and STUB fall through to the online host.
        if (EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment) return HttpDNSRequest.TEST_URL;
        if (EnvironmentConfig.Environment.SIM == EnvironmentConfig.environment) return HttpDNSRequest.STAGE_URL;
        if (EnvironmentConfig.Environment.STUB == EnvironmentConfig.environment) return HttpDNSRequest.PRE_URL;
        return HttpDNSRequest.ONLINE_URL;
    }

    /**
     * Which caller the common request headers are built for.
     */
    public enum HeaderType {
        FOR_API, FOR_H5
    }
}
