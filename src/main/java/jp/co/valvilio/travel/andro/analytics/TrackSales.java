/*
 * Tells whether this is the first booking event by reading a counter in a private preferences
 * file. The first check raises the counter, so each later check returns false.
 */
package jp.co.valvilio.travel.andro.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class TrackSales {
    protected static boolean isFirstLaunch(Context context) {
        final String preferenceName = "hasLaunchedForBooking";
        boolean firstLaunch = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getInt(preferenceName, 0) == 0;
        if (firstLaunch) {
            incrementLaunchCount(context);
        }
        return firstLaunch;
    }
    private static void incrementLaunchCount(Context context) {
        final String perferenceName = "hasLaunchedForBooking";
        SharedPreferences sharedPreference = context.getSharedPreferences(perferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        // Only runs when the count is 0, so it moves from 0 to 1, and apply makes the new value
        // visible to later reads at once.
        int launchCount = sharedPreference.getInt(perferenceName, 0);
        launchCount++;
        editor.putInt(perferenceName, launchCount);
        editor.apply();
    }
}
