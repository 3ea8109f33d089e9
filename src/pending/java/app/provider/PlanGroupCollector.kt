/*
 * Loads review media for the view model's hotel and emits a ReviewMediaGallery, or null when the
 * request fails. Nothing is emitted while the new reviews UI flag is off. Each review is expanded
 * once per media item into three lists, so entries at the same position refer to the same media.
 */
package app.provider

import com.google.android.gms.internal.measurement.L1_2
import kotlinx.coroutines.flow.FlowCollector

public class PlanGroupCollector(

    private val viewModel: ProviderDetailViewModel,

) {

    public suspend operator fun invoke(collector: FlowCollector<ReviewMediaGallery?>) {
        // Nothing is emitted while the new reviews UI is disabled
        if (!viewModel.showNewReviewsUI) {
            return
        }
        val hotelNo = viewModel.hotelNo.toString()
        val reviewMediaGallery = when (val result = viewModel.getProviderReviewMediaGalleryUseCase(0, 30, hotelNo)) {
            is ApiResults.Success<ReviewListResponse> -> {
                val items = result.data
                val total = items.total
                // Null contents are treated as no reviews, which gives an empty gallery with the
                // reported total.
                val contents = items.contents ?: emptyList()
                val reviewWithMediaList = contents.flatMap { review ->
                    review.media.orEmpty().map { media ->
                        MediaWithReview(L1_2.z(media), review)
                    }
                }
                val mediaList = contents.flatMap { review ->
                    review.media.orEmpty().map { media -> L1_2.z(media) }
                }
                // Each copy keeps only one media item and has isAnonymous forced to false; e.g. a
                // review with 3 media yields 3 copies.
                val reviewList = contents.flatMap { review ->
                    review.media.orEmpty().map { media ->
                        review.copy(isAnonymous = false, media = listOf(media))
                    }
                }
                ReviewMediaGallery(total, reviewWithMediaList, mediaList, reviewList)
            }
            is ApiResults.Failure -> null
        }
        collector.emit(reviewMediaGallery)
    }

}
