package provider.data

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.ApiClientService

/**
 * Accommodation endpoints on the API client (written from its callers: the detail loaders of the
 * provider screens). Errors come back as TravelError through BaseNetworkService.getEither.
 */
class ProviderApiClient(
    private val apiClientService: ApiClientService
) {
    /** The accommodation's basic information (overview and access tabs). */
    suspend fun fetchProviderDetail(hotelNo: Long): ApiResults<BasicInfo, TravelError> {
        val path = "/ds/providers/$hotelNo"
        return apiClientService.getEither<String, BasicInfo>(path)
    }
}
