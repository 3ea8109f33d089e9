/*
 * Lists the plan sort choices, each tied to the string resource that labels it, and can be
 * serialized with kotlinx or written to a Parcel.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class PlanSortOrder(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    PLAN_RECOMMEND(R.string.yado_detail_sort_recommend),
    PLAN_CHARGE_ASC(R.string.yado_detail_sort_room_charge_asc),
    PLAN_CHARGE_DESC(R.string.yado_detail_sort_room_charge_desc)
}
