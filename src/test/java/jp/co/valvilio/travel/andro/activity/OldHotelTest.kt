package jp.co.valvilio.travel.andro.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.activity.OldResultsTest.Companion.listed
import jp.co.valvilio.travel.andro.beans.HotelDetail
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
import org.robolectric.fakes.RoboMenuItem
import standin.LegacyRoutes
import standin.StandInServer

/** The old hotel screen opened as the results list opens it (`hotelInfo` with the hotel number), then History and Favorite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldHotelTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private fun openHotel(): Hotel {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), Hotel::class.java).putExtra("hotelInfo", HotelDetail("1004"))
        val hotel = Robolectric.buildActivity(Hotel::class.java, intent).setup().visible().get()
        SdkTests.await { hotel.title == "Ginza Grand" }
        assertEquals("Ginza Grand", hotel.title)
        return hotel
    }

    @Test
    fun hotelLoadsItsDetailAndTheViewedHotelIsInHistory() {
        openHotel()
        val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
        SdkTests.await { listed(history).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(history))
    }

    @Test
    fun signedInTheViewedHotelIsKeptOnTheServerAndHistoryListsItFromThere() {
        SdkTests.signedIn {
            // Signed in, the viewed hotel goes to the member's browsed list (MyAPI browse put), not the device's.
            openHotel()
            SdkTests.await { LegacyRoutes.browsed["alice"]?.contains("1004") == true }
            assertEquals("1004", LegacyRoutes.browsed["alice"]?.first())
            // History's browsed tab takes the list from the server (MyAPI browse take).
            val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
            SdkTests.await { "Ginza Grand" in listed(history) }
            assertTrue(listed(history).toString(), "Ginza Grand" in listed(history))
        }
    }

    @Test
    fun hotelsFavoriteMenuPutsItInFavorites() {
        val hotel = openHotel()
        hotel.onOptionsItemSelected(RoboMenuItem(R.id.menu_favorite))
        val favorite = Robolectric.buildActivity(Favorite::class.java).setup().visible().get()
        SdkTests.await { listed(favorite).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(favorite))
    }

    @Test
    fun signedInHotelTopsPointBannerOpensThePointDetail() {
        SdkTests.signedIn {
            val hotel = openHotel()
            // Undated, signed in: the top tab's banner shows the hotel's base point rate from the campaign info.
            val banner = { hotel.findViewById<jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView>(R.id.pointLevelDetailsArea) }
            SdkTests.await { banner()?.findViewById<android.view.View>(R.id.pointDetailArea)?.isShown == true }
            banner()!!.findViewById<android.view.View>(R.id.pointDetailArea)!!.performClick()
            val detail = { hotel.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it is jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment } }
            SdkTests.await { detail()?.view != null }
            assertEquals("1", detail()!!.requireView().findViewById<android.widget.TextView>(R.id.basePointRate)!!.text.toString())
        }
    }

    @Test
    fun preferredHotelsTopShowsTheRewardLabelWhichStartsItsBubble() {
        val hotel = openHotel()
        // Ginza Grand is a preferred hotel: its top shows the reward label; a tap opens the bubble with the label's text.
        val label = { hotel.findViewById<jp.co.valvilio.travel.andro.views.RewardIconLabel>(R.id.rewardIconLabel) }
        SdkTests.await { label()?.isShown == true }
        label()!!.performClick()
        val started = shadowOf(hotel).nextStartedActivity
        assertEquals(RewardAidMessageBox::class.java.name, started.component!!.className)
        assertEquals(hotel.getString(R.string.rewardIconLabelText), started.getStringExtra("contentMessage"))
        val bubble = Robolectric.buildActivity(RewardAidMessageBox::class.java, started).setup().get()
        assertEquals(hotel.getString(R.string.rewardIconLabelText), bubble.findViewById<TextView>(R.id.visualAidMessage)!!.text.toString())
        bubble.findViewById<View>(R.id.visualAidMessageArea)!!.performClick()
        assertTrue(bubble.isFinishing)
    }
}
