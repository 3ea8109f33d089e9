/*
 * Builds a tracker for the host app. It reads the account and application ids through
 * AppRatManifestConfig and pairs them in a RatAccount. It then starts RatTracker with that
 * account, the endpoint from AppMetaDataUtil and an empty list.
 */
package com.valvilio.tech.mobile.analytics.rat

import analytics.rat.RatConfig
import android.content.Context
import com.valvilio.tech.mobile.analytics.AppMetaDataUtil
import com.valvilio.tech.mobile.analytics.RatTracker
import com.valvilio.tech.mobile.analytics.Tracker
import com.valvilio.tech.mobile.analytics.TrackerFactory

/**
 * Builds the RAT tracker from the app's manifest meta-data (AppRatManifestConfig).
 */
internal class RatTrackerFactory : TrackerFactory {
    /** The RAT settings an app declares. */
    interface AppRat {
        fun getEndpoint(): String
        fun getApplicationId(): Int
        fun getAccountId(): Int
        fun isTrackAdvertisingId(): Boolean
    }

    /**
     * As a data class it compares equal when both ids match.
     */
    data class RatAccount(val accountId: Int, val applicationId: Int)

    override fun newTracker(context: Context): Tracker {
        val appRat = AppRatManifestConfig(context)
        val account = RatAccount(appRat.getAccountId(), appRat.getApplicationId())
        /**
         * The endpoint comes from AppMetaDataUtil.getRatEndpoint, not from appRat.getEndpoint.
         */
        return RatTracker.start(context, RatConfig(AppMetaDataUtil.getRatEndpoint(context), account, emptyList()))
    }
}
