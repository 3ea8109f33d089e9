@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.setting.review

import testsupport.AppStartClass
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the start with a stored session (the silent login fills the member's points and bonus program from the
 * stand-in): My page shows the bonus card, and tapping it opens the bonus program sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class MyPageBonusSheetTest : AppStartClass() {
    @Test
    fun theBonusCardOpensTheBonusProgramSheet() {
        testsupport.storeSignedInSession(server!!.port)
        // The events the Rat SDK is given: the sheet logs its appear.
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = events.add(event.parameters.toString())
        })
        val app = RuntimeEnvironment.getApplication()
        // The SDKs' providers and the manifest's startup provider (process lifecycle: the silent login), as AppHost.
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        val activity = open().get()
        fun texts() = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }
        fun tap(text: String) = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        testsupport.waitOnMainLooper({ "" }) { "My page" in texts() }
        tap("My page")
        testsupport.waitOnMainLooper({ texts() }) { "Bonus point rate" in texts() }
        tap("Bonus point rate")
        testsupport.waitOnMainLooper({ texts() }) { "See the bonus program" in texts() }
        // The stand-in's bonus program: no stays booked yet, a rate range with its two figures.
        assertTrue(texts().toString(), "0 stays" in texts() && texts().any { Regex("Point rate [0-9.]+–[0-9.]+%").matches(it) })
        testsupport.waitOnMainLooper({ events }) { events.any { "Level_Banner" in it } }
    }

    /** The semantics of every window: the activity's and the sheet's. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
}
