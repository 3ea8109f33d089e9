/*
 * Chooses the activity class for an incoming deep-link URI by testing the whole URI string against
 * patterns in a fixed order. The first match wins, and anything unmatched opens Home.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.net.Uri;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.activity.Favorite;
import jp.co.valvilio.travel.andro.activity.History;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.KeywordSearch;
import jp.co.valvilio.travel.andro.activity.MapSearch;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings;

public class DeeplinkUtil {

    public static Class<?> resolveTargetActivity(Context context, Uri uri) {
        // Each pattern starts and ends with .*, so matches() finds the path part anywhere in the
        // URI string, including in the query string.
        if (uri.toString().matches(".*/home?.*")) {
            return Home.class;
        } else if (uri.toString().matches(".*/app?.*")) {
            return Home.class;
        } else if (uri.toString().matches(".*/hotel/[0-9]+/plan/.*")) {
            // The trvab3 option value "418_C" selects PlanDetail; any other value, including null,
            // selects PlanDetailNew.
            if ("418_C".equals(App.getTrvab3Option(context))) {
                return PlanDetail.class;
            } else {
                return PlanDetailNew.class;
            }
        } else if (uri.toString().matches(".*/hotel/[0-9]+/.*")) {
            return Hotel.class;
        } else if (uri.toString().matches(".*/search?.*")) {
            return HotelSearchResults.class;
        } else if (uri.toString().matches(".*/bookmark?.*")) {
            return Favorite.class;
        } else if (uri.toString().matches(".*/comparison?.*")) {
            return History.class;
        } else if (uri.toString().matches(".*/booking?.*")) {
            return MyBookings.class;
        } else if (uri.toString().matches(".*/map?.*")) {
            return MapSearch.class;
        } else if (uri.toString().matches(".*/keyword?.*")) {
            return KeywordSearch.class;
        } else if (uri.toString().matches(".*/campaign?.*")) {
            return Campaign.class;
        } else if (uri.toString().contains("/HOTEL_PR/") || uri.toString().contains("/TOPIC_PR/")) {
            return Hotel.class;
        } else {
            return Home.class;
        }
    }
}
