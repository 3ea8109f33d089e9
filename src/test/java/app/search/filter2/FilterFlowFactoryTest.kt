package app.search.filter2

import testsupport.StandInClass
import testsupport.sessionManager
import app.auth.session2.UserRepositoryRef
import java.time.Clock
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.Generic
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.PriceRange
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients

/** A page's selected filters flow follows the choices, keeping only what the page still offers (stand-in server's filters). */
@RunWith(RobolectricTestRunner::class)
class FilterFlowFactoryTest : StandInClass() {
    @Test
    fun selectedFiltersFlowFollowsTheChoiceAndDropsWhatIsNotOffered() = runBlocking {
        val clock = Clock.systemUTC()
        val guest = UserRepositoryRef(sessionManager(clock).apply { logout(false) })
        val selected = SelectedFiltersRepository()
        val factory = FilterFlowFactory(selected, FilterRepository(SearchApiClient(AppClients.get().apiClientService())), SearchFilterOrderUseCase(), guest)
        val breakfast = Generic("Breakfast included", "meal", "breakfast")

        // A chosen meal and price range stay on the dated list page; a filter the page does not offer is dropped.
        SetNewFiltersUseCase(selected).setNewFilters(listOf(Generic("Gone", "meal", "gone"), breakfast, PriceRange(5000f, 200000f)),
            FilterPageType.HOTEL_LIST_DATED)
        assertEquals(listOf(PriceRange(5000f, null), breakfast), factory(FilterPageType.HOTEL_LIST_DATED).first())
        // The undated page has no price range.
        SetNewFiltersUseCase(selected).setNewFilters(listOf(breakfast, PriceRange(5000f, null)), FilterPageType.HOTEL_LIST_UNDATED)
        assertEquals(listOf(breakfast), factory(FilterPageType.HOTEL_LIST_UNDATED).first())
    }
}
