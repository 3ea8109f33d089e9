/*
 * Assigns a GalleryTileViewAdapter's package-private analyticsTracker field from a static method
 * in the same package.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;


import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class GalleryTileViewAdapter_MembersInjector {
    public static void injectAnalyticsTracker(final GalleryTileViewAdapter instance, final AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
