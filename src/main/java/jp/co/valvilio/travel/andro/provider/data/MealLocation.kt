/*
 * Holds optional lists of breakfast and dinner locations, both null by default, with value
 * equality and Parcelable support. The two lists parcel as string lists, breakfast first.
 * OtherFacilitiesAndServices embeds this class inside its own parcel.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class MealLocation(
    val breakfast: List<String>? = null,
    val dinner: List<String>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealLocation) return false

        if (breakfast != other.breakfast) return false
        if (dinner != other.dinner) return false

        return true
    }

    override fun hashCode(): Int {
        // Null lists add 0, so MealLocation() hashes to 0.
        var result = breakfast?.hashCode() ?: 0
        result = 31 * result + (dinner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MealLocation(breakfast=$breakfast, dinner=$dinner)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(breakfast)
        dest.writeStringList(dinner)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealLocation> = object : Parcelable.Creator<MealLocation> {
            // Each list is read into a fresh ArrayList in the order it was written.
            // OtherFacilitiesAndServices reads this straight out of its own parcel, so the reads
            // here must stay in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel) = MealLocation(
                breakfast = ArrayList<String>().apply { parcel.readStringList(this) },
                dinner = ArrayList<String>().apply { parcel.readStringList(this) }
            )

            override fun newArray(size: Int): Array<MealLocation?> = arrayOfNulls(size)
        }
    }
    // endregion
}
