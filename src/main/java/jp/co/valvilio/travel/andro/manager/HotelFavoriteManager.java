package jp.co.valvilio.travel.andro.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.favorite.FavoriteFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Favorites live in the local "favorite" database. Badged hotel numbers are kept as one
 * comma-joined string in BADGE_PREFERENCE_KEY.
 */
public class HotelFavoriteManager {

    /**
     * Determines if the given hotel is set to favorites.
     *
     * @param context  Context.
     * @param detail  The hotel detail.
     *
     * @return True if the hotel is set to favorites.
     *         False if not.
     */
    public static boolean isFavorite(Context context,
                                     HotelDetail detail) {

        StoredHotelDatabaseHelper hdbHelper = null;
        boolean ret = false;
        try {
            hdbHelper = new StoredHotelDatabaseHelper(context, "favorite", "favorites");
            ret = hdbHelper.hasHotel(detail.hotelNo);
        } finally {
            // The null check covers a helper constructor that throws. close still runs when
            // hasHotel throws.
            if(hdbHelper != null) hdbHelper.close();
        }
        return ret;
    }

    /**
     * Updates the local favorite status and badge information of the given hotel.
     *
     * @param context  Context.
     * @param detail The hotel detail.
     * @param isLogin  When TRUE is passed, the hotel is added to the favorites.  If FALSE is passed, the hotel
     *                 is removed from the favorites.
     */
    public static void updateFavorite(Context context,
                                      HotelDetail detail,
                                      boolean isLogin) {
        // position tracks the index of the loop's current element, so the match can be removed by
        // index.
        int position = 0;
        StoredHotelDatabaseHelper hdbHelper = null;
        try {
            hdbHelper = new StoredHotelDatabaseHelper(context, "favorite", "favorites");
            List<String> badgeHotelList = new ArrayList<>();
            SharedPreferences prefs = context.getSharedPreferences("BADGE_PREFERENCE_KEY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            if (!isLogin) {
                //Update the number of favorite badges
                BaseDrawerActivity.decrementFavoriteBadge();

                //Take badge information from SharedPreferences
                String badgedHotelsString = prefs.getString("FAVORITE_BADGED_HOTELS", null);
                if (badgedHotelsString != null) {
                    // "12,34" splits into ["12","34"]. A missing key leaves the list empty.
                    badgeHotelList.addAll(Arrays.asList(badgedHotelsString.split(",")));
                }
                //Remove the hotel from the local favorite DB
                hdbHelper.deleteHotel(detail.hotelNo);

                //Delete badge information if deleting hotel number is same as badged hotel number.
                for(String hotelNo: badgeHotelList) {
                    if(detail.hotelNo.equals(hotelNo)) {
                        // Only the first match is removed. The break must follow the remove:
                        // continuing a for-each over a modified ArrayList throws
                        // ConcurrentModificationException.
                        badgeHotelList.remove(position);
                        editor.putString("FAVORITE_BADGED_HOTELS", StringUtils.joinWithSeparator(badgeHotelList, ","));
                        editor.apply();
                        break;
                    }
                    position++;
                }
                FavoriteFragment.setRefreshOnResume(true);
            } else {
                //Update the number of favorite badges
                BaseDrawerActivity.incrementFavoriteBadge();

                //Take badge information from SharedPreferences
                String badgedHotelsString = prefs.getString("FAVORITE_BADGED_HOTELS", null);
                if (badgedHotelsString != null) {
                    badgeHotelList.addAll(Arrays.asList(badgedHotelsString.split(",")));
                }

                //Register local favorite DB
                hdbHelper.saveHotel(detail.hotelNo, detail.hotelName, detail.hotelImageUrl, detail.hotelSpecial, detail.reviewAverage);

                //Update SharedPreferences
                badgeHotelList.add(detail.hotelNo);
                // Appending "56" to ["12","34"] stores "12,34,56".
                editor.putString("FAVORITE_BADGED_HOTELS", StringUtils.joinWithSeparator(badgeHotelList, ","));
                editor.apply();
            }
        } finally {
            // The finally block releases the database even if a save or delete throws.
            if(hdbHelper != null) hdbHelper.close();
        }
    }
}
