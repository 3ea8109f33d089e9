@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.search

import testsupport.AppStartClass
import android.Manifest
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.StandInData
import testsupport.root
import testsupport.waitOnMainLooper
import testsupport.windowNodes
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.HomeRoutes
import android.webkit.WebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The search jobs walked from the start (launcher, home tab) as a user walks them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp", shadows = [LocationServicesStandIn::class])
class SearchWalkTest : AppStartClass() {
    companion object {
        @BeforeClass @JvmStatic
        fun showCampaignBanner() {
            // The home's campaign banner: the stand-in's first campaign's picture.
            HomeRoutes.remoteConfig["campaignBannerConfig"] =
                "{\"imageUrl\":\"http://localhost:${server!!.port}/standin/photos/campaign_${StandInData.campaigns.first().id}\",\"isVisible\":true," +
                "\"url\":\"https://trip.example/campaign/\"}"
        }

        @AfterClass @JvmStatic
        fun hideCampaignBanner() { HomeRoutes.remoteConfig -= "campaignBannerConfig" }
    }

    private val app = RuntimeEnvironment.getApplication()
    // As AppHost: the SDKs' process providers and the manifest's startup provider (process lifecycle, so the silent login
    // at start resolves the user, which a saved search waits for).
    private val providers = jp.co.valvilio.sdtd.SdkTests.startProviders().also { Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java) }
    private var controller = launch()
    private var activity = controller.get()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    // Ended, and its last frames run, so no pending frame of this walk is left to the next.
    @After fun end() { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun keywordSuggestionIsSearchedKeptInHistoryAndDeleted() {
        // A keyword nothing matches shows the input error with its support hint.
        tap("Hotel name, area or station"); type("Atlantis"); waitFor("Enter a destination", "Contact support")
        type("Tokyo")
        tap("Kanto")
        tap("Search"); waitFor(" accommodations")
        activity.onBackPressedDispatcher.onBackPressed()
        tag("homeKeywordInput")
        click(find { "Kanto" in it.texts() && SemanticsActions.OnClick in it.config }.children.first { SemanticsActions.OnClick in it.config })
        waitFor("No recent searches")
    }

    @Test
    fun areaDrillDownAndThePickersResultsReachTheHomePanel() {
        tap("Search"); waitFor("Enter a destination")
        // Back on the area list (its dialog's) goes up a layer.
        tap("Select area"); tap("Kanto"); waitFor("Kanagawa"); tap("Tokyo"); waitFor("Ginza")
        ShadowDialog.getLatestDialog().onBackPressed(); waitGone("Ginza"); waitFor("Kanagawa")
        tap("Tokyo"); waitFor("Ginza"); tap("Shinjuku"); waitFor("Shinjuku", "Hotel name, area or station")
        tap("Adults"); tag("guestSelectionAdultIncreaseButton"); tap("Confirm")
        waitFor("Hotel name, area or station", "2")
        val checkIn = LocalDate.now().plusDays(1)
        tap(DateTimeFormatter.ofPattern("MMMM d, yyyy").format(LocalDate.now()))
        cell(checkIn); cell(checkIn.plusDays(2)); tap("Confirm")
        waitFor("${checkIn.format(longDateWithDayOfWeek)} - ${checkIn.plusDays(2).format(longDateWithDayOfWeek)}")
    }

    @Test
    fun resultsTakeThePriceFilterAndOpenAnAccommodation() {
        pickShinjuku()
        val events = ratEvents()
        tap("Search")
        waitFor(" accommodations"); assertEquals("2", count())
        // Each card shown logs its appear event once, by place (AppearEventLogger); one card fills the screen.
        waitUntil { events.count { "etype=appear" in it && "hotelList_" in it } == 1 }
        scrollTo("Shinjuku Budget Stay"); waitUntil { events.count { "etype=appear" in it && "hotelList_" in it } == 2 }
        scrollTo(" accommodations", -400f)
        inTopBar("Filter"); type("6000"); tap("Done")
        waitFor("Budget: 6,000円 - No maximum ×")
        val until = System.currentTimeMillis() + 60_000
        while (count() != "1" && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals("1", count())
        tap("Shinjuku Central Tower Hotel")
        while (" accommodations" in texts() && System.currentTimeMillis() < until + 15_000) Thread.sleep(20)
        waitFor("Shinjuku Central Tower Hotel").also { assertTrue(it.toString(), " accommodations" !in it) }
        // The tap logged the card's click event at its place (ProviderAnalyticsLogger).
        waitUntil { events.any { "etype=click" in it && "hotelList_1_" in it } }
    }

    @Test
    fun resultsCountRowsButtonOpensTheBonusProgramPage() {
        pickShinjuku()
        tap("Search"); waitFor(" accommodations")
        // The count row's explanation button (the code's ProviderListTotalCountItem): the bonus program's page in the
        // tracking web view.
        tap("Bonus program details")
        waitOnMainLooper({ views() }) { windowNodes(activity.window.decorView); webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://travel.example/special/membership/bonus/?l-id=hotellist_travelbonus", shadowOf(webView()!!).lastLoadedUrl)
    }

    @Test
    fun homeTopFilterChipCarriesIntoTheResults() {
        pickShinjuku()
        tag("homeFilterChipItemRestaurant"); tap("Search")
        waitFor(" accommodations", "Restaurant ×"); waitUntil { count() == "1" }
        waitFor("Shinjuku Central Tower Hotel")
    }

    @Test
    fun homeChipRowExpandsToAllFiltersAndItsButtonOpensTheTopFilterList() {
        // Collapsed, the row shows the price chip and the first four filters; expanded, all and the filter button.
        waitFor("Restaurant"); assertTrue("Pets allowed" !in texts())
        tag("homeFilterExpandButton"); waitFor("Pets allowed", "Filter")
        tag("homeFilterAddButton"); waitFor("Filter", "Facilities")
    }

    @Test
    fun homePriceRangeReachesTheSearch() {
        pickShinjuku()
        // The price chip opens the price range screen; its range comes back to the home's TOP filters.
        tag("homeFilterChipItemPriceRange")
        find { SemanticsActions.SetText in it.config }
        nodes().filter { SemanticsActions.SetText in it.config }[1].let {
            it.config[SemanticsActions.RequestFocus].action!!.invoke(); it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5000"))
        }
        tag("filterConfirmButton"); waitFor("Hotel name, area or station")
        // The home's price chip shows the range's figures; the results' chip reads the same.
        waitUntil { texts().any { "5,000" in it } }; val chip = texts().first { "5,000" in it }
        tap("Search"); waitFor(" accommodations", "$chip ×"); waitUntil { count() == "1" }
        waitFor("Shinjuku Budget Stay")
    }

    @Test
    fun homeServiceSelectorOpensTheServicesPage() {
        // The page visits the Rat SDK is given: the home logs one for its selected service.
        val visits = ratEvents()
        tag("homeRentalCarTab")
        // The page's loading indicator animates for ever: only what is due runs (and the layout) until the page loads.
        waitOnMainLooper({ views() }) { windowNodes(activity.window.decorView); webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = webView()!!
        assertEquals("https://trip.example/cars/", shadowOf(page).lastLoadedUrl)
        // Robolectric's WebView loads nothing: reported loaded, as the engine would, its endless loading indicator ends.
        shadowOf(page).webViewClient.onPageFinished(page, page.url)
        waitFor("Rental cars")
        // Back on the home, hotels are selected again: the panel shows.
        back(); waitFor("Hotel name, area or station", "Select area")
        // The rental cars' visit, then the top's again with the AI chat bot's A/B group (none: the bot is off).
        waitUntil { visits.any { "pgn=SubTop:CarDom" in it } }
        waitUntil { visits.any { "pgn=Top" in it && "abtest_target={trvab_3=}" in it } }
    }

    @Test
    fun homeShowsTheCampaignBannerOfTheRemoteConfig() {
        // The remote config is fetched at the app's start, beside the first home: a home started after it has the banner.
        waitUntil { FirebaseRemoteConfig.getInstance().getString("campaignBannerConfig").isNotEmpty() }
        end(); controller = launch(); activity = controller.get()
        // Its tap is logged, then opens the campaign's page in the browser.
        val events = ratEvents()
        click(find { it.config.getOrNull(SemanticsProperties.TestTag) == "homeCampaignBanner" })
        assertEquals("https://trip.example/campaign/", shadowOf(activity).nextStartedActivity.dataString)
        waitUntil { events.any { "etype=click" in it && "mno_banner" in it } }
    }

    /** The events the Rat SDK is given from now on (their parameters). */
    private fun ratEvents() = java.util.concurrent.CopyOnWriteArrayList<String>().also { events ->
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = events.add(event.parameters.toString())
        })
    }

    @Test
    fun resultsKeepTheirFiltersForTheNextSearch() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        inTopBar("Filter"); type("6000"); tap("Done"); waitFor("Budget: 6,000円 - No maximum ×")
        // The dated list page's selection is kept: a new search from home shows it again.
        back(); waitFor("Hotel name, area or station")
        tap("Search"); waitFor(" accommodations", "Budget: 6,000円 - No maximum ×")
        waitUntil { count() == "1" }
    }

    @Test
    fun homeListsTheAccommodationSeenAndOpensItAgain() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        tap("Shinjuku Central Tower Hotel"); waitGone(" accommodations")
        back(); waitFor(" accommodations"); back()
        waitFor("Hotel name, area or station", "Shinjuku Central Tower Hotel")
        tag("homeProviderHistoryCardImage"); waitGone("Hotel name, area or station")
    }

    @Test
    fun homeSeeMoreListsTheSeenAccommodationsToReorderDeleteAndClear() {
        val names = listOf("Shinjuku Budget Stay", "Shinjuku Central Tower Hotel")
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        names.reversed().forEach { scrollTo(it); tap(it); waitFor("Overview"); back(); waitFor(it) }
        back(); tag("homeProviderHistoryCardSeeMoreButton"); waitFor("Browsing history")
        // The last seen first; one opened again comes first.
        waitUntil { texts().filter { it in names } == names }
        tap(names[1]); waitGone("Browsing history"); waitFor("Overview"); back(); waitUntil { texts().filter { it in names } == names.reversed() }
        // A card's cross deletes it; the header's button clears the rest after its dialog.
        val card = find { SemanticsActions.OnClick in it.config && names[1] in it.texts() }
        click(card.children.last { SemanticsActions.OnClick in it.config })
        waitUntil { texts().filter { it in names } == names.take(1) }
        tap("Review history"); tap("Padded body small caption"); waitFor("No disaster alert details found.")
    }

    @Test
    fun areaListOffersTheAreaSearchedBefore() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations"); back()
        tag("homeAreaInput"); waitFor("Kanto", "Shinjuku")
        tap("Shinjuku"); waitFor("Shinjuku", "Hotel name, area or station")
    }

    @Test
    fun homeListsTheSearchMadeAndPutsItBack() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations"); back()
        // The card (its check-in, the place) is listed; another place in the panel, then the card puts Shinjuku back.
        waitFor(LocalDate.now().toString(), "Shinjuku")
        tag("homeAreaInput"); tap("Kanto"); waitFor("Kanagawa"); tap("Tokyo"); waitFor("Ginza"); tap("Ginza")
        waitFor("Ginza", "Hotel name, area or station")
        tag("homeRecentSearchCard_"); waitFor("Shinjuku", "Shinjuku") // the card's tag with its id (a guest's search has none)
        waitGone("Ginza")
    }

    @Test
    fun homeRecentSearchCrossDeletesIt() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations"); back()
        // The card's cross (the code's RecentSearchSelectLambda): the search is deleted and the list read again.
        val card = find { it.config.getOrNull(SemanticsProperties.TestTag) == "homeRecentSearchCard_" } // a guest's search has no id
        click(generateSequence(card.children) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().last { SemanticsActions.OnClick in it.config })
        waitGone("homeRecentSearchSection") { it.config.getOrNull(SemanticsProperties.TestTag) }
    }

    @Test
    fun datePickerStartsTheStayAgainOnAnEarlierDay() {
        val today = LocalDate.now()
        tap(DateTimeFormatter.ofPattern("MMMM d, yyyy").format(today))
        // A check-out before the check-in: the earlier day becomes the check-in.
        cell(today.plusDays(3)); cell(today.plusDays(1))
        val shown = waitFor(today.plusDays(1).format(longDateWithDayOfWeek))
        assertTrue(shown.toString(), today.plusDays(3).format(longDateWithDayOfWeek) !in shown)
    }

    @Test
    fun resultsSearchAgainFromTheirPanel() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        // The place opens the re-search panel (its page visit: SearchPageVisitLogger); dates and more guests there search again.
        val events = ratEvents()
        inTopBar("Shinjuku")
        waitUntil { nodes(); events.any { "pgn=DatedList:HtlDom:SearchForm_Dated" in it } }
        val checkIn = LocalDate.now().plusDays(1)
        tap(DateTimeFormatter.ofPattern("MMMM d, yyyy").format(LocalDate.now()))
        cell(checkIn); cell(checkIn.plusDays(2)); tap("Confirm")
        waitFor("${checkIn.format(longDateWithDayOfWeek)} - ${checkIn.plusDays(2).format(longDateWithDayOfWeek)}")
        tap("Adults"); tag("guestSelectionAdultIncreaseButton"); tap("Confirm")
        // The result card shows no guest line to a guest not signed in: the count shows the search for two adults.
        tag("reSearchButton"); waitFor(" accommodations"); waitUntil { count() == "1" }
    }

    @Test
    fun reSearchTakesAnotherArea() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        inTopBar("Shinjuku"); tag("reSearchAreaInput")
        tap("Kanto"); waitFor("Kanagawa"); tap("Tokyo"); waitFor("Ginza"); tap("Ginza")
        // The place chosen reaches the panel, which searches it.
        waitFor("Ginza", "Hotel name, area or station")
        tag("reSearchButton"); waitFor("Ginza", " accommodations")
    }

    // A result card's photos are a pager that counts them (ProviderListItemContent): the stand-in has three a place.
    @Test
    fun resultsCardsPageThroughTheirPhotos() {
        pickShinjuku()
        tap("Search")
        waitFor(" accommodations", "1/3")
    }

    @Test
    fun resultsLoadTheirSecondPageAtTheListsEnd() {
        tap("Select area"); tap("Hokkaido"); waitFor("Hakodate"); tap("Sapporo"); waitFor("Sapporo", "Hotel name, area or station")
        tap("Search"); waitFor(" accommodations"); waitUntil { count() == "31" }
        // A page holds 30: the last lodge (the 31st in the standard order) comes with the page loaded at the list's end.
        waitUntil {
            ("Sapporo Lodge 30" in texts()).also { if (!it) find { it.config.getOrNull(SemanticsProperties.TestTag) == "providerList" }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f) }
        }
    }

    @Test
    fun sortOrderReordersTheResults() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        val names = listOf("Shinjuku Central Tower Hotel", "Shinjuku Budget Stay")
        // One result card fills the screen: the first one shown tells the order.
        assertEquals(names[0], texts().first { it in names })
        inTopBar(" ▾")
        // The sort sheet is a popup whose frames keep the looper busy: bounded waits, every window's nodes.
        fun item() = windowNodes(activity.window.decorView).firstOrNull { "Price: low to high" in it.texts() && SemanticsActions.OnClick in it.config }
        waitOnMainLooper({ windowNodes(activity.window.decorView).flatMap { it.texts() } }) { item() != null }
        click(item()!!)
        waitUntil { texts().firstOrNull { it in names } == names[1] }
    }

    @Test
    fun datedResultsSwitchToRowsWithTheirPlansLink() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        // A dated search's switch shows each accommodation with the link to its rooms and plans, which opens them.
        click(find { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config })
        tap("See rooms and plans")
        waitFor("Plans")
    }

    @Test
    fun mapPinsOpenTheAccommodation() {
        pickShinjuku(); tap("Search"); waitFor(" accommodations")
        tag("providerListTravelMapFloatingButton")
        // A price pin (its price depends on the day) opens its accommodation.
        click(find { n -> n.texts().any { Regex("\\d,\\d{3}").containsMatchIn(it) } && SemanticsActions.OnClick in n.config })
        waitGone("mapTopBar") { it.config.getOrNull(SemanticsProperties.TestTag) }
        waitUntil { texts().any { it == "Shinjuku Budget Stay" || it == "Shinjuku Central Tower Hotel" } }
    }

    @Test
    fun currentLocationSearchesAroundTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Between the two Shinjuku accommodations of the data set: the list closes and the panel takes the location search.
        LocationServicesStandIn.at = android.location.Location("fused").apply { latitude = 35.695; longitude = 139.695 }
        tap("Select area"); tap("Current location")
        waitFor("Keyword search", "Hotel name, area or station")
        tap("Search"); waitFor("Keyword search", " accommodations", "Shinjuku Central Tower Hotel")
        assertEquals("2", count()); scrollTo("Shinjuku Budget Stay")
    }

    @Test
    fun datePickerShowsTheMarketsHolidays() {
        val today = LocalDate.now()
        val kept = StandInData.holidays(today.year) + StandInData.holidays(today.year + 1)
        // A weekday holiday ahead whose day before is a plain weekday past the panel's dates: it takes Sunday's colour.
        val holiday = kept.first { it.isAfter(today.plusDays(2)) && it.dayOfWeek < DayOfWeek.SATURDAY && it.minusDays(1).dayOfWeek < DayOfWeek.SATURDAY && it.minusDays(1) !in kept }
        val sunday = holiday.with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        tap(DateTimeFormatter.ofPattern("MMMM d, yyyy").format(today))
        waitUntil {
            listOf(holiday, sunday).all { label(it) != null }.also { if (!it) find { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        }
        waitUntil { dayColour(holiday) == dayColour(sunday) }
        assertTrue(dayColour(holiday) != dayColour(holiday.minusDays(1)))
    }

    /** The calendar's day label of [date], if drawn. */
    private fun label(date: LocalDate) =
        nodes(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == date.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel" }

    /** The colour of [date]'s day number (its text's span). */
    private fun dayColour(date: LocalDate) = generateSequence(listOf(label(date)!!)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
        .firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.spanStyles?.firstOrNull()?.item?.color }

    /** The results' count (the text before its suffix). */
    /** Scrolls the results down until [name] shows (one result card fills the screen). */
    private fun scrollTo(name: String, dy: Float = 400f) = waitUntil {
        (name in texts()).also { if (!it) find { it.config.getOrNull(SemanticsProperties.TestTag) == "providerList" }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }
    }

    private fun count() = texts().let { it.getOrNull(it.indexOf(" accommodations") - 1) }

    /** Area list: Kanto, then Tokyo, then its leaf Shinjuku, which goes to the home panel. */
    private fun pickShinjuku() {
        tap("Select area"); tap("Kanto"); waitFor("Kanagawa"); tap("Tokyo"); waitFor("Ginza"); tap("Shinjuku")
        waitFor("Shinjuku", "Hotel name, area or station")
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    private fun views(view: View = activity.window.decorView): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun webView() = views().filterIsInstance<WebView>().firstOrNull()

    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(texts().toString(), done())
    }

    /** Waits until no node shows [gone] (as a text, or as what [of] reads). */
    private fun waitGone(gone: String, of: (SemanticsNode) -> String? = { null }) =
        waitUntil { nodes().none { gone in it.texts() || of(it) == gone } }

    private fun roots(): List<ViewRootForTest> = (listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).mapNotNull(::root)

    private fun nodes(merged: Boolean = true): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return roots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(merged) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { it.texts() }

    private fun waitFor(vararg wanted: String): List<String> {
        val until = System.currentTimeMillis() + 60_000
        while (!texts().containsAll(wanted.toList()) && System.currentTimeMillis() < until) Thread.sleep(20)
        return texts().also { assertTrue(it.toString(), it.containsAll(wanted.toList())) }
    }

    /** The first node (the last window's first: a dialog's before the screen under it) that [match]es, waited for. */
    private fun find(match: (SemanticsNode) -> Boolean): SemanticsNode {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            nodes()
            roots().reversed().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        error("nothing found in ${texts()} ")
    }

    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    private fun tap(text: String) = click(find { n -> n.texts().any { text in it } && SemanticsActions.OnClick in n.config })

    private fun tag(tag: String) = click(find { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config })

    /** Taps what shows [text] in the results list's top bar (the first commit's ProviderTopBar: search header, filter, sort). */
    private fun inTopBar(text: String) = click(find { n ->
        SemanticsActions.OnClick in n.config && n.texts().any { text in it } &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerListTopBar" }
    })

    private fun type(text: String) = find { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** Taps the calendar cell of [date] (its tag is on the label inside the clickable cell). */
    private fun cell(date: LocalDate) {
        val tagged = nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.TestTag) == date.format(DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel" }
        click(generateSequence(listOf(tagged)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .firstOrNull { SemanticsActions.OnClick in it.config } ?: generateSequence(tagged) { it.parent }.first { SemanticsActions.OnClick in it.config })
    }
}

/** Stand-in for Play services' location, which Robolectric lacks: the settings allow a lookup, and the fused provider gives [at]. */
@Implements(LocationServices::class, isInAndroidSdk = false)
class LocationServicesStandIn {
    companion object {
        var at = android.location.Location("fused")

        @JvmStatic @Implementation
        fun getSettingsClient(context: Context): SettingsClient = answer(SettingsClient::class.java) { _, _ -> }

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            answer(FusedLocationProviderClient::class.java) { name, args ->
                if (name == "requestLocationUpdates") (args[1] as LocationCallback).onLocationResult(LocationResult.create(listOf(at)))
            }

        /** Every call (but Object's) [does] its part and is answered with a finished task. */
        private fun <T> answer(type: Class<T>, does: (String, Array<out Any?>) -> Unit): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> type.simpleName
                    else -> Tasks.forResult(null).also { does(method.name, args.orEmpty()) }
                }
            })
    }
}
