/*
 * Checks three StringUtils formatters: a grouped number with a prefix and a template, half-width
 * to full-width conversion, and four digits to hour and minute.
 */
package jp.co.valvilio.travel.andro.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    @Test
    fun formatsGroupedPriceWithPrefixAndConvertsToFullWidth() {
        assertEquals("JPY 12,345 yen", StringUtils.formatGroupedLongWithPrefix(12345L, "%s yen", "JPY "))
        assertEquals("\uff21\uff11", StringUtils.halfWidthToFullWidth("A1"))
        assertEquals("09:30", StringUtils.formatHourMinute("0930"))
    }
}
