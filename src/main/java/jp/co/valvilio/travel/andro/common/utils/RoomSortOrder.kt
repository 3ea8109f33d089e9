/*
 * Lists the room sort choices, each with the string resource for its label, and can be serialized
 * with kotlinx or written to a Parcel.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class RoomSortOrder(@StringRes override val textRes: Int) : SortOrderBasis, Parcelable {
    ROOM_CHARGE_ASC(R.string.yado_detail_sort_room_charge_asc),
    ROOM_CHARGE_DESC(R.string.yado_detail_sort_room_charge_desc),
    ROOM_SIZE_DESC(R.string.yado_detail_sort_room_size_desc)
}
