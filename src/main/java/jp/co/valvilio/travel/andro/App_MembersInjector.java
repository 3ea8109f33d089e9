/*
 * Static helpers that assign injected dependencies directly into App's permissionChecker,
 * requestQueue and analyticsTracker fields. The fields must be visible to this package. There are
 * no null checks, and the three calls are independent, so their order does not matter.
 */
package jp.co.valvilio.travel.andro;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class App_MembersInjector {
  public static void injectPermissionChecker(App instance, TravelPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectRequestQueue(App instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectAnalyticsTracker(App instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
