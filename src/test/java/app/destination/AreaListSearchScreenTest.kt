package app.destination

import testsupport.StandInClass
import testsupport.stub
import testsupport.searchRepository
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
import org.robolectric.shadows.ShadowDialog
import standin.AppClients

/** Area list search: the stand-in's area hierarchy, a region opened, and a leaf area handed to the search panel. */
@RunWith(RobolectricTestRunner::class)
class AreaListSearchScreenTest : StandInClass() {
    @Test
    fun regionOpensItsAreasAndALeafGoesToTheSearchPanel() {
        val repository = searchRepository()
        val viewModel = SearchAreaViewModel(
            SearchSettingsUseCase(repository), AreaHierarchyLoader(SearchApiClient(AppClients.get().apiClientService())),
            LocationProvider(RuntimeEnvironment.getApplication()), AreaListUtil(repository),
        )
        var closed = false
        val navigator = stub<DestinationsNavigator> { name, _ -> if (name == "navigateUp") closed = true }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AreaListSearchScreen(navigator, viewModel) }
        waitFor(activity, "Hokkaido")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Tokyo", "Kanto", "Kansai", "Okinawa")))

        click(activity, "Hokkaido")
        waitFor(activity, "Hakodate")
        click(activity, "Hakodate")

        assertTrue(closed)
        assertEquals(SearchType.AreaSearch(Area("hakodate", "Hakodate", null)), runBlocking { repository.receiveSearchType() })
    }

    private fun waitFor(activity: ComponentActivity, text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (text !in texts(activity) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(activity).toString(), text in texts(activity))
    }

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity, merged = true).last { text in textsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: ComponentActivity) = nodes(activity, merged = false).flatMap(::textsOf)

    /** The screen is a Dialog, in a window of its own. */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
}
