/*
 * Tests CalendarDatesViewModel together with InternalDateSelectionScreen. The holiday flow is read
 * first from HolidayRepository over AppClients' service. The screen is then composed with that
 * same view model, two calendar cells are tapped by their date test tags and Confirm is clicked.
 * The range handed to the result callback is then compared with the dates tapped. Semantics are
 * looked up in the latest Dialog's window when one has been shown, otherwise in the activity's.
 */
package app.search.ui

import testsupport.StandInClass
import android.os.Looper
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.booking.ui.CalendarDatesViewModel
import app.rpc.args.DateSelectionResultArgs
import app.search.DateFilterSanitizer
import app.search.HolidayRepository
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.search.data.HolidayApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import standin.AppClients

/** Date selection: the market's holidays come from the stand-in server, and a range tapped in the calendar goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DateSelectionScreenTest : StandInClass() {
    @Test
    fun holidaysLoadAndATappedRangeComesBack() {
        val clock = Clock.systemDefaultZone()
        val viewModel = CalendarDatesViewModel(DateFilterSanitizer(clock), HolidayRepository(HolidayApiClient(AppClients.get().apiClientService())))
        // first suspends until the flow emits a non-empty set; withTimeout fails the test after 10
        // s instead of hanging if no holidays arrive.
        val holidays = runBlocking { withTimeout(10_000) { viewModel.marketHolidayFlow.first { it.isNotEmpty() } } }
        // 1 January of next year is always after today, so the expectation holds on whatever day
        // the test runs.
        assertTrue(holidays.toString(), LocalDate.of(LocalDate.now(clock).year + 1, 1, 1) in holidays)

        var result: DateSelectionResultArgs? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The second lambda is the result callback; it records the range the screen returns.
            InternalDateSelectionScreen(null, null, true, "Product", "shop_item", "Search_Date", false, {}, { result = it }, viewModel)
        }
        idle()
        // Tomorrow to two days later, a two-night range that starts after today.
        val checkIn = LocalDate.now(clock).plusDays(1)
        val checkOut = checkIn.plusDays(2)
        // A cell's tag is its date in yyyyMMdd form followed by "DateLabel".
        tap(activity, checkIn.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel")
        tap(activity, checkOut.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel")
        nodes(activity, merged = true).first { "Confirm" in textsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // The callback must receive exactly the two tapped dates as check-in and check-out.
        assertEquals(DateSelectionResultArgs(checkIn, checkOut), result)
    }

    /** Taps the calendar cell under the node tagged [tag]. */
    private fun tap(activity: ComponentActivity, tag: String) {
        val cell = nodes(activity, merged = false).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // The tagged node itself may not be clickable, so the search goes through the tagged node
        // and then its descendants one level at a time. The first node found with OnClick gets the
        // click.
        generateSequence(listOf(cell)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() {
        // Moves the looper's clock forward 100 ms and runs what falls due; no real sleep is added
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The screen is a Dialog, in a window of its own. */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
}
