/*
 * Loads top reviews for the view model's current hotel into a flow of review states. It emits a
 * loading state first, then builds a score filter and fetches a single page from the provider API.
 * After that it emits either the reviews with their overall summary or an empty list with the
 * error. The loading state always comes before the result.
 */
package app.provider

import app.result.ApiResults
import app.search.HolidayDataSource
import kotlinx.coroutines.flow.FlowCollector
import provider.data.FilterSectionsBuilder
import provider.data.WithIconOnly
import provider.data.groupByKey
import jp.co.valvilio.travel.andro.common.utils.ProviderReviewSort
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star

private class ProviderReviewsFetchLambda(
    private val viewModel: ProviderDetailViewModel,
    private val repository: HolidayDataSource,
) : suspend (FlowCollector<ReviewState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ReviewState>) {
        collector.emit(value = ReviewLoading)
        val providerId = viewModel.hotelNo
        // Only the score options with code 4 or 5 are kept, so only reviews with those scores are
        // requested. Each option becomes a star-icon filter under the key "score" with its code as
        // a string, and groupByKey bundles them by that key.
        val filters = FilterSectionsBuilder.scoreOptions
            .filter {
                it.first == 4 || it.first == 5
            }
            .map {
                WithIconOnly(
                    title = MessageConstructable.Resource.StringResource(id = it.second),
                    filterKey = "score",
                    intCode = it.first.toString(),
                    icon = IconResource.ImageVector(
                        icon = Icons.Outlined.Star
                    )
                )
            }.groupByKey()
        // Requests only the first page, using offset 0 and limit 10, sorted by highest score and
        // then by latest date.
        val reviewResponse = repository
            .providerApiClient
            .fetchProviderReviews(
                providerId,
                offset = 0,
                limit = 10,
                filters = filters,
                sortOption = ProviderReviewSort.HighestScoreAndLatestDate
            )
        val reviewState = when (reviewResponse) {
            is ApiResults.Failure -> {
                // On failure the reviews list is explicitly empty, so no older reviews appear next
                // to the error.
                ReviewState(reviews = listOf(), errors = reviewResponse.error)
            }

            is ApiResults.Success -> {
                val response = reviewResponse.data
                // A null reviews list in the response becomes an empty list.
                ReviewState(reviews = response.reviews.orEmpty(), overall = response.overall)
            }
        }
        collector.emit(reviewState)
    }
}
