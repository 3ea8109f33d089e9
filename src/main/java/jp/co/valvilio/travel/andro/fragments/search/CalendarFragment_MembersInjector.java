/*
 * Static setter that writes the injected analytics tracker into a CalendarFragment's
 * package-visible field.
 */
package jp.co.valvilio.travel.andro.fragments.search;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class CalendarFragment_MembersInjector {
  public static void injectCalendarAnalytics(CalendarFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
