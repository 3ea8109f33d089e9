/*
 * Lists the general sort choices, each paired with a label string resource, serializable and
 * parcelable.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class SortOrder(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    STANDARD(R.string.yado_detail_sort_recommend),
    ROOM_CHARGE_ASC(R.string.yado_detail_sort_room_charge_asc),
    ROOM_CHARGE_DESC(R.string.yado_detail_sort_room_charge_desc),
    EVALUATE(R.string.yado_detail_sort_rating_desc),
    /**
     * Holds -1 in place of a string resource ID, unlike the four label-backed entries.
     */
    GEO_LOCATION(-1)
}
