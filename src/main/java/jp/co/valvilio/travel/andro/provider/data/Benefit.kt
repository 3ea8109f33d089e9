/*
 * Holds a titled benefit with an optional description and supports both kotlinx serialization and
 * Android parceling. Equality, hashing and toString use both fields. The parcel form is the two
 * strings in field order, and createFromParcel reads them back in that same order.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class Benefit(
    val title: String,
    val description: String?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Benefit) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null description adds 0, so Benefit("A", null) hashes to 31 * 65 = 2015.
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Benefit(title=$title, description=$description)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {
            // Reads must follow the order used in writeToParcel. The title is never written as
            // null, so orEmpty only satisfies the non-null type.
            override fun createFromParcel(parcel: Parcel): Benefit {
                return Benefit(
                    title = parcel.readString().orEmpty(),
                    description = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<out Benefit?> {
                return arrayOfNulls(size)
            }
        }
    }
    // endregion
}
