/*
 * Checks SearchConditionsValidator on default search conditions and on variants with a check-out
 * before or on the check-in day or with no adults. It also checks the charge-range rule, where 0
 * on the upper side stands for an open bound.
 */
package jp.co.valvilio.travel.andro.beans.validator

import java.util.Calendar
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchConditionsValidatorTest {
    @Test
    fun defaultConditionsPassAndBadStaysOrGuestsFail() {
        val ok = SearchConditionsUtil.createDefaultConditions(null)
        assertTrue(SearchConditionsValidator(ok).validateForSearch())
        // The defaults span one night.
        assertEquals(1, SearchConditionsUtil.getNightCount(ok))

        val reversed = SearchConditionsUtil.createDefaultConditions(null)
        // Check-out two days before check-in; check-in is cloned so the two stay separate objects.
        reversed.checkOut = (reversed.checkIn.clone() as Calendar).apply { add(Calendar.DATE, -2) }
        assertFalse(SearchConditionsValidator(reversed).validateForSearch())

        val sameDay = SearchConditionsUtil.createDefaultConditions(null)
        // Same day means zero nights, which fails.
        sameDay.checkOut = sameDay.checkIn.clone() as Calendar
        assertFalse(SearchConditionsValidator(sameDay).validateForSearch())

        val noAdults = SearchConditionsUtil.createDefaultConditions(null)
        noAdults.adultNum = 0
        assertFalse(SearchConditionsValidator(noAdults).validateForSearch())
    }

    @Test
    fun chargeRangeMustBeOrderedUnlessOneSideIsOpen() {
        assertTrue(SearchConditionsValidator.isValidCharge(5000, 10000))
        assertTrue(SearchConditionsValidator.isValidCharge(10000, 0))
        assertFalse(SearchConditionsValidator.isValidCharge(15000, 5000))
        // Fails although the upper side is open, so order is not the only rule isValidCharge
        // checks.
        assertFalse(SearchConditionsValidator.isValidCharge(1234, 0))
    }
}
