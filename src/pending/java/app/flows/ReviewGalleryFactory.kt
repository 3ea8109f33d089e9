/*
 * Builds a ReviewGalleryViewModel by hand from a ProviderScope instead of through Hilt. invoke
 * pulls each dependency from the scope's switchingProvider and its component. It then passes the
 * three constructor values ahead of them, in the constructor's order.
 */
package app.flows

import app.review.edit.ApiClient
import app.di.ProviderScope
import app.di.UseCaseProvider
import app.review.UserInfoFetcher
import kotlin.jvm.functions.Function1
import mediagallery.ChipFilterState
import app.remoteconfig.FirebaseRemoteConfigRepository

/**
 * ReviewGalleryViewModel を依存性を解決して生成するファクトリー
 */
class ReviewGalleryFactory(
    private val mediaPageId: ChipFilterState,
    private val reviewId: Long,
    private val initialPageNumber: Int
) : Function1<ProviderScope, ReviewGalleryViewModel> {
    /**
     * Each call creates fresh use case and fetcher objects; nothing is cached between calls.
     */
    override fun invoke(factory: ProviderScope): ReviewGalleryViewModel {
        // Most dependencies come through this provider.
        val useCaseProvider: UseCaseProvider = factory.switchingProvider.useCaseProvider
        val loginUseCase = useCaseProvider.provideSessionUseCase()
        // The provider returns an untyped value; if it is not an ApiClient, this cast throws.
        val apiClient = useCaseProvider.component.apiClientProvider.get() as ApiClient
        // createSearchRequests is called here and again for getUserInfoUseCase, so the two receive
        // separate results.
        val getProviderReviewMediaGalleryUseCase = UserInfoFetcher(useCaseProvider.component.createSearchRequests(), apiClient)
        // Passed as updateReviewLikeStatusUseCase below.
        val updateReviewLikeStatusUseCase = useCaseProvider.provideUserAccountUseCase()
        // Passed as reportReviewUseCase below.
        val reportReviewUseCase = useCaseProvider.provideUserSessionUseCase()
        // Throws if the provider yields another type.
        val firebaseRemoteConfigRepository =
            factory.switchingProvider.component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository
        // Taken from the scope's component, not from useCaseProvider.
        val getUserInfoUseCase = factory.switchingProvider.component.createSearchRequests()

        // Positional arguments must follow the constructor: the three assisted values first, then
        // the dependencies in declared order.
        return ReviewGalleryViewModel(
            mediaPageId,
            reviewId,
            initialPageNumber,
            loginUseCase,
            getProviderReviewMediaGalleryUseCase,
            updateReviewLikeStatusUseCase,
            reportReviewUseCase,
            firebaseRemoteConfigRepository,
            getUserInfoUseCase
        )
    }
}
