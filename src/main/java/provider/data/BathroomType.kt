package provider.data

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Written from its callers (room models of the provider and booking-step APIs): the values they name.
 * [nameResId] is RoomFeatureItems' (the bathroom row's label).
 */
@Serializable
enum class BathroomType(@StringRes val nameResId: Int) {
    BATH_TOILET(R.string.bathroom_type_bath_toilet),
    SHOWER_TOILET(R.string.bathroom_type_shower_toilet),
    BATH(R.string.bathroom_type_bath),
    SHOWER(R.string.bathroom_type_shower),
    TOILET(R.string.bathroom_type_toilet),
    NO_BATH_TOILET(R.string.roomBathNone),
    // No bathroom type to show (ProviderRoomFeatures skips its tag).
    EMPTY(R.string.roomBathNone),
}
