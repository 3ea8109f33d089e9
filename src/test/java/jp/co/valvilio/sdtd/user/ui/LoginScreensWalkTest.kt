package jp.co.valvilio.sdtd.user.ui

import testsupport.AppStartClass
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.valvilio.tech.mobile.analytics.AnalyticsManager
import com.valvilio.tech.mobile.analytics.Event
import com.valvilio.tech.mobile.analytics.LocalCache
import com.valvilio.tech.mobile.analytics.MetaData
import com.valvilio.tech.mobile.analytics.RealAnalyticsManager
import com.valvilio.tech.mobile.analytics.Tracker
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.user.LoginManager
import jp.co.valvilio.sdtd.user.R
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.activity.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The login SDK's screens as the app starts them: from the old drawer's login header, or by intent (`activity=`). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class LoginScreensWalkTest : AppStartClass() {
    private val context = RuntimeEnvironment.getApplication()
    private val loginService get() = LoginManager.getInstance().loginService
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun providers() = SdkTests.startProviders()

    @After
    fun end() {
        if (loginService.isLoggedIn) SdkTests.offMain { loginService.logout() }
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** Starts the activity [intent] names, as the start command and the app's startActivity do. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    private val intents = HashMap<Activity, Intent>()

    /** The activity [from] starts next, started. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        SdkTests.await { shadowOf(from).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        return open(intent!!).also { intents[it] = intent!! }
    }

    /** [from] has finished: its result goes back to [to], which started it and comes to the front again. */
    private fun returns(from: Activity, to: Activity) {
        SdkTests.await { from.isFinishing }
        val below = controllers.first { it.get() === to }.pause()
        shadowOf(to).receiveResult(intents.getValue(from), shadowOf(from).resultCode, shadowOf(from).resultIntent)
        below.resume()
    }

    @Test
    fun theOldDrawersLoginGoesThroughTheSsoScreenToThePasswordScreenAndBackToTheDrawerShowingTheMember() {
        val drawer = open(Intent(context, Settings::class.java))
        // The drawer's logged-out header: "log in".
        val navigator = drawer.findViewById<NavigationView>(jp.co.valvilio.travel.andro.R.id.navigator)!!
        navigator.getHeaderView(navigator.headerCount - 1).performClick()
        val sso = next(drawer)
        assertEquals(SsoLoginActivity::class.java, sso.javaClass)
        // No account on the device and no Play services: the SSO screen hands over to the password screen.
        val password = next(sso)
        assertEquals(PasswordLoginActivity::class.java, password.javaClass)
        // Its privacy link opens the SDK's privacy policy, the SSO screen's default.
        password.findViewById<View>(R.id.privacy_policy_link)!!.performClick()
        assertEquals(context.getString(R.string.w), shadowOf(password).nextStartedActivity.dataString)
        password.findViewById<EditText>(R.id.user_id_input)!!.setText("grace")
        password.findViewById<EditText>(R.id.password_input)!!.setText("secret")
        password.findViewById<View>(R.id.login_button)!!.performClick()
        returns(password, sso)
        assertEquals(Activity.RESULT_OK, shadowOf(sso).resultCode)
        returns(sso, drawer)
        assertTrue(loginService.isLoggedIn)
        assertEquals("grace", loginService.userId)
        // The drawer's header now shows the member's name (member information through the graph's client).
        SdkTests.await { drawer.findViewById<TextView>(jp.co.valvilio.travel.andro.R.id.user_name)?.text?.contains("Grace Traveler") == true }
        assertEquals(true, drawer.findViewById<TextView>(jp.co.valvilio.travel.andro.R.id.user_name)?.text?.contains("Grace Traveler"))
        // The login's tracking id (IdInformationClient's encrypted easy id) reached the Rat SDK's cache.
        assertTrue(LocalCache.getOrCreate(context).userId.orEmpty().startsWith("easy-"))
        // The member's marketing key (MyAPI memberapi) is kept and given to the marketing SDK as its profile id.
        val keys = context.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE)
        SdkTests.await { keys.getString("MARKETING_SDK_USER_KEY", null) != null }
        assertTrue(keys.getString("MARKETING_SDK_USER_KEY", null)!!.matches(Regex("key[0-9a-f]{32}")))
        var profileId: String? = null
        com.salesforce.marketingcloud.sfmcsdk.SFMCSdk.requestSdk { profileId = it.identity.profileId }
        assertEquals(keys.getString("MARKETING_SDK_USER_KEY", null), profileId)
    }

    @Test
    fun theProcessStartTellsTheRatSdkTheUserInitEvent() {
        val seen = java.util.concurrent.CopyOnWriteArrayList<Event>()
        (AnalyticsManager.getInstance() as RealAnalyticsManager).addTracker(object : Tracker {
            override fun process(event: Event, meta: MetaData) = seen.add(event)
        })
        // ProcessInit, created as the process starts (@Before), broadcasts `_rem_user_init`; the Rat SDK's
        // LegacyEventReceiver turns it into an event for its trackers.
        SdkTests.await { seen.any { it.name == "_rem_user_init" } }
        assertTrue(seen.first { it.name == "_rem_user_init" }.parameters.containsKey("flags"))
    }

    @Test
    fun withAnAccountOnTheDeviceTheSsoScreenContinuesAsThatUser() {
        SdkTests.token("hank")
        val sso = open(SsoLoginActivity.Builder(context).build())
        SdkTests.await { sso.findViewById<View>(R.id.h)!!.visibility == View.VISIBLE }
        sso.findViewById<View>(R.id.e)!!.performClick() // Continue: SSO login with the account's stored session
        SdkTests.await { sso.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sso).resultCode)
        assertEquals("hank", loginService.userId)
    }

    @Test
    fun theVerificationScreenGreetsTheUserAndChecksTheirPassword() {
        SdkTests.token("ivy")
        val screen = open(Intent(context, VerificationActivity::class.java).putExtra("message", "Confirm it is you"))
        SdkTests.await { screen.findViewById<View>(R.id.o)!!.visibility == View.VISIBLE }
        assertTrue(screen.findViewById<TextView>(R.id.k)!!.text.toString(), "Ivy" in screen.findViewById<TextView>(R.id.k)!!.text)
        screen.findViewById<EditText>(R.id.l)!!.setText("secret")
        screen.findViewById<View>(R.id.b)!!.performClick()
        SdkTests.await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theSdksLogoutScreenLogsOutOnConfirm() {
        SdkTests.token("jack")
        val screen = open(Intent(context, LogoutActivity::class.java))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SdkTests.await { screen.isFinishing }
        assertFalse(loginService.isLoggedIn)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
