/*
 * Holds one search party: the room count, the adult count and six separate child-category counts.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code and Serializable generates the kotlinx serializer, so
 * neither needs updating by hand when fields change.
 */
@Parcelize
@Serializable
data class Guests(
    val nRooms: Int,
    val nAdults: Int,
    val nHighElementaryStudent: Int,
    val nLowElementaryStudent: Int,
    val nKidsMealFuton: Int,
    val nKidsMealOnly: Int,
    val nKidsFutonOnly: Int,
    val nKidsNone: Int,
) : Parcelable {
    // One room with one adult and no children
    constructor() : this(1, 1, 0, 0, 0, 0, 0, 0)
}
