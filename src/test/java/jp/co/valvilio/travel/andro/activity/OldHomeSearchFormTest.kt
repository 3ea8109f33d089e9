package jp.co.valvilio.travel.andro.activity

import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import jp.co.valvilio.travel.andro.beans.Area
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.App
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.Constants
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog
import jp.co.valvilio.travel.andro.dialog.GuestsSettingBottomSheetDialog
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragmentNew
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragment
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragmentNew
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The old Home started by intent hosts the search form its A/B pattern picks; the form opens its calendar, guests and charge pickers (each form shows the stay and guests picked in them; the new form searches with them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldHomeSearchFormTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private var controller: ActivityController<Home>? = null
    private var results: ActivityController<HotelSearchResults>? = null

    @After
    fun end() { controller?.pause()?.stop()?.destroy(); results?.pause()?.stop()?.destroy(); setTokyoClock(null); App.trvab376Option = null }

    /**
     * Sets the app's clock zone (Constants.tokyoTimeZone, read by SystemCalendarUtil) so that its clock reads [minutes] past
     * midnight now; null puts Tokyo's offset back.
     */
    private fun setTokyoClock(minutes: Int?) {
        val day = 86_400_000L
        val offset = minutes?.let { (it * 60_000L - System.currentTimeMillis() % day + day + day / 2) % day - day / 2 } ?: 32_400_000L
        Constants.tokyoTimeZone.rawOffset = offset.toInt()
    }

    private fun tap(form: Fragment, id: Int) { form.requireView().findViewById<View>(id)!!.performClick(); SdkTests.await { true } }

    /** The user's finger on the field [id] shows (the area around it takes the tap). */
    private fun touch(form: Fragment, id: Int) = testsupport.touch(form.requireView().findViewById<View>(id)!!)

    @Test
    fun homeHostsTheNewFormWhichAsksForTheLocationWithoutAnAreaAndSearchesWithThePickedAreaStayAndGuests() {
        setTokyoClock(12 * 60)
        controller = Robolectric.buildActivity(Home::class.java).setup()
        val home = controller!!.get()
        // No stored A/B pattern (not "A"), at noon: the new day form.
        val form = home.supportFragmentManager.fragments.single { it is DomesticSearchFormFragmentNew }

        // The user picks the 10th to the 12th of next month in the calendar (a tap on the dates opens it) and closes it with its button.
        assertEquals("1 room(s)", form.requireView().findViewById<android.widget.TextView>(R.id.domestic_room_field)!!.text.toString())
        touch(form, R.id.domestic_checkin_date_field)
        val calendar = form.parentFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT") as NormalCalendarFragmentNew
        SdkTests.await { calendar.view != null }
        val months = calendar.requireView().findViewById<RecyclerView>(R.id.calendarList)!!
        months.scrollToPosition(1)
        fun tapDay(day: String) {
            SdkTests.await { months.findViewHolderForAdapterPosition(1) != null }
            val grid = months.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.dateList)!!
            val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<android.widget.TextView>(R.id.calendarDate)?.text.toString() == day }
            val (x, y) = (cell.left + cell.width / 2f) to (cell.top + cell.height / 2f)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(0L, 0L, action, x, y, 0).also { grid.dispatchTouchEvent(it); it.recycle() }
            }
            SdkTests.await { true }
        }
        tapDay("10")
        tapDay("12")
        calendar.requireView().findViewById<View>(R.id.dateSelectSubmitBtn)!!.performClick()
        SdkTests.await { true }
        val day = { d: Int -> java.util.Calendar.getInstance(Constants.tokyoTimeZone).apply { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.MONTH, 1); set(java.util.Calendar.DAY_OF_MONTH, d) } }
        val field = { id: Int -> form.requireView().findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertEquals(String.format("%tY/%<tm/%<td", day(10)), field(R.id.domestic_checkin_date_field))
        assertEquals(String.format("%tY/%<tm/%<td", day(12)), field(R.id.domestic_checkout_date_field))

        // The guests sheet: one adult and one older child more, confirmed; the form shows the new counts.
        val adults = field(R.id.domestic_adult_guests_field).toInt()
        touch(form, R.id.domestic_adult_guests_field)
        val guests = ShadowDialog.getLatestDialog() as GuestsSettingBottomSheetDialog
        for (id in listOf(R.id.guestsSettingAdultPlus, R.id.guestsSettingUpClassPlus, R.id.guestsSettingConfirmButton)) guests.findViewById<View>(id)!!.performClick()
        SdkTests.await { true }
        assertEquals("${adults + 1}", field(R.id.domestic_adult_guests_field))
        assertEquals("1", field(R.id.domestic_child_guests_field))
        tap(form, R.id.domestic_price_lower_bound)
        assertTrue(ShadowDialog.getLatestDialog() is ChargeSelectBottomDialog)
        // An upper bound, then a lower bound above it: refused with the form's own message, the lower bound stays unset.
        fun choose(field: Int, row: Int) {
            tap(form, field)
            val list = (ShadowDialog.getLatestDialog() as ChargeSelectBottomDialog).findViewById<android.widget.ListView>(R.id.chargeSelectList)!!
            list.adapter.getView(row, null, list).findViewById<View>(R.id.chargeSelectBg)!!.performClick()
        }
        val lower = { form.requireView().findViewById<android.widget.TextView>(R.id.domestic_price_lower_bound)!!.text.toString() }
        val unset = lower()
        choose(R.id.domestic_price_upper_bound, 1)
        choose(R.id.domestic_price_lower_bound, 4)
        assertEquals(home.getString(R.string.msgInvalidPrice), ShadowToast.getTextOfLatestToast())
        assertEquals(unset, lower())

        // No area chosen: the form searches around the device, so it first asks for the location.
        tap(form, R.id.domestic_search_button)
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(home).lastRequestedPermission.requestedPermissions.take(1))

        // The area field opens the new area picker, which lists the stand-in's regions.
        touch(form, R.id.domestic_location_field)
        fun texts(v: View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val picker = { form.parentFragmentManager.findFragmentByTag("AREA_LIST_FRAGMENT") as? jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew }
        SdkTests.await { picker()?.view?.let(::texts)?.contains("Kanto") == true }
        assertTrue(picker()!!.requireView().let(::texts).toString(), "Kanto" in texts(picker()!!.requireView()))

        // Kanto > Tokyo > Shinjuku, then search: the results screen is started with the picked area, stay and guests.
        val areas = picker()!!.requireView().let { v -> generateSequence(listOf(v)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
            .filterIsInstance<ExpandableListView>().first()
        fun pick(list: ExpandableListView, name: String, group: Int? = null) {
            val a = list.expandableListAdapter
            val (packed, view, id) = if (group == null) {
                val g = (0 until a.groupCount).first { (a.getGroup(it) as Area).name == name }
                Triple(ExpandableListView.getPackedPositionForGroup(g), a.getGroupView(g, false, null, list), a.getGroupId(g))
            } else {
                val c = (0 until a.getChildrenCount(group)).first { (a.getChild(group, it) as Area).name == name }
                Triple(ExpandableListView.getPackedPositionForChild(group, c), a.getChildView(group, c, false, null, list), a.getChildId(group, c))
            }
            list.performItemClick(view, list.getFlatListPosition(packed), id)
            SdkTests.await { true }
        }
        pick(areas, "Kanto")
        val kanto = (0 until areas.expandableListAdapter.groupCount).first { (areas.expandableListAdapter.getGroup(it) as Area).name == "Kanto" }
        val inner = areas.expandableListAdapter.getChildView(kanto, 0, true, null, areas) as ExpandableListView
        pick(inner, "Tokyo")
        pick(inner, "Shinjuku", (0 until inner.expandableListAdapter.groupCount).first { (inner.expandableListAdapter.getGroup(it) as Area).name == "Tokyo" })
        assertEquals("Kanto > Tokyo\nShinjuku", field(R.id.domestic_location_field))
        tap(form, R.id.domestic_search_button)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HotelSearchResults::class.java.name, started.component!!.className)
        val cond = started.getParcelableExtra<jp.co.valvilio.travel.andro.beans.SearchConditions>("cond")!!
        assertEquals(listOf("shinjuku", String.format("%tF", day(10)), String.format("%tF", day(12)), adults + 1, 1),
            listOf(cond.smallAreaCode, String.format("%tF", cond.checkIn), String.format("%tF", cond.checkOut), cond.adultNum, cond.upClassNum))
    }

    @Test
    fun homesOtherOpensTheServiceLinksAndItsCloseButtonClosesThem() {
        setTokyoClock(12 * 60)
        controller = Robolectric.buildActivity(Home::class.java).setup()
        val home = controller!!.get()
        testsupport.touch(home.findViewById<View>(R.id.otherServiceButton)!!)
        val other = { home.supportFragmentManager.findFragmentByTag("OtherServiceFragment") }
        SdkTests.await { other()?.view != null }
        // A link row (the site map) opens its page in the browser; the close button closes the list.
        testsupport.touch(other()!!.requireView().findViewById<View>(R.id.goToDiscover)!!)
        assertEquals("https://www.portal-site.example/sitemap/sp/", shadowOf(home).nextStartedActivity.getStringExtra("uri"))
        testsupport.touch(other()!!.requireView().findViewById<View>(R.id.closeBtn)!!)
        SdkTests.await { other() == null }
        assertEquals(null, other())
    }

    @Test
    fun midnightFormShownBeforeFiveSearchesNotFromFiveOnButShowsTheMidnightDialog() {
        setTokyoClock(4 * 60 + 30)
        controller = Robolectric.buildActivity(Home::class.java).setup()
        val form = controller!!.get().supportFragmentManager.fragments.single { it is DomesticMidnightSearchFormFragmentNew }

        setTokyoClock(5 * 60 + 30)
        tap(form, R.id.domesticMidnightsSearchButton)
        assertTrue(form.parentFragmentManager.findFragmentByTag("midnightDialog") is MidnightDialogFragment)
    }

    @Test
    fun oldFormOfPatternAShowsThePickedStayAndGuestsAndItsChargePickerRefusesALowerBoundAboveTheUpper() {
        setTokyoClock(12 * 60)
        // Pattern "A" (what Opening stores when the remote config has none): Home hosts the old day form.
        App.setTrvab376Option(RuntimeEnvironment.getApplication(), "A")
        controller = Robolectric.buildActivity(Home::class.java).setup()
        val home = controller!!.get()
        val form = home.supportFragmentManager.fragments.single { it is DomesticSearchFormFragment }
        val shown = { tag: String -> form.parentFragmentManager.findFragmentByTag(tag) }

        // The user picks two nights from the day after tomorrow in the calendar and confirms; the form shows them.
        touch(form, R.id.domestic_checkin_date_field)
        val calendar = shown("CALENDAR_FRAGMENT")!!
        SdkTests.await { calendar.view?.findViewById<View>(R.id.normal_days_grid) != null }
        val grid = calendar.requireView().findViewById<android.widget.GridView>(R.id.normal_days_grid)!!
        val day = { n: Int -> java.util.Calendar.getInstance(Constants.tokyoTimeZone).apply { add(java.util.Calendar.DATE, n) } }
        fun tapDay(d: java.util.Calendar) {
            val pos = (0 until grid.adapter.count).first { String.format("%tF", grid.adapter.getItem(it)) == String.format("%tF", d) }
            grid.setSelection(pos)
            SdkTests.await { pos in grid.firstVisiblePosition..grid.lastVisiblePosition }
            val cell = grid.getChildAt(pos - grid.firstVisiblePosition)
            val (x, y) = (cell.left + cell.width / 2f) to (cell.top + cell.height / 2f)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(0L, 0L, action, x, y, 0).also { grid.dispatchTouchEvent(it); it.recycle() }
            }
            SdkTests.await { true }
        }
        tapDay(day(2))
        tapDay(day(4))
        calendar.requireView().findViewById<View>(R.id.okBtn)!!.performClick()
        SdkTests.await { true }
        val field = { id: Int -> form.requireView().findViewById<android.widget.TextView>(id)!!.text.toString() }
        assertEquals(String.format("%tY/%<tm/%<td", day(2)), field(R.id.domestic_checkin_date_field))
        assertEquals(String.format("%tY/%<tm/%<td", day(4)), field(R.id.domestic_checkout_date_field))

        // The guests picker: one adult and one older child more, confirmed; the form shows the new counts.
        val adults = field(R.id.domestic_adult_guests_field).toInt()
        touch(form, R.id.domestic_adult_guests_field)
        val guests = shown("GUEST_FRAGMENT")!!
        SdkTests.await { guests.view != null }
        for (id in listOf(R.id.adultNumPlusButton, R.id.upClassNumPlusButton, R.id.confirmButton)) guests.requireView().findViewById<View>(id)!!.performClick()
        SdkTests.await { true }
        assertEquals("${adults + 1}", field(R.id.domestic_adult_guests_field))
        assertEquals("1", field(R.id.domestic_child_guests_field))
        // The area picker (a tap on the area shown): Kanto > Tokyo > Shinjuku comes back to the form.
        touch(form, R.id.domestic_location_field)
        val areas = shown("AREA_LIST_FRAGMENT") as jp.co.valvilio.travel.andro.fragments.area.AreaListFragment
        for (name in listOf("Kanto", "Tokyo", "Shinjuku")) {
            val list = { areas.view?.let { v -> generateSequence(listOf(v)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
                ?.filterIsInstance<android.widget.ListView>()?.firstOrNull { l -> (0 until l.count).any { (l.getItemAtPosition(it) as? Area)?.name == name } } }
            SdkTests.await { list() != null }
            val l = list()!!
            val at = (0 until l.count).first { (l.getItemAtPosition(it) as? Area)?.name == name }
            l.performItemClick(l.adapter.getView(at, null, l), at, l.getItemIdAtPosition(at))
            SdkTests.await { true }
        }
        assertEquals("Kanto > Tokyo\nShinjuku", field(R.id.domestic_location_field))
        touch(form, R.id.domestic_price_lower_bound)
        val charge = shown("PRICE_FRAGMENT")!!
        SdkTests.await { charge.view != null }
        // 20,000 and up, at most 5,000: refused with the picker's own message, which stays open.
        charge.requireView().findViewById<android.widget.Spinner>(R.id.price_lower_bound)!!.setSelection(4)
        charge.requireView().findViewById<android.widget.Spinner>(R.id.price_upper_bound)!!.setSelection(1)
        charge.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals(home.getString(R.string.msgInvalidPrice), ShadowToast.getTextOfLatestToast())
        assertTrue(charge.isAdded)

        // Two rooms (the four guests two to a room), then search: the results start with the picked region, area and district
        // in the codes the validator and the search read.
        form.requireView().findViewById<android.widget.Spinner>(R.id.domestic_room_field)!!.setSelection(1)
        tap(form, R.id.domestic_search_button)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HotelSearchResults::class.java.name, started.component!!.className)
        val cond = started.getParcelableExtra<jp.co.valvilio.travel.andro.beans.SearchConditions>("cond")!!
        assertEquals(listOf("kanto", "tokyo", "shinjuku", 2), listOf(cond.middleAreaCode, cond.smallAreaCode, cond.detailAreaCode, cond.roomNum))

        // The results it starts show the district's hotel in a row laid out below the list's header, whose appear is logged.
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = events.add("${event.name} ${event.parameters}")
        })
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        results = Robolectric.buildActivity(HotelSearchResults::class.java, started).setup().visible()
        val list = results!!.get().findViewById<android.widget.ListView>(android.R.id.list)!!
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.hotelName)?.text?.toString() } }
        SdkTests.await { "Shinjuku Central Tower Hotel" in rows() }
        assertTrue(rows().toString(), "Shinjuku Central Tower Hotel" in rows())
        // Its title bar (the toolbar's custom view) shows the district and the adults.
        val title = { id: Int -> results!!.get().findViewById<android.widget.TextView>(id)?.takeIf { it.isShown }?.text?.toString() }
        assertEquals(listOf(cond.areaName, "x${adults + 1}"), listOf(title(R.id.searchResultTitleName), title(R.id.search_adult)))
        SdkTests.await { "rat.appear {compid=hotelList_1_1003}" in events }
        assertTrue(events.toString(), "rat.appear {compid=hotelList_1_1003}" in events)
    }
}
