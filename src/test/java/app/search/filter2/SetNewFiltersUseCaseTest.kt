/*
 * Checks SetNewFiltersUseCase writing into SelectedFiltersRepository. A price range whose minimum
 * is above its maximum is stored with both ends at the minimum. A selection saved for the dated
 * hotel list also reads back for the undated list, while the bookmark list's dated page stays
 * unset.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SetNewFiltersUseCaseTest {
    private val onsen = BaseFilter.Filter.Standalone.Generic("温泉", "squeezeCondition", "onsen")

    @Test
    fun aMinimumAboveTheMaximumClosesTheRangeAndChildPagesTakeTheSelection() {
        val repository = SelectedFiltersRepository()
        // Minimum 30000 over maximum 10000: the assertions below expect 30000 at both ends, so the
        // minimum is kept and the maximum moves up to it.
        val reversed = BaseFilter.Filter.Standalone.PriceRange(minPrice = 30000f, maxPrice = 10000f)
        SetNewFiltersUseCase(repository).setNewFilters(listOf(onsen, reversed), FilterPageType.HOTEL_LIST_DATED)

        // The `!!` fails the test with a NullPointerException if nothing was stored for the page.
        val kept = repository.getSelectedFilters(FilterPageType.HOTEL_LIST_DATED)!!
        val range = kept.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().single()
        assertEquals(30000f, range.minPrice)
        assertEquals(30000f, range.maxPrice)
        // The list page's child types (the undated list, room and plan pages) take the same selection; the bookmark list keeps its own.
        assertEquals(kept, repository.getSelectedFilters(FilterPageType.HOTEL_LIST_UNDATED))
        assertNull(repository.getSelectedFilters(FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED))
    }
}
