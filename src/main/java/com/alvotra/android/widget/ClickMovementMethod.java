/*
 * A touch listener for a TextView that makes ClickableSpans react to taps and passes long presses
 * on a span up the view tree. A down event on a span schedules a long-press callback after the
 * system long-press timeout; an up event on a span cancels it and calls the span's onClick; a
 * cancel event or any up event removes the pending callback. It returns true only when an up or
 * down event lands on a span, so other touches fall through to the view's normal handling.
 */
package com.alvotra.android.widget;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

@SuppressLint("ClickableViewAccessibility")
public class ClickMovementMethod implements View.OnTouchListener {

    /**
     * Created on the first touch and bound to that view; if one instance is attached to several
     * views, long presses are still sent from the first one.
     */
    private LongClickCallback longClickCallback;


    public static ClickMovementMethod newInstance() {
        return new ClickMovementMethod();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (longClickCallback == null) {
            longClickCallback = new LongClickCallback(v);
        }
        TextView textView = (TextView) v;
        // Runs on every touch, so any movement method set on the view is removed as soon as it is
        // touched.
        textView.setMovementMethod(null);
        CharSequence itemLabel = textView.getText();
        // If the text carries no spans, getSpans below finds nothing and the touch is not
        // consumed.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(itemLabel);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Touch coordinates are turned into layout coordinates by removing padding and
                // adding scroll, e.g. x 120 with left padding 20 and scrollX 0 gives 100 pixels
                // into the layout.
                int offsetX = x - textView.getTotalPaddingLeft();
                int offsetY = y - textView.getTotalPaddingTop();
                int atX = offsetX + textView.getScrollX();
                int atY = offsetY + textView.getScrollY();
                Layout layout = textView.getLayout();
                int lineNo = layout.getLineForVertical(atY);
                int offsetForHorizontal = layout.getOffsetForHorizontal(lineNo, atX);

                // Spans covering the character nearest the touch; if several overlap, only the
                // first is clicked.
                ClickableSpan[] link = spannable.getSpans(offsetForHorizontal, offsetForHorizontal,
                        ClickableSpan.class);

                // Any up event cancels a pending long press, even one that ends off a span.
                if (action == MotionEvent.ACTION_UP) {
                    v.removeCallbacks(longClickCallback);
                }
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        // The long press fires only if no up or cancel event removes the callback
                        // before the timeout.
                        v.postDelayed(longClickCallback, ViewConfiguration.getLongPressTimeout());
                    } else {
                        v.removeCallbacks(longClickCallback);
                        link[0].onClick(textView);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(longClickCallback);
        }
        return false;
    }

    /**
     * Calls performLongClick on the view and, while nothing handles it, moves to each parent that
     * is a View, stopping at the first handler or when the parent is not a View.
     */
    private static class LongClickCallback implements Runnable {
        private View view;

        LongClickCallback(View textView) {
            this.view = textView;
        }

        @Override
        public void run() {
            //bubble up to find a OnLongClickListener
            View view = this.view;
            boolean handled = view.performLongClick();
            while (!handled) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
                if (view != null) {
                    //walk up to find a long click callback
                    handled = view.performLongClick();
                } else {
                    break;
                }
            }
        }
    }
}
