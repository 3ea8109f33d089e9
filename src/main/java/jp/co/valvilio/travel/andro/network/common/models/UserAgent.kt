/*
 * Produces user-agent strings: one built from string resources and a caller prefix, another fixed
 * apart from the device's Android release and model.
 */
package jp.co.valvilio.travel.andro.network.common.models

import android.content.Context
import android.os.Build
import jp.co.valvilio.travel.andro.R

private val hardCodedUserAgent: String =
    "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/70.0.3538.77 Mobile Safari/537.36"

/**
 * Trimming both the prefix and the result means a blank prefix leaves no leading space.
 */
fun Context.buildUserAgent(prefix: String) =
    "${prefix.trim()} Android TravelApp-${getString(R.string.applicationId)}/${getString(R.string.versionName)} ${
        getString(
            R.string.app_name_webview)
    }".trim()

fun getHardCodedUserAgent() = hardCodedUserAgent
