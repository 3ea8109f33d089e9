package com.valvilio.tech.mobile.analytics.utils

import java.net.URLEncoder

internal object StringExtensions {
    /** URL-encodes the string as UTF-8. */
    fun String.encode(): String = URLEncoder.encode(this, "UTF-8")
}
