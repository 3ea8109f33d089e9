@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.setting.review

import android.app.KeyguardManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import java.net.HttpURLConnection
import java.net.URL
import app.di.AppComponent
import r10.one.auth.Client
import r10.one.auth.session.SessionProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import r10.one.auth.PendingSession
import r10.one.auth.Token
import r10.one.auth.internal.AndroidKeystore
import standin.StandInServer

/**
 * From the start with a stored session (the silent login fills the member's points and bonus program from the
 * stand-in): My page shows the bonus card, and tapping it opens the bonus program sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class MyPageBonusSheetTest {
    companion object {
        private var server: StandInServer? = null
        @BeforeClass @JvmStatic fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }
        @AfterClass @JvmStatic fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    /** Alice's session as an earlier login left it in the identity SDK's store (as MemberLoginTest), in the app's own client. */
    private fun storedSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as OneAppApplication).generatedComponent() as AppComponent
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val connection = URL("http://127.0.0.1:${server!!.port}/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("grant_type=password&username=alice".toByteArray()) }
        val grant = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() }).jsonObject
        val now = System.currentTimeMillis()
        (component.idSdkClientProvider.get() as Client).session(
            PendingSession(
                (component.idSdkSessionProvider.get() as SessionProvider).defaultSessionRequest,
                Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now),
                grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid,
            )
        )
    }

    @Test
    fun theBonusCardOpensTheBonusProgramSheet() {
        storedSession()
        val app = RuntimeEnvironment.getApplication()
        // The SDKs' providers and the manifest's startup provider (process lifecycle: the silent login), as AppHost.
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        fun texts() = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }
        fun tap(text: String) = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { "My page" in texts() }
        tap("My page")
        waitFor({ texts() }) { "Bonus card content" in texts() }
        tap("Bonus card content")
        waitFor({ texts() }) { "Promotion bonus program cta" in texts() }
        // The stand-in's bonus program: no stays booked yet, a rate range (its string has no placeholders here).
        assertTrue(texts().toString(), texts().containsAll(listOf("Bonus program detail stay count units 0", "Bonus program detail point rate max")))
    }

    /** Runs the main looper's due tasks, at most 200 a round (a spinner's endless animation never lets it idle, as AppHost). */
    private fun waitFor(seen: () -> Any = { "" }, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis().let { it in 1..SystemClock.uptimeMillis() }) looper.runOneTask()
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached: ${seen()}", check())
    }

    /** The semantics of every window: the activity's and the sheet's. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
}
