/*
 * Lists the news sort choices with their label string resources, serializable and parcelable.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class YadoNewsSortOrder(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    DISPLAY_DESC(R.string.yado_news_sort_display_desc),

    DISPLAY_ASC(R.string.yado_news_sort_display_asc),

    /**
     * Holds -1 in place of a string resource ID, unlike the two display-order entries.
     */
    PINNED_DISPLAY_DESC(-1)
}
