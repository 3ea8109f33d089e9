/*
 * Holds one plan entry of a news item, with a price and an optional sale plan, for kotlinx
 * serialization and Android parcels. writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order, so any field change must touch both sides.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import kotlinx.serialization.Serializable

@Serializable
data class YadoNewsPlan(
    val id: Int?,
    val name: String,
    val priceCondition: String,
    val unit: String,
    val price: Double,
    val imageUrl: String?,
    val salePlan: SalePlan?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A nullable id is written as a presence flag followed by the value
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
            writeString(priceCondition)
            writeString(unit)
            writeDouble(price)
            writeString(imageUrl)
            // A null salePlan is still written and comes back as null through readParcelable.
            writeParcelable(salePlan, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YadoNewsPlan> = object : Parcelable.Creator<YadoNewsPlan> {
            override fun createFromParcel(parcel: Parcel): YadoNewsPlan {
                // A leading 0 gives a null id and no further int is read; any other flag means the
                // id follows. The three non-null strings are asserted with !! and throw if the
                // parcel holds null there.
                return YadoNewsPlan(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readParcelable(SalePlan::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<YadoNewsPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
