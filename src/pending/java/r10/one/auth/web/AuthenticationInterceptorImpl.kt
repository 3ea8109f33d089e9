/*
 * Takes over WebView navigations to hosts ending in one fixed suffix and decides, off the main
 * thread, whether auth cookies must be refreshed before the page loads. The URI is matched through
 * serviceUriMatcher, and an AutoSSO match makes CookieTracker update the cookies that the service
 * needs. The page is then loaded on the main thread, with a Referer header when a pattern applied.
 * The tracker is built once, using the Chrome major version read from the default user agent.
 */
package r10.one.auth.web

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.web.jid.InjectableWebService
import r10.one.auth.web.jid.JIDWebService
import r10.one.auth.web.jid.JIDWebServiceURIMatcher
import r10.one.auth.web.jid.WebService
import r10.one.auth.web.jid.WebServicePattern
import r10.one.auth.web.jid.generateMatcher
import r10.one.auth.providers.LegacyCookieProvider

class AuthenticationInterceptorImpl(
    context: Context,
    legacyCookieProvider: LegacyCookieProvider?,
    jidWebServices: List<InjectableWebService> = emptyList(),
    mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION,
    cookieManager: CookieManager = CookieManager.getInstance()
) : AuthenticationInterceptor {

    private val userAgent = WebSettings.getDefaultUserAgent(context)
    /**
     * Takes the number between "Chrome/" and the next dot, so ".../Chrome/66.0.3359 ..." gives 66;
     * without "Chrome/" the whole agent is parsed, the text before its first dot is not a number,
     * and the value falls back to 0.
     */
    private val chromeMajorVersion: Int =
        userAgent.substringAfter("Chrome/").substringBefore('.').toIntOrNull() ?: 0
    private val serviceUriMatcher: JIDWebServiceURIMatcher = jidWebServices.generateMatcher()
    /**
     * The last argument is true outside 51..66, so an unparsed version of 0 also yields true.
     */
    private val cookieTracker = CookieTracker(
        cookieManager, legacyCookieProvider, mediation,
        chromeMajorVersion < 51 || chromeMajorVersion > 66
    )

    /**
     * Only an AutoSSO match refreshes cookies and returns the URI; Exclude and any other behavior
     * return null, and the caller then loads the original URL without headers.
     */
    private suspend fun handleMatchedUri(
        matchedPattern: WebServicePattern,
        uri: Uri
    ): Uri? = when (val behavior = matchedPattern.behavior) {
        is WebService.Behavior.Exclude -> null
        is WebService.Behavior.AutoSSO -> {
            updateAuthCookiesBlocking(matchedPattern.service, uri)
            uri
        }
        else -> null
    }

    private suspend fun interceptServiceUriRedirect(requestUri: Uri): Uri? =
        serviceUriMatcher.match(requestUri)?.let {
            handleMatchedUri(it, requestUri)
        }

    private suspend fun updateAuthCookiesBlocking(service: InjectableWebService, uri: Uri) {
        // A JID service chooses its update from two flags (both, only Ra, or only Rz), and nothing
        // happens when neither is set; other services update through their providers when present.
        when (service) {
            is JIDWebService -> {
                if (service.requireRaCookie && service.requireRzCookie) {
                    cookieTracker.updateAuthCookiesBlocking(uri, service.serviceId)
                } else if (service.requireRaCookie) {
                    cookieTracker.updateRaCookieBlocking(uri, service.serviceId)
                } else if (service.requireRzCookie) {
                    cookieTracker.updateRzCookieBlocking(uri)
                }
            }
            else -> {
                service.providers?.let { cookieTracker.updateProviderBlocking(uri, it) }
            }
        }
    }

    /**
     * Returning null lets WebView fetch every resource itself.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? = null

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return when {
            // Returning true at once stops WebView's own navigation; the coroutine below performs
            // the load instead.
            uri.host?.endsWith(".sso-portal.example") == true -> {
                val job = Job()
                val handler = CoroutineExceptionHandler { _, exception -> exception.message }
                // A fresh Job per navigation scopes this coroutine, and cancelling it in finally
                // ends that scope once the work is done.
                CoroutineScope(Dispatchers.IO + job + handler).launch {
                    try {
                        val redirectUri = interceptServiceUriRedirect(uri)
                        if (redirectUri != null) {
                            val redirectHeaders = mapOf("Referer" to "${uri.scheme}://${uri.authority}/")
                            // WebView must be driven from the main thread, so loading switches
                            // back from IO.
                            withContext(Dispatchers.Main) {
                                view.loadUrl(redirectUri.toString(), redirectHeaders)
                                listener?.logReceived("URL is overridden")
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                view.loadUrl(uri.toString())
                                listener?.logReceived("URL is skipped")
                            }
                        }
                    } catch (e: Exception) {
                        // If matching or a cookie update throws, neither load runs and the page is
                        // not loaded.
                        e.message
                    } finally {
                        job.cancel()
                    }
                }
                true
            }
            else -> false
        }
    }

}
