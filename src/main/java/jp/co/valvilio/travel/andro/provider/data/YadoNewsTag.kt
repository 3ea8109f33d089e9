/*
 * Holds a news tag's id and name for kotlinx serialization and Android parcels, writing the id and
 * then the name and reading them back in that order.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class YadoNewsTag(
    val id: Int,
    val name: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YadoNewsTag> = object : Parcelable.Creator<YadoNewsTag> {
            override fun createFromParcel(parcel: Parcel): YadoNewsTag {
                // name is asserted non-null with !!, so a null string in the parcel throws here.
                return YadoNewsTag(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<YadoNewsTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
