/*
 * Lists the reviewer age brackets offered as review filter chips, each holding its label's string
 * resource; through FilterChipItem, filter code shows any entry via toMessage without knowing this
 * enum.
 */
package accommodation.status.model

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R

/**
 * Reviewer age bracket offered as a review filter (FilterSectionsBuilder); entries are those the callers name.
 */
enum class AgeBracket(@StringRes val titleRes: Int) : app.review.models.FilterChipItem {
    INFANT_AGES_0_TO_1(R.string.review_filter_age_bracket_infant_ages_0_to_1),
    TODDLER_AGES_2_TO_6(R.string.review_filter_age_bracket_toddler_ages_2_to_6),
    CHILD_AGES_7_TO_12(R.string.review_filter_age_bracket_child_ages_7_to_12),
    YOUNG_ADOLESCENT_AGES_13_TO_19(R.string.review_filter_age_bracket_young_adolescent_ages_13_to_19),
    ADULT_AGES_20_TO_39(R.string.review_filter_age_bracket_adult_ages_20_to_39),
    ADULT_AGES_40_TO_59(R.string.review_filter_age_bracket_adult_ages_40_to_59),
    ADULT_AGES_60_TO_69(R.string.review_filter_age_bracket_adult_ages_60_to_69),
    SENIOR_AGES_70_TO_79(R.string.review_filter_age_bracket_senior_ages_70_to_79),
    /**
     * UNKNOWN is declared last, so values() and ordinal place it after every age range.
     */
    UNKNOWN(R.string.review_filter_age_bracket_unknown),
;

    /**
     * Wraps only the resource id, so no Context is needed to build the chip's message.
     */
    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable = jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.Resource.StringResource(titleRes)
}
