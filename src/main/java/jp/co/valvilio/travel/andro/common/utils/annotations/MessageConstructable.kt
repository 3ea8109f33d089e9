package jp.co.valvilio.travel.andro.common.utils.annotations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import kotlin.Pair

/**
 * Describes a message without resolving it to a String yet.
 *
 * Our data types are, for this purpose:
 *
 * 1. Plain Strings
 * 2. Android `@StringRes` resources with some additional params for replacements
 * 3. Android `@PluralsRes` resources with quantity and some additional params for replacements
 *
 * The data we store in this model should transmit enough significance to the view that:
 *
 * a. Translations can be done in the view layer
 * b. Parameters can be accepted i.e. for resources and plurals id resources
 *
 * The message is resolved with a Context by [toStringConstant].
 */
sealed interface MessageConstructable : Parcelable {
    /**
     * Holds text that is already final; it is returned as is, with no Context lookup.
     */
    data class StringConstant(
        val value: String
    ) : MessageConstructable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        class Creator : Parcelable.Creator<StringConstant> {
            /**
             * The value is never written as null, so the !! holds for parcels made by
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = StringConstant(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<StringConstant?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringConstant> = Creator()
        }
    }

    sealed class Resource(
        open val paramsToReplace: List<Pair<String, Any>>
    ) : MessageConstructable, Parcelable {

        data class StringResource(
            @StringRes val resource: Int,
            override val paramsToReplace: List<Pair<String, Any>> = emptyList()
        ) : Resource(paramsToReplace) {

            override fun describeContents(): Int = 0

            /**
             * The write order must match Creator.createFromParcel: resource id, entry count, then
             * each entry.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(resource)
                dest.writeInt(paramsToReplace.size)
                paramsToReplace.forEach {
                    // Each Pair goes through Java serialization, so both of its values must be
                    // Serializable or the write fails.
                    dest.writeSerializable(it)
                }
            }

            class Creator : Parcelable.Creator<StringResource> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): StringResource {
                    val resource = parcel.readInt()
                    // The count written ahead of the entries says how many to read back; zero
                    // gives an empty list.
                    val size = parcel.readInt()

                    // Entries are read back as written, without type checks
                    val paramsToReplace: MutableList<Any?> = ArrayList(size)
                    repeat(size) {
                        paramsToReplace += parcel.readSerializable()
                    }
                    return StringResource(resource, paramsToReplace as List<Pair<String, Any>>)
                }

                override fun newArray(size: Int): Array<StringResource?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<StringResource> = Creator()
            }
        }

        data class PluralsResource(
            @PluralsRes val resource: Int,
            val quantity: Int,
            override val paramsToReplace: List<Pair<String, Any>> = emptyList()
        ) : Resource(paramsToReplace) {

            override fun describeContents(): Int = 0

            /**
             * The write order must match Creator.createFromParcel: resource id, quantity, entry
             * count, then each entry.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(resource)
                dest.writeInt(quantity)
                dest.writeInt(paramsToReplace.size)
                paramsToReplace.forEach {
                    dest.writeSerializable(it)
                }
            }

            class Creator : Parcelable.Creator<PluralsResource> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): PluralsResource {
                    val resource = parcel.readInt()
                    val quantity = parcel.readInt()
                    val size = parcel.readInt()

                    // Entries are read back as written, without type checks
                    val paramsToReplace: MutableList<Any?> = ArrayList(size)
                    repeat(size) {
                        paramsToReplace += parcel.readSerializable()
                    }
                    return PluralsResource(resource, quantity, paramsToReplace as List<Pair<String, Any>>)
                }

                override fun newArray(size: Int): Array<PluralsResource?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PluralsResource> = Creator()
            }
        }
    }
}
