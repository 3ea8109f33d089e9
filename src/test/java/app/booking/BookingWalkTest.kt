package app.booking

import testsupport.AppStartClass
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInData

/**
 * From the launcher with a stored session: search, an accommodation, one of its rooms, a plan's booking arrow; step one
 * passes the member on to step two, loaded from the stand-in's step two, whose content link opens the accommodation content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
class BookingWalkTest : BookingWalk() {
    @Test
    fun aPlanOfASearchedAccommodationIsBookedThroughStepTwoAndItsContent() {
        val hotel = StandInData.accommodation(1003)!!
        // The search's stay is tonight: a room with one left (peak nights sell more elsewhere).
        val today = java.time.LocalDate.now()
        val room = hotel.rooms.first { StandInData.available(hotel, it, today, today.plusDays(1), 1, 1) }
        val plan = hotel.plans.first { it.roomCode == room.code }
        toStepTwo(listOf("Kanto", "Tokyo", "Shinjuku"), hotel, room, plan)
        // Step one finds the member signed in and goes on; step two shows the stay the stand-in priced.
        waitFor({ texts() }) { "1部屋目: 大人1名 子供0名" in texts() }
        // The rooming page (the code's header, room capacity from the loaded room, footer): applying re-prices and closes it.
        tap("変更")
        waitFor({ texts() }) { "ご利用部屋数・人数" in texts() && "※部屋定員1~${room.capacity}名" in texts() }
        nodes().last { n -> n.texts().any { "変更する" in it } && SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor({ texts() }) { "ご利用部屋数・人数" !in texts() && "1部屋目: 大人1名 子供0名" in texts() }
        tap("宿泊内容の詳細")
        waitFor({ texts() }) { "宿泊内容" in texts() && hotel.name in texts() }
    }

    @Test
    fun theAccommodationContentDrawsEveryCancelPolicy() {
        val policies = jp.co.valvilio.travel.andro.provider.data.CancelPolicies(null, listOf(
            jp.co.valvilio.travel.andro.provider.data.CancelPolicy("3日前から", "宿泊料金の30%"),
            jp.co.valvilio.travel.andro.provider.data.CancelPolicy("当日", "宿泊料金の100%")))
        val content = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        content.setContent {
            app.accommodation.content.AccommodationContentScreen(
                booking.steptwo.data.AccommodationContentNavArgs.EMPTY.copy(cancelPolicies = policies),
                com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator)
        }
        val shown = testsupport.laidOutNodes(content.window.decorView).flatMap { it.texts() }
        assertTrue(shown.toString(), listOf("3日前から", "宿泊料金の30%", "当日", "宿泊料金の100%").all { it in shown })
    }

    /**
     * Two rooms for three adults (two a room): the single room can't take them, so the stand-in sends its plans unpriced and its
     * card offers no booking (the code's sold-out message); a twin books, two adults and one a room.
     */
    @Test
    fun aRoomTooSmallForTheGuestsIsNotOfferedAndATwinBooksThem() {
        val hotel = StandInData.accommodation(1003)!!
        val today = java.time.LocalDate.now()
        val room = hotel.rooms.first { StandInData.available(hotel, it, today, today.plusDays(1), 2, 2) }
        val plan = hotel.plans.first { it.roomCode == room.code }
        toStepTwo(listOf("Kanto", "Tokyo", "Shinjuku"), hotel, room, plan, rooms = 2, adults = 3) {
            fun single() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoom_" + hotel.rooms.first().code }
            waitFor({ texts() }) { "Available rooms" in texts() }
            repeat(4) { if (single() == null) scrollDown() }
            val card = generateSequence(listOf(single()!!)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().flatMap { it.texts() }.toList()
            assertTrue(card.toString(), "No rooms left for these dates" in card && "Reserve" !in card)
            nodes().first { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, -2400f)
        }
        waitFor({ texts() }) { "1部屋目: 大人2名 子供0名" in texts() && "2部屋目: 大人1名 子供0名" in texts() }
    }

    /**
     * A plan that books on the site's pages (the stand-in's half-board plans send their bookingStepUrl): its arrow opens the
     * input page in the tracked web view, whose booking link reaches the complete page, and the stay shows in Reservations.
     */
    @Test
    fun aPlanBookedOnTheSitesPagesShowsInReservations() {
        val hotel = StandInData.accommodation(1003)!!
        val room = hotel.rooms.first()
        val plan = hotel.plans.first { it.roomCode == room.code && it.dinner }
        toStepTwo(listOf("Kanto", "Tokyo", "Shinjuku"), hotel, room, plan)
        fun page(): WebView? = testsupport.windowViews(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()
        // The page's endless loading animation leaves the looper no turn for its load until a page is reported finished;
        // texts() lays the screen out, which creates the page (the looper alone does not).
        waitFor({ texts() }) { texts(); page() != null }
        org.robolectric.Shadows.shadowOf(page()).webViewClient.onPageFinished(page(), null)
        waitFor({ texts() }) { testsupport.Browser.loadPage(page()!!) }
        assertTrue(testsupport.Browser.text(page()!!).toString(), "Total ${StandInData.nightPrice(plan, java.time.LocalDate.now())} yen" in testsupport.Browser.text(page()!!))
        page()!!.loadUrl(testsupport.Browser.link(page()!!, "Book this stay")!!)
        waitFor({ texts() }) { testsupport.Browser.loadPage(page()!!) }
        assertTrue(testsupport.Browser.text(page()!!).toString(), "Booking complete" in testsupport.Browser.text(page()!!))
        assertEquals(plan.id, StandInData.reservations.single().planId)
        tap("Reservations")
        waitFor({ texts() }) { "See details" in texts() && hotel.name in texts() }
    }

    /**
     * The rooms tab's room card (the code's ProviderRoomCard) from the accommodation's link: undated, its plan's booking
     * button opens the plan's vacancy calendar; the night chosen there dates the tab, and the button then books (step two).
     */
    @Test
    fun theRoomsTabsRoomCardBooksItsPlanOnceDated() {
        launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("hotelapp://hotel/detail/1004?tab=ROOMS_AND_PLANS")))
        val hotel = StandInData.accommodation(1004)!!
        val night = generateSequence(java.time.LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .first { StandInData.vacancy(hotel, hotel.rooms.first(), it) > 0 && it.plusDays(1).month == it.month }
        tag("planDetailBookingButtonReserve")
        val nights = listOf(night, night.plusDays(1))
        nights.forEach { tag(it.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel") }
        // The calendar's top bar (the code's CalendarTopBarContent) clears both dates: the header asks for them again.
        val checkIn = night.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        waitFor({ texts() }) { texts().any { it.startsWith(checkIn) } }
        click { n -> "Clear" in n.texts() }
        waitFor({ texts() }) { texts().none { it.startsWith(checkIn) } }
        nights.forEach { tag(it.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel") }
        click { n -> "Search" in n.texts() }
        waitFor({ texts() }) { "Available rooms" in texts() && "Clear dates" !in texts() }
        tag("planDetailBookingButtonReserve")
        waitFor({ texts() }) { "1部屋目: 大人1名 子供0名" in texts() }
    }
}

/** The booking walks' start (the stand-in server, a stored member session, the launcher) and taps on every shown window. */
abstract class BookingWalk : AppStartClass() {
    protected lateinit var activity: MainActivity

    /** The launcher's activity (or the one [intent] opens), with a stored session. */
    protected fun launch(intent: android.content.Intent? = null) {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        activity = open(intent).get() // ended after the test with its last frames (a web page's pending frame kept the next walk's screens still)
    }

    /**
     * From the launcher with a stored session: the area searched (for [rooms] rooms and [adults] adults), the hotel, its rooms
     * tab ([onRoomsTab]), its room, the plan's booking arrow.
     */
    protected fun toStepTwo(area: List<String>, hotel: standin.Accommodation, room: standin.Room, plan: standin.Plan,
        rooms: Int = 1, adults: Int = 1, onRoomsTab: () -> Unit = {}) {
        launch()
        if (rooms > 1 || adults > 1) {
            tap("Rooms selected")
            repeat(rooms - 1) { tag("guestSelectionRoomIncreaseButton") }
            repeat(adults - 1) { tag("guestSelectionAdultIncreaseButton") }
            tap("Confirm")
        }
        tap("Select area"); area.forEach(::tap)
        tap("Search")
        tap(hotel.name)
        tap("Rooms and plans")
        onRoomsTab()
        // The room card's see-room-detail button (the code's ProviderRoomCardPlans; its name is no link) opens the room detail.
        click { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoomPlanPlanSeeDetailButton" &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoom_" + room.code } }
        // The plans are the code's plan cards: the list scrolls down to the plan's, whose booking button books.
        waitFor({ texts() }) { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailRoomDetailPlanCard" } }
        repeat(8) {
            if (planCard(plan.name) == null) scrollDown()
        }
        click(inPlanCard(plan.name) { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailPlanCardToBooking" })
    }

    /** Scrolls the shown vertical list down by 600 px. */
    protected fun scrollDown() {
        nodes().first { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The room detail's plan card (the code's RoomDetailPlanCard) named [planName]. */
    private fun planCard(planName: String) =
        nodes().firstOrNull { c -> c.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailRoomDetailPlanCard" && descendants(c).any { planName in it.texts() } }

    /** [match] within the plan card named [planName]. */
    protected fun inPlanCard(planName: String, match: (SemanticsNode) -> Boolean): (SemanticsNode) -> Boolean = { n ->
        match(n) && planCard(planName)?.let { card -> n.id in descendants(card).map { it.id } } == true
    }
    private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }

    protected fun nodes(): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
    protected fun texts() = nodes().flatMap { it.texts() }
    protected fun click(match: (SemanticsNode) -> Boolean) {
        waitFor({ texts() }) { nodes().any { match(it) && SemanticsActions.OnClick in it.config } }
        nodes().first { match(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }
    protected fun tap(text: String) = click { n -> n.texts().any { text in it } }
    protected fun tag(tag: String) = click { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    protected fun waitFor(seen: () -> Any, check: () -> Boolean) = testsupport.waitOnMainLooper(seen, check)
}
