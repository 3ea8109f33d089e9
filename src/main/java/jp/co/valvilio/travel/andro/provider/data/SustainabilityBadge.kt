package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Sustainability badge of the accommodation. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class SustainabilityBadge : Parcelable {
    TWO_STARS;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityBadge> = object : Parcelable.Creator<SustainabilityBadge> {
            override fun createFromParcel(parcel: Parcel): SustainabilityBadge = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SustainabilityBadge?> = arrayOfNulls(size)
        }
    }
}
