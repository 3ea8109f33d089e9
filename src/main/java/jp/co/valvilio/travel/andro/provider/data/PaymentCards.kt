package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Card brands the accommodation accepts. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class PaymentCards : Parcelable {
    VISA, MASTER_CARD, JCB, AMERICAN_EXPRESS, DINERS_CLUB, DISCOVER, DEBIT_CARD, UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCards> = object : Parcelable.Creator<PaymentCards> {
            override fun createFromParcel(parcel: Parcel): PaymentCards = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PaymentCards?> = arrayOfNulls(size)
        }
    }
}
