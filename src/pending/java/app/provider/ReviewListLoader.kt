/*
 * Loads one page of reviews for the view model's hotel and chooses the source by request type. A
 * sort request splits its filter list by type into sets and calls the multi-task holder. A fetch
 * request groups its filters by key and calls the data source's api. On success, each branch
 * publishes the total count on the view model before returning the mapped items. A failure is
 * returned as it is, and nothing is emitted.
 */
package app.provider

import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.AvailableMonth
import app.review.models.CancellationOption
import app.review.models.Gender2
import app.review.models.Keyword
import app.review.models.MealOption
import app.review.models.ReviewReply
import app.review.models.Topic
import app.search.HolidayDataSource
import app.dispatch4.MultiTaskHolder
import app.core.groupByKey
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import Dd.ReviewListRequestFrom

class ReviewListLoader(
    private val viewModel: ProviderDetailViewModel,
    private val reviewRepository: HolidayDataSource,
    private val reviewUseCase: MultiTaskHolder,
) {
    /**
     * page and pageSize pass through unchanged, and the type of parameter alone decides which
     * source is queried.
     */
    suspend operator fun invoke(page: Int, pageSize: Int, parameter: ReviewRequest): ApiResult<List<Any>> =
        when (parameter) {
            is ReviewSortRequest -> {
                // The use case takes the hotel number as a String, while the fetch branch below
                // passes it unconverted.
                val hotelNo = viewModel.hotelNo.toString()
                // Keyword, Topic and AvailableMonth filters are reduced to their text, and toSet
                // drops duplicates; for example, two Keyword filters both reading spa become the
                // single entry spa.
                val keywords = parameter.filters.filterIsInstance<Keyword>().map { it.text }.toSet()
                val topicNames = parameter.filters.filterIsInstance<Topic>().map { it.topicName }.toSet()
                val reservingMonths = parameter.filters.filterIsInstance<AvailableMonth>().map { it.text }.toSet()
                // The remaining filter kinds are passed on as whole objects, each deduplicated
                // into its own set.
                val reviewReplies = parameter.filters.filterIsInstance<ReviewReply>().toSet()
                val amenityOptions = parameter.filters.filterIsInstance<AmenityOption>().toSet()
                val cancellationPolicies = parameter.filters.filterIsInstance<CancellationOption>().toSet()
                val mealOptions = parameter.filters.filterIsInstance<MealOption>().toSet()
                val ageGroups = parameter.filters.filterIsInstance<AgeGroup>().toSet()
                val gender = parameter.filters.filterIsInstance<Gender2>().toSet()

                // topicId is always null on this path, and from is fixed to the provider review
                // source.
                when (
                    val result = reviewUseCase.invoke(
                        page = page,
                        limit = pageSize,
                        from = ReviewListRequestFrom.PROVIDER_REVIEW,
                        sort = parameter.sortOrder,
                        topicId = null,
                        hotelNo = hotelNo,
                        keywords = keywords,
                        topicNames = topicNames,
                        reservingMonths = reservingMonths,
                        reviewReplies = reviewReplies,
                        amenityOptions = amenityOptions,
                        cancellationPolicies = cancellationPolicies,
                        mealOptions = mealOptions,
                        ageGroups = ageGroups,
                        gender = gender,
                    )
                ) {
                    is Failure -> result
                    is Success -> {
                        // Update total count
                        viewModel.totalCountFlow.emit(result.data.total)
                        // The total is emitted even when contents is null, in which case the page
                        // comes back as an empty Success list.
                        Success(
                            result.data.contents.orEmpty().map {
                                ReviewEntryItem(it)
                            },
                        )
                    }
                }
            }
            is ReviewFetchRequest -> {
                when (
                    val result = reviewRepository.api.getProviderReviews(
                        hotelNo = viewModel.hotelNo,
                        page = page,
                        pageSize = pageSize,
                        reviewSort = parameter.filters.groupByKey(),
                        reviewSortKey = parameter.sortOrder,
                    )
                ) {
                    is Failure -> result
                    is Success -> {
                        // Update total count and overall data
                        viewModel.totalCountFlow.emit(result.data.total)
                        // Only the fetch branch publishes the overall data; the sort branch leaves
                        // overallFlow untouched.
                        viewModel.overallFlow.emit(result.data.overall)
                        Success(
                            result.data.reviews
                                .orEmpty()
                                .map {
                                    // Each review is wrapped as a ProviderPlanItem, and the
                                    // List<Any> return type lets both branches share one result
                                    // type.
                                    ProviderPlanItem(it)
                                },
                        )
                    }
                }
            }
        }
}
