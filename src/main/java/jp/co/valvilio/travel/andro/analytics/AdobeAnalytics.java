/*
 * Sends page states, user actions, deep link arrivals and purchases to the Adobe mobile Analytics
 * SDK as context data maps. Each public track method builds its own map, and addCommonData then
 * adds device, carrier, visit time, visit count, version and visitor id entries before the map is
 * sent. init must run first, because the carrier, visit count and user agent lookups read
 * appContext. The visit counter persists across launches in shared preferences, and the user agent
 * string is built once and cached.
 */
package jp.co.valvilio.travel.andro.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.gms.appindexing.AndroidAppUri;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppAction;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppDeepLink;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Global analytics.
 */
public class AdobeAnalytics extends TrackSales {

    /**
     * Set by init and read by every common data lookup; being static, it holds one context for the
     * whole process.
     */
    private static Context appContext;

    /**
     * Cached user agent, built on first use by getUserAgent.
     */
    private static String userAgent;

    public static void init(Context context) {
        appContext = context;

        Config.setContext(context);
        Config.setDebugLogging(false);
    }

    public static void trackState(AppState state) {
        HashMap<String, Object> map = stateData(state);
        Analytics.trackState(state.getPageName(), map);
    }

    public static void trackDeepLink(AppDeepLink link, ApplicationStartupInfo info) {
        Analytics.trackState(null, deepLinkData(link, info));
    }

    public static void trackAction(AppAction action) {
        Analytics.trackState(null, actionData(action));
    }

    /**
     * One entry, keyed by the action's context, with the action name as its value.
     */
    private static HashMap<String, Object> actionData(AppAction action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(action.getContext(), action.getActionName());
        return addCommonData(map);
    }

    private static HashMap<String, Object> deepLinkData(AppDeepLink link, ApplicationStartupInfo info) {
        HashMap<String, Object> map = new HashMap<>();

        // Get referrer from 'original url extra' if available, otherwise use url provided.
        Uri referrer = info.getOriginalUri();
        // The original URI counts as referrer only when it is an android-app URI whose package
        // differs from this app's. An app link from this app itself, or a URI with any other
        // scheme, falls back to the incoming URI.
        if (referrer != null
                && StringUtils.isNotEmpty(referrer.toString())
                && referrer.getScheme().equals("android-app")
                && !StringUtils.isEqual("jp.co.valvilio.travel.andro", AndroidAppUri.newAndroidAppUri(referrer).getPackageName())) {
            map.put("chn.DeepLink.Referrer", referrer.toString());
        } else {
            map.put("chn.DeepLink.Referrer", info.getUri().toString());
        }

        // Get landing url.
        String landingUrl = link.getReferer(info.getHotelId());
        String query = info.getUri().getQuery();
        // The incoming query string is carried over, so query "a=1" turns the landing URL into the
        // referer plus "?a=1".
        landingUrl = StringUtils.isNotEmpty(query) ? landingUrl + "?" + query : landingUrl;
        map.put("chn.DeepLink.LandingUri", landingUrl);

        return addCommonData(map);
    }

    private static HashMap<String, Object> stateData(AppState state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", state.getSiteSection());
        map.put("subSiteSection", state.getSubSiteSection());
        // Custom data is merged after the channel keys, so a custom entry named channel or
        // subSiteSection overrides them, and the common data added next overrides both.
        if (state.getCustomData() != null) {
            map.putAll(state.getCustomData());
        }
        return addCommonData(map);
    }

    private static HashMap<String, Object> addCommonData(HashMap<String, Object> map) {
        map.put("User-Agent", getUserAgent());
        map.put("DeviceName", Build.MODEL + " (" + Build.PRODUCT + ")");
        map.put("Carrier", getCarrier());
        map.put("VisitTime", getVisitTime());
        map.put("VisitNumber", getVisitNumber());
        map.put("AppVersion", getAppVersion());
        map.put("VisitorID", getVisitorId());
        map.put("SDKVersion", Config.getVersion());
        return map;
    }

    private static String getAppVersion() {
        return "10.7.0";
    }

    private static String getCarrier() {
        TelephonyManager telephonyMan = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyMan.getNetworkOperatorName() + " (" + telephonyMan.getSimOperatorName() + ")";
    }

    /**
     * The hour is zero-padded and the minutes are floored to the half hour in the default time
     * zone: 9:47 gives "09:30" and 14:05 gives "14:00".
     */
    private static String getVisitTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int halfHourSatus = calendar.get(Calendar.MINUTE);

        StringBuilder visitTime = new StringBuilder();

        if (hour < 10) {
            visitTime.append("0").append(Integer.toString(hour));
        } else {
            visitTime.append(Integer.toString(hour));
        }

        if (halfHourSatus < 30) {
            visitTime.append(":00");
        } else {
            visitTime.append(":30");
        }
        return visitTime.toString();
    }

    /**
     * Counts visits using a 30 minute gap of 1800000 ms. The first call stores 1, and later calls
     * increment only when more than 30 minutes have passed since the previous call. Every call
     * stores the current time, so calls at 0, 20 and 45 minutes all return the same number.
     */
    private static String getVisitNumber() {
        SharedPreferences visitNumberData = appContext.getSharedPreferences("sc_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = visitNumberData.edit();

        long currentTs = Calendar.getInstance().getTimeInMillis();
        long lastTs = visitNumberData.getLong("lastvisit", 0);
        int visitNum = visitNumberData.getInt("vnum", 0);
        String visitNumberStr;
        if (lastTs != 0) {
            if (currentTs - lastTs > 1800000) {
                visitNum++;
                editor.putInt("vnum", visitNum);
            }
            visitNumberStr = Integer.toString(visitNum);
        } else {
            editor.putInt("vnum", 1);
            visitNumberStr = "1";
        }
        editor.putLong("lastvisit", currentTs);
        editor.apply();

        return visitNumberStr;
    }

    /**
     * Prefers the identifier set through Config and otherwise uses the SDK's tracking identifier.
     */
    private static String getVisitorId() {
        String existingID = Config.getUserIdentifier();
        if (StringUtils.isNotEmpty(existingID)) {
            return existingID;
        } else {
            return Analytics.getTrackingIdentifier();
        }
    }

    /**
     * Takes the WebView user agent once and appends the package name and version. If the package
     * lookup throws, the plain WebView string is cached instead.
     */
    private static String getUserAgent() {
        if (userAgent == null) {
            userAgent = new WebView(appContext).getSettings().getUserAgentString();
            try {
                PackageManager pm = appContext.getPackageManager();
                PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
                userAgent = userAgent + " ExampleTripApp-" + info.packageName + "/" + info.versionName;
            } catch (Exception ignored) {
                // ignore
            }
        }
        return userAgent;
    }

    /**
     * Sends the booking step 3 state with a purchase event and the given value under the products
     * key.
     */
    public static void trackPurchase(String value, boolean isGoogleBuild) {
        AppState state = AppState.BOOKING_STEP_3;
        HashMap<String, Object> map = stateData(state);
        map.put("event", "purchase");
        map.put("&&products", value);
        Analytics.trackState(state.getPageName(), map);
    }
}
