/*
 * Checks that BookingStepOneScreen, given a view model whose LoginSession is built from stubs and
 * a DataStore-backed DeviceLoginStore, pops itself and then navigates to step two with the same
 * BookingStepData. Both navigators are reflection proxies that append each call's method name to
 * one snapshot list, and record `navigate` with its route. The composition reads that list, so the
 * screen leaves the tree once a route is recorded. The main looper is idled until that happens.
 * The recorded route must then match the serialized data and parse back to it.
 */
package app.booking

import testsupport.stub
import testsupport.sessionManager
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.DeviceLoginStore
import app.branonex.AccessTokenService
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import app.flow2.LoginSession
import app.navtype.bookingStepDataNavType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import r10.one.auth.session.SessionProvider
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.rpc.args.SearchNavigation
import app.ui2.LocalHolder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.lang.reflect.Proxy
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.DateRange
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.BookingStepData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Booking step one with a signed-in member goes on to step two with the chosen stay. */
@RunWith(RobolectricTestRunner::class)
class BookingStepOneScreenTest {
    @Test
    fun signedInMemberGoesToStepTwoWithTheChosenStay() {
        // Check-in is fourteen days out and the range spans two nights, so the stay always lies in
        // the future whatever day the test runs.
        val checkIn = LocalDate.now().plusDays(14)
        // By the constructor order used elsewhere: accommodation "1001", plan 2, room code "STD",
        // and Guests(1, 2, …), which is one room for two adults.
        val data = BookingStepData("1001", 2, "STD", Guests(1, 2, 0, 0, 0, 0, 0, 0), DateRange(checkIn, checkIn.plusDays(2)), false)
        // A snapshot state list, so the `calls.none` read inside setContent recomposes as soon as
        // a navigate entry is appended.
        val calls = androidx.compose.runtime.mutableStateListOf<String>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, m, args ->
            calls += if (m.name == "navigate") "navigate ${args[0]}" else m.name
            // Java proxies throw NullPointerException when null is returned for a primitive return
            // type, so Boolean-returning calls such as popBackStack get true.
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        } as DestinationsNavigator
        // Any SearchNavigation call is only recorded by name; a stray one would then be
        // `calls.first()` and fail the popBackStack check.
        val external = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, m, _ -> calls += m.name; null } as SearchNavigation
        // The session is not asked: the step starts signed in.
        val app = RuntimeEnvironment.getApplication()
        val session = sessionManager()
        // The DataStore file sits under the Robolectric application's filesDir and is written on
        // Dispatchers.IO.
        val devices = DeviceLoginStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "device.preferences_pb") })
        val viewModel = BookingStepOneViewModel(data, LoginSession(app, stub<SessionProvider>(), session, stub<AccessTokenService>(),
            IdSDKExchangeTokenConfiguration("s", "a", emptySet()), FirebaseCustomKeys(), devices))
        // AppCompatActivity needs an AppCompat theme, and setting it before setup() lets onCreate
        // see it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            // Shown until the step navigates away, as the nav host would replace it.
            if (calls.none { it.startsWith("navigate ") }) CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                BookingStepOneScreen(true, data, navigator, { external }, viewModel)
            }
        }
        // The 60-second deadline is wall-clock time and the loop exits silently when it passes, so
        // a missing navigation shows up in the assertions below.
        val deadline = System.currentTimeMillis() + 60_000
        // idleFor runs due main-looper tasks and advances Robolectric's clock by 50 ms per turn.
        while (calls.none { it.startsWith("navigate ") } && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // The step must pop itself before it navigates, so popBackStack is the first recorded
        // call.
        assertEquals("popBackStack", calls.first())
        // single() also fails if the screen navigated more than once.
        val route = calls.single { it.startsWith("navigate ") }.removePrefix("navigate ")
        // The route is the step-two base path followed by the nav type's serialized form of the
        // same data.
        assertEquals("bookingsteps/booking_step_two_screen/" + bookingStepDataNavType.serializeValue(data), route)
        // The last segment is URI-decoded before parsing, so the data must survive the full round
        // trip and compare equal.
        assertEquals(data, bookingStepDataNavType.parseValue(Uri.decode(route.substringAfterLast("/"))))
    }

}
