@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reservation.walk

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInData
import standin.StandInServer

/** The reservation walks' start: the stand-in server, a stored signed-in session of its member, the launcher activity; taps on the semantics of every shown window. */
abstract class ReservationWalk {
    companion object {
        private var server: StandInServer? = null
        @BeforeClass @JvmStatic fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }
        @AfterClass @JvmStatic fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    protected var activity: MainActivity? = null
    @After fun close() { activity?.finish() }
    /** The list shows each walk's own bookings alone: stays that earlier classes in the JVM booked would come first or push its cards off the screen. */
    @Before fun clearReservations() = synchronized(StandInData) { StandInData.reservations.clear() }

    /** Starts the app from the launcher with the stand-in member's stored session. */
    protected fun launch(): MainActivity {
        testsupport.storeSignedInSession(server!!.port)
        val app = RuntimeEnvironment.getApplication()
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get().also { activity = it }
    }

    protected fun texts() = nodes(activity!!).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }

    protected fun tap(text: String) {
        waitFor({ texts() }) { text in texts() }
        nodes(activity!!).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun tag(tag: String) {
        waitFor({ texts() }) { nodes(activity!!).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config } }
        nodes(activity!!).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun waitFor(seen: () -> Any = { "" }, check: () -> Boolean) = testsupport.waitOnMainLooper(seen, check)

    protected fun nodes(activity: MainActivity): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
}
