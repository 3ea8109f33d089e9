package com.valvilio.tech.mobile.analytics

import android.content.Context

/**
 * Utility class for getting values of specific keys relevant to RAT tracking in the consumer app's AndroidManifest.xml.
 */
internal class AppRatBackend(context: Context) {
    /**
     * Meta-data is read once at construction; later lookups use this snapshot.
     */
    private val metaData = Util.getApplicationInfoWithMetaData(context).metaData

    companion object {
        private const val keyRatEndpoint = "com.valvilio.tech.mobile.analytics.RATEndpoint"
    }

    /**
     * returns endpoint if available else returns empty string.
     */
    fun getEndpoint(): String = metaData?.getString(keyRatEndpoint, "") ?: ""
}
