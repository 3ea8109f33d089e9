@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reservation.walk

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
import app.di.AppComponent
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import r10.one.auth.Client
import r10.one.auth.PendingSession
import r10.one.auth.Token
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.session.SessionProvider
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** From the start with a stored session: the Reservations tab lists a booked stay; its card opens the detail, cancel select and confirm; the list then shows it cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class ReservationWalkTest {
    companion object {
        private var server: StandInServer? = null
        @BeforeClass @JvmStatic fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }
        @AfterClass @JvmStatic fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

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
        (component.idSdkClientProvider.get() as Client).session(PendingSession((component.idSdkSessionProvider.get() as SessionProvider).defaultSessionRequest,
            Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now), grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid))
    }

    @Test
    fun aBookedStayRunsFromTheListThroughCouponReceiptAndDetailToCancelled() {
        val a = StandInData.accommodations.first()
        val booked = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(5), LocalDate.now().plusDays(6), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        val past = StandInData.accommodations[1]
        StandInData.book(past, past.plans.first(), LocalDate.now().minusDays(20), LocalDate.now().minusDays(19), 1, Guests(mapOf("adultNum" to 1)), "Alice", null)
        storedSession()
        val app = RuntimeEnvironment.getApplication()
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        fun texts() = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }
        fun tap(text: String) {
            waitFor({ texts() }) { text in texts() }
            nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        fun tag(tag: String) = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()

        // The list: upcoming shows the coming stay, past the ended one, cancelled none yet.
        tap("Reservations")
        waitFor({ texts() }) { a.name in texts() && past.name !in texts() }
        tap("Reservation tab past")
        waitFor({ texts() }) { past.name in texts() && a.name !in texts() }
        tap("Reservation tab cancelled")
        waitFor({ texts() }) { "Reservation list empty title" in texts() }
        tap("Reservation tab upcoming")
        // QR sheet: the code drawn for the stand-in's QR id.
        tap("QR check-in")
        waitFor({ texts() }) { "QR-${booked.id}" in texts() }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        // Mobile coupon: the stand-in's usable coupon is applied to the reservation.
        tap("Travel reservation confirmation mobile coupon entry point")
        tap("1,000 yen off app bookings")
        tap("Coupon page cta")
        waitFor { StandInData.reservation(booked.id)!!.coupon != null }
        // Receipt: issued to the name picked from the receiver history, shown in the receipt screen.
        tap("Receipt")
        tap("Alice")
        tap("Rt 43")
        tap("Rt 36")
        waitFor({ texts() }) { "Rt 360" in texts() && StandInData.reservation(booked.id)!!.receiptName == "Alice" }
        tag("receiptTopBarClosePdfIcon")
        // Detail -> cancel select -> confirm with a reason: the stand-in cancels it, the list's cancelled tab shows it.
        tap("Dialog see details")
        tap("Rsv cancel change request button text")
        tap("Cancel all room btn label")
        tap("Cancel request reason dropdown label")
        tap("Cancel request reason dropdown item 02")
        tap("Common cta cancel")
        tap("Common cta confirm")
        waitFor { StandInData.reservation(booked.id)!!.cancelled }
        tap("Reservation tab cancelled")
        waitFor({ texts() }) { a.name in texts() }
    }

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

    private fun nodes(activity: MainActivity): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
}
