@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.review.walk

import android.app.KeyguardManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import java.net.HttpURLConnection
import java.net.URL
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import r10.one.auth.Client
import r10.one.auth.PendingSession
import r10.one.auth.Token
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.session.SessionProvider
import standin.HomeRoutes
import standin.StandInServer

/**
 * The review walks' start: the stand-in server with the new reviews UI and the native my-review page switched on
 * (remote config), a stored signed-in session of the stand-in's member (as ReservationWalkTest), the launcher
 * activity; then taps on the semantics of every shown window.
 */
abstract class ReviewWalk {
    companion object {
        private var server: StandInServer? = null
        @BeforeClass @JvmStatic fun start() {
            keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp()
            HomeRoutes.remoteConfig += mapOf("showNewReviewsUI" to "true", "showNativeMyReview" to "true")
        }
        @AfterClass @JvmStatic fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private val app = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    protected fun startSignedIn() = runBlocking {
        val component = (app as OneAppApplication).generatedComponent() as AppComponent
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val connection = URL("http://127.0.0.1:${server!!.port}/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("grant_type=password&username=alice".toByteArray()) }
        val grant = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() }).jsonObject
        val now = System.currentTimeMillis()
        (component.idSdkClientProvider.get() as Client).session(PendingSession((component.idSdkSessionProvider.get() as SessionProvider).defaultSessionRequest,
            Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now), grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid))
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
    }

    protected fun back() = main.onBackPressedDispatcher.onBackPressed()
    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" })
    protected fun nodes(): List<SemanticsNode> = testsupport.windowNodes(main.window.decorView)
    protected fun clickable() = nodes().filter { SemanticsActions.OnClick in it.config }
    protected fun texts() = nodes().flatMap { it.texts() }
    protected fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
    protected fun tap(text: String) { waitFor { text in texts() }; click(clickable().first { text in it.texts() }) }
    protected fun type(field: String, text: String) {
        waitFor { field in texts() }
        nodes().first { field in it.texts() && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Runs the main looper's due tasks, at most 200 a round (a spinner never lets it idle), until [check] holds. */
    protected fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis().let { it in 1..SystemClock.uptimeMillis() }) looper.runOneTask()
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached: ${texts()}", check())
    }
}
