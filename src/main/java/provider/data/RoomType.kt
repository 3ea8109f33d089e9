package provider.data

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Written from its callers (room models of the provider and booking-step APIs): the values they name.
 * [nameResId] and [bedSingleTypes] are RoomFeatureItems' (the room type row: its label, and the bed icon for
 * the bed rooms; the others take the default icon).
 */
@Serializable
enum class RoomType(@StringRes val nameResId: Int) {
    JAPANESE(R.string.room_type_japanese),
    WESTERN(R.string.room_type_western),
    JAPANESE_WESTERN(R.string.room_type_japanese_western),
    SINGLE(R.string.room_type_single),
    DOUBLE(R.string.room_type_double),
    TWIN(R.string.room_type_twin),
    TRIPLE(R.string.room_type_triple),
    QUAD(R.string.room_type_quad),
    SUITE(R.string.room_type_suite),
    UNKNOWN(R.string.room_type_unknown);

    companion object {
        /** Room types with beds (the bed icon). */
        val bedSingleTypes: Set<RoomType> = setOf(WESTERN, SINGLE, DOUBLE, TWIN, TRIPLE, QUAD)
    }
}
