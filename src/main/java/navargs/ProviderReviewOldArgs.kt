/*
 * Serializable navigation argument for a provider review list filtered by a set of months, along
 * with an analytics page name.
 */
package navargs

import java.time.Month
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.ReviewFilterNavArgs.ProviderReview.Old")
data class ProviderReviewOldArgs(val activatedMonths: Set<Month>, val analyticPageName: String) : ProviderReviewArgs {
    /**
     * Supplies "Review_List_Condition" as the page name; an empty month set is passed through
     * unchecked.
     */
    constructor(activatedMonths: Set<Month>) : this(
            activatedMonths,
            "Review_List_Condition"
    )

    /**
     * The set prints by its own toString, e.g. activatedMonths=[JANUARY, MARCH].
     */
    override fun toString() = "Old(activatedMonths=$activatedMonths, analyticPageName=$analyticPageName)"
}
