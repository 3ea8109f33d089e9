/*
 * Wraps another CookieStore and also saves the cookie named "rp" (matched ignoring case) to
 * private shared preferences, so it survives a process restart. The constructor decodes the saved
 * cookie and its URI and adds them back to the wrapped store. add and remove keep the saved copy
 * in step with the wrapped store, and removeAll clears both. The cookie is encoded through
 * SerializableHttpCookie on API 31 and above, and as a plain HttpCookie below that. get passes
 * every lookup through to the wrapped store, and drops "rp" and "rat_v" cookies for other hosts
 * only when filterEnabled is false.
 */
package analytics

import B5.AnalyticsException
import android.content.Context
import android.os.Build
import t8.JsonMapper
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

internal class PersistentCookieStore(
    private val cookieStore: CookieStore,
    baseUrl: String,
    context: Context
) : CookieStore {
    private val preferences = context.getSharedPreferences(
        "rakuten_analytics_cookie_store",
        Context.MODE_PRIVATE
    )
    private val converter = JsonMapper()
    /**
     * get compares this host with the request URI's host.
     */
    private val host = URI.create(baseUrl).host
    private var filterEnabled = true

    init {
        // Restore the persisted "rp" cookie into the wrapped store
        val rpValue = preferences.getString("rp_cookie", null)
        val rpBaseUrl = preferences.getString("rp_cookie_URL", null)
        if (rpValue != null && rpBaseUrl != null) {
            try {
                // This branch has to match the one in add, so the decoder reads the same shape
                // that was written at this SDK level.
                val cookie = if (Build.VERSION.SDK_INT >= 31) {
                    converter.decode(SerializableHttpCookie::class.java, rpValue).toHttpCookie()
                } else {
                    converter.decode(HttpCookie::class.java, rpValue)
                }
                cookieStore.add(URI.create(rpBaseUrl), cookie)
            } catch (e: Exception) {
                // A decode failure is reported only if an error handler is set. Either way, the
                // store starts without the rp cookie.
                AnalyticsClient.errorHandler?.invoke(
                    AnalyticsException("Failed to add HTTP Cookie $rpValue to the store.", e)
                )
            }
        }
    }

    override fun add(uri: URI, cookie: HttpCookie) {
        if (cookie.name.equals("rp", ignoreCase = true)) {
            val converted = if (Build.VERSION.SDK_INT >= 31) {
                converter.encode(SerializableHttpCookie(cookie))
            } else {
                converter.encode(cookie)
            }
            // apply writes in the background. Both keys are overwritten each time, so only the
            // latest rp cookie and its URI are kept.
            preferences.edit()
                .putString("rp_cookie_URL", uri.toString())
                .putString("rp_cookie", converted)
                .apply()
        }
        cookieStore.add(uri, cookie)
    }

    override fun get(uri: URI): List<HttpCookie> {
        val cookies = cookieStore.get(uri)
        // Without the flag, the tracking cookies are only sent to the base URL's host
        return if (filterEnabled || uri.host == host) {
            cookies
        } else {
            cookies.filterNot {
                "rp".equals(it.name, true) || "rat_v".equals(it.name, true)
            }
        }
    }

    override fun getCookies(): List<HttpCookie> = cookieStore.cookies

    override fun getURIs(): List<URI> = cookieStore.urIs

    /**
     * The saved copy is deleted for any rp cookie, whatever the wrapped store's remove returns.
     */
    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        if (cookie.name.equals("rp", true)) {
            preferences.edit()
                .remove("rp_cookie")
                .remove("rp_cookie_URL")
                .apply()
        }
        return cookieStore.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        // clear wipes every key in this preferences file, not only the rp keys.
        preferences.edit().clear().apply()
        return cookieStore.removeAll()
    }

}
