/*
 * Requests runtime permissions through a headless PermissionFragment and reports the list of
 * granted permissions to a callback. request splits the permissions into those already held and
 * those missing. If none are missing, or the fragment manager's state is already saved, it reports
 * at once. Otherwise it adds the fragment, which asks for the missing ones in onCreate. On the
 * result, the fragment adds the newly granted permissions to the held ones, removes itself and
 * calls back.
 */
package com.alvotra.common.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The result comes back through a small headless fragment, so the
 * calling activity needs no onRequestPermissionsResult of its own.
 */
public class PermissionUtil {

    private static final String TAG_FRAGMENT = "alvotra_permission_fragment";
    private static final String[] LOCATION_AND_PHONE_STATE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    private PermissionUtil() {
    }

    /**
     * Runs onGranted once location permission is held (phone state is asked along, but not
     * required); shows a toast when location is refused.
     */
    public static void requestLocationAndPhoneStatePerms(FragmentActivity activity, Runnable onGranted) {
        request(activity, LOCATION_AND_PHONE_STATE, granted -> {
            // Either fine or coarse location is enough, and the READ_PHONE_STATE result plays no
            // part in the outcome.
            boolean location = granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    || granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (location) {
                if (onGranted != null) {
                    onGranted.run();
                }
            } else {
                ToastUtil.show("请在设置中开启定位权限");
            }
        });
    }

    /**
     * With no permissions passed, this returns true.
     */
    public static boolean hasPermissions(FragmentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * This interface is package-private, so only code in this package can pass a callback to
     * request.
     */
    interface ResultCallback {
        void onResult(List<String> granted);
    }

    static void request(FragmentActivity activity, String[] permissions, ResultCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // When everything is already held, the callback runs synchronously and no system dialog
        // appears.
        if (missing.isEmpty()) {
            callback.onResult(granted);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // A transaction may not be added after the state is saved, so the callback gets only the
        // permissions already held; for the location wrapper, that means the toast unless location
        // was already held.
        if (manager.isStateSaved()) {
            callback.onResult(granted);
            return;
        }
        // The fields are set directly rather than through arguments, so a fragment the system
        // recreates has them null, which onCreate handles.
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mGranted = granted;
        fragment.mCallback = callback;
        // commitNow runs the fragment's onCreate before this returns, so the system request is
        // issued synchronously.
        manager.beginTransaction().add(fragment, TAG_FRAGMENT).commitNowAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5151;
        String[] mPermissions;
        List<String> mGranted;
        ResultCallback mCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system without a request: nothing to do.
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The code check keeps the fragment from reacting to results of requests it did not
            // make.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The list from request is appended to in place. For example, if coarse is held and
            // fine is granted in the dialog, the callback gets [coarse, fine].
            List<String> granted = mGranted != null ? mGranted : new ArrayList<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                }
            }
            // The callback is read before removal and invoked after the removal is committed.
            ResultCallback callback = mCallback;
            remove();
            if (callback != null) {
                callback.onResult(granted);
            }
        }

        private void remove() {
            // The isAdded guard skips removal once the fragment is detached.
            // commitAllowingStateLoss lets removal proceed even after the state is saved.
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
