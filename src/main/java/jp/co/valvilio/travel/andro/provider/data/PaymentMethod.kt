/*
 * Describes a payment option: the accepted cards, whether it is available, and optional texts for
 * card handling and for point and mileage accumulation. It has value equality and Parcelable
 * support. The parcel starts with a card count and then each PaymentCards as written by its own
 * writeToParcel, followed by the availability flag as an int and the three nullable strings.
 * createFromParcel reads the cards first, then builds the object from the remaining values in the
 * same order.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The getter for available is exposed to Java as isAvailable, which toString also uses as its
 * label.
 */
@Serializable
class PaymentMethod(
    val cards: List<PaymentCards>,
    @get:JvmName("isAvailable") val available: Boolean,
    val cardHandling: String?,
    val pointAccumulation: String?,
    val mileageAccumulation: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethod) return false

        if (cards != other.cards) return false
        if (available != other.available) return false
        if (cardHandling != other.cardHandling) return false
        if (pointAccumulation != other.pointAccumulation) return false
        if (mileageAccumulation != other.mileageAccumulation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cards.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + (cardHandling?.hashCode() ?: 0)
        result = 31 * result + (pointAccumulation?.hashCode() ?: 0)
        result = 31 * result + (mileageAccumulation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMethod(cards=$cards, isAvailable=$available, cardHandling=$cardHandling, pointAccumulation=$pointAccumulation, mileageAccumulation=$mileageAccumulation)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(cards.size)
            cards.forEach { it.writeToParcel(this, flags) }
            // The Boolean is stored as 1 or 0, and on reading any non-zero int becomes true.
            writeInt(if (available) 1 else 0)
            writeString(cardHandling)
            writeString(pointAccumulation)
            writeString(mileageAccumulation)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                val cards = ArrayList<PaymentCards>()
                // The count is read once, before the first card, so the cards must be read first
                // here, just as they were written first.
                for (i in 0 until parcel.readInt()) {
                    cards.add(PaymentCards.CREATOR.createFromParcel(parcel))
                }
                return PaymentMethod(
                    cards = listOf<PaymentCards>().plus(cards),
                    available = parcel.readInt() != 0,
                    cardHandling = parcel.readString(),
                    pointAccumulation = parcel.readString(),
                    mileageAccumulation = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
        }
    }
    // endregion
}
