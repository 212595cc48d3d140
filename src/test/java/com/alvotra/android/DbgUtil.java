package com.alvotra.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;

final class DbgUtil {
    static void await(View root, BooleanSupplier done) {
        try {
            Ui.await(done);
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder();
            dump(root, sb, 0);
            System.err.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + "\n" + sb);
            throw e;
        }
    }

    static void dump(View v, StringBuilder sb, int d) {
        sb.append("  ".repeat(d)).append(v.getClass().getSimpleName()).append(' ')
                .append(v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "").append(' ')
                .append(v.getVisibility() == View.VISIBLE ? "" : "GONE ")
                .append(v instanceof TextView ? "'" + ((TextView) v).getText() + "'" : "").append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, d + 1);
    }
}
