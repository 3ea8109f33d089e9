/*
 * Lists review companion types, each tied to a string-resource title. As FilterChipItems, the
 * entries turn that title into a message through toMessage.
 */
package app.provider.review.type

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R

/**
 * Companion type of a review (ProviderReviewItem.companion, the review filter's companion options);
 * entries are those the callers name.
 */
enum class ProviderReviewProperty(@StringRes val titleRes: Int) : app.review.models.FilterChipItem {
    SOLO_TRAVEL(R.string.review_filter_companion_solo_travel),
    FRIENDS(R.string.review_filter_companion_friends),
    FAMILY(R.string.review_filter_companion_family),
    COUPLES(R.string.review_filter_companion_couples),
    BUSINESS(R.string.review_filter_companion_business),
    OTHER(R.string.review_filter_companion_other),
    UNKNOWN(R.string.review_filter_companion_unknown),
;

    /**
     * Wraps only the resource id in a StringResource message, so the string itself is not resolved
     * here.
     */
    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable = jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.Resource.StringResource(titleRes)
}
