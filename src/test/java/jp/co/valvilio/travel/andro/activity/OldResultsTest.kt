package jp.co.valvilio.travel.andro.activity

import android.content.Intent
import android.app.Activity
import android.widget.ListView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.beans.HotelDetail
import jp.co.valvilio.travel.andro.beans.SearchConditions
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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

    @Test
    fun areaSearchListsTheAreasHotelsCheapestFirst() {
        val cond = SearchConditions().apply {
            middleAreaCode = "kanto"; smallAreaCode = "tokyo"; areaName = "Tokyo"; adultNum = 1; roomNum = 1
            checkIn = SystemCalendarUtil.getCalendar().apply { add(Calendar.DATE, 7) }
            checkOut = (checkIn.clone() as Calendar).apply { add(Calendar.DATE, 1) }
            sortType = "roomChargeAsc"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HotelSearchResults::class.java).putExtra("cond", cond)
        val activity = Robolectric.buildActivity(HotelSearchResults::class.java, intent).setup().visible().get()
        val names = listOf("Shinjuku Budget Stay", "Shinjuku Central Tower Hotel", "Ginza Grand")
        SdkTests.await { listed(activity).isNotEmpty() }
        assertEquals(names, listed(activity))
    }
}
