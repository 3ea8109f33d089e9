/*
 * Describes one cancellation rule as a title, a description and a penalty type, and the type
 * defaults to NO_PENALTY when none is given. It parcels as three strings, with the type stored as
 * its enum constant name. createFromParcel rebuilds the type with PenaltyType.valueOf.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import provider.data.PenaltyType

@Serializable
class CancelPolicy(
    val title: String,
    val description: String,
    val type: PenaltyType = PenaltyType.NO_PENALTY
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelPolicy) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelPolicy(title=$title, description=$description, type=$type)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(description)
            // On the read side, valueOf needs this exact constant name. It throws
            // IllegalArgumentException for any string that names no constant.
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelPolicy> = object : Parcelable.Creator<CancelPolicy> {
            // Kotlin evaluates named arguments in the order written here, so this order must match
            // the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CancelPolicy(
                title = parcel.readString().orEmpty(),
                description = parcel.readString().orEmpty(),
                type = PenaltyType.valueOf(parcel.readString().orEmpty())
            )

            override fun newArray(size: Int) = arrayOfNulls<CancelPolicy?>(size)
        }
    }

    // endregion
}
