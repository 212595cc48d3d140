package com.torsavex.crm.tech.utils;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int toast_bg = 2131231833;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820584;
        public static final int overdue_of_day_hour_mins = 2131821004;
        public static final int overdue_of_hour_mins = 2131821005;
        public static final int overdue_of_mins = 2131821006;
    }
}
