/*
 * Drives KeywordSearchScreen in a Robolectric activity through its Compose semantics tree. Its
 * KeywordSearchViewModel is built from real use cases over searchRepository() and a
 * SearchApiClient on AppClients' service. Typing goes through the field's SetText action. The test
 * then alternates advancing the main looper with short real sleeps until the expected texts appear
 * or a minute passes. The first test follows a picked suggestion to the repository's search type
 * and to navigateUp; the second makes the suggestion request throw through StandInServer.log and
 * looks for the error text.
 */
package app.search.keywordsearch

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
import androidx.compose.ui.text.AnnotatedString
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.search.data.SearchType
import org.robolectric.Robolectric
import app.search.AreaListUtil
import app.search.GetKeywordSearchHistoriesUseCase
import app.search.GetKeywordSuggestionsUseCase
import app.search.SearchSettingsUseCase
import java.time.Duration
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInServer

/** Keyword search through its screen: suggestions from the stand-in server for a typed keyword, and picking one. */
@RunWith(RobolectricTestRunner::class)
class KeywordSearchScreenTest : StandInClass() {
    @Test
    fun typedKeywordShowsTheServersSuggestionsAndAPickedOneGoesToTheSearchPanel() {
        // The suggestions use case talks to this service, so the names asserted below come from
        // that server's answer for "kyoto".
        val service = AppClients.get().apiClientService()
        val repository = searchRepository()
        val viewModel = KeywordSearchViewModel(
            GetKeywordSearchHistoriesUseCase(repository), SearchSettingsUseCase(repository),
            GetKeywordSuggestionsUseCase(SearchApiClient(service)), AreaListUtil(repository),
        )
        var closed = false
        // closed flips only when the stub's handler sees a call named navigateUp; the assertion
        // after the pick relies on that.
        val navigator = stub<DestinationsNavigator> { name, _ -> if (name == "navigateUp") closed = true }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KeywordSearchScreen(navigator, viewModel = viewModel) }
        idle()

        // Typing into the search field asks the stand-in server (after the 100 ms debounce).
        val field = nodes(activity, merged = false).first { SemanticsActions.SetText in it.config }
        // The first unmerged node with a SetText action is taken as the search field, and the text
        // is set as if typed.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kyoto"))
        val deadline = System.currentTimeMillis() + 60_000
        // Each pass advances the looper 100 ms and sleeps 20 ms; the loop stops when the last
        // suggestion shows or after 60 s of real time. The assertion after it runs either way and
        // prints the texts found when it fails.
        while ("Kyoto Station Hotel" !in texts(activity) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Kyoto", "Kyoto Garden Ryokan", "Kyoto Station Hotel", "Kansai")))

        // Picking a hotel closes the screen and hands the keyword search to the search panel.
        nodes(activity, merged = true).first { "Kyoto Station Hotel" in textsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(closed)
        // receiveSearchType suspends, hence runBlocking; the cast fails the test if the pick
        // produced a different SearchType.
        val picked = runBlocking { repository.receiveSearchType() } as SearchType.KeywordSearch
        assertEquals(SearchSuggestion.Hotel("Kyoto Station Hotel", "Kansai", 1009), picked.suggestion)
    }

    @Test
    fun aFailedSuggestionFetchShowsTheErrorMessage() {
        val repository = searchRepository()
        val viewModel = KeywordSearchViewModel(
            GetKeywordSearchHistoriesUseCase(repository), SearchSettingsUseCase(repository),
            GetKeywordSuggestionsUseCase(SearchApiClient(AppClients.get().apiClientService())), AreaListUtil(repository),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KeywordSearchScreen(stub<DestinationsNavigator>(), viewModel = viewModel) }
        idle()

        // The suggestion server drops the request unanswered: the snackbar tells of an error.
        StandInServer.log = { if ("/ds/suggestions" in it) throw IllegalStateException("unanswered") }
        try {
            val field = nodes(activity, merged = false).first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kyoto"))
            val deadline = System.currentTimeMillis() + 60_000
            while ("An error occurred." !in texts(activity) && System.currentTimeMillis() < deadline) idle()
            assertTrue(texts(activity).toString(), "An error occurred." in texts(activity))
        } finally {
            // Cleared in finally, so the throwing hook does not remain in StandInServer's shared
            // state for later tests, even when the assertion fails.
            StandInServer.log = null
        }
    }

    private fun idle() {
        // idleFor moves the looper's clock forward 100 ms and runs what falls due, such as the
        // debounced query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep gives work on other threads time to post its results back to the main
        // looper.
        Thread.sleep(20)
    }

    /**
     * mergingEnabled picks the merged tree (clickable rows with their children's texts) or the raw
     * one (each field and label on its own).
     */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * A node without a Text property yields an empty list rather than null, so flatMap over all
     * nodes works.
     */
    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: ComponentActivity) = nodes(activity, merged = false).flatMap(::textsOf)
}
