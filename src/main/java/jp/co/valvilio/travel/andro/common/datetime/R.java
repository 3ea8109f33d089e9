package jp.co.valvilio.travel.andro.common.datetime;

public final class R {
    private R() {
    }

    public static final class string {
        public static int am = 2131888057;
        public static int date_format_long = 2131888116;
        public static int date_format_long_with_dow = 2131888117;
        public static int date_format_middle = 2131888118;
        public static int date_format_middle_with_dow = 2131888119;
        public static int date_format_short = 2131888120;
        public static int date_format_short_input = 2131888121;
        public static int day_abbreviation_friday = 2131888127;
        public static int day_abbreviation_monday = 2131888128;
        public static int day_abbreviation_saturday = 2131888129;
        public static int day_abbreviation_sunday = 2131888130;
        public static int day_abbreviation_thursday = 2131888131;
        public static int day_abbreviation_tuesday = 2131888132;
        public static int day_abbreviation_wednesday = 2131888133;
        public static int day_name_friday = 2131888134;
        public static int day_name_monday = 2131888135;
        public static int day_name_saturday = 2131888136;
        public static int day_name_sunday = 2131888137;
        public static int day_name_thursday = 2131888138;
        public static int day_name_tuesday = 2131888139;
        public static int day_name_wednesday = 2131888140;
        public static int hour_format_long = 2131888220;
        public static int hour_format_short = 2131888221;
        public static int month_abbreviation_april = 2131888331;
        public static int month_abbreviation_august = 2131888332;
        public static int month_abbreviation_december = 2131888333;
        public static int month_abbreviation_february = 2131888334;
        public static int month_abbreviation_january = 2131888335;
        public static int month_abbreviation_july = 2131888336;
        public static int month_abbreviation_june = 2131888337;
        public static int month_abbreviation_march = 2131888338;
        public static int month_abbreviation_may = 2131888339;
        public static int month_abbreviation_november = 2131888340;
        public static int month_abbreviation_october = 2131888341;
        public static int month_abbreviation_september = 2131888342;
        public static int month_name_april = 2131888343;
        public static int month_name_august = 2131888344;
        public static int month_name_december = 2131888345;
        public static int month_name_february = 2131888346;
        public static int month_name_january = 2131888347;
        public static int month_name_july = 2131888348;
        public static int month_name_june = 2131888349;
        public static int month_name_march = 2131888350;
        public static int month_name_may = 2131888351;
        public static int month_name_november = 2131888352;
        public static int month_name_october = 2131888353;
        public static int month_name_september = 2131888354;
        public static int pm = 2131888437;

        private string() {
        }
    }
}
