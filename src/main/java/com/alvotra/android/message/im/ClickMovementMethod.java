package com.alvotra.android.message.im;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class ClickMovementMethod implements View.OnTouchListener {
    private LongClickCallback longClickCallback;

    public static ClickMovementMethod newInstance() {
        return new ClickMovementMethod();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (longClickCallback == null) {
            longClickCallback = new LongClickCallback(view);
        }
        TextView textView = (TextView) view;
        textView.setMovementMethod(null);
        CharSequence text = textView.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
            if (action == MotionEvent.ACTION_UP) {
                view.removeCallbacks(longClickCallback);
            }
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_DOWN) {
                    view.postDelayed(longClickCallback, ViewConfiguration.getLongPressTimeout());
                } else {
                    view.removeCallbacks(longClickCallback);
                    link[0].onClick(textView);
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            view.removeCallbacks(longClickCallback);
        }
        return false;
    }

    private static class LongClickCallback implements Runnable {
        private View view;

        LongClickCallback(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            boolean longClickSuccess;
            //模拟向父控件传递OnLongClick事件
            View target = this.view;
            do {
                longClickSuccess = target.performLongClick();
                if (longClickSuccess) {
                    return;
                }
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            } while (target != null);
        }
    }
}
