package testsupport

import android.app.Application
import android.app.KeyguardManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What a device gives the interactive login and Robolectric does not: an installed web browser that loads a page
 * (following nothing) and hands its redirect back to the app, a screen lock (the identity SDK keeps its keys only on a
 * secured device), the started services run (the SDK's token and mediation services, reached by pending intents), and the
 * WebView's engine, which Robolectric's WebView lacks: a page loaded is fetched and reported to the page's client.
 */
object Browser {
    private val component = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")

    fun install(app: Application) {
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        // It offers no Custom Tabs service: a tab intent opens the page in the browser itself.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    }

    /** Whether [intent] opens a web page in the browser (named, or no activity of the app views it). */
    fun opens(app: Application, intent: Intent) = intent.action == Intent.ACTION_VIEW && intent.component == null &&
        intent.data?.scheme in setOf("http", "https") && (intent.`package` == component.packageName ||
            intent.`package` == null && app.packageManager.queryIntentActivities(Intent(intent).setPackage(app.packageName), 0).isEmpty())

    /** Loads the page; its redirect, as the intent that views the location (null when the page answers none or fails). */
    fun load(intent: Intent): Intent? {
        val location = runCatching {
            (URL(intent.dataString).openConnection() as HttpURLConnection).run {
                instanceFollowRedirects = false
                connectTimeout = 5_000
                readTimeout = 5_000
                getHeaderField("Location").also { disconnect() }
            }
        }.getOrNull() ?: return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
    }

    /**
     * Runs the services the app has started since the last call (creates each and delivers its start), without the
     * controller's idle: a loading spinner on screen never lets the main looper idle.
     */
    fun runServices(app: Application) {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(type, intent).get().run { onCreate(); onStartCommand(intent, 0, 1) }
        }
    }

    private val pages = java.util.WeakHashMap<android.webkit.WebView, Pair<String, String?>>()

    /**
     * As the engine would: the WebView's newly loaded URL is reported as started, fetched (in the Local environment from the
     * server the setting names, with the page's host in X-Forwarded-Host, as the app's own clients are pointed there) and
     * reported as finished. False when the URL is the one already shown.
     */
    fun loadPage(web: android.webkit.WebView): Boolean {
        val url = shadowOf(web).lastLoadedUrl ?: return false
        if (pages[web]?.first == url) return false
        pages[web] = url to null
        shadowOf(web).webViewClient?.onPageStarted(web, url, null)
        pages[web] = url to (intercepted(web, url) ?: fetch(url))
        shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
        shadowOf(web).webViewClient?.onPageFinished(web, url)
        return true
    }

    /** As the engine asks first: the page the client answers itself (a `WebViewAssetLoader`'s asset), or null. */
    private fun intercepted(web: android.webkit.WebView, url: String): String? = shadowOf(web).webViewClient?.shouldInterceptRequest(web, object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })?.data?.use { it.readBytes().decodeToString() }

    private fun fetch(url: String): String? = runCatching {
        val page = URL(url)
        if (page.protocol !in setOf("http", "https")) return null
        val local = System.getProperty("travel.environment").equals("Local", ignoreCase = true)
        val target = if (local) URL("http", System.getProperty("travel.local.host", "localhost"), System.getProperty("travel.local.port", "8080").toInt(), page.file) else page
        (target.openConnection() as HttpURLConnection).run {
            if (local) setRequestProperty("X-Forwarded-Host", page.host)
            connectTimeout = 5_000
            readTimeout = 5_000
            ((if (responseCode < 400) inputStream else errorStream)?.readBytes()?.decodeToString()).also { disconnect() }
        }
    }.getOrNull()

    /** The shown page's text, a line a block (none where the page was not fetched). */
    fun text(web: android.webkit.WebView): List<String> = pages[web]?.second.orEmpty()
        .replace(Regex("(?is)<(script|title|style)[^>]*>.*?</\\1>|<!--.*?-->"), "").split(Regex("<[^>]+>")).map { it.trim() }.filter { it.isNotEmpty() }

    /** The address of the shown page's link whose text holds [text] (resolved against the page), or null. */
    fun link(web: android.webkit.WebView, text: String): String? {
        val (url, markup) = pages[web] ?: return null
        return Regex("(?is)<a [^>]*href=\"([^\"]+)\"[^>]*>(.*?)</a>").findAll(markup.orEmpty())
            .firstOrNull { text in it.groupValues[2] }?.let { URL(URL(url), it.groupValues[1].replace("&amp;", "&")).toString() }
    }
}
