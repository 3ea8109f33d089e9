package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.ReviewFilterNavArgs.ProviderReview.New")
data class ProviderReviewNewArgs(val providerId: String, val analyticPageName: String) : ProviderReviewArgs {
    /**
     * Fills analyticPageName with "Review_List_Condition"; decoding still requires both fields,
     * since the primary constructor has no defaults.
     */
    constructor(providerId: String) : this(
            providerId,
            "Review_List_Condition"
    )

    override fun toString() = "New(providerId=$providerId, analyticPageName=$analyticPageName)"
}
