package jp.co.valvilio.travel.andro.activity.bookings;

import dagger.MembersInjector;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class MyDPItineraryCarInfo_MembersInjector implements MembersInjector<MyDPItineraryCarInfo> {
  public static void injectAnalyticsTracker(MyDPItineraryCarInfo instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
