/*
 * Cookie manager that accepts cookies only from the original server. It stores them through an
 * RpCookieStore that wraps the default handler's store, or the store of a new CookieManager when
 * no default CookieManager exists.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

internal class RpCookieManager(
    baseUrl: String,
    context: Context,
    cookieHandler: CookieHandler? = CookieHandler.getDefault()
) : CookieManager(
    RpCookieStore(
        cookieStore = (cookieHandler as? CookieManager ?: CookieManager()).cookieStore,
        baseUrl = baseUrl,
        context = context
    ), CookiePolicy.ACCEPT_ORIGINAL_SERVER
)
