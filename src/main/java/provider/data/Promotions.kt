/*
 * Serializable pair holding one HotelsList and one HotelsTop value.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Promotions(
    val hotelList: HotelsList,
    val hotelTop: HotelsTop
) {
    companion object
}
