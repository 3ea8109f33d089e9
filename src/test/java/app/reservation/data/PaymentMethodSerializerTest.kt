package app.reservation.data

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A booking's payment method arrives as a code or a display text (the code's PaymentMethodSerializer3), which the cancel confirmation reads. */
class PaymentMethodSerializerTest {
    private fun method(json: String) = Json.decodeFromString(PaymentDetails.serializer(), json).method

    @Test
    fun codesAndTextsBecomeTheirOptionsAndOtherTextsKeepTheirTitle() {
        assertEquals(PayAtLocalShort.INSTANCE, method("""{"method":"LOCAL","cardInstallments":null}"""))
        assertEquals(PayAtLocalLong.INSTANCE, method("""{"method":"宿泊施設にて直接お支払いください","cardInstallments":null}"""))
        assertEquals(OtherPayment("後払い"), method("""{"method":"後払い","cardInstallments":"1"}"""))
        assertEquals(null, method("""{"method":null,"cardInstallments":null}"""))
    }
}
