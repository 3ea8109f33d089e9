package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Category of a tourist spot near the accommodation. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class NearbyTouristSpotCategory : Parcelable {
    SCENERY, ONSEN, ENTERTAINMENT, SHOP, UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyTouristSpotCategory> = object : Parcelable.Creator<NearbyTouristSpotCategory> {
            override fun createFromParcel(parcel: Parcel): NearbyTouristSpotCategory = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<NearbyTouristSpotCategory?> = arrayOfNulls(size)
        }
    }
}
