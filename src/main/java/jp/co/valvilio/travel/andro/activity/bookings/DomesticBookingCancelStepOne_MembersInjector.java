/*
 * Gives DomesticBookingCancelStepOne its task factory and analytics tracker, one static method per
 * dependency, each writing the injected value straight into the activity's field and keeping no
 * state.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;

public final class DomesticBookingCancelStepOne_MembersInjector {
  public static void injectTaskFactory(
      DomesticBookingCancelStepOne instance, DomesticBookingInfoTaskFactory taskFactory) {
    instance.taskFactory = taskFactory;
  }

  public static void injectAnalyticsTracker(
      DomesticBookingCancelStepOne instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
