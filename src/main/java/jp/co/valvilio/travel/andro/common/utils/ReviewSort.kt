/*
 * Lists the review sort choices with their label string resources, serializable and parcelable
 * like the other sort enums.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class ReviewSort(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    RECOMMENDED(R.string.yado_detail_sort_recommend),
    LATEST(R.string.review_sort_date_desc_more),
    HIGHEST_REVIEW_SCORE(R.string.review_sort_score_desc),
    LOWEST_REVIEW_SCORE(R.string.review_sort_score_asc),
    /**
     * Holds -1 in place of a string resource ID, unlike the four entries above it.
     */
    MY_REVIEW_PAGE(-1)
}
