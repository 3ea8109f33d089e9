/*
 * Models search suggestions as a sealed family that can be decoded from JSON and passed between
 * Android components as Parcelables. The JSON "category" value picks the subtype by its
 * SerialName, and each subtype adds its own locating data to the shared suggestion text and
 * prefecture. Because the interface is sealed, a when over it can cover all six kinds without an
 * else branch.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcelable
import jp.co.valvilio.travel.andro.location.data.SearchableArea
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("category")
sealed interface SearchSuggestion : Parcelable {

    val suggestion: String
    val prefecture: String

    @Parcelize
    @Serializable
    @SerialName("AREA")
    data class Area(
        override val suggestion: String,
        override val prefecture: String,
        val pathId: String
    ) : SearchSuggestion, Parcelable

    @Parcelize
    @Serializable
    @SerialName("ONSEN")
    data class Onsen(
        override val suggestion: String,
        override val prefecture: String,
        val pathId: String,
        val onsenCode: String
    ) : SearchSuggestion, Parcelable


    /**
     * Spot, Station and Airport locate by a nested SearchableArea rather than by a pathId.
     */
    @Parcelize
    @Serializable
    @SerialName("SPOT")
    data class Spot(
        override val suggestion: String,
        override val prefecture: String,
        val searchArea: SearchableArea
    ) : SearchSuggestion, Parcelable


    @Parcelize
    @Serializable
    @SerialName("HOTEL")
    data class Hotel(
        override val suggestion: String,
        override val prefecture: String,
        val providerId: Long
    ) : SearchSuggestion, Parcelable

    @Parcelize
    @Serializable
    @SerialName("STATION")
    data class Station(
        override val suggestion: String,
        override val prefecture: String,
        val searchArea: SearchableArea,
        val stationNo: Int
    ) : SearchSuggestion, Parcelable

    @Parcelize
    @Serializable
    @SerialName("AIRPORT")
    data class Airport(
        override val suggestion: String,
        override val prefecture: String,
        val searchArea: SearchableArea,
        val landmark: String,
    ) : SearchSuggestion, Parcelable
}
