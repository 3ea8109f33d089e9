/*
 * Calls the provider API and reshapes its success payloads: guide articles become UI items joined
 * to their OGP image, and the landing response is cut down to its common hometown tax part, while
 * a Failure keeps its error.
 */
package app.search

import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.HometownTaxLandingResponse
import provider.data.ProviderApiClient
import provider.data.TravelGuideArticle
import provider.data.TravelGuideArticleUIData

class HolidayDataSource(
    private val providerApiClient: ProviderApiClient,
) {
    /**
     * Missing data gives an empty list, an item with no matching included entry gets a null
     * ogpImage, and a missing title or alias becomes an empty string.
     */
    suspend fun loadHolidayItems(pathId: String): Result2 {
        return when (val result = providerApiClient.getTravelGuideArticles(pathId)) {
            is Success -> {
                val holidayItems = (result.a as TravelGuideArticle).let { response ->
                    response.data?.map { item ->
                        val image = response.included?.find {
                            // Picks the first included entry whose id equals the item's OGP image
                            // reference.
                            it.id == item.relationships?.fieldOgpImage?.data?.id.orEmpty()
                        }
                        TravelGuideArticleUIData(
                            id = item.id,
                            title = item.attributes?.title.orEmpty(),
                            alias = item.attributes?.path?.alias.orEmpty(),
                            ogpImage = image?.attributes?.imageStyleUri?.ogp,
                        )
                    }.orEmpty()
                }
                Success(holidayItems)
            }
            is Failure -> Failure(result.a as TravelError)
        }
    }

    suspend fun loadHolidayDays(): Result2 {
        return when (val result = providerApiClient.getHometownTaxLanding()) {
            is Success -> Success(((result.a as HometownTaxLandingResponse).hometownTaxCommon))
            is Failure -> result
        }
    }
}
