package com.valvilio.tech.mobile.analytics

import android.net.Uri
import com.valvilio.tech.mobile.analytics.utils.StringExtensions.encode

/**
 * Modeling class for a referral source app model. This model presents information uses to provide
 * referral tracking.
 */
class ReferralAppModel(
        /**
         * App's package name
         */
        val packageName: String,

        /**
         * Account number of the referral app publisher. Must be numeric digits.
         */
        val refAccount: Int,

        /**
         * Account App ID of the referral app. Must be numeric digits.
         */
        val refAid: Int,

        /**
         * Uri link from the referral app to the target app
         */
        val link: String,

        /**
         * Uri component broken-down into String
         */
        val comp: String,

        /**
         * Extra parameters captured from uri
         */
        val extraParams: Map<String, Any>?
) {

    /**
     * Build query parameters based from this model, plus any additional optional parameters.
     *
     * @return query string in format, key1=value1&key2=value2&..
     */
    private fun buildQuery(): String {
        val stringBuilder = StringBuilder()
        // Parameters are written in a fixed order: ref, ref_acc, ref_aid, then ref_link and
        // ref_comp only when non-empty.
        stringBuilder.append("ref=$packageName")
        stringBuilder.append("&ref_acc=${refAccount.toString().encode()}")
        stringBuilder.append("&ref_aid=${refAid.toString().encode()}")
        if (link.isNotEmpty())
            stringBuilder.append("&ref_link=${link.encode()}")
        if (comp.isNotEmpty())
            stringBuilder.append("&ref_comp=${comp.encode()}")
        // Extra params whose value is an empty string are left out. Keys are appended as given,
        // and only values go through encode.
        extraParams?.forEach {
            if (it.value.toString().isNotEmpty())
                stringBuilder.append("&${it.key}=${it.value.toString().encode()}")
        }

        return stringBuilder.toString()
    }

    /**
     * Build the uri for hand off to target app. This also always adds
     * the required parameters based on this model.
     *
     * @param scheme the uri scheme
     * @param host the target app's host
     * @return uri for the referral tracking
     */
    fun buildUri(scheme: String, host: String): Uri? {
        return if (isValid() && scheme.isNotEmpty() && host.isNotEmpty()) {
            Uri.parse("$scheme://$host?${buildQuery()}")
        } else {
            null
        }
    }

    /**
     * Check if this model holds required information.
     *
     * @return true if key parameters are provided
     */
    fun isValid(): Boolean {
        // The -1 defaults from ReferralUtil.parse fail this check. packageName, link and comp are
        // not required.
        return refAccount > 0 && refAid > 0
    }
}
