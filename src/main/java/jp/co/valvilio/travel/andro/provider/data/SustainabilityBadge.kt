package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Sustainability badge of the accommodation. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class SustainabilityBadge : Parcelable {
    TWO_STARS;

    /** The badge's grade beside the section's prefix (SustainabilityBadgeContent; chosen: the number of stars). */
    val label: String
        get() = when (this) {
            TWO_STARS -> "2"
        }

    /** The badge's certification line (SustainabilityBadgeContent): the old detail's SDGs text for the same grade. */
    @get:StringRes
    val badgeResID: Int
        get() = when (this) {
            TWO_STARS -> R.string.sdgsCertTwoStar
        }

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
