/*
 * Holds a search centre, as longitude and latitude, and a search radius. It is serializable with
 * kotlinx and can be passed through Android Parcels.
 */
package jp.co.valvilio.travel.andro.location.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SearchableArea(
    val longitude: Double,
    val latitude: Double,
    val searchRadius: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
        dest.writeDouble(searchRadius)
    }

    class Creator : Parcelable.Creator<SearchableArea> {
        override fun createFromParcel(parcel: Parcel): SearchableArea {
            // Arguments are read in the order writeToParcel wrote them (longitude, latitude,
            // radius), so reordering either side silently swaps the values.
            return SearchableArea(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SearchableArea?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchableArea> = Creator()
    }
}
