/*
 * Assigns a LoginService and an AnalyticsTracker to a ReceiptIssueBottomDialog's package-visible
 * fields; the tracker goes into analyticsTracker11.
 */
package jp.co.valvilio.travel.andro.dialog;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class ReceiptIssueBottomDialog_MembersInjector {
  public static void injectLoginService(ReceiptIssueBottomDialog instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsTracker(ReceiptIssueBottomDialog instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker11 = analyticsTracker;
  }
}
