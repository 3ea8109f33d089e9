/*
 * Drives BookingOverviewViewModel against the StandInServer-backed API clients from AppClients,
 * checking results against StandInData. `loaded` builds the view model for a two-night stay of a
 * plan for two, with a signed-in session. It keeps uiState collected and idles the main looper
 * until the page is PageStateLoaded. Tests then send rooming actions, type into the remark field,
 * or read `accommodationContent` and compose AccommodationContentScreen or bookingStepTwoEntry in
 * a Robolectric activity, asserting on merged semantics texts. `idleUntil` never fails on its own,
 * so each wait is followed by an assertion.
 */
package app.booking.overview

import testsupport.StandInClass
import testsupport.signedInSession
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import app.accommodation.content.AccommodationContentScreen
import app.booking.model.GuestNumDetail
import app.booking.navigation.AccommodationContentScreenDestination
import app.booking.state.ErrorCode2
import app.navtype.perRoomsNavType
import app.navtype.roomInfoNavType
import app.pet.ui.OnRoomingApply
import app.pet.ui.PageStateLoaded
import booking.steptwo.data.NetworkDependencies
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.DateRange
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepositoryNoopImpl
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.launch
import navargs.BookingStepData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.robolectric.Shadows.shadowOf
import reservation.loader.ReservationLoader
import standin.AppClients
import standin.StandInData

/** Booking step two loads the chosen stay from the stand-in's step two, re-prices a changed rooming by its rules, and hands the stay to the accommodation content. */
@RunWith(RobolectricTestRunner::class)
class BookingOverviewViewModelTest : StandInClass() {
    /**
     * The default accommodation for `loaded` and `daysWithTwoRoomsFree`, so both pick the same
     * plan and room.
     */
    private val accommodation = StandInData.accommodations.first()

    /**
     * Polls `done` between 50 ms main-looper idles for up to 60 s of wall-clock time, then returns
     * whether or not it became true.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Step two for [guests] (two adults in one room) of the first plan for two, two nights from [days] days on, loaded. */
    private fun loaded(days: Long, accommodation: standin.Accommodation = this.accommodation, guests: Guests = Guests(1, 2, 0, 0, 0, 0, 0, 0)): BookingOverviewViewModel {
        // The first plan whose room holds at least two guests; `daysWithTwoRoomsFree` repeats this
        // choice and must stay in step with it.
        val plan = accommodation.plans.first { p -> accommodation.rooms.first { it.code == p.roomCode }.capacity >= 2 }
        val checkIn = LocalDate.now().plusDays(days)
        // Argument order matches BookingStepData: accommodation id as a string, plan id, room
        // code, guests, two-night range, false.
        val data = BookingStepData(accommodation.id.toString(), plan.id, plan.roomCode, guests, DateRange(checkIn, checkIn.plusDays(2)), false)
        val clock = Clock.systemUTC()
        // Step two is for a signed-in member (its requests carry the member's session).
        val session = signedInSession(clock = clock)
        // The same session goes both into NetworkDependencies, with the no-op mock network
        // repository, and into the ReservationLoader.
        val viewModel = BookingOverviewViewModel(data, ReservationLoader(NetworkDependencies(AppClients.get().apiClientService(), session, MockNetworkRepositoryNoopImpl()), session))
        // This collector never completes, so uiState keeps a subscriber for as long as
        // viewModelScope lives while the test reads `uiState.value`.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        idleUntil { viewModel.uiState.value.pageState == PageStateLoaded }
        // The assertion is needed because `idleUntil` returns silently when its deadline passes.
        assertEquals(PageStateLoaded, viewModel.uiState.value.pageState)
        return viewModel
    }

    /** The first stay [from] days on or later with two rooms of loaded's plan free on both nights (peak nights sell more elsewhere). */
    private fun daysWithTwoRoomsFree(from: Long): Long {
        // Finds the room of the plan `loaded` will pick, using the same capacity rule, without
        // calling `loaded` itself.
        val room = accommodation.rooms.first { r -> r.code == accommodation.plans.first { p -> accommodation.rooms.first { it.code == p.roomCode }.capacity >= 2 }.roomCode }
        // Scans offsets from `from` through 90 for the first check-in with two rooms for two
        // adults free on both nights. For example, from 21 it tries 21, 22 and so on. If no day up
        // to 90 qualifies, `first` throws NoSuchElementException.
        return (from..90L).first { d -> LocalDate.now().plusDays(d).let { StandInData.available(accommodation, room, it, it.plusDays(2), 2, 2) } }
    }

    @Test
    fun loadsTheStayThenRepricesTheRoomingOrShowsWhyNot() {
        val viewModel = loaded(daysWithTwoRoomsFree(21))
        // The title comes from the loaded stay, and the default guests give one room of two
        // adults.
        assertEquals(accommodation.name, viewModel.uiState.value.bookingOverViewState.bookingTitle)
        assertEquals(listOf(2), viewModel.uiState.value.bookingOverViewState.bookingOverViewRoomDetailInfoUiState.map { it.adultCount })

        // Two rooms of two adults: priced again, and the rooming takes the new rooms.
        viewModel.onAction(OnRoomingApply(listOf(GuestNumDetail(2, 2), GuestNumDetail(2, 2))))
        // The wait ends once the rooming holds the two applied rooms; the re-priced overview must
        // show them as well.
        idleUntil { viewModel.uiState.value.roomingUiState.guestNumDetailsList.size == 2 }
        assertEquals(2, viewModel.uiState.value.bookingOverViewState.bookingOverViewRoomDetailInfoUiState.size)

        // A room without an adult is refused (400), which the rooming page shows as its guest-count error.
        viewModel.onAction(OnRoomingApply(listOf(GuestNumDetail(1, 0, upClassNum = 1))))
        idleUntil { viewModel.uiState.value.roomingUiState.errorType != null }
        assertEquals(ErrorCode2.GUEST_COUNT_BELOW_MINIMUM, viewModel.uiState.value.roomingUiState.errorType)
        // A refused apply keeps the earlier two-room rooming rather than the one-room request.
        assertEquals(2, viewModel.uiState.value.roomingUiState.guestNumDetailsList.size)
    }

    /** The search's guests are the stay's: three adults in two rooms reach step two as two and one. */
    @Test
    fun theSearchsGuestsAreSharedOutOverItsRooms() {
        val rooms = loaded(daysWithTwoRoomsFree(23), guests = Guests(2, 3, 0, 0, 0, 0, 0, 0)).uiState.value.bookingOverViewState.bookingOverViewRoomDetailInfoUiState
        // Guests(2, 3, …) means two rooms and three adults, which must be shared out as two adults
        // then one.
        assertEquals(listOf(2, 1), rooms.map { it.adultCount })
    }

    @Test
    fun accommodationContentRouteCarriesTheStayAndTheScreenShowsIt() {
        // Thirty days is fixed with no vacancy search, since only the content arguments are read.
        val args = loaded(30).uiState.value.accommodationContent
        // Path segments after the base route: providerName, checkInTime, checkOutTime, roomInfo, perRoom.
        val segments = AccommodationContentScreenDestination(args).route.substringBefore("?").split("/")
        // After splitting the path, indices 0–1 are the base route and 2–4 are providerName,
        // checkInTime and checkOutTime, so roomInfo is at index 5 and perRoom at 6. Each segment
        // is URI-encoded, so it is decoded before parsing.
        assertEquals(args.roomInfo, roomInfoNavType.parseValue(Uri.decode(segments[5])))
        assertEquals(args.perRoom, perRoomsNavType.parseValue(Uri.decode(segments[6])))

        // Boolean-returning navigator calls need a non-null result from the proxy; all other calls
        // return null.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        } as DestinationsNavigator
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AccommodationContentScreen(args, navigator) }
        shadowOf(Looper.getMainLooper()).idle()
        // Text is read from merged semantics nodes, so substring matching below also finds labels
        // folded into a parent.
        val texts = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Each expected string only needs to occur inside some shown text, not equal one.
        for (shown in listOf("宿泊内容", accommodation.name, "15:00 - 22:00", args.roomInfo.name)) assertTrue("$shown in $texts", texts.any { shown in it })
    }

    /**
     * A 2400dp-tall screen lets more of the step-two page lay out at once for the text check
     * below.
     */
    @Test @Config(qualifiers = "w400dp-h2400dp")
    fun aRequiredAnswerLeftEmptyIsMarkedAsAnError() {
        // The ryokan asks a question whose answer it requires.
        val viewModel = loaded(25, StandInData.accommodations.first { "ONSEN" in it.tags })
        // `remark` is read once for its text field state and question; each later check reads
        // `uiState.value` afresh.
        val remark = viewModel.uiState.value.remarkUiState
        assertTrue(remark.showRemarkSection && remark.content.isProviderRemarkAnswerMandatory)
        fun type(text: String) {
            remark.facilityTextFieldState.setTextAndPlaceCursorAtEnd(text)
            // Text set outside a composition sits in the global snapshot, so this call notifies
            // snapshot observers, letting the view model see the change.
            Snapshot.sendApplyNotifications()
            // The wait ends when `noteError` is false for text and true for an empty answer.
            idleUntil { viewModel.uiState.value.remarkUiState.noteError == text.isEmpty() }
        }
        type("By train")
        assertEquals(false, viewModel.uiState.value.remarkUiState.noteError)
        type("")
        assertEquals(true, viewModel.uiState.value.remarkUiState.noteError)
        // The page shows the question with its message under the empty answer.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The page is composed from a single uiState value with an empty action handler, so only
        // what it shows is checked.
        activity.setContent { TravelTheme { bookingStepTwoEntry(viewModel.uiState.value) {} } }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        for (shown in listOf(remark.content.providerRemarkQuestion!!, "回答を入力してください")) assertTrue("$shown in $texts", texts.any { shown in it })
    }

    /** A plan description longer than three lines folds under the content's plan section; its ghost button unfolds it. */
    @Test @Config(qualifiers = "w400dp-h2400dp")
    fun aLongPlanDescriptionUnfoldsFromItsButton() {
        val args = loaded(32).uiState.value.accommodationContent
        // Six lines joined by newlines exceed the three-line fold.
        val long = args.copy(planInfo = args.planInfo!!.copy(description = (1..6).joinToString("\n") { "Line $it of the plan" }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AccommodationContentScreen(long, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, _, _ -> null } as DestinationsNavigator) }
        shadowOf(Looper.getMainLooper()).idle()
        fun nodes() = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Folded at first: only the "Show more" label is present.
        assertTrue(texts().toString(), "Show more" in texts() && "Show less" !in texts())
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "planFeaturesPlanDescriptionGhostButton" }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        // The click's recomposition only shows after the looper runs, hence the wait before the
        // final check.
        idleUntil { "Show less" in texts() }
        assertTrue(texts().toString(), "Show less" in texts() && "Show more" !in texts())
    }
}
