package jp.co.valvilio.travel.andro.activity

import android.view.View
import androidx.fragment.app.Fragment
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.Constants
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog
import jp.co.valvilio.travel.andro.dialog.GuestsSettingBottomSheetDialog
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragmentNew
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragmentNew
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The old Home started by intent hosts the search form its A/B pattern picks; the form opens its calendar, guests and charge pickers. */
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

    @After
    fun end() { controller?.pause()?.stop()?.destroy(); setTokyoClock(null) }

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

    @Test
    fun homeHostsTheNewFormWhichOpensItsPickersAndAsksForTheLocationWithoutAnArea() {
        setTokyoClock(12 * 60)
        controller = Robolectric.buildActivity(Home::class.java).setup()
        val home = controller!!.get()
        // No stored A/B pattern (not "A"), at noon: the new day form.
        val form = home.supportFragmentManager.fragments.single { it is DomesticSearchFormFragmentNew }

        tap(form, R.id.domestic_checkin_area)
        assertNotNull(form.parentFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT"))
        tap(form, R.id.domestic_room_guests_field)
        assertTrue(ShadowDialog.getLatestDialog() is GuestsSettingBottomSheetDialog)
        tap(form, R.id.domestic_price_lower_bound)
        assertTrue(ShadowDialog.getLatestDialog() is ChargeSelectBottomDialog)

        // No area chosen: the form searches around the device, so it first asks for the location.
        tap(form, R.id.domestic_search_button)
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(home).lastRequestedPermission.requestedPermissions.take(1))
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
}
