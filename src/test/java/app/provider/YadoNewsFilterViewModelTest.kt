package app.provider

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.provider.YadoNewsFilterViewModel.YadoNewsFilterState
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.core.AccommodationExperienceApiClientService
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.network.core.EnrollApiClientService
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService
import jp.co.valvilio.travel.andro.network.core.ProviderReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.TravelRakutenApiClientService
import jp.co.valvilio.travel.andro.network.core.YadoCouponApiClientService
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ProviderApiClient
import provider.data.ReservationCache
import standin.StandInServer

/** The news filter's view model loads the accommodation's news tags from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class YadoNewsFilterViewModelTest {
    private val noCache = object : CacheRepository {
        override suspend fun getCachedResponse(url: String, requestBody: String?): String? = null
        override suspend fun saveResponseToCache(url: String, requestBody: String?, response: String, cacheDurationMillis: Long) = Unit
        override suspend fun clearExpiredCache() = Unit
        override suspend fun clearCache() = Unit
    }

    @Test
    fun newsTagsAreLoadedWithTheirCounts() {
        val server = StandInServer.startForApp()
        try {
            val http = HttpClient(CIO) {
                expectSuccess = true
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
                defaultRequest { url("http://localhost:${server.port}") }
            }
            val client = ProviderApiClient(ApiClientService(http, noCache), GalleryApiClientService(http, noCache), YadoCouponApiClientService(http, noCache),
                EnrollApiClientService(http, noCache), ProviderReviewApiClientService(http, noCache),
                AccommodationExperienceApiClientService(http, noCache), TravelRakutenApiClientService(http, noCache), DomesticApiClientService(http, noCache))
            val viewModel = YadoNewsFilterViewModel(1004, ReservationCache(), GetYadoNewsFilterUseCase(client))

            // filterUiState is shared lazily: a collector (as the screen's collectAsState) starts the load.
            var state: YadoNewsFilterState = viewModel.filterUiState.value
            val job = viewModel.viewModelScope.launch { viewModel.filterUiState.collect { state = it } }
            val deadline = System.currentTimeMillis() + 10_000
            while (state == YadoNewsFilterState.Loading && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            job.cancel()
            // Ginza Grand: one campaign item and one item per facility (wifi, restaurant, spa)
            val tags = (state as YadoNewsFilterState.Loaded).filters!!
            assertEquals(listOf("Campaign" to 1, "Facilities" to 3), tags.map { it.tag.name to it.linkedYadoNewsCount })
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
