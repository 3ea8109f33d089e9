/*
 * Starts HotelSearchResults and MidnightHotelSearchResults directly, with a SearchConditions extra
 * under cond, as the search forms do, against a StandInServer that runs once per class.
 * tokyoResults builds a Tokyo search, sets the trvab376 option and returns only once listed finds
 * rows. Each test then drives the screen (filter form, map, sort and bed-type chips, row taps) and
 * reads the result back through listed. The activity controllers are kept in fields, torn down
 * after every test, and App.trvab376Option is reset. listed is public in the companion so that
 * OldOpeningTest reads lists in the same way.
 */
package jp.co.valvilio.travel.andro.activity

import android.content.Intent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.App
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.beans.HotelDetail
import jp.co.valvilio.travel.andro.beans.SearchConditions
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsMapFragment
import jp.co.valvilio.travel.andro.fragments.search.MidnightRoomListFragment
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import kotlinx.serialization.json.jsonObject
import standin.StandInServer
import java.util.Calendar

/** The old results screen (HotelSearchResults) started as the search forms start it: `cond` from the form, list from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldResultsTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }

        /** The hotel names an old list screen's ListView holds (results: HotelVacancy; history, favourites: HotelDetail). */
        fun listed(activity: Activity): List<String?> = activity.findViewById<ListView>(android.R.id.list)!!.adapter.let { a ->
            (0 until (a?.count ?: 0)).mapNotNull { a.getItem(it).let { i -> (i as? HotelVacancy)?.hotel?.hotelName ?: (i as? HotelDetail)?.hotelName } }
        }
    }

    /**
     * Set by tokyoResults. recreate keeps this same controller, so end also destroys a recreated
     * activity.
     */
    private var controller: ActivityController<HotelSearchResults>? = null
    /**
     * Set only by the midnight test. Everywhere else it stays null, and end's safe calls skip it.
     */
    private var midnight: ActivityController<MidnightHotelSearchResults>? = null
    /**
     * The Hotel screen that the midnight test opens from a row's button.
     */
    private var hotel: ActivityController<Hotel>? = null

    /**
     * Tears down whatever the test created and clears the option that tokyoResults stored, so the
     * next test starts without it.
     */
    @After
    fun end() { controller?.pause()?.stop()?.destroy(); midnight?.pause()?.stop()?.destroy(); hotel?.pause()?.stop()?.destroy(); App.trvab376Option = null }

    /** The results of a Tokyo search (one adult, a night [days] on, the bed type [bed] if any), cheapest first, once listed; filter pattern [ab] ("A", as Opening leaves it). */
    private fun tokyoResults(days: Int = 7, ab: String = "A", bed: String? = null): HotelSearchResults {
        // The list lays out its rows, which load their photos through Picasso (its provider, as the manifest starts it).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Stored before the activity is built, so the screen reads the pattern when it is created.
        App.setTrvab376Option(RuntimeEnvironment.getApplication(), ab)
        val cond = SearchConditions().apply {
            middleAreaCode = "kanto"; smallAreaCode = "tokyo"; areaName = "Tokyo"; adultNum = 1; roomNum = 1
            // Check-in is days ahead of the app calendar's today, 7 by default.
            checkIn = SystemCalendarUtil.getCalendar().apply { add(Calendar.DATE, days) }
            // Cloned so that moving check-out does not move check-in; the stay is one night.
            checkOut = (checkIn.clone() as Calendar).apply { add(Calendar.DATE, 1) }
            // Price ascending, which the first test's expected order reflects.
            sortType = "roomChargeAsc"
            // Null when no bed type is given, so no bed condition is set.
            bedTypes = bed?.let { arrayListOf(it) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelSearchResults::class.java).putExtra("cond", cond)
        // visible() attaches the window, so rows are laid out and can take clicks.
        controller = Robolectric.buildActivity(HotelSearchResults::class.java, intent).setup().visible()
        // Returns only after rows are listed, so callers can read and tap the list straight away.
        SdkTests.await { listed(controller!!.get()).isNotEmpty() }
        return controller!!.get()
    }

    /**
     * Searches the view tree depth-first for the first CheckBox whose label equals text, and
     * returns null if there is none.
     */
    private fun checkBox(root: View, text: String): CheckBox? = if (root is CheckBox && root.text == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBox(g.getChildAt(it), text) } }

    /** In the filter screen the results opened: ticks [facility] and taps done. */
    private fun filterBy(results: HotelSearchResults, facility: String) {
        // A lambda, so each use finds the fragment currently registered under filterFormNew,
        // including one restored after a recreate.
        val form = { results.supportFragmentManager.findFragmentByTag("filterFormNew") as? DialogFragment }
        // Waits until the form's view contains the facility's box, since the options may fill in
        // after the form opens.
        SdkTests.await { form()?.view?.let { checkBox(it, facility) } != null }
        checkBox(form()!!.requireView(), facility)!!.performClick()
        // The done button applies the ticked options to the results.
        form()!!.requireView().findViewById<View>(R.id.doneBtn)!!.performClick()
    }

    @Test
    fun areaSearchListsTheAreasHotelsCheapestFirstAndIsKeptInTheDevicesSearchHistory() {
        val results = tokyoResults()
        // Ascending price order: the budget hotel first, Ginza Grand last.
        assertEquals(listOf("Shinjuku Budget Stay", "Shinjuku Central Tower Hotel", "Ginza Grand"), listed(results))
        // Signed out, the listed search goes to the device's search history (its local database).
        val saved = { jp.co.valvilio.travel.andro.db.SearchHistoryDatabaseHelper(results).loadHistory(0L) }
        // The history row may be written after the list appears, so the test polls a fresh helper
        // until it is.
        SdkTests.await { saved().isNotEmpty() }
        assertEquals(listOf("tokyo"), saved().map { it.smallAreaCode })
    }

    @Test
    fun signedInTheSearchIsKeptInTheMembersSearchHistoryOnTheServer() {
        // Runs the block with a member signed in. The server records that member's searches under
        // the key read below.
        SdkTests.signedIn {
            // A listed search goes to the member's search history (MyAPI browse put, domesticHotelSearch), not the device's.
            tokyoResults()
            // Waits until the server has received at least one search for the member.
            SdkTests.await { standin.LegacyRoutes.searches["alice"]?.isNotEmpty() == true }
            val saved = standin.LegacyRoutes.searches["alice"]!!.first()
            // A JsonElement's toString keeps the JSON quotes, hence the escaped quotes in the
            // expected value.
            assertEquals("\"Tokyo\"", saved["domesticHotelSearchExtraInfo"]!!.jsonObject["areaName"].toString())
            // f_shou carries the small area code tokyo.
            assertEquals("\"tokyo\"", saved["domesticHotelSearchBasicInfo"]!!.jsonObject["f_shou"].toString())
        }
    }

    @Test
    fun filterScreenKeepsTheHotelsWithTheTickedFacility() {
        val results = tokyoResults()
        // The filter button opens the form under the filterFormNew tag.
        results.findViewById<View>(R.id.searchFilterBtnNew)!!.performClick()
        filterBy(results, "Restaurant")
        // Shinjuku Budget Stay drops out, and the remaining two keep their cheapest-first order.
        SdkTests.await { listed(results) == listOf("Shinjuku Central Tower Hotel", "Ginza Grand") }
        assertEquals(listOf("Shinjuku Central Tower Hotel", "Ginza Grand"), listed(results))
    }

    @Test
    fun filterScreenOpenThroughARotationStillFilters() {
        val results = tokyoResults()
        results.findViewById<View>(R.id.searchFilterBtnNew)!!.performClick()
        // Waits until the form is on screen, so the recreate happens while it is open.
        SdkTests.await { results.supportFragmentManager.findFragmentByTag("filterFormNew")?.view != null }
        // A rotation recreates the results with their filter screen open.
        val recreated = controller!!.recreate().get()
        filterBy(recreated, "Restaurant")
        SdkTests.await { listed(recreated) == listOf("Shinjuku Central Tower Hotel", "Ginza Grand") }
        assertEquals(listOf("Shinjuku Central Tower Hotel", "Ginza Grand"), listed(recreated))
    }

    @Test
    fun mapShowsItsFilterWhoseChoiceListsTheFilteredHotels() {
        val results = tokyoResults()
        // Switches the results to the map view.
        results.findViewById<View>(R.id.searchResultListMapChangeBtn)!!.performClick()
        SdkTests.await { (results.supportFragmentManager.findFragmentByTag("simpleMap") as? HotelSearchResultsMapFragment)?.isVisible == true }
        val map = results.supportFragmentManager.findFragmentByTag("simpleMap") as HotelSearchResultsMapFragment
        // The map's header, which carries its filter button, is shown.
        assertTrue(map.headerLayout.isShown)
        // The map's own button opens the same filterFormNew form, so filterBy works on it.
        map.filterButton.performClick()
        filterBy(results, "Spa")
        // Only Ginza Grand is kept, and the list behind the map is filtered too.
        SdkTests.await { listed(results) == listOf("Ginza Grand") }
        assertEquals(listOf("Ginza Grand"), listed(results))
    }

    @Test
    fun sortChipOfTheOtherFilterPatternOpensTheSortSheetWhoseChoiceReordersTheList() {
        // Pattern B, whose chip row this test reads.
        val results = tokyoResults(ab = "B")
        val chips = results.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchFilterListArea)!!
        // The chips appear only once the RecyclerView has bound them. The first one opens the sort
        // sheet.
        SdkTests.await { chips.childCount > 0 }
        chips.getChildAt(0).findViewById<View>(R.id.searchFilterItem)!!.performClick()
        // The sort sheet is the latest shown dialog. If another dialog opened last, the cast fails
        // the test.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as jp.co.valvilio.travel.andro.dialog.SearchResultSortBottomDialog
        assertTrue(sheet.isShowing)
        // A tap on the order's label takes its row's click.
        testsupport.touch(sheet.findViewById(R.id.searchResultSortHighToLow)!!)
        // High to low reverses the ascending order of the default search.
        SdkTests.await { listed(results) == listOf("Ginza Grand", "Shinjuku Central Tower Hotel", "Shinjuku Budget Stay") }
        assertEquals(listOf("Ginza Grand", "Shinjuku Central Tower Hotel", "Shinjuku Budget Stay"), listed(results))
        // The chip now names the chosen order.
        val chosen = sheet.findViewById<android.widget.TextView>(R.id.searchResultSortHighToLow)!!.text.toString()
        val chip = { chips.getChildAt(0).findViewById<android.widget.TextView>(R.id.searchFilterItemName)!!.text.toString() }
        // The chip's text is updated after the choice, so the test waits for it.
        SdkTests.await { chip() == chosen }
        assertEquals(chosen, chip())
    }

    @Test
    fun customSortSheetShowsEachLabelInItsRow() {
        // Built as the topic list and the plan chips build it (the short constructor).
        val sheet = jp.co.valvilio.travel.andro.dialog.CustomSearchResultSortBottomDialog(tokyoResults(), "Latest", listOf("Latest", "Oldest"), listOf("latest", "oldest"))
        // Shown on the results activity that tokyoResults returned.
        sheet.show()
        // The rows sit in the container inside the bottom sheet's design_bottom_sheet frame.
        val rows = sheet.findViewById<ViewGroup>(R.id.design_bottom_sheet)!!.findViewById<ViewGroup>(R.id.container)!!
        // A row without a templateTitle gives null, which fails the match.
        assertEquals(listOf("Latest", "Oldest"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.templateTitle)?.text?.toString() })
        // Dismissed here because end tears down only the activities.
        sheet.dismiss()
    }

    @Test
    fun closingABedTypeChipDropsItAndSearchesAgain() {
        // A bed type (a search link's f_rm_bed) is the third kind of chip, after the hotel's and the room's features.
        val results = tokyoResults(bed = "pool")
        val chips = results.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchFilterListArea)!!
        // Reads the labels of the chips currently laid out, in order.
        val names = { (0 until chips.childCount).map { chips.getChildAt(it).findViewById<android.widget.TextView>(R.id.searchFilterItemName)!!.text.toString() } }
        SdkTests.await { "Pool" in names() }
        // The chip's icon is the control that closes it.
        chips.getChildAt(names().indexOf("Pool")).findViewById<View>(R.id.searchFilterItemIcon)!!.performClick()
        // A longer wait, because closing the chip runs the search again.
        SdkTests.await(10_000) { "Pool" !in names() }
        // One chip remains once the bed type is gone.
        assertEquals(1, names().size)
        // The filter button shows its default label again.
        assertEquals(results.getString(R.string.filterButton), results.findViewById<android.widget.TextView>(R.id.searchFilterBtnNew)!!.text.toString())
    }

    @Test
    fun aTapOnARowsHotelNameOpensThatHotel() {
        val results = tokyoResults()
        val list = results.findViewById<ListView>(android.R.id.list)!!
        // Finds the laid-out row whose hotelName reads Shinjuku Budget Stay. firstNotNullOf throws
        // if no such row is on screen.
        val name = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.hotelName)?.takeIf { n -> n.text == "Shinjuku Budget Stay" } }
        testsupport.touch(name)
        // The tap starts an activity and does not finish the results screen. The started intent is
        // read from the shadow.
        val started = org.robolectric.Shadows.shadowOf(results).nextStartedActivity!!
        assertEquals(Hotel::class.java.name, started.component!!.className)
        // The hotel is passed as a HotelDetail parcel under hotelInfo.
        assertEquals("Shinjuku Budget Stay", started.getParcelableExtra<HotelDetail>("hotelInfo")!!.hotelName)
    }

    @Test
    fun midnightResultsListTheAreasHotelsAndARowOpensItsPricePerNightAndItsHotelsMidnightRooms() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // As the midnight form builds it (the stay from last night), two nights through the calendar.
        val cond = SearchConditions().apply {
            // searchType midnight, with the same area and party as tokyoResults.
            middleAreaCode = "kanto"; smallAreaCode = "tokyo"; areaName = "Tokyo"; adultNum = 1; roomNum = 1; searchType = "midnight"; sortType = "roomChargeAsc"
            // Check-in is yesterday on the app calendar.
            checkIn = SystemCalendarUtil.getCalendar().apply { add(Calendar.DATE, -1) }
            // Two nights from yesterday, so check-out is tomorrow.
            checkOut = (checkIn.clone() as Calendar).apply { add(Calendar.DATE, 2) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MidnightHotelSearchResults::class.java).putExtra("cond", cond)
        // Kept in its own field so end destroys it.
        midnight = Robolectric.buildActivity(MidnightHotelSearchResults::class.java, intent).setup().visible()
        val results = midnight!!.get()
        SdkTests.await { listed(results).isNotEmpty() }
        assertEquals(listOf("Shinjuku Budget Stay", "Shinjuku Central Tower Hotel", "Ginza Grand"), listed(results))

        // The row's per-night toggle asks the price detail of the row's plan and room.
        val list = results.findViewById<ListView>(android.R.id.list)!!
        // Builds the first data row anew on each call, skipping the header views, so each check
        // reads the adapter's current state.
        val row = { list.adapter.getView(list.headerViewsCount, null, list) }
        // The toggle asks for the price detail of the row.
        row().findViewById<View>(R.id.showPriceDetailFrame)!!.performClick()
        // Waits until the detail list holds three children.
        SdkTests.await { row().findViewById<ViewGroup>(R.id.priceDetailList)!!.childCount == 3 }
        assertEquals(3, row().findViewById<ViewGroup>(R.id.priceDetailList)!!.childCount)
        // The row's point rate and points show their figures (the labels are the formats the row fills).
        assertTrue(Regex("Point rate [0-9]+%").matches(row().findViewById<android.widget.TextView>(R.id.pointRate)!!.text))
        assertTrue(Regex("[0-9]+ points").matches(row().findViewById<android.widget.TextView>(R.id.point)!!.text))

        // Its plan-list button opens the hotel on its midnight rooms page, which lists the hotel's rooms for the stay.
        row().findViewById<View>(R.id.showPlanListBtn)!!.performClick()
        // The intent that the button started is opened as the Hotel activity and kept in hotel so
        // end destroys it.
        hotel = Robolectric.buildActivity(Hotel::class.java, org.robolectric.Shadows.shadowOf(results).nextStartedActivity).setup().visible()
        // Null until the midnight rooms fragment has been added and has its list.
        val rooms = { hotel!!.get().supportFragmentManager.fragments.filterIsInstance<MidnightRoomListFragment>().firstOrNull()?.listView?.adapter }
        SdkTests.await { (rooms()?.count ?: 0) > 0 }
        // Keeps only HotelVacancy items and skips any other rows the adapter holds.
        val shown = (0 until rooms()!!.count).mapNotNull { rooms()!!.getItem(it) as? HotelVacancy }
        assertTrue(shown.isNotEmpty())
        // Every listed room belongs to the tapped row's hotel, the cheapest one.
        assertEquals(setOf("Shinjuku Budget Stay"), shown.map { it.hotel.hotelName }.toSet())
    }
}
