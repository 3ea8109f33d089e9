package jp.co.valvilio.travel.andro.common.utils;

public final class R {
    private R() {
    }

    public static final class string {
        public static int abbr_month_full_year_default_calendar = 2131888023;
        public static int abbr_month_full_year_japanese_calendar = 2131888024;
        public static int unit_1000 = 2131888476;
        public static int unit_10000 = 2131888477;
        public static int unit_1000000 = 2131888478;
        public static int unit_100000000 = 2131888479;
        public static int unit_none = 2131888480;

        private string() {
        }
    }
}
