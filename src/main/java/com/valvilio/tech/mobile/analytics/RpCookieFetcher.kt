/*
 * Contract for fetching the rp cookie through success and error callbacks. create returns whatever
 * RealRpCookieFetcher.getOrCreate yields for the given context and url.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.HttpCookie

/**
 * Abstraction for fetching rp cookies.
 */
abstract class RpCookieFetcher {
    abstract val rpCookieStore: RpCookieStore
    abstract fun fetch(
        onSuccess: (HttpCookie) -> Unit,
        onError: ((Exception) -> Unit)?
    )

    companion object {
        fun create(context: Context, url: String): RpCookieFetcher {
            return RealRpCookieFetcher.getOrCreate(context, url)
        }
    }
}
