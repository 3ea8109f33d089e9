/*
 * Tests AreaListSearchScreen with a SearchAreaViewModel built over the app's search API client and
 * a search repository. It checks the order of the area-type headers. It checks that opening a
 * region shows its areas and that picking a leaf closes the screen and stores an AreaSearch. It
 * also checks that a current-location tap shows an error message. The screen draws in a dialog, so
 * nodes are read from the latest dialog's window when there is one. Waits poll for up to 60
 * seconds, advancing the main looper 100 ms and sleeping 20 ms of real time each step. The @Config
 * applies FailingLocationServices to every test in the class.
 */
package app.destination

import testsupport.StandInClass
import testsupport.stub
import testsupport.searchRepository
import android.Manifest
import android.content.Context
import android.os.Looper
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.search.AreaHierarchyLoader
import app.search.AreaListUtil
import app.search.SearchSettingsUseCase
import app.search.LocationServicesStandIn
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.Duration
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.runBlocking
import location.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import standin.AppClients

/** Area list search: the stand-in's area hierarchy under its area-type headers, a region opened, a leaf area handed to the search panel, and a failed current-location lookup's message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [FailingLocationServices::class])
class AreaListSearchScreenTest : StandInClass() {
    @Test
    fun regionOpensItsAreasAndALeafGoesToTheSearchPanel() {
        val repository = searchRepository()
        var closed = false
        // The stub records navigateUp, so closed becomes true only if the screen leaves.
        val activity = open(repository, stub { name, _ -> if (name == "navigateUp") closed = true })
        waitFor(activity, "Hokkaido")
        // The message shows every current text when the assertion fails.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Tokyo", "Kanto", "Kansai", "Okinawa")))

        click(activity, "Hokkaido")
        waitFor(activity, "Hakodate")
        // Hakodate has to be a leaf here: clicking it ends the screen rather than opening more
        // areas.
        click(activity, "Hakodate")

        assertTrue(closed)
        // The repository must hold the search type the leaf click handed on, with id "hakodate",
        // name "Hakodate" and a null third field.
        assertEquals(SearchType.AreaSearch(Area("hakodate", "Hakodate", null)), runBlocking { repository.receiveSearchType() })
    }

    @Test
    fun eachAreaTypeHeadsItsGroup() {
        val activity = open(searchRepository())
        waitFor(activity, "Hokkaido")
        // The filter keeps only these four texts, in screen order, so the check proves that "Main
        // cities" comes before "Tokyo" and "Regions" comes before "Hokkaido".
        assertEquals(listOf("Main cities", "Tokyo", "Regions", "Hokkaido"), texts(activity).filter { it in setOf("Main cities", "Tokyo", "Regions", "Hokkaido") })
    }

    @Test
    fun aFailedCurrentLocationLookupShowsItsMessage() {
        // The permission is granted so the screen goes on to the location lookup, which then fails
        // through the shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open(searchRepository())
        waitFor(activity, "Hokkaido")
        click(activity, "Current location")
        waitFor(activity, "Couldn't get your current location")
    }

    /** The screen over the stand-in's areas, leaving through [navigator]. */
    private fun open(repository: SearchRepository, navigator: DestinationsNavigator = stub()): ComponentActivity {
        // The view model gets the app's search API client for the hierarchy and the given
        // repository for settings and area handling.
        val viewModel = SearchAreaViewModel(
            SearchSettingsUseCase(repository), AreaHierarchyLoader(SearchApiClient(AppClients.get().apiClientService())),
            LocationProvider(RuntimeEnvironment.getApplication()), AreaListUtil(repository),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AreaListSearchScreen(navigator, viewModel) }
        return activity
    }

    private fun waitFor(activity: ComponentActivity, text: String) {
        // The deadline is in real milliseconds. The assertion after the loop reports the texts
        // seen if time ran out.
        val deadline = System.currentTimeMillis() + 60_000
        while (text !in texts(activity) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(activity).toString(), text in texts(activity))
    }

    private fun click(activity: ComponentActivity, text: String) {
        // Merged nodes carry their children's texts, so a clickable row holds its label. The last
        // match in tree order is the one clicked.
        nodes(activity, merged = true).last { text in textsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Ten steps advance about one second of looper time and 200 ms of real time, giving the
        // click's results time to appear.
        repeat(10) { idle() }
    }

    private fun idle() {
        // idleFor moves the looper's clock forward and runs every task that falls due within 100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Texts come from the unmerged tree so that each label is a separate entry.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity, merged = false).flatMap(::textsOf)

    /** The screen is a Dialog, in a window of its own. */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
}

/** Play services' location with a lookup that fails: the settings allow it (as the walk's stand-in), the fused provider is missing. */
@Implements(LocationServices::class, isInAndroidSdk = false)
class FailingLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getSettingsClient(context: Context): SettingsClient = LocationServicesStandIn.getSettingsClient(context)

        /**
         * Every request for a fused provider throws, and
         * aFailedCurrentLocationLookupShowsItsMessage expects the screen to show this failure as
         * its message.
         */
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = throw IllegalStateException("no fused location provider")
    }
}
