/*
 * Groups integer resource identifiers by kind (drawable, font, raw, string) in nested holder
 * classes that callers only read through static fields. Every constructor here is private, so no
 * instance of the outer class or of any nested class can be made.
 */
package jp.co.valvilio.travel.andro.design.foundation;

/**
 * Resource identifiers used by the design foundation module.
 */
public final class ResourceIds {
    /**
     * Private, so the class serves only as a namespace for the nested holders.
     */
    private ResourceIds() {
    }

    public static final class drawable {
        /**
         * These fields are static but not final, so they are not compile-time constants, and each
         * read fetches whatever value the field currently holds.
         */
        public static int error_image = 2131230885;
        public static int ic_no_availability = 2131230995;
        public static int no_image = 2131231085;

        private drawable() {
        }
    }

    public static final class font {
        public static int noto_sans_bold = 2131296256;
        public static int noto_sans_regular = 2131296257;

        private font() {
        }
    }

    public static final class raw {
        public static int lottie_favorite_dark = 2131820547;
        public static int lottie_favorite_light = 2131820548;
        public static int lottie_like = 2131820549;

        private raw() {
        }
    }

    public static final class string {
        public static int check_in_check_out_value = 2131888086;
        public static int close = 2131888088;
        public static int coupon_discount = 2131888115;
        public static int empty_text = 2131888146;
        public static int hotel_goto_travel_campaign = 2131888219;
        public static int show_more = 2131888461;

        private string() {
        }
    }
}
