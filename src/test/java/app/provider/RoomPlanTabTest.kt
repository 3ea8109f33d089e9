@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import testsupport.shownTexts
import testsupport.laidOutNodes
import testsupport.AppStartClass
import testsupport.waitOnMainLooper
import android.content.Intent
import testsupport.root
import android.net.Uri
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.rpc.args.VacancyCalendarResultArgs
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import androidx.compose.ui.semantics.SemanticsActions
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.data.ProviderDetailTab
import standin.AppClients

/** The detail screen's rooms and plans tab: opened by its link from the start, and its sort and vacancy rules. */
@RunWith(RobolectricTestRunner::class)
class RoomPlanTabTest : AppStartClass() {
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun linkOpensThePlanListOfTheStandIn() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=PLANS"))
        val activity = open(intent).get()
        fun texts() = laidOutNodes(activity.window.decorView).shownTexts()
        waitOnMainLooper { "Room only (Western room 1)" in texts() }
        // Undated, the plan tab lists every plan of the three rooms (six, counted by SearchResultHeader), each a card (the code's
        // ProviderPlanCard) with its room: the first ones are shown.
        assertTrue(texts().toString(), texts().containsAll(listOf("Available plans", "6 plans", "Room only (Western room 1)", "With breakfast and dinner (Western room 1)", "Western room 2")))

        // The plan's booking opens the vacancy calendar; a night with rooms left comes back as the tab's stay.
        val hotel = standin.StandInData.accommodation(1003)!!
        val plan = hotel.plans.first { it.name == "Room only (Western room 1)" }
        val night = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .first { standin.StandInData.vacancy(hotel, hotel.rooms.first { r -> r.code == plan.roomCode }, it) > 0 && it.plusDays(1).month == it.month }
        // The plan's card (the code's ProviderPlanCard): undated, its room's Reserve has no stay to book.
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "planDetailBookingButtonReserve" &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailPlan_" + plan.id } }
        pickNight(activity, night, "Search")
        // The chosen night is the tab's stay, drawn by the panel's calendar input as month/day with weekday.
        testsupport.waitOnMainLooper({ texts() }) { stay(activity, night) in texts() }
        // The chip row's filter button opens the filter page (the room plan list's, FilterListScreen).
        assertTrue(texts().toString(), "Clear all" !in texts())
        val plans = texts().single { Regex("\\d+ plans").matches(it) }
        // The start's silent sign-in ends signed out (no credentials: logout, as the host's run shows); this test runs
        // no identity service, so it ends it here: the filter page waits for the user before asking for its filters.
        (((RuntimeEnvironment.getApplication() as OneAppApplication).generatedComponent() as app.di.AppComponent)
            .authSessionManagerProvider.get() as app.auth.session.AuthSessionManager).getStateFlow().tryEmit(null)
        tap(activity, "roomDetailFilters")
        testsupport.waitOnMainLooper({ texts() }) { texts().containsAll(listOf("Clear all", "Done")) }
        // A meal chosen there narrows the list (the rooms' request carries it): one plan a room, the filter as a chip,
        // whose tap takes it off again.
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Breakfast included" } }
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } }
        testsupport.waitOnMainLooper({ texts() }) { texts().containsAll(listOf("3 plans", "Breakfast included ×")) }
        assertTrue(texts().toString(), "Room only (Western room 1)" !in texts())
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Breakfast included ×" } }
        testsupport.waitOnMainLooper({ texts() }) { plans in texts() && "Breakfast included ×" !in texts() }
        // A plan card's name opens the plan's detail (the card's RoomCalendarAction, with the plan's room).
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoomPlanPlanViewListItemPlanName" &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Room only (Western room 1)" } } }
        testsupport.waitOnMainLooper({ texts() }) { "Cancellation policy" in texts() && "Available plans" !in texts() }
    }

    /** The plans tab's calendar (the code's VacancyCalendarLambda, kind 0) opens as the plan list's calendar page. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun thePlanListsVacancyCalendarLogsThePlanListsCalendarPage() {
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=PLANS"))).get()
        fun texts() = laidOutNodes(activity.window.decorView).shownTexts()
        waitOnMainLooper { "Room only (Western room 1)" in texts() }
        val plan = standin.StandInData.accommodation(1003)!!.plans.first { it.name == "Room only (Western room 1)" }
        // Undated, the plan's Reserve opens the vacancy calendar (no stay to book).
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "planDetailBookingButtonReserve" &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailPlan_" + plan.id } }
        testsupport.waitOnMainLooper({ visits }) { visits.any { "Plan_List_Calendar" in it } }
    }

    /** A web link to the accommodation's rooms (hotelinfo, f_flg=ROOM, the stay's parts) opens the rooms tab for its stay (deepLinkHandler). */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun webLinkOpensTheRoomsTabForTheLinksStay() {
        val night = LocalDate.now().plusDays(10)
        val out = night.plusDays(1)
        val link = "https://hotels.example/hotelinfo/1004/?f_flg=ROOM&f_nen1=${night.year}&f_tuki1=${night.monthValue}&f_hi1=${night.dayOfMonth}" +
            "&f_nen2=${out.year}&f_tuki2=${out.monthValue}&f_hi2=${out.dayOfMonth}"
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        fun texts() = laidOutNodes(activity.window.decorView).shownTexts()
        testsupport.waitOnMainLooper({ texts() }) { "Available rooms" in texts() && stay(activity, night) in texts() }
    }

    /** A plan offered in more rooms than one (the code's ProviderPlanCard): see more shows its further rooms (PlanRoomListContent), whose name opens the room's detail. */
    @Test
    fun thePlanCardsSeeMoreShowsItsFurtherRooms() {
        fun room(n: Int) = jp.co.valvilio.travel.andro.provider.data.Room("R$n", "Western room $n", null, null, 18.0, null, 1, 2,
            provider.data.BathroomType.BATH_TOILET, false, true, null, null, null, null, null, null, null, 1, null)
        val plan = provider.data.ProviderPlan("Room only", jp.co.valvilio.travel.andro.search.data.PaymentType.CREDIT_CARD, emptyList(),
            false, false, true, emptyList(), emptyList(), 2, listOf(room(1), room(2)))
        val routes = mutableListOf<String>()
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                ProviderPlanCard(1003, "Shinjuku Central Tower Hotel", PlanListToShow(plan, emptyList(), emptyList(), false),
                    app.promotion.ui.PointBreakdownLoadingState, LocalDate.now() to LocalDate.now().plusDays(1), Guests(),
                    java.time.Duration.ofDays(1), false, false, { _, _ -> }, {}, { _, _, _ -> }, { _, _ -> }, { routes += it.route }, {}, {},
                    onPointInfoClick = {})
            }
        }
        fun texts() = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts().toString(), "Western room 1" in texts() && "Western room 2" !in texts())
        tap(activity, "providerDetailRoomPlanPlanViewListExpandedButton")
        testsupport.waitOnMainLooper({ texts() }) { "Western room 2" in texts() }
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailRoomPlanPlanViewListItemPlanCardRoomName" &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Western room 2" } } }
        assertEquals(app.provider.destinations.RoomDetailScreenDestination.createRoute(1003, "Shinjuku Central Tower Hotel", "R2", "Western room 2").route, routes.single())
    }

    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun roomDetailsPanelChoosesTheStayOfItsPlans() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1004?tab=ROOMS_AND_PLANS"))).get()
        fun texts() = laidOutNodes(activity.window.decorView).shownTexts()
        // The rooms' header counts the room types (ProviderRoomsListItem); each room is the code's card (ProviderRoomCard),
        // whose ProviderRoomFeatures tag its type, size, capacity and bathroom.
        waitOnMainLooper { "26 m²" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Available rooms", "2 room types",
            "Western-style room", "18 m²", "Bath and toilet")))
        // The first room's (Western room 1) see-room-detail button opens the room detail (the card's name is no link).
        tap(activity, "providerDetailRoomPlanPlanSeeDetailButton")
        waitOnMainLooper { texts().any { Regex("\\d+ plans?").matches(it) } }
        // The room's header is the code's RoomFeaturesItemContent: its name, then one FeatureItem a row of RoomFeatureItems.
        val rows = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "roomFeaturesFeatureItemTitle" }
            .map { n -> (listOf(n) + n.children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text } }
        assertEquals(listOf("Western-style room", "18 m²", "1 guest ~ 2 guests", "Bath and toilet",
            "Non-smoking"), rows)
        // The room detail's panel (DateRoomGuestItem) opens the date selection; the chosen night comes back as its stay.
        val night = LocalDate.now().plusDays(10)
        tap(activity, "roomDetailDateRoomGuestPanelCalendarInput")
        pickNight(activity, night, "Confirm")
        testsupport.waitOnMainLooper({ texts() }) { stay(activity, night) in texts() && "Western room 1" in texts() }
        // Each plan shown loads its promotion for the stay (PromotionDetailLoader): the stand-in's app coupon takes
        // 1,000 yen off, and the banner for information that could not be loaded (ErrorBannerItem2) is gone. The
        // promotion waits for the user: the start's silent sign-in ends signed out, which this test ends here (as above).
        (((RuntimeEnvironment.getApplication() as OneAppApplication).generatedComponent() as app.di.AppComponent)
            .authSessionManagerProvider.get() as app.auth.session.AuthSessionManager).getStateFlow().tryEmit(null)
        val notLoaded = activity.getString(jp.co.valvilio.travel.andro.R.string.provider_detail_error_banner_text)
        testsupport.waitOnMainLooper({ texts() }) { "1,000 yen off app bookings" in texts() && notLoaded !in texts() }
        // The chip row's order opens the code's sort sheet; dearest first puts the plan with meals on top.
        // The plans are the code's plan cards (RoomDetailPlanCard), each headed by its name.
        fun planNames() = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailPlanCardPlanName" }
            .flatMap { n -> (listOf(n) + n.children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val roomOnly = "Room only (Western room 1)"
        val withMeals = "With breakfast and dinner (Western room 1)"
        assertEquals(listOf(roomOnly, withMeals), planNames())
        tap(activity, "roomDetailSortOrder")
        tap(activity, "sortItem_PLAN_CHARGE_DESC")
        testsupport.waitOnMainLooper({ planNames() }) { planNames() == listOf(withMeals, roomOnly) }
        // The code's header (RoomDetailHeaderContent) names the room; its close goes back to the rooms tab.
        val header = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "roomDetailNavigatorHeader" }
        assertTrue(header.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.any { it.text == "Western room 1" })
        tap(activity, "roomDetailNavigatorHeader")
        waitOnMainLooper { "Available rooms" in texts() && "roomDetailNavigatorHeader" !in nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
    }

    /** The rooms tab's room card (the code's ProviderRoomCardPlans): see more shows the room's further plans (RoomPlanListContent2), whose card opens the plan's detail. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun theRoomCardsSeeMoreShowsItsFurtherPlanWhoseCardOpensThePlanDetail() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1004?tab=ROOMS_AND_PLANS"))).get()
        fun texts() = laidOutNodes(activity.window.decorView).shownTexts()
        val withMeals = "With breakfast and dinner (Western room 1)"
        waitOnMainLooper { "Room only (Western room 1)" in texts() }
        assertTrue(texts().toString(), withMeals !in texts())
        tap(activity, "providerDetailRoomPlanPlanCardExpandButton")
        waitOnMainLooper { withMeals in texts() }
        // The card itself (its price, tags and Reserve are clickable children of their own).
        val card = "providerDetailRoomPlanPlanCard_" + standin.StandInData.accommodation(1004)!!.plans.first { it.name == withMeals }.id
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == card }.config[SemanticsActions.OnClick].action!!.invoke()
        testsupport.waitOnMainLooper({ texts() }) { "Cancellation policy" in texts() && withMeals in texts() && "Available rooms" !in texts() }
    }

    /** A member's tap on a dated plan card's points opens their breakdown (ProviderEventHandler2's mode 8, the plan detail's load). */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun aMembersPlanPointsOpenTheirBreakdown() {
        standin.StandInData.prefecture = "Tokyo" to 13
        try {
            testsupport.storeSignedInSession(server.port)
            jp.co.valvilio.sdtd.SdkTests.startProviders()
            org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
            val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1004?tab=ROOMS_AND_PLANS"))).get()
            fun texts() = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            tap(activity, "roomDetailDateRoomGuestPanelCalendarInput")
            pickNight(activity, LocalDate.now().plusDays(10), "Confirm")
            tap(activity, "roomDetailPlanCardPoint")
            // The stand-in's breakdown: 1 % of the price as base points first.
            testsupport.waitOnMainLooper({ texts() }) { "Point breakdown" in texts() && "Base points（1%）" in texts() }
        } finally {
            standin.StandInData.prefecture = null
        }
    }

    /** A grouped campaign in the point breakdown (the code's pointBreakdownItem) shows its child campaigns, and its card's tap opens the campaign's page. */
    @Test
    fun aPointBreakdownsGroupCampaignShowsItsChildrenAndOpensItsPage() {
        fun point(id: Long, name: String, link: String?, children: List<jp.co.valvilio.travel.andro.promotion.data.CampaignPoint>?) =
            jp.co.valvilio.travel.andro.promotion.data.CampaignPoint(id, name, 100, "pt", 1.0, "%", null, link, children)
        val breakdown = jp.co.valvilio.travel.andro.promotion.data.PointBreakdown(200, "pt",
            listOf(point(0, "Base points", null, null), point(20, "Summer sale", "https://campaign.example/summer", listOf(point(21, "Card bonus", null, null)))))
        val opened = mutableListOf<navargs.DefaultWebViewData>()
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme { app.promotion.ui.PointBreakdownContent(breakdown, 0, {}, { opened += it }) }
        }
        tap(activity, "pointBreakdownBottomSheetPointUpCard_20")
        assertEquals(listOf(navargs.DefaultWebViewData(url = app.ui2.UrlLoad("https://campaign.example/summer"))), opened)
        assertTrue(nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "pointBreakdownBottomSheetPointUpCardName_21" })
    }

    /**
     * A member not yet enrolled in the accommodation's membership sees the plan card's enroll banner on a dated stay; its tap
     * (EnrollClickAction kind 1) hands the membership, payment, discounted charge and discount to the room detail's
     * SearchRequestBuilder, which opens the enroll page with the plan's form.
     */
    @Test
    fun thePlanCardsEnrollBannerOpensTheEnrollPageWithThePlan() {
        val yen = { amount: Int -> jp.co.valvilio.travel.andro.currency.Money(amount.toDouble(), "JPY") }
        val membership = jp.co.valvilio.travel.andro.promotion.data.DiscountMembership(7, yen(9000), null, yen(1000), false, 3,
            jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank.LowerRank.Regular, null, "Ginza Club")
        val plan = provider.data.Plan(1004001, "Room only (Western room 1)", null, null, null, false, false,
            jp.co.valvilio.travel.andro.search.data.PaymentType.CREDIT_CARD, null,
            provider.data.Price(yen(10000), 100, 1.0, yen(10000), yen(10000), yen(9900)), 3, 1, null, 0, null, null, null, null, null, null)
        val dates = LocalDate.now().plusDays(10).let { it to it.plusDays(1) }
        val routes = mutableListOf<String>()
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                RoomDetailPlanCard(plan, Guests(), java.time.Duration.ofDays(1),
                    jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice.Priced.NoDiscount(yen(10000), yen(9000), null, membership),
                    null, null, null, app.promotion.ui.PointBreakdownLoadingState, null, isDated = true, isPlanFavoriteEnabled = false,
                    isBookmarked = false, isBookingEnabled = true, onBookmarkClicked = {}, toBooking = {}, toVacancyCalendar = {},
                    onEnrollClicked = { a, b, c, d -> SearchRequestBuilder({ routes += (it as com.ramcosta.composedestinations.spec.Direction).route }, true, plan, 1004, "1004a", dates, Guests()).invoke(a, b, c, d) },
                    onPointInfoClick = {}, toTrackingWebView = {}, toDefaultWebView = {})
            }
        }
        tap(activity, "roomDetailPlanCardEnrollMembershipBanner")
        val route = routes.single()
        assertTrue(route, route.startsWith(app.provider.destinations.EnrollWebViewScreenDestination.baseRoute + "/"))
        val form = app.provider.navtype.enrollWebViewArgsAdapter.parseValue(android.net.Uri.decode(route.substringAfterLast('/'))) as provider.data.EnrollFormDataWithPlan
        // The plan's base price, the discounted charge, the membership, card payment (1), the discount, the plan and the stay.
        assertEquals(provider.data.EnrollFormDataWithPlan(10000, 9000, 7, 1, 3, 1004, 1004001, "1004a", dates.first.toString(),
            dates.second.toString(), Guests(), 0), form)
    }

    /** Undated, a member not enrolled sees the member-rate banner; its tap opens the enroll page for the rate's membership. */
    @Test
    fun thePlanCardsMemberRateBannerOpensTheEnrollPageWithItsMembership() {
        val yen = { amount: Int -> jp.co.valvilio.travel.andro.currency.Money(amount.toDouble(), "JPY") }
        val memberRate = jp.co.valvilio.travel.andro.promotion.data.MemberRateData(jp.co.valvilio.travel.andro.promotion.data.Discount(5,
            jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank.LowerRank.Regular, "Ginza Club"), false, 1004,
            jp.co.valvilio.travel.andro.promotion.data.MemberStatus.UNENROLLED, 7, 1004001, "1004a")
        val plan = provider.data.Plan(1004001, "Room only (Western room 1)", null, null, null, false, false,
            jp.co.valvilio.travel.andro.search.data.PaymentType.CREDIT_CARD, null,
            provider.data.Price(yen(10000), 100, 1.0, yen(10000), yen(10000), yen(9900)), 3, 1, null, 0, null, null, null, null, null, null)
        val routes = mutableListOf<String>()
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                RoomDetailPlanCard(plan, Guests(), java.time.Duration.ofDays(1),
                    jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice.Priced.NoDiscount(yen(10000), null, null, null),
                    null, null, memberRate, app.promotion.ui.PointBreakdownLoadingState, null, isDated = false, isPlanFavoriteEnabled = false,
                    isBookmarked = false, isBookingEnabled = true, onBookmarkClicked = {}, toBooking = {}, toVacancyCalendar = {},
                    onEnrollClicked = { a, b, c, d -> SearchRequestBuilder({ routes += (it as com.ramcosta.composedestinations.spec.Direction).route }, false, plan, 1004, "1004a", null to null, Guests()).invoke(a, b, c, d) },
                    onPointInfoClick = {}, toTrackingWebView = {}, toDefaultWebView = {})
            }
        }
        tap(activity, "roomDetailPlanCardMemberRate")
        val route = routes.single()
        assertEquals(provider.data.MembershipRateRequest(1004, 7),
            app.provider.navtype.enrollWebViewArgsAdapter.parseValue(android.net.Uri.decode(route.substringAfterLast('/'))))
    }

    /** The plan card's discount card (DiscountBreakdownInfoCard) lists each coupon in the code's DiscountBreakdownContent2: a row by the coupon's code, its name and amount off. */
    @Test
    fun thePlanCardsDiscountCardListsTheCouponByItsCode() {
        val yen = { amount: Int -> jp.co.valvilio.travel.andro.currency.Money(amount.toDouble(), "JPY") }
        val stand = standin.StandInData.coupons.first()
        val coupon = jp.co.valvilio.travel.andro.promotion.data.Coupon(stand.code, stand.endDate.atTime(23, 59), stand.name, false, yen(stand.discount))
        val plan = provider.data.Plan(1004001, "Room only (Western room 1)", null, null, null, false, false,
            jp.co.valvilio.travel.andro.search.data.PaymentType.CREDIT_CARD, null,
            provider.data.Price(yen(10000), 100, 1.0, yen(10000), yen(10000), yen(9900)), 3, 1, null, 0, null, null, null, null, null, null)
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                RoomDetailPlanCard(plan, Guests(), java.time.Duration.ofDays(1),
                    jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice.Priced.NoDiscount(yen(10000), null, null, null),
                    null, kotlinx.collections.immutable.persistentListOf(coupon), null, app.promotion.ui.PointBreakdownLoadingState, null,
                    isDated = true, isPlanFavoriteEnabled = false, isBookmarked = false, isBookingEnabled = true, onBookmarkClicked = {},
                    toBooking = {}, toVacancyCalendar = {}, onEnrollClicked = { _, _, _, _ -> }, onPointInfoClick = {}, toTrackingWebView = {},
                    toDefaultWebView = {})
            }
        }
        fun text(tag: String) = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .flatMap { n -> (listOf(n) + n.children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val name = "roomDetailPlanCardDiscountBreakdownInfoCardCouponName_APP1000"
        val amount = "roomDetailPlanCardDiscountBreakdownInfoCardCouponAmount_APP1000"
        testsupport.waitOnMainLooper({ text(name) + text(amount) }) {
            text(name) == listOf("1,000 yen off app bookings") && text(amount) == listOf("1,000 yen off") }
    }

    // Every shown window's nodes, unmerged: the calendar (a dialog) tags the label inside each clickable cell.
    private fun nodes(activity: android.app.Activity) = (listOf(activity.window.decorView) + org.robolectric.util.ReflectionHelpers.getField<List<View>>(
        org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")
        .filter { it !== activity.window.decorView && it.isShown }).mapNotNull { root(it) }
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    private fun clickable(activity: android.app.Activity, match: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) = nodes(activity).firstOrNull(match)
        ?.let { t -> (t.children + generateSequence(t) { it.parent }).firstOrNull { SemanticsActions.OnClick in it.config } }
    private fun tap(activity: android.app.Activity, match: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) {
        testsupport.waitOnMainLooper({ nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }) { clickable(activity, match) != null }
        clickable(activity, match)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
    private fun tap(activity: android.app.Activity, tag: String) = tap(activity) { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    /** In the open calendar: the night and the day after, then its [submit] button. */
    private fun pickNight(activity: android.app.Activity, night: LocalDate, submit: String) {
        tap(activity, night.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel")
        tap(activity, night.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel")
        tap(activity) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == submit } }
    }
    private fun stay(activity: android.app.Activity, night: LocalDate): String {
        val day = jp.co.valvilio.travel.andro.common.datetime.noYearDateWithDayOfWeek(java.util.Locale.getDefault())
        return activity.getString(jp.co.valvilio.travel.andro.R.string.check_in_check_out_value, night.format(day), night.plusDays(1).format(day))
    }

    companion object {
        /** The detail view model's filters (provideSelectedFiltersUseCase's parts) over a fresh store, offered by the stand-in. */
        fun filterFlowFactory() = app.search.filter2.FilterFlowFactory(
            jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository(),
            jp.co.valvilio.travel.andro.search.data.repository.FilterRepository(
                jp.co.valvilio.travel.andro.search.data.SearchApiClient(AppClients.get().apiClientService())),
            app.search.filter2.SearchFilterOrderUseCase(), ProviderReviewTabTest.session(signedIn = false),
        )
    }

    private fun viewModel(hotelNo: Long, search: jp.co.valvilio.travel.andro.search.data.repository.SearchRepository = ProviderReviewTabTest.searchRepository()) =
        ProviderDetailViewModel(
            NavBackStackEntry.create(RuntimeEnvironment.getApplication(), NavDestination("test")), hotelNo, null,
            ProviderDetailTab.ROOMS_AND_PLANS, "", false, RoomPlanTab.ROOM, false, "",
            AppClients.get().providerApiClient(), AppClients.get().reviewApiClient(),
            app.search.flow.KeywordState(), ProviderReviewTabTest.session(signedIn = false), search,
        { error("no bookmark here") }, { error("no bookmark here") }, filterFlowFactory(),
            promotionDetailUseCase = { ProviderReviewTabTest.promotions(search) }, checkBookmarkUseCase = ProviderReviewTabTest.checkBookmarks(),
        )

    /**
     * A plan shown on the plans tab (ProviderEventHandler2 mode 7) and a room shown on the rooms tab (mode 6) load their
     * promotions for the stored stay: the stand-in's app coupon reaches the plan's and the room's card state, priced.
     */
    @Test
    fun shownPlansAndRoomsCarryTheirPromotionsForTheStay() {
        val search = ProviderReviewTabTest.searchRepository()
        val night = LocalDate.now().plusDays(10)
        kotlinx.coroutines.runBlocking { search.setProviderDetailSearch(jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch(night, night.plusDays(1), Guests())) }
        val vm = viewModel(1004, search)
        vm.initialize()
        @Suppress("UNCHECKED_CAST")
        val plans = { (vm.plansState.value as? FinishedState2)?.providerPlans.orEmpty() as List<PlanListToShow> }
        waitOnMainLooper { plans().any { it.plan.rooms?.firstOrNull()?.price != null } && vm.roomsState.value is ProviderRoomsFinished }
        val shown = plans().first { it.plan.rooms?.firstOrNull()?.price != null }
        ProviderEventHandler2(vm, 7)(shown.plan)
        waitOnMainLooper { plans().first { it.plan == shown.plan }.promotionDetailList.isNotEmpty() }
        val promotion = plans().first { it.plan == shown.plan }.promotionDetailList.first()
        assertTrue(promotion.couponList.toString(), promotion.couponList.any { it.name == "1,000 yen off app bookings" })
        val price = promotion.finalizedPrice as jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice.Priced
        // The price after points is in the charge's currency (yen), whatever the device's locale.
        val point = promotion.finalizedPoint as jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint.PointWithAmountAndRate
        assertEquals(price.actualPrice.currency, point.pointDeductedPrice!!.currency)

        val room = (vm.roomsState.value as ProviderRoomsFinished).providerRooms.first()
        ProviderEventHandler2(vm, 6)(room)
        waitOnMainLooper { (vm.roomsState.value as ProviderRoomsFinished).promotions[room] != null }
        assertEquals(room.plans.orEmpty().size, (vm.roomsState.value as ProviderRoomsFinished).promotions[room]!!.size)
    }

    @Test
    fun vacancyResultPricesTheStayAndSortOrdersApply() {
        val vm = viewModel(1003)
        vm.initialize()
        waitOnMainLooper { vm.roomsState.value is ProviderRoomsFinished }
        // Cheapest room first by default; by size the largest (room 3, 34 ㎡) first.
        assertEquals(listOf("Western room 1", "Western room 2", "Western room 3"), (vm.roomsState.value as ProviderRoomsFinished).providerRooms.map { it.roomName })
        vm.selectSortOrder(RoomSortOrder.ROOM_SIZE_DESC)
        waitOnMainLooper { (vm.roomsState.value as ProviderRoomsFinished).providerRooms.first().roomName == "Western room 3" }
        assertEquals(listOf(34.0, 26.0, 18.0), (vm.roomsState.value as ProviderRoomsFinished).providerRooms.map { it.roomSize })

        // Three weekday nights for two adults from the vacancy calendar reach the tab.
        val monday = LocalDate.of(2027, 6, 7)
        vm.applyVacancyFilter(VacancyCalendarResultArgs(monday, monday.plusDays(3), Guests(1, 2, 0, 0, 0, 0, 0, 0)))
        waitOnMainLooper { vm.dateCondition.value == monday to monday.plusDays(3) && vm.plansState.value is FinishedState2 }
        @Suppress("UNCHECKED_CAST")
        val plans = { ((vm.plansState.value as FinishedState2).providerPlans as List<PlanListToShow>).map { it.plan } }
        // The plan's room is priced for the stay: 11,000 a night and adult, two adults, three nights (room 1, for one guest, has no price).
        assertEquals(66000L, plans().first { it.planName == "Room only (Western room 2)" }.rooms!!.single().price!!.total.amount.toLong())
        vm.selectSortOrder(PlanSortOrder.PLAN_CHARGE_DESC)
        waitOnMainLooper { plans().first().planName.startsWith("With breakfast and dinner (Western room 3)") }
        val totals = plans().mapNotNull { it.rooms!!.single().price?.total?.amount?.toInt() }
        assertEquals(totals.sortedDescending(), totals)
    }

    // A stay of a month counts every night (stayDuration, the tab's nights), not the period's leftover days.
    @Test
    fun aMonthLongStayCountsAllItsNights() {
        assertEquals(java.time.Duration.ofDays(31), stayDuration(LocalDate.of(2027, 1, 1), LocalDate.of(2027, 2, 1)))
    }
}
