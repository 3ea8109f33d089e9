/*
 * Writes dependencies straight into the protected fields of a BookingBaseListFragment, with one
 * static method per field.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.os.Parcelable;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class BookingBaseListFragment_MembersInjector<T extends Parcelable> {

  public static <T extends Parcelable> void injectLoginService(BookingBaseListFragment<T> instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * Independent of injectLoginService, so the two calls can run in either order, but each must run
   * before its service is used.
   */
  public static <T extends Parcelable> void injectAnalyticsTracker(BookingBaseListFragment<T> instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

}
