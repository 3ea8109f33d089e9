/*
 * Injects authentication cookies into an Android WebView's CookieManager for a given response URI.
 * Ra and Rz cookies come from the legacy cookie provider, fetched by blocking the calling thread
 * with runBlocking; other artifacts come from a map of named providers, and tokens are turned into
 * Set-Cookie strings first. Every injection goes through setCookieWithTracking, which removes
 * SameSite=None when the WebView lacks support for it. Provider failures are logged or ignored and
 * become null, except user-cancel and guest-login errors. The scope of the last Ra cookie set is
 * kept in a volatile field shared across threads.
 */
package r10.one.auth.web

import android.net.Uri
import android.webkit.CookieManager
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.runBlocking
import r10.one.auth.Cookie
import r10.one.auth.ExpiringArtifact
import r10.one.auth.GuestLoginError
import r10.one.auth.Token
import r10.one.auth.UserCancelledError
import r10.one.auth.internal.Log
import r10.one.auth.internal.splitToPair
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.providers.ArtifactProvider
import r10.one.auth.providers.LegacyCookieProvider
import r10.one.auth.session.SessionMediationOptions

internal class CookieTracker(
    private val cookieManager: CookieManager,
    private val legacyCookieProvider: LegacyCookieProvider?,
    private val mediation: SessionMediationOptions,
    private val supportsSameSiteNone: Boolean,
) {
    /** Scope of the last Ra cookie injected. */
    @Volatile
    private var lastRaCookie: RaCookieScope = RaCookieScope.UNKNOWN

    private fun convertToCookie(token: Token, name: String): String {
        val value = URLEncoder.encode(token.value, "UTF-8")
        // Integer division truncates to whole seconds: a token expiring 90,500 ms from now gives
        // Max-Age=90, and an already expired token gives zero or a negative value.
        val maxAge = (token.validUntil - Date().time) / 1000
        return "$name=$value; Path=/; Domain=auth.example; Max-Age=$maxAge; Secure; SameSite=None"
    }

    /**
     * When Ra is missing, Rz is never fetched and lastRaCookie keeps its previous scope.
     */
    private fun getAuthCookiesBlocking(serviceId: String): Pair<Cookie?, Cookie?> = runBlocking {
        val ra = latestRaOrNull(serviceId)
            ?: return@runBlocking null to null
        lastRaCookie = RaCookieScope.create(serviceId)
        ra to latestRzOrNull()
    }

    private suspend fun latestArtifactOrNull(provider: ArtifactProvider<out ExpiringArtifact>): ExpiringArtifact? = try {
        provider.artifact(mediation).getOrThrow()
    } catch (e: Exception) {
        // User-cancel and guest-login errors are rethrown so the caller can stop; any other
        // failure just means the provider is skipped.
        if (e is UserCancelledError || e is GuestLoginError) {
            throw e
        }
        null
    }

    private suspend fun latestRaOrNull(serviceId: String): Cookie? = try {
        val provider = retrieveCookieProvider()
        // A null result makes checkNotNull throw IllegalStateException, which the catch below logs
        // and turns into null.
        checkNotNull(provider.ra(serviceId, mediation)) { "Ra cookie shouldn't be null, service ID $serviceId is already checked." }
            .getOrThrow()
    } catch (e: Exception) {
        Log.e("r10.auth.web", e) { "Cannot get Ra cookie for WebView: $e" }
        null
    }

    private suspend fun latestRzOrNull(): Cookie? = try {
        val provider = retrieveCookieProvider()
        provider.rz(mediation).getOrThrow()
    } catch (e: Exception) {
        Log.e("r10.auth.web", e) { "Cannot get Rz cookie for WebView: $e" }
        null
    }

    private fun retrieveCookieProvider(): LegacyCookieProvider {
        // The IllegalArgumentException thrown with no provider is caught by latestRaOrNull or
        // latestRzOrNull, so a missing provider yields a logged null.
        return requireNotNull(legacyCookieProvider) { "A legacy cookie provider is required" }
    }

    private fun setAuthCookies(responseUri: Uri, ra: Cookie?, rz: Cookie?, serviceId: String) {
        if (ra != null) {
            setCookieWithTracking(responseUri, ra.fullValue, serviceId)
        }
        if (rz != null) {
            setCookieWithTracking(responseUri, rz.fullValue, "Rz")
        }
    }

    // Drops the "SameSite=None" attribute when the WebView doesn't support it.
    private fun setCookieWithTracking(responseUri: Uri, setCookieValue: String, cookieName: String) {
        var sameSiteNoneIndex = -1
        var firstKey: String? = null
        // Example with supportsSameSiteNone false: "Ra=abc; Path=/; SameSite=None" records index 2
        // and becomes "Ra=abc; Path=/". The first fragment is the cookie's own name=value and is
        // never checked, and if several fragments match, only the last index is removed.
        val fragments = setCookieValue.split("; ").mapIndexed { index, s ->
            val (k, v) = s.splitToPair('=')
            if (firstKey == null) {
                firstKey = k
            } else if (!supportsSameSiteNone && k.equals("SameSite", true) && v.equals("None", true)) {
                sameSiteNoneIndex = index
            }
            s
        }
        val fixedSetCookie = if (sameSiteNoneIndex >= 0) {
            fragments.filterIndexed { i, _ -> i != sameSiteNoneIndex }.joinToString("; ")
        } else {
            setCookieValue
        }
        Log.d("r10.auth.web") {
            "Cookie injected: $cookieName"
        }
        // cookieName only labels the log line; the cookie's real name comes from setCookieValue.
        cookieManager.setCookie(responseUri.toString(), fixedSetCookie)
    }

    fun updateAuthCookiesBlocking(responseUri: Uri, serviceId: String) {
        // This blocks the calling thread until both cookies are set.
        val (ra, rz) = getAuthCookiesBlocking(serviceId)
        setAuthCookies(responseUri, ra, rz, serviceId)
    }

    suspend fun updateProviderBlocking(
        responseUri: Uri,
        providers: Map<String, ArtifactProvider<out ExpiringArtifact>>,
    ) {
        // Providers are handled one by one; a null artifact skips to the next name.
        providers.forEach { (name, provider) ->
            try {
                val artifact = latestArtifactOrNull(provider) ?: return@forEach
                val setCookieValue = when (artifact) {
                    is Token -> convertToCookie(artifact, name).also { setCookieWithTracking(responseUri, it, name) }
                    is Cookie -> artifact.fullValue.also { setCookieWithTracking(responseUri, it, name) }
                    else -> null
                }
                if (setCookieValue != null) {
                    // Only the first 15 characters of the cookie are logged, keeping most of the
                    // value out of the listener.
                    listener?.logReceived(
                        "Set cookie: $name=${setCookieValue.take(15)}" +
                            "\nIssued at: ${formatToUtc(Date(artifact.issuedAt))}" +
                            "\nValid till: ${formatToUtc(Date(artifact.validUntil))}\n"
                    )
                }
            } catch (e: Exception) {
                if (e is UserCancelledError || e is GuestLoginError) {
                    // This returns from the whole function, so later providers are not processed;
                    // other exceptions are swallowed and the loop continues.
                    return
                }
            }
        }
    }

    fun updateRaCookieBlocking(responseUri: Uri, serviceId: String) {
        val ra = runBlocking { latestRaOrNull(serviceId) }
        if (ra != null) {
            setCookieWithTracking(responseUri, ra.fullValue, serviceId)
            this.lastRaCookie = RaCookieScope.create(serviceId)
        } else {
            // A failed Ra fetch resets the scope, so it never names a service whose cookie was not
            // set.
            this.lastRaCookie = RaCookieScope.UNKNOWN
        }
    }

    fun updateRzCookieBlocking(responseUri: Uri) {
        val rz = runBlocking { latestRzOrNull() }
        if (rz != null) {
            setCookieWithTracking(responseUri, rz.fullValue, "Rz")
        }
    }
}
