@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.di

import testsupport.AppStartClass
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.datastore.preferences.core.edit
import app.flow4.DismissedItem
import app.flow4.SettingRepository
import app.flow4.ThemeSaveAction
import app.push.AppMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// From the app's start (OneAppApplication, MainActivity): a tapped push opens its page; the stored theme sets the night mode.
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class PushTapAndThemeTest : AppStartClass() {
    private val app get() = RuntimeEnvironment.getApplication()

    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller?.get()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        .also { controller = it }

    // AppCompat keeps its live activities in a static list: one left alive would be recreated by the next night mode.
    @After fun close() { controller?.pause()?.stop()?.destroy() }

    @Test
    fun tappedPushOpensItsPageInTheWebView() {
        // The manifest's startup provider starts the process lifecycle, which keeps the push handler's app status.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val controller = launch()
        val url = "https://travel.example/campaign/winter"
        Robolectric.setupService(AppMessagingService::class.java).onMessageReceived(
            RemoteMessage(Bundle().apply { putString("title", "Winter sale"); putString("url", url) }))
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // In the foreground the tap intent clears no task: the running (singleTask) activity takes it as a new intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(0, tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        controller.newIntent(tap)

        val webView = waitFor { views(controller.get().window.decorView).filterIsInstance<WebView>().firstOrNull() }
        assertEquals(url, waitFor { shadowOf(webView).lastLoadedUrl })
        // Robolectric's WebView loads nothing and reports nothing; reported loaded, as the engine would, the page's
        // loading indicator (an endless animation, which keeps the looper from ever becoming idle) ends.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, controller.get().viewModel.notificationEvents.replayCache.single()!!.url)
    }

    @Test
    fun storedDarkThemeSetsTheNightModeAtStart() {
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val settings = component.settingRepositoryProvider.get() as SettingRepository
        runBlocking { settings.prefs.edit { ThemeSaveAction(settings, DismissedItem.MODE_DARK)(it) } }
        try {
            launch()
            // The splash screen's keep condition (MainActivityCallback -> LoadCacheLambda) applies it before the first frame.
            waitFor { AppCompatDelegate.getDefaultNightMode().takeIf { it == AppCompatDelegate.MODE_NIGHT_YES } }
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * Runs the main looper's due tasks, at most 200 (a loading animation asks for its next frame at once), then lays
     * out the composed window (nothing re-runs layout after an asynchronous recomposition here).
     */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis() in 1..SystemClock.uptimeMillis()) looper.runOneTask()
        activity?.let { views(it.window.decorView) }?.filterIsInstance<ViewRootForTest>()?.forEach { it.measureAndLayoutForTest() }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) { idle(); value()?.let { return it }; Thread.sleep(20) }
        return value() ?: error("not within 60 s")
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
