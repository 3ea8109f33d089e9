package com.valvilio.tech.mobile.analytics

import android.content.Context

/**
 * Utility class for getting values of specific keys in the consumer app's AndroidManifest.xml.
 */
internal object AppMetaDataUtil {
    private const val DEFAULT_RAT_ENDPOINT = "https://tracking.example/"

    /**
     * Gets the endpoint for sending data out to from AndroidManifest (meta data).
     * If it does not exist, it assigns a default endpoint.
     */
    fun getRatEndpoint(context: Context): String {
        // Falls back to the default when the meta-data entry is absent or empty.
        return AppRatBackend(context).getEndpoint().run {
            if (isEmpty()) {
                return@run DEFAULT_RAT_ENDPOINT
            }
            return@run this
        }
    }
}
