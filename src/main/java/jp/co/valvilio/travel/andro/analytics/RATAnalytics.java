/*
 * Sends RAT tracker events in three forms: component-id events carrying a single "compid"
 * parameter, appear events for the hotel rows visible in a list view, and page views carrying the
 * referrer, page name and a stored user id. trackPageView reads shared preferences through the
 * static appContext, so setAppContext must run before any page view is tracked.
 */
package jp.co.valvilio.travel.andro.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ListView;

import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class RATAnalytics {

    public static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Each call builds a new one-entry map, so every event carries only the event type and its
     * component id.
     */
    public static void sendEvent(String eventType, String compId) {

        Map<String, String> params = new HashMap<>();
        params.put("compid", compId);
        RatTracker.createEvent(eventType, params).track();
    }

    /**
     * Sends an appear event for each hotel currently visible in the list.
     * @param hotelListView:アプリが表示される詳細リスト
     * @param hotelLists:表示されている宿名簿のリスト
     */
    public static void trackAppearedHotels(ListView hotelListView, List<HotelVacancy> hotelLists,
                                           boolean isSearchRequeried) {

        // List view positions are shifted down by one to turn them into data indexes, e.g. visible
        // positions 0..5 become indexes -1..4.
        final int stickyOffset = -1;
        final int firstVisibleIndex = hotelListView.getFirstVisiblePosition() + stickyOffset;
        final int lastVisibleIndex = hotelListView.getLastVisiblePosition() + stickyOffset;

        int activeFirstVisibleIndex = firstVisibleIndex;
        // When the first visible row maps to -1 but later rows are data, tracking starts at index
        // 0, so -1..4 becomes 0..4.
        if (firstVisibleIndex < 0 && lastVisibleIndex >= 0) {
            activeFirstVisibleIndex = 0;
        }

        if (activeFirstVisibleIndex < 0 || hotelLists == null || hotelLists.isEmpty()) {
            return;
        }

        for (int i = activeFirstVisibleIndex; i <= lastVisibleIndex; i++) {
            // Positions past the end of the data end the whole method, e.g. indexes 0..6 over 5
            // hotels track only 0..4.
            if (i >= hotelLists.size()) {
                return;
            }
           String compIdAppear = hotelLists.get(i).getTrackCompId();
            if(StringUtils.isNotNullOrEmpty(compIdAppear)) {
                 RATAnalytics.sendEvent("appear", compIdAppear);
            }

            // Track promo copy appear event here
            if (!isSearchRequeried && hotelLists.get(i).hotel.hasPromoCopy && App.isPromoCopyEnabled()) {
                // The component id is fixed, so several visible promo hotels send several
                // identical events.
                sendEvent("appear", "appear_promocopy_app");
            }

            if (!isSearchRequeried && hotelLists.get(i).hotel.hasMobileCopy && App.isMobileCopyEnabled()) {
                sendEvent("appear", "appear_mobile_copy_dated_hotellist_app");
            }
        }
    }

    /**
     * Returns the page name so the caller can use it as the next referrer.
     */
    public static String trackPageView(AnalyticsTracker.PageTracker pageInfo) {
        Log.d("RAT", pageInfo.getReferrer() + " -> " + pageInfo.getPageName());

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("RAT_PREFERENCE_KEY", Context.MODE_PRIVATE);

        Map<String, String> map = new HashMap<>();
        map.put("ref", pageInfo.getReferrer());
        map.put("pgn", pageInfo.getPageName());
        // Falls back to an empty user id when none is stored.
        map.put("userid", sharedPreferences.getString("RAT_USER_KEY",""));

        RatTracker.createEvent("pv", map).track();

        return pageInfo.getPageName();
    }
}
