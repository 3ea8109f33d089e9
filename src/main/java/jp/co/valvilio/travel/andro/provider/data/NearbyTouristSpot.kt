/*
 * Pairs a tourist spot name with a category, which defaults to UNKNOWN, and gives it value
 * equality and Parcelable support. The parcel holds the name string, followed by whatever
 * NearbyTouristSpotCategory writes for itself. createFromParcel reads them back in that order
 * through the category's CREATOR.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class NearbyTouristSpot(
    val name: String,
    val category: NearbyTouristSpotCategory = NearbyTouristSpotCategory.UNKNOWN
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NearbyTouristSpot) return false

        if (name != other.name) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "NearbyTouristSpot(name=$name, category=$category)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            // The category is written after the name, so its CREATOR must run only after the name
            // string has been read.
            category.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyTouristSpot> = object : Parcelable.Creator<NearbyTouristSpot> {
            // Named arguments run in the order written, which keeps the name read ahead of the
            // category as the parcel requires.
            override fun createFromParcel(parcel: Parcel) = NearbyTouristSpot(
                name = parcel.readString().orEmpty(),
                category = NearbyTouristSpotCategory.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<NearbyTouristSpot?>(size)
        }
    }

    // endregion
}
