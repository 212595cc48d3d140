/*
 * Blocking screen that the user cannot leave with the back button. It offers two actions:
 * uninstall this app through a delete intent for its own package, or open a fixed web page in a
 * browser. Touch-downs that land clearly outside the window are consumed rather than passed on.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPNotCompatActivity;
import com.alvotra.android.util.AppInfoUtils;

public class IllegalityActivity extends BasePPNotCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegality);
    }

    @Override
    public void onBackPressed() {
        //override it, do nothing
    }

    /**
     * Public and takes a View, which is the signature a layout's onClick attribute needs. It
     * builds a "package:" URI from this app's package name so that ACTION_DELETE targets this app.
     */
    public void OnClickUninstall(View v) {
        Uri packageURI = Uri.parse("package:" + AppInfoUtils.getPackageName());
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        startActivity(uninstallIntent);
    }

    public void OnClickGoApps(View v) {
        Uri uri = Uri.parse("http://www.app-vendor.example/apps");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 是否触摸在dialog以外的区域
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        // The coordinates are relative to this window, so negative values mean the touch is left
        // of it or above it.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        // The touch slop widens the window on every side. For example, with a width of 1080 and a
        // slop of 16, an x of 1090 still counts as inside and an x of 1100 counts as outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignore touches outside the dialog
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            // 解决UI遮罩实现，防止事件穿透
            return true;
        }
        // Touches inside the window, and any action other than ACTION_DOWN, get the default
        // handling.
        return super.onTouchEvent(event);
    }
}
