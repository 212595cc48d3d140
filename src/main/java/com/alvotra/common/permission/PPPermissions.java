/*
 * Checks and requests runtime permissions for a Fragment or Activity host, then sorts one
 * request's results into granted and denied lists and hands them to each receiver. The host
 * forwards its own onRequestPermissionsResult to the static method here. A receiver that
 * implements PermissionCallbacks gets one call for each non-empty list. When every answered
 * permission was granted, the receiver's first matching AfterPermissionGranted method for that
 * request code is then invoked by reflection, searching up through superclasses.
 */
package com.alvotra.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions in the manner of EasyPermissions: check, request (the rationale is shown by
 * the system flow), and dispatch the result to PermissionCallbacks and to the host's
 * AfterPermissionGranted method of that request code.
 */
public class PPPermissions {

    /**
     * Because this extends OnRequestPermissionsResultCallback, an implementing Activity also has
     * the raw result method, which is where it calls onRequestPermissionsResult below.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    private PPPermissions() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // A null context reports false, while an empty perms array reports true because the loop
        // never runs.
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions from an Activity or a Fragment host (a plain Context that is an
     * Activity also works).
     */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        // Any other host, including null, sends no request, so no result or callback ever arrives.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    public static boolean somePermissionPermanentlyDenied(Object host, List<String> perms) {
        // A Fragment resolves to its activity, which is null while it is detached, so the method
        // then returns false.
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : host instanceof Activity ? (Activity) host : null;
        if (activity == null || perms == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop is bounded by the shorter array, so extra entries in the longer one are
        // ignored. An empty result gives two empty lists, so no callback fires.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Every receiver is handed the same two list instances, so a change one receiver makes is
        // seen by the next.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // This runs for any receiver, even one without PermissionCallbacks, but only if
            // nothing was denied: for example, 2 granted and 1 denied triggers only the callbacks.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        if (receiver == null) {
            return;
        }
        // Subclass methods are searched before superclass methods, and Object itself is never
        // scanned.
        for (Class<?> clazz = receiver.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // A method with the right code but any parameters is skipped rather than failing.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        // An exception thrown inside the annotated method arrives wrapped by
                        // invoke and is only printed, never rethrown to the caller.
                        method.invoke(receiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // At most one annotated method runs for each receiver, even if it threw;
                    // within one class, getDeclaredMethods gives no fixed order.
                    return;
                }
            }
        }
    }
}
