package provider.data

import testsupport.StandInClass
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.PaymentCards
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients

/** The accommodation detail through the app's ProviderApiClient, answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProviderApiClientStandInTest : StandInClass() {
    /**
     * Lazy, so the client is built from the application Robolectric has set up for the running
     * test; AppClients.get builds a new set whenever that application changes.
     */
    private val client by lazy { AppClients.get().providerApiClient() }

    @Test
    fun detailOfAnAccommodationIsLoaded() = runBlocking {
        // The cast itself fails the test with a ClassCastException when anything other than
        // Success is returned.
        val detail = (client.fetchProviderDetail(1004) as ApiResults.Success).value
        assertEquals(1004L, detail.providerId)
        assertEquals("Ginza Grand", detail.providerName)
        assertEquals(3, detail.media.size)
        assertTrue(detail.paymentMethod.cards.contains(PaymentCards.VISA))
        assertTrue(detail.postalAddressLine.isNotEmpty())
    }

    @Test
    fun unknownAccommodationIsAClientError() = runBlocking {
        val error = (client.fetchProviderDetail(999999) as ApiResults.Failure).error
        assertEquals(404, (error as TravelError.Network.ClientRequestError<*>).code)
    }
}
