/*
 * Finds the "rp" cookie for one URL. It looks first in the process-wide cookie store; if the
 * cookie is not there, it makes one GET to that URL and reads the store again after the response.
 * The constructor installs the given cookie manager as the default CookieHandler. That handler is
 * where findRpCookie looks, and it is where a cookie-enabled HTTP client stores response cookies.
 * getOrCreate keeps one shared instance and replaces it when the URL changes.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class in charge of loading an "rp" cookie, from the cookie store or from the network.
 */
internal class RealRpCookieFetcher : RpCookieFetcher {
    private val cookieManager: RpCookieManager
    private var httpClient: RatHttpClient
    private var url: String
    private var coroutineContext: CoroutineContext

    companion object {
        private var instance: RealRpCookieFetcher? = null

        /**
         * A different URL creates a new instance, which also replaces the process default
         * CookieHandler again.
         */
        fun getOrCreate(context: Context, url: String): RpCookieFetcher {
            if (instance == null || !(instance?.url?.contentEquals(url) == true)) {
                instance = RealRpCookieFetcher(context, url)
            }
            return instance!!
        }
    }

    constructor(
        context: Context,
        url: String,
        client: RatHttpClient? = null,
        cookieManager: RpCookieManager = RpCookieManager(url, context),
        coroutineContext: CoroutineContext = Dispatchers.IO
    ) {
        this.url = url
        this.coroutineContext = coroutineContext
        this.cookieManager = cookieManager

        // This must come before the client is built, because a client that captures
        // CookieHandler.getDefault() at construction, as RealRatHttpClient does, then stores
        // response cookies into this manager.
        CookieHandler.setDefault(this.cookieManager)

        httpClient = client ?: RatHttpClient.create(
            this.url,
            true,
            10000
        )
    }

    override val rpCookieStore: RpCookieStore get() {
        // Throws ClassCastException if the manager's store is not an RpCookieStore.
        return cookieManager.cookieStore as RpCookieStore
    }

    override fun fetch(callback: (HttpCookie) -> Unit, onError: ((Exception) -> Unit)?) {
        // First, we try to find the rp-cookie in memory. If not found, we will attempt to load it
        // asynchronously from rat's backend.
        CoroutineScope(coroutineContext).launch {
            val storedCookie = findRpCookie()
            if (storedCookie == null) {
                // A successful response that leaves no rp cookie in the store calls neither
                // callback nor onError.
                loadRpCookieFromRat({ it?.let(callback) }, onError)
            } else {
                callback(storedCookie)
            }
        }
    }

    private fun findRpCookie(): HttpCookie? {
        // Reads the default handler rather than the field, so it returns null if some other
        // handler that is not a CookieManager has replaced it.
        val cookieManager = CookieHandler.getDefault() as? CookieManager ?: return null
        return try {
            val cookies: List<HttpCookie> = cookieManager.cookieStore.get(URI.create(url))
            // Names match ignoring case, so a cookie named RP or Rp is also found.
            cookies.find { it.name.equals("rp", true) }
        } catch (exception: IllegalArgumentException) {
            AnalyticsLogger().debug("Failed to create URI from the given url", exception)
            RealAnalyticsManager.errorCallback?.invoke(
                AnalyticsException("Failed to create URI from the given url", exception)
            )
            null
        }
    }

    private fun loadRpCookieFromRat(callback: (HttpCookie?) -> Unit, onError: ((Exception) -> Unit)?) {
        // If rp-cookie has not yet been set, a single request is sent to RAT in order to retrieve it.
        httpClient.send(
            success = {
                callback(findRpCookie())
            },
            failure = { exception ->
                AnalyticsLogger().debug("Rp cookie loading failed", exception)
                onError?.invoke(exception)
            })
    }
}
