package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments of the review filter screen opened from an accommodation's reviews (CustomFilter.data):
 * [ProviderReviewNewArgs] or [ProviderReviewOldArgs], under the sealed name CustomFilter's serializer gives.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.ReviewFilterNavArgs.ProviderReview")
sealed interface ProviderReviewArgs
