/*
 * Two visits are saved into a guest history view model, then the real screen is composed in a bare
 * activity with a stub navigator and a stub `SearchNavigation` that records the first argument of
 * each "openRoomPlan" call. The test reads the unmerged semantics tree to check the listing order,
 * clicks the Ginza entry, and checks what navigation received.
 */
package app.setting.review

import testsupport.StandInClass
import testsupport.stub
import android.os.Looper
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import androidx.lifecycle.viewModelScope
import app.rpc.args.SearchNavigation
import app.search.flow2.*
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import provider.data.ProviderHistory

/** The browsing history screen lists the accommodations visited, newest first; tapping one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class BrowsingHistoryScreenTest : StandInClass() {
    @Test
    fun visitedAccommodationsAreListedAndOpenTheirDetail() {
        val viewModel = guestProviderHistoryViewModel()
        // Aoba is saved before Ginza, so the newest-first order expected below puts Ginza ahead of
        // Aoba.
        runBlocking {
            SaveProviderHistoryLambda(viewModel, ProviderHistory(1, "Aoba", 12000.0, "", "Hakone", 4.2, 10)).invoke(viewModel.viewModelScope)
            SaveProviderHistoryLambda(viewModel, ProviderHistory(2, "Ginza", 18000.0, "", "Tokyo", 4.5, 3)).invoke(viewModel.viewModelScope)
        }
        val opened = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BrowsingHistoryScreen(stub<DestinationsNavigator>(), stub<SearchNavigation> { name, args -> if (name == "openRoomPlan") opened.add(args!![0]) }, viewModel = viewModel)
        }
        // Idling the main looper runs the composition and its effects, so the semantics tree
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Merging is off so that each name and area stays on its own node instead of being folded
        // into its clickable card.
        val nodes = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // Filtering by the four known strings drops every other text on the screen. Each entry
        // contributes its name followed by its area.
        assertEquals(listOf("Ginza", "Tokyo", "Aoba", "Hakone"), nodes.map { text(it) }.filter { it in setOf("Aoba", "Ginza", "Hakone", "Tokyo") })
        // With merging off, the clickable card need not carry the text itself, so the match looks
        // for "Ginza" anywhere in the node's subtree.
        nodes.first { SemanticsActions.OnClick in it.config && "Ginza" in subtree(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected value is the Long `2L`, so a recorded `Int` 2 would not be equal to it.
        assertEquals(listOf<Any?>(2L), opened)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    /**
     * The list holds the node's own text first, then its descendants' texts depth first.
     */
    private fun subtree(node: SemanticsNode): List<String> = listOf(text(node)) + node.children.flatMap { subtree(it) }
}
