/*
 * Exposes Android string resource ids as static int fields inside a nested string class that
 * cannot be instantiated.
 */
package jp.co.valvilio.travel.andro.search.data;

public final class SearchResources {

    private SearchResources() {
    }

    public static final class string {
        public static int price_range_string_format = 2131888443;
        public static int search_around_area_specified = 2131888455;

        private string() {
        }
    }
}
