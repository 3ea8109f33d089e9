/*
 * Keeps the travel screens' shared state in public static fields that callers write and read
 * directly. Only a few values persist: the three A/B options, the member prefecture and the
 * anti-virus hotel JSON go to the "APP_PREFERENCE_KEY" file, and getMemberId reads another file.
 * The A/B getters load the stored value into the static field on first use, and the setters update
 * the field and the file together. getRequestQueue works only after attach.
 */
package jp.co.valvilio.travel.andro;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;
import jp.co.valvilio.travel.andro.beans.NotificationPremission;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

/**
 * The old app's process-wide state: A/B options from remote config, member data, filter JSONs
 * and the Volley queue. Written from its callers; the program's Application (OneAppApplication)
 * builds the old graph and hands this holder its injected members through {@link #attach}.
 */
public class App {

    private static final String PREFERENCES = "APP_PREFERENCE_KEY";

    /**
     * Set only by attach; until then it is null and getRequestQueue throws NullPointerException.
     */
    private static App instance;

    /**
     * App's own code never assigns these three; being package-private, they can be filled by code
     * in this package.
     */
    RequestQueue requestQueue;
    AnalyticsTracker analyticsTracker;
    TravelPermissionChecker permissionChecker;

    /** A/B options from remote config ("trvab_373_3_1", "trvab_376_1", "trvab_3"). */
    public static String trvab373Option;
    public static String trvab376Option;
    public static String trvab3Option;

    /**
     * These statics are not saved, so they are empty again after the process restarts until
     * callers set them.
     */
    public static int userMemberRank;
    public static String userName;
    public static String userKey;
    public static String deviceId;
    /**
     * Boxed Boolean that starts as FALSE rather than null.
     */
    public static Boolean isNoticeClosed = Boolean.FALSE;
    public static String[] articleKeywords;
    public static String[] travelGuideQueryUrls;
    public static NotificationPremission notificationPermission;
    public static PromotionCommonJson hometownTaxPromotionCommon;
    public static HTCouponsCommonJson htCouponsCommonJson;

    /**
     * One list per screen and per dated or undated search; each stays null until a caller assigns
     * it.
     */
    public static List<SearchFilter> searchFilters;
    public static List<SearchFilter> datedSearchFilters;
    public static List<SearchFilter> undatedSearchFilters;
    public static List<SearchFilter> planListDatedFilters;
    public static List<SearchFilter> planListUndatedFilters;
    public static List<SearchFilter> planDetailDatedFilters;
    public static List<SearchFilter> planDetailUndatedFilters;
    public static List<SearchFilter> planDetailRoomListDatedFilters;
    public static List<SearchFilter> planDetailRoomListUndatedFilters;
    public static List<SearchFilter> roomListDatedFilters;
    public static List<SearchFilter> roomListUndatedFilters;
    public static List<SearchFilter> roomDetailDatedFilters;
    public static List<SearchFilter> roomDetailUndatedFilters;
    public static List<SearchFilter> roomDetailPlanListDatedFilters;
    public static List<SearchFilter> roomDetailPlanListUndatedFilters;

    /** Makes {@code app} (its members injected by the old graph) the process-wide holder. */
    public static void attach(App app) {
        // Replaces any earlier holder without a check; only the last attached App is used.
        instance = app;
    }

    public static RequestQueue getRequestQueue() {
        return instance.requestQueue;
    }

    public static boolean isLoggedIn() {
        // Logged in means only that userKey has been set to a non-null value.
        return userKey != null;
    }

    public static boolean isPromoCopyEnabled() {
        // Null-safe chain; any non-null copyDisplay enables it, whatever its content.
        return hometownTaxPromotionCommon != null && hometownTaxPromotionCommon.getHotelList() != null
                && hometownTaxPromotionCommon.getHotelList().getCopyDisplay() != null;
    }

    public static boolean isMobileCopyEnabled() {
        return hometownTaxPromotionCommon != null && hometownTaxPromotionCommon.getHotelList() != null
                && hometownTaxPromotionCommon.getHotelList().getMobileCopy() != null;
    }

    public static String getTrvab373Option(Context context) {
        // Lazy load: after a restart the field is null, so the first call with a Context reads the
        // saved option and later calls return the field. A null Context skips the read, and a
        // missing stored value leaves null, so the read repeats on the next call.
        if (trvab373Option == null && context != null) {
            trvab373Option = preferences(context).getString("trvab373Option", null);
        }
        return trvab373Option;
    }

    public static void setTrvab373Option(Context context, String option) {
        trvab373Option = option;
        // The field changes at once, while apply writes the file in the background, so a crash
        // right afterwards may lose the stored value.
        preferences(context).edit().putString("trvab373Option", option).apply();
    }

    public static String getTrvab376Option(Context context) {
        if (trvab376Option == null && context != null) {
            trvab376Option = preferences(context).getString("trvab376Option", null);
        }
        return trvab376Option;
    }

    public static void setTrvab376Option(Context context, String option) {
        trvab376Option = option;
        preferences(context).edit().putString("trvab376Option", option).apply();
    }

    public static String getTrvab3Option(Context context) {
        if (trvab3Option == null && context != null) {
            trvab3Option = preferences(context).getString("trvab3Option", null);
        }
        return trvab3Option;
    }

    public static void setTrvab3Option(Context context, String option) {
        trvab3Option = option;
        preferences(context).edit().putString("trvab3Option", option).apply();
    }

    /**
     * The member id sent as "ma": the member's tracking (easy) id as the drawer keeps it after a login
     * ({@code BaseDrawerActivity.refreshRatUserKey}: "RAT_USER_KEY"); null when unknown.
     */
    public static String getMemberId(Context context) {
        // Not cached, and read from "RAT_PREFERENCE_KEY" rather than PREFERENCES.
        return context.getApplicationContext().getSharedPreferences("RAT_PREFERENCE_KEY", Context.MODE_PRIVATE)
                .getString("RAT_USER_KEY", null);
    }

    public static void setMemberPrefectureCode(Context context, String prefectureCode) {
        preferences(context).edit().putString("memberPrefectureCode", prefectureCode).apply();
    }

    public static void saveAntiVirusHotels(Context context, String json) {
        preferences(context).edit().putString("antiVirusHotels", json).apply();
    }

    /** Hotel numbers mapped to their anti-virus flag; null until saved. */
    public static JSONObject getAntiVirusHotels(Context context) {
        String json = preferences(context).getString("antiVirusHotels", null);
        // Null both when nothing was saved and, below, when the saved text is not valid JSON.
        if (json == null) {
            return null;
        }
        try {
            // A new object on each call, so edits to it are not saved.
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static SharedPreferences preferences(Context context) {
        // The application Context keeps any Activity from being held and gives every caller the
        // same file.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
