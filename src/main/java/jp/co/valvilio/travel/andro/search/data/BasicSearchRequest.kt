/*
 * Carries a search request's check-in and check-out dates, room and guest counts, and a filter map
 * from keys to string lists. It is both kotlinx-serializable, with dates handled by
 * LocalDateSerializer, and an Android Parcelable with hand-written parceling. writeToParcel and
 * Creator.createFromParcel must use the same field order, so a change to one has to be mirrored in
 * the other.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.util.LinkedHashMap
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BasicSearchRequest(
    @Serializable(with = LocalDateSerializer::class)
    val checkInDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class)
    val checkOutDate: LocalDate?,
    val roomNum: Int,
    val adultNum: Int,
    val upClassNum: Int,
    val lowClassNum: Int,
    val infantWithMBNum: Int,
    val infantWithMNum: Int,
    val infantWithBNum: Int,
    val infantWithoutMBNum: Int,
    val filterRequest: Map<String, List<String>>
) : Parcelable {

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Dates go through writeSerializable, so a null date is written and later read back as
            // null.
            writeSerializable(checkInDate)
            writeSerializable(checkOutDate)
            writeInt(roomNum)
            writeInt(adultNum)
            writeInt(upClassNum)
            writeInt(lowClassNum)
            writeInt(infantWithMBNum)
            writeInt(infantWithMNum)
            writeInt(infantWithBNum)
            writeInt(infantWithoutMBNum)
            // The entry count goes ahead of the pairs so the reader knows how many key/list pairs
            // to consume; an empty map writes only 0.
            writeInt(filterRequest.size)
            filterRequest.forEach {
                writeString(it.key)
                writeStringList(it.value)
            }
        }
    }

    class Creator : Parcelable.Creator<BasicSearchRequest> {
        override fun createFromParcel(parcel: Parcel): BasicSearchRequest {
            with(parcel) {
                val checkInDate = readSerializable() as LocalDate?
                val checkOutDate = readSerializable() as LocalDate?
                val roomNum = readInt()
                val adultNum = readInt()
                val upClassNum = readInt()
                val lowClassNum = readInt()
                val infantWithMBNum = readInt()
                val infantWithMNum = readInt()
                val infantWithBNum = readInt()
                val infantWithoutMBNum = readInt()

                // This reads the count written before the filter entries, so it relies on every
                // earlier field having been read in write order.
                val size = parcel.readInt()
                // Entries are stored as read, without null checks on keys or values
                val filterRequest = LinkedHashMap<String?, List<String>?>(size)
                var i = 0
                // A count of 0 skips the loop and leaves an empty map, while a count of 2 reads
                // key, list, key, list; LinkedHashMap keeps that order.
                while (i != size) {
                    filterRequest[parcel.readString()] = parcel.createStringArrayList()
                    i++
                }
                @Suppress("UNCHECKED_CAST")
                return BasicSearchRequest(
                    checkInDate,
                    checkOutDate,
                    roomNum,
                    adultNum,
                    upClassNum,
                    lowClassNum,
                    infantWithMBNum,
                    infantWithMNum,
                    infantWithBNum,
                    infantWithoutMBNum,
                    filterRequest as Map<String, List<String>>
                )
            }
        }

        override fun newArray(size: Int): Array<BasicSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks up the
         * factory by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasicSearchRequest> = Creator()
    }
}
