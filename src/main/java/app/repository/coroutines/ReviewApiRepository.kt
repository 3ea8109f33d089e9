package app.repository.coroutines

import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService

/**
 * The post-review API repository (binding 79) over the review and post-review entry services.
 * Written from the component's call; its request members (postReview, updateReview,
 * generateTitle, getReviewForm, setAnonymity) are called only by files still pending
 * (app.reviews2, reviews.UserInfoLoader) and join with them.
 */
class ReviewApiRepository(
    val reviewApiClientService: ReviewApiClientService,
    val postReviewEntryApiClientService: PostReviewEntryApiClientService,
)
