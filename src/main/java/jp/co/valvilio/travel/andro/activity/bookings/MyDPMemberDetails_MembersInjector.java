/*
 * Sets the two injected dependencies of MyDPMemberDetails, the QR code task factory and the
 * analytics tracker, by assigning its package-visible fields directly, one field per method.
 */
package jp.co.valvilio.travel.andro.activity.bookings;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.task.DPQRCodeTaskFactory;

public final class MyDPMemberDetails_MembersInjector {
  public static void injectQrCodeTaskFactory(MyDPMemberDetails instance,
      DPQRCodeTaskFactory qrCodeTaskFactory) {
    instance.qrCodeTaskFactory = qrCodeTaskFactory;
  }

  public static void injectAnalyticsTracker(MyDPMemberDetails instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
