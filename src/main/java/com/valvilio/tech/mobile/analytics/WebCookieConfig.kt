package com.valvilio.tech.mobile.analytics

/**
 * Where WebCookieManager writes the analytics uid cookie.
 */
interface WebCookieConfig {
    val domain: String?
}
