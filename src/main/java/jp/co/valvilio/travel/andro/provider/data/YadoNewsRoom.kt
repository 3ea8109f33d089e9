/*
 * Holds one room entry of a news item for kotlinx serialization and Android parcels. The six
 * fields are written and read back in the same fixed order, code through imageUrl, so both sides
 * must change together.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class YadoNewsRoom(
    val code: String,
    val name: String,
    val priceCondition: String,
    val unit: String,
    val price: Double,
    val imageUrl: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(name)
            writeString(priceCondition)
            writeString(unit)
            writeDouble(price)
            writeString(imageUrl)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YadoNewsRoom> = object : Parcelable.Creator<YadoNewsRoom> {
            override fun createFromParcel(parcel: Parcel): YadoNewsRoom {
                // Only imageUrl may come back null; the four earlier strings are asserted with !!
                // and throw if the parcel holds null there.
                return YadoNewsRoom(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<YadoNewsRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
