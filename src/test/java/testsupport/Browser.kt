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
 * secured device), and the started services run (the SDK's token and mediation services, reached by pending intents).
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
}
