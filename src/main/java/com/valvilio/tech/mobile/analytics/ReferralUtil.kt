/*
 * Builds a ReferralAppModel from a referral uri's query parameters. The five reserved keys fill
 * the model's fixed fields, and every other non-empty key goes into the extras map. A missing
 * value becomes an empty string, or -1 for the numeric keys. A non-numeric ref_acc or ref_aid
 * makes parsing fail, and the failure is logged, reported and returned as null.
 */
package com.valvilio.tech.mobile.analytics

import android.net.Uri

/**
 * Helper class to parse referral details from a uri.
 */
object ReferralUtil {

    /**
     * Keys that map to fixed model fields, so they are never copied into the extras.
     */
    private val reservedKeys = listOf("ref", "ref_acc", "ref_aid", "ref_link", "ref_comp")

    private fun collectExtraParams(uri: Uri): Map<String, Any>? {
        val extraParams = mutableMapOf<String, Any>()
        uri.queryParameterNames?.forEach { key: String? ->
            if (!key.isNullOrEmpty() && !reservedKeys.contains(key)) {
                uri.getQueryParameter(key)?.let {
                    extraParams[key] = it
                }
            }
        }

        // No extra keys gives null, not an empty map.
        return if (extraParams.isEmpty()) null else extraParams
    }

    internal fun parse(uri: Uri): ReferralAppModel? {
        return try {
            // A missing ref_acc or ref_aid gives -1, so isValid later returns false. A value such
            // as "12x" throws during toInt and ends in the catch.
            ReferralAppModel(
                    uri.getQueryParameter("ref") ?: "",
                    uri.getQueryParameter("ref_acc")?.toInt() ?: -1,
                    uri.getQueryParameter("ref_aid")?.toInt() ?: -1,
                    uri.getQueryParameter("ref_link") ?: "",
                    uri.getQueryParameter("ref_comp") ?: "",
                    collectExtraParams(uri)
            )
        } catch (exception: Exception) {
            AnalyticsLogger().warn(exception, "Failed to parse uri to referral details.")
            RealAnalyticsManager.errorCallback?.invoke(AnalyticsException(
                    "Failed to parse uri to referral details.", exception))
            null
        }
    }
}
