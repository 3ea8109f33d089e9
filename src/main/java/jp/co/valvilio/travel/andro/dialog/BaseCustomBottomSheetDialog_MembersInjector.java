/*
 * A Dagger members injector for BaseCustomBottomSheetDialog. On each injectMembers call it asks
 * the provider for an AnalyticsTracker and writes it straight into the dialog's package-private
 * field.
 */
package jp.co.valvilio.travel.andro.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class BaseCustomBottomSheetDialog_MembersInjector implements MembersInjector<BaseCustomBottomSheetDialog> {
	private final Provider<AnalyticsTracker> analyticsTrackerProvider;

	public BaseCustomBottomSheetDialog_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
		this.analyticsTrackerProvider = analyticsTrackerProvider;
	}

	@Override
	public void injectMembers(BaseCustomBottomSheetDialog instance) {
		injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
	}

	/**
	 * Static, so a component that already holds a tracker can set the field without going through
	 * a Provider.
	 */
	public static void injectAnalyticsTracker(BaseCustomBottomSheetDialog instance, AnalyticsTracker analyticsTracker) {
		instance.analyticsTracker = analyticsTracker;
	}
}
