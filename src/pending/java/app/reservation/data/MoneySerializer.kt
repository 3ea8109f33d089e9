package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.google.android.gms.internal.measurement.g2_2

// Reads a yen amount from a string and writes it as a double rounded to two decimals.
object MoneySerializer : KSerializer<Money?> {

    override val descriptor: SerialDescriptor
        get() = g2_2.b("Money", Le.e_2.j)

    override fun serialize(encoder: Encoder, value: Money?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            // The amount is rounded to two places with the value's own rounding mode, so under
            // HALF_UP 1234.565 is written as 1234.57.
            encoder.encodeDouble(value.amount.setScale(2, value.roundingMode).toDouble())
        }
    }

    /**
     * Text that does not parse as a double decodes to null instead of raising an error. The
     * currency is always JPY.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().toDoubleOrNull()?.let { amount -> Money(amount, "JPY") }

}
