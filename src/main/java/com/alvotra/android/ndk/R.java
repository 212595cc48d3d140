package com.alvotra.android.ndk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = 2131362064;
        public static final int onAttachStateChangeListener = 2131362744;
        public static final int onDateChanged = 2131362745;
        public static final int textWatcher = 2131363240;

        private id() {
        }
    }
}
