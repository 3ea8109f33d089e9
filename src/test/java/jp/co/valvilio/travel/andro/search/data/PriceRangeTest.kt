package jp.co.valvilio.travel.andro.search.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceRangeTest {
    private fun range(min: Float?, max: Float?) = BaseFilter.Filter.Standalone.PriceRange(minPrice = min, maxPrice = max)

    @Test
    fun parseDropsBoundsOutsideTheSliderAndKeepsAnInnerRange() {
        // The full slider (0 to 200000) counts as no price filter.
        assertFalse(range(0f, 200000f).isSelected())
        assertNull(range(-5f, 250000f).parse().maxPrice)
        // A maximum of 0 becomes 1, so "up to 0 yen" still filters.
        assertEquals(1f, range(null, 0f).parse().maxPrice)
        val inner = range(5000f, 15000f).parse()
        assertEquals(5000f, inner.minPrice)
        assertEquals(15000f, inner.maxPrice)
        assertTrue(inner.isSelected())
    }
}
