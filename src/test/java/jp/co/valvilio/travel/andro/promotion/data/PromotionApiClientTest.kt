/*
 * Calls PromotionApiClient.getCouponList against the StandInServer for one plan priced 10000 JPY,
 * with a one-night stay starting seven days from today. The tests check the usable coupons and the
 * discounted price on success, and how a 404 status reaches the caller on failure.
 */
package jp.co.valvilio.travel.andro.promotion.data

import testsupport.StandInClass
import app.result.ApiResults
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients

@RunWith(RobolectricTestRunner::class)
class PromotionApiClientTest : StandInClass() {
    private val client = PromotionApiClient(AppClients.get().apiClientService())

    private fun search(providerId: Long) = runBlocking {
        // The plan's price of 10000 JPY is the amount the coupon discount is applied to.
        val plan = CouponOfferPlan(1001001, "Room only", "R1001-1", Money(10000.0, "JPY"), 100, 1, null, null, null, null)
        client.getCouponList(providerId, LocalDate.now().plusDays(7), LocalDate.now().plusDays(8), 1, 2, null, null, listOf(plan))
    }

    @Test
    fun couponSearchReturnsTheCouponsThePlanPriceCanUse() {
        val result = search(1001)
        assertTrue(result.toString(), result is ApiResults.Success)
        val planCoupon = (result as ApiResults.Success).value.planCouponList.single()
        assertEquals(listOf("APP1000"), planCoupon.coupons.map { it.code })
        // The expected 9000 is 1000 below the plan's price of 10000.
        assertEquals(9000, planCoupon.discountedPrice.amount.toInt())
    }

    @Test
    fun unknownAccommodationBecomesAClientRequestErrorWithItsStatus() {
        // The server does not know provider id 999, so the test expects a 404 carried in a
        // ClientRequestError.
        val result = search(999)
        val error = (result as ApiResults.Failure).error
        assertTrue(error.toString(), error is TravelError.Network.ClientRequestError<*>)
        assertEquals(404, (error as TravelError.Network.ClientRequestError<*>).code)
    }
}
