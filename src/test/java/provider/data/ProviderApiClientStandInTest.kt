package provider.data

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.PaymentCards
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInServer

/** The accommodation detail through the app's ProviderApiClient, answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProviderApiClientStandInTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() { server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            // startForApp points the Local environment at the server; later tests in this JVM must not see it.
            StandInServer.clearAppSetting()
        }
    }

    private val client by lazy { AppClients.get().providerApiClient() }

    @Test
    fun detailOfAnAccommodationIsLoaded() = runBlocking {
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
