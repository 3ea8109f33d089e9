/*
 * Lists the provider review sort choices; each entry supplies the label string resource that
 * SortOrderBasis requires, and the enum can be serialized or parcelled.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class ProviderReviewSort(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    LatestDate(R.string.review_sort_date_desc_more),
    HighestScoreAndLatestDate(R.string.review_sort_score_desc_more),
    LowestScoreAndLatestDate(R.string.review_sort_score_asc_more);
}
