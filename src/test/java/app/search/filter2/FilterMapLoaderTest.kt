package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.Generic
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.PriceRange
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A new search keeps the top page's filters and the list page's, the list page's values winning on a shared parameter. */
class FilterMapLoaderTest {
    @Test
    fun listPageValuesReplaceTheTopPagesOnASharedParameter() = runBlocking {
        val selected = SelectedFiltersRepository()
        selected.setNewFilters(listOf(Generic("Onsen", "squeezeCondition", "onsen"), Generic("Breakfast", "roomCondition", "breakfast"),
            PriceRange(5000f, 200000f)), FilterPageType.TOP)
        selected.setNewFilters(listOf(Generic("Parking", "squeezeCondition", "parking")), FilterPageType.HOTEL_LIST_DATED)
        val loader = FilterMapLoader(FilterRequestUseCase(selected))

        // The open upper end of the price range sends no maxCharge.
        assertEquals(mapOf("squeezeCondition" to listOf("parking"), "roomCondition" to listOf("breakfast"), "minCharge" to listOf("5000")),
            loader.loadFilterMap(isDated = true, shouldIncludeTopFilters = true))
        assertEquals(mapOf("squeezeCondition" to listOf("parking")), loader.loadFilterMap(isDated = true, shouldIncludeTopFilters = false))
    }
}
