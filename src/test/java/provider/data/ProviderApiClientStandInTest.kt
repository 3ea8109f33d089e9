package provider.data

import app.result.ApiResults
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.AccommodationExperienceApiClientService
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.EnrollApiClientService
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService
import jp.co.valvilio.travel.andro.network.core.ProviderReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.TravelRakutenApiClientService
import jp.co.valvilio.travel.andro.network.core.YadoCouponApiClientService
import jp.co.valvilio.travel.andro.provider.data.PaymentCards
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private val noCache = object : CacheRepository {
        override suspend fun getCachedResponse(url: String, requestBody: String?): String? = null
        override suspend fun saveResponseToCache(url: String, requestBody: String?, response: String, cacheDurationMillis: Long) = Unit
        override suspend fun clearExpiredCache() = Unit
        override suspend fun clearCache() = Unit
    }

    private val client by lazy {
        // The stand-in answers every backend, so all eight services share one HTTP client.
        val http = HttpClient(CIO) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest { url("http://localhost:${server.port}") }
        }
        ProviderApiClient(ApiClientService(http, noCache), GalleryApiClientService(http, noCache), YadoCouponApiClientService(http, noCache),
            EnrollApiClientService(http, noCache), ProviderReviewApiClientService(http, noCache),
            AccommodationExperienceApiClientService(http, noCache), TravelRakutenApiClientService(http, noCache), DomesticApiClientService(http, noCache))
    }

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
