/*
 * Declares two constant sets of scope strings, one with two entries and one with five, with
 * travel_priceDetail in both; each is built as a HashSet.
 */
package jp.co.valvilio.travel.andro;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AppConfig {
    public static final Set<String> eternalAccessScopes = new HashSet<>(Arrays.asList(
                    "eternal@Access",
                    "travel_priceDetail"));

    public static final Set<String> hourAccessScopes = new HashSet<>(Arrays.asList(
                    "1Hour@Access",
                    "travel_priceDetail",
                    "travel_booking_refer",
                    "travel_myapi",
                    "coupon_plat_get_safe"));
}
