/*
 * Wraps another CookieStore and saves the most recently added cookie whose name starts with "rp"
 * into private shared preferences. The constructor restores that saved cookie into the wrapped
 * store. On API 31 and later the cookie is serialized with Gson through InternalCookie; on earlier
 * versions the HttpCookie is serialized directly. get removes rp and rat_v cookies only when
 * filterEnabled is false and the requested host differs from the base url's host. Every other read
 * passes straight through to the wrapped store.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

open class RpCookieStore(
    private val cookieStore: CookieStore,
    baseUrl: String,
    context: Context
) : CookieStore {
    private val prefs =
        context.getSharedPreferences("rakuten_analytics_cookie_store", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * URI.create throws on a malformed baseUrl, which makes construction fail.
     */
    private val baseHost = URI.create(baseUrl).host
    private var filterEnabled = true

    init {
        // Add initial rp cookie from store if available
        val json = prefs.getString(RP_COOKIE_KEY, null)
        val storedBaseUriString = prefs.getString(RP_COOKIE_BASE_URI_KEY, null)
        // The cookie is restored only when both the cookie JSON and its uri were saved.
        if (json != null && storedBaseUriString != null) {
            try {
                val cookie = if (Build.VERSION.SDK_INT >= 31)
                    gson.fromJson(json, InternalCookie::class.java).toHttpCookie()
                else
                    gson.fromJson(json, HttpCookie::class.java)
                // The cookie is re-added under the uri it was originally stored with, not under
                // baseUrl.
                cookieStore.add(URI.create(storedBaseUriString), cookie)
            } catch (exception: Exception) {
                // A cookie that cannot be deserialized is reported and skipped, and construction
                // still completes.
                AnalyticsManager.getErrorHandler()
                    ?.invoke(AnalyticsException("Failed to add HTTP Cookie $json to the store.", exception))
            }
        }
    }

    /**
     * Matches the name prefixes without regard to case.
     */
    private fun filterCookies(cookies: List<HttpCookie>): List<HttpCookie> =
        cookies.filterNot { it.name.startsWith("rp", true) || it.name.startsWith("rat_v", true) }


    override fun add(uri: URI, cookie: HttpCookie) {
        // Only one rp cookie is saved at a time, so each matching add overwrites the previously
        // saved one.
        if (cookie.name.startsWith("rp", ignoreCase = true))
            prefs.edit()
                .putString(RP_COOKIE_BASE_URI_KEY, uri.toString())
                .putString(
                    RP_COOKIE_KEY,
                    if (Build.VERSION.SDK_INT >= 31)
                        gson.toJson(InternalCookie(cookie))
                    else
                        gson.toJson(cookie)
                )
                .apply()
        cookieStore.add(uri, cookie)
    }

    /**
     * Setter for filterEnabled
     * @param enabled: true if the cookies should be filtered, false otherwise.
     */
    fun setFilterEnabled(enabled: Boolean) {
        this.filterEnabled = enabled
    }

    override fun get(uri: URI): MutableList<HttpCookie> =
        cookieStore.get(uri).let {
            if (!filterEnabled && uri.host != baseHost)
                filterCookies(it).toMutableList()
            else
                it
        }

    override fun getCookies(): MutableList<HttpCookie> = cookieStore.cookies

    override fun getURIs(): MutableList<URI> = cookieStore.urIs

    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        // Removing any rp cookie clears the saved one, even if it is a different rp cookie.
        if (cookie.name.startsWith("rp", ignoreCase = true))
            prefs.edit()
                .remove(RP_COOKIE_KEY)
                .remove(RP_COOKIE_BASE_URI_KEY)
                .apply()
        return cookieStore.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        // Clears the whole preferences file, not just the two rp keys.
        prefs.edit()
            .clear()
            .apply()
        return cookieStore.removeAll()
    }

    companion object {
        private const val RP_COOKIE_KEY = "rp_cookie"
        private const val RP_COOKIE_BASE_URI_KEY = "rp_cookie_URL"
    }
}
