/*
 * Drives BookmarkSearchViewModel over one search repository. The first test saves dates and guests
 * through BookmarkSearchUseCase and reads them back from the view model. The second composes
 * BookmarkSearchCardHost, clicks its search button through the semantics tree and records the
 * arguments that reach SearchNavigation.startSearch. The third feeds in a guest-picker result. The
 * main looper is idled after the view model is created and after content changes, because loading
 * and recomposition are run from it. Each test builds its view model from the same four use cases
 * over that repository.
 */
package app.bookmark

import testsupport.searchRepository
import testsupport.sessionManager
import android.os.Looper
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.auth.session2.UserRepositoryRef
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.SearchNavigation
import app.search.BookmarkSearchUseCase
import app.search.flow2.ProviderRepositoryHolder
import provider.data.ItemListState
import app.usecase.GetSearchFromBookmarkUseCase
import java.lang.reflect.Proxy
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bookmark search screen opens with the dates and guests saved from the bookmark list; its search saves the picked dates and starts the bookmark search. */
@RunWith(RobolectricTestRunner::class)
class BookmarkSearchViewModelTest {
    /**
     * JUnit 4 creates a new instance of the test class for each test, so each test gets its own
     * repository object.
     */
    private val search = searchRepository(UserRepositoryRef(sessionManager()))

    private fun viewModel() =
        BookmarkSearchViewModel(BookmarkSearchUseCase(search), app.search.SearchSettingsUseCase(search), ProviderRepositoryHolder(ItemListState()), GetSearchFromBookmarkUseCase(search))

    @Test
    fun opensWithTheSearchSavedFromTheBookmarkList() {
        // Thirty days ahead keeps the check-in in the future whenever the test runs.
        val checkIn = LocalDate.now().plusDays(30)
        val guests = Guests(1, 2, 0, 0, 0, 0, 0, 0)
        // The search is saved before the view model exists, so its first load is what must pick it
        // up.
        runBlocking { BookmarkSearchUseCase(search).saveBookmarkSearch(checkIn, checkIn.plusDays(2), guests, "1004") }

        val viewModel = viewModel()
        // Without idling, dateRange and guests could still hold their initial values when they are
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(checkIn to checkIn.plusDays(2), viewModel.dateRange.value)
        assertEquals(guests, viewModel.guests.value)
    }

    @Test
    fun searchSavesThePickedDatesAndStartsTheBookmarkSearch() {
        val viewModel = viewModel()
        val checkIn = LocalDate.now().plusDays(20)
        // The picked range is held by the view model. The click below is expected to write this
        // check-in date to searchFromBookmark.
        viewModel.onDateResult(DateSelectionResultArgs(checkIn, checkIn.plusDays(1)))
        val started = mutableListOf<Any?>()
        // This Proxy implements SearchNavigation. Every call returns null, and only startSearch
        // appends its arguments, so started ends up holding exactly the arguments of startSearch
        // calls.
        val navigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, method, args ->
            if (method.name == "startSearch") started.addAll(args!!)
            null
        } as SearchNavigation
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // "1004,1006" is one comma-joined id string. The expected SearchType.BookmarkSearch
        // carries the same string unchanged.
        activity.setContent { TravelTheme { BookmarkSearchCardHost("1004,1006", {}, navigation, viewModel, viewModel.dateRange.value, viewModel.guests.value) } }
        shadowOf(Looper.getMainLooper()).idle()

        val label = activity.getString(jp.co.valvilio.travel.andro.R.string.g_bookmark_search_button)
        // Merging is off, so the button's label sits in a child node. The search therefore takes
        // the first clickable node whose own text or any descendant's text contains the label, and
        // invokes its OnClick.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { SemanticsActions.OnClick in it.config && label in subtree(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The expected arguments, in call order, are the search type, MapListState.BOOKMARK and 2.
        assertEquals(listOf<Any?>(SearchType.BookmarkSearch("1004,1006"), provider.data.MapListState.BOOKMARK, 2), started)
        // first() reads the value currently stored, which must now carry the date picked above.
        assertEquals(checkIn, runBlocking { search.searchFromBookmark.first() }.checkInDate)
    }

    @Test
    fun guestPickerResultReplacesTheShownGuests() {
        val viewModel = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val guests = Guests(2, 4, 1, 0, 0, 0, 0, 0)
        // This guard makes sure the later equality shows an update rather than a default that
        // happened to match.
        org.junit.Assert.assertNotEquals(guests, viewModel.guests.value)
        viewModel.onGuestResult(app.rpc.args.GuestSelectionResultArgs(guests))
        assertEquals(guests, viewModel.guests.value)
    }

    /**
     * Gathers the text of a node and of all its descendants, depth first. A node without Text
     * contributes "", and a Text with several parts is joined with ", ".
     */
    private fun subtree(node: SemanticsNode): List<String> =
        listOf(node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") + node.children.flatMap { subtree(it) }
}
