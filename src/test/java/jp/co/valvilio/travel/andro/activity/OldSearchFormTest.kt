/*
 * Two tests of the old search forms against a StandInServer that runs once per class. One opens
 * SearchOptionSetting and reads the labels of its area picker. The other hosts
 * DomesticFilterFragment in FilterHost and checks the conditions the form hands to its host. texts
 * flattens a view tree into its TextView strings, and FilterHost records whatever
 * applySearchConditions receives so the test can read it.
 */
package jp.co.valvilio.travel.andro.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.beans.SearchConditions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/** The old search form (SearchOptionSetting) started through the app: its layout binds, its area picker lists the stand-in's regions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldSearchFormTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    /**
     * Walks the tree depth-first. A TextView, buttons included, contributes its own text once, and
     * views that are neither type add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchFormOpensAndItsAreaPickerListsTheStandInRegions() {
        // Empty conditions under cond, the extra that the form reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchOptionSetting::class.java).putExtra("cond", SearchConditions())
        val activity = Robolectric.buildActivity(SearchOptionSetting::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.domestic_location_area)!!.performClick()

        // Declared outside the await so that the last labels seen end up in the failure message.
        var shown = emptyList<String>()
        SdkTests.await {
            // Looked up on each poll, because the picker is added only after the click.
            val picker = activity.supportFragmentManager.findFragmentByTag("AREA_LIST_FRAGMENT") as DialogFragment?
            shown = picker?.view?.let(::texts).orEmpty()
            "Kanto" in shown
        }
        // Checked after Kanto has appeared, with all the shown labels as the message.
        assertTrue(shown.toString(), "Hokkaido" in shown)
    }

    @Test
    fun filterFormOpenedWithoutConditionsHandsItsCheckedOptionToTheList() {
        // The activity is only built here, so the theme can be set before onCreate.
        val screen = Robolectric.buildActivity(FilterHost::class.java)
        // An AppCompatActivity needs an AppCompat theme when it is created.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = screen.setup().visible().get()
        // Arguments without the "cond" entry, which the form allows.
        val form = jp.co.valvilio.travel.andro.fragments.search.form.DomesticFilterFragment().apply { arguments = android.os.Bundle() }
        // commitNow attaches the form and creates its view at once, so requireView works on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        // Ticks the box directly, without a click.
        form.requireView().findViewById<android.widget.CheckBox>(R.id.cb_breakfast)!!.isChecked = true
        form.requireView().findViewById<View>(R.id.domestic_filter_search_button)!!.performClick()
        // The host received conditions whose squeezeConditions hold only breakfast.
        assertEquals(listOf("breakfast"), host.applied?.squeezeConditions)
    }
}

/** A list screen that hosts the filter form and takes the conditions it hands over. */
class FilterHost : androidx.appcompat.app.AppCompatActivity(), jp.co.valvilio.travel.andro.controller.ListControl {
    /**
     * Null until the form calls applySearchConditions.
     */
    var applied: SearchConditions? = null
    override fun applySearchConditions(searchFilters: SearchConditions) { applied = searchFilters }
}
