/*
 * Renders the news filter screen for accommodation 1004 in a Robolectric activity, checks the
 * counted tag rows, taps one tag and then Done. The view model and ReservationCache are built here
 * and passed into InternalYadoNewsFilterScreen, so the test can read the view model's filterValues
 * and the cache's tags afterwards. The second callback appends to results, which shows what the
 * screen hands back on Done.
 */
package app.provider

import testsupport.waitOnMainLooper
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.rpc.args.YadoNewsFilterResultArgs
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ReservationCache
import standin.AppClients
import standin.StandInServer

/** The news filter shows the accommodation's news tags from the stand-in server; Done keeps the tapped tag and returns. */
@RunWith(RobolectricTestRunner::class)
class YadoNewsFilterScreenTest {
    @Test
    fun tappedTagIsKeptOnDone() {
        // The finally block calls stop and clearAppSetting even when an assertion or a wait
        // throws.
        val server = StandInServer.startForApp()
        try {
            val client = AppClients.get().providerApiClient()
            val repository = ReservationCache()
            val viewModel = YadoNewsFilterViewModel(1004, repository, GetYadoNewsFilterUseCase(client))
            val results = mutableListOf<YadoNewsFilterResultArgs>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { TravelTheme { InternalYadoNewsFilterScreen({}, { results += it }, 1004, true, viewModel) } }

            val root = testsupport.root(activity.window.decorView)!!
            // These helpers are functions, not values, so each call queries the semantics tree
            // again and finds text that appears after loading or recomposition.
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            fun tap(text: String) = nodes().first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Ginza Grand: one campaign item and one item per facility (wifi, restaurant, spa)
            waitOnMainLooper { "Facilities (3)" in texts() }
            // Only labels ending in ")" are the counted tag rows, so other text such as Done is
            // filtered out; list equality also fixes their order on screen.
            assertEquals(listOf("Campaign (1)", "Facilities (3)"), texts().filter { it.endsWith(")") })

            tap("Facilities (3)")
            // Done is tapped only once the tapped tag has reached filterValues, so Done acts on
            // the selection.
            waitOnMainLooper { viewModel.filterValues.value.isNotEmpty() }
            tap("Done")
            // Runs the work Done posted to the main looper before the cache and the results are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Facilities"), repository.tags.value.map { it.name })
            assertEquals(listOf(YadoNewsFilterResultArgs.INSTANCE), results)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

}
