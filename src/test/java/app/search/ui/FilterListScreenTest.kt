/*
 * Composes InternalFilterScreen with a FilterViewModel whose groups come from FetchFiltersUseCase
 * over FilterRepository and AppClients' service, for a guest session. The view model and
 * SetNewFiltersUseCase share one SelectedFiltersRepository, so what the screen saves can be read
 * back for each FilterPageType. Chips and Done are clicked on merged nodes. Price fields get
 * RequestFocus and SetText on unmerged nodes, and the keyboard's Done arrives through the Compose
 * view's input connection. Waits poll the looper with short sleeps for up to a minute.
 */
package app.search.ui

import testsupport.StandInClass
import testsupport.guestSession
import android.os.Looper
import android.view.inputmethod.EditorInfo
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.session2.UserRepositoryRef
import app.rpc.args.FiltersListResultArgs
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.SetNewFiltersUseCase
import java.time.Clock
import java.time.Duration
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AppClients

/** Filter list: the page's filter groups from the stand-in server; a chip chosen and Done keep the selection for the page; a minimum typed above the maximum is held at it; the keyboard's Done leaves the price fields. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FilterListScreenTest : StandInClass() {
    @Test
    fun chosenChipIsKeptForThePageOnDone() {
        val clock = Clock.systemUTC()
        val guest = UserRepositoryRef(guestSession(clock))
        // The same instance goes to the view model and the use case, so the assertion below reads
        // what Done saved.
        val selected = SelectedFiltersRepository()
        val viewModel = FilterViewModel(
            FilterPageType.HOTEL_LIST_UNDATED, FetchFiltersUseCase(FilterRepository(SearchApiClient(AppClients.get().apiClientService())), guest),
            selected, SetNewFiltersUseCase(selected),
        )
        var result: FiltersListResultArgs? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            InternalFilterScreen(FilterPageType.HOTEL_LIST_UNDATED, {}, { result = it }, false, 0f to 200000f, "Product", "Search_Filter", "shop_item", true, viewModel)
        }
        val deadline = System.currentTimeMillis() + 60_000
        // Waits for one chip only; the next assertion checks that the group header and the other
        // chips came with it.
        while ("Breakfast included" !in texts(activity) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Meals", "Dinner included", "Hot spring ryokan")))

        click(activity, "Breakfast included")
        click(activity, "Done")

        // The callback receives only INSTANCE, so the chosen filter is checked in the repository
        // instead.
        assertEquals(FiltersListResultArgs.INSTANCE, result)
        // Generic takes the chip's label, the request parameter and its value; the saved list
        // holds only the chip clicked.
        assertEquals(listOf(BaseFilter.Filter.Standalone.Generic("Breakfast included", "meal", "breakfast")),
            selected.getSelectedFilters(FilterPageType.HOTEL_LIST_UNDATED))
    }

    @Test
    fun aMinimumTypedAboveTheMaximumIsHeldAtIt() {
        val guest = UserRepositoryRef(guestSession(Clock.systemUTC()))
        val selected = SelectedFiltersRepository()
        val viewModel = FilterViewModel(
            FilterPageType.HOTEL_LIST_DATED, FetchFiltersUseCase(FilterRepository(SearchApiClient(AppClients.get().apiClientService())), guest),
            selected, SetNewFiltersUseCase(selected),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            InternalFilterScreen(FilterPageType.HOTEL_LIST_DATED, {}, {}, false, 0f to 200000f, "Product", "Search_Filter", "shop_item", true, viewModel)
        }
        val deadline = System.currentTimeMillis() + 60_000
        // The dated page's price section is in place once two nodes with SetText exist.
        while (nodes(activity, merged = false).count { SemanticsActions.SetText in it.config } < 2 && System.currentTimeMillis() < deadline) idle()

        // The code's PriceRangeInputCallback: a field takes text while it holds the focus (a tap gives it), and the typed
        // minimum goes through adjustMinPrice, which holds it at the maximum. The keyboard's Done (MultiCallback 18)
        // leaves no field focused.
        for ((field, text) in listOf(1 to "30000", 0 to "50000")) {
            // Field 1 (the maximum) gets 30000 first, then field 0 (the minimum) gets 50000. A
            // minimum of 50000 over a maximum of 30000 is held at 30000, giving 30000 to 30000.
            priceField(activity, field).config[SemanticsActions.RequestFocus].action!!.invoke()
            // Lets the focus change settle before typing, since text is taken only while focused.
            repeat(3) { idle() }
            priceField(activity, field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            repeat(3) { idle() }
            // The Compose host view's input connection is the one a keyboard would use, and the
            // editor action goes to the focused field.
            val view = root(activity.window.decorView)!!.view
            view.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
            repeat(3) { idle() }
            // != true accepts both false and a missing Focused property.
            assertTrue(priceField(activity, field).config.getOrNull(SemanticsProperties.Focused) != true)
        }
        // Read from the view model's current selection, as Done is not clicked in this test.
        assertEquals(listOf(BaseFilter.Filter.Standalone.PriceRange(30000f, 30000f)), viewModel.selectedFilters.value.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>())
    }

    /**
     * Text fields in tree order: index 0 is the minimum and index 1 the maximum, as the loop above
     * uses them.
     */
    private fun priceField(activity: ComponentActivity, field: Int) =
        nodes(activity, merged = false).filter { SemanticsActions.SetText in it.config }[field]

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity, merged = true).first { text in textsOf(it) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Three 100 ms turns let the click's state change recompose before the next lookup.
        repeat(3) { idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep gives the filter fetch, which finishes off the main looper, time to post
        // its result.
        Thread.sleep(20)
    }

    private fun textsOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: ComponentActivity) = nodes(activity, merged = false).flatMap(::textsOf)

    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
}
