package accommodation.status.model

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R

/**
 * Reviewer gender offered as a review filter (FilterSectionsBuilder); entries are those the callers name.
 */
enum class Gender(@StringRes val titleRes: Int) : app.review.models.FilterChipItem {
    MALE(R.string.review_filter_gender_male),
    FEMALE(R.string.review_filter_gender_female),
    NOT_SURE(R.string.review_filter_gender_not_sure),
    UNKNOWN(R.string.review_filter_gender_unknown),
;

    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable = jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.Resource.StringResource(titleRes)
}
