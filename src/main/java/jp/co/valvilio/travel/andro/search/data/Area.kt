/*
 * Models a tree of areas, each with a path id, a name and an optional child list, and is
 * serializable with kotlinx.serialization and parcelable by hand. writeToParcel writes children
 * depth first, and createFromParcel rebuilds them in that same order.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Area(
    val pathId: String,
    val name: String,
    val areas: List<Area>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {
            override fun createFromParcel(parcel: Parcel): Area = Area(
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> MutableList(parcel.readInt()) { createFromParcel(parcel) }
                },
            )

            override fun newArray(size: Int): Array<Area?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(pathId)
        writeString(name)

        when (areas) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(areas.size)

                areas.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
