/*
 * Hand-written serializer for YadoCouponAcquireStatus with a boolean, isSuccess, and a nullable
 * error code, errCode. The error-code serializer is taken from YadoCouponAcquireStatus.serializers
 * at index 1 and cast to KSerializer<Any>. The decoded value is cast back to YadoCouponErrCode.
 * deserialize tracks found elements in a two-bit mask and passes it with the values to a
 * constructor that takes the mask first. serialize writes both elements in index order.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object YadoCouponAcquireStatusSerializer : GeneratedSerializer<YadoCouponAcquireStatus> {
    /**
     * Index 0 is isSuccess and index 1 is errCode, and both are declared non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoCouponAcquireStatus", this, 2).apply {
        addElement("isSuccess", false)
        addElement("errCode", false)
    }
    /**
     * The error-code serializer is made nullable so that the descriptor's child serializers match
     * the nullable element handled in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), (YadoCouponAcquireStatus.serializers[1] as KSerializer<Any>).nullable)
    override fun deserialize(decoder: Decoder): YadoCouponAcquireStatus {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The serializer is read once before the loop, so the same instance decodes every errCode
        // entry.
        val errCodeSerializer = YadoCouponAcquireStatus.serializers[1] as KSerializer<Any>
        // isSuccess starts as false, and that value reaches the constructor if the key never
        // appears, with bit 0 left unset.
        var isSuccess = false
        var errCode: YadoCouponErrCode? = null
        // Bit mask of the elements found in the input
        var seen = 0
        var reading = true
        do {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> { seen = (seen or 0b1); isSuccess = input.decodeBooleanElement(desc, 0) }
                // The result is cast to YadoCouponErrCode?, and a null from the input leaves
                // errCode null while still setting bit 0b10.
                1 -> { seen = (seen or 0b10); errCode = input.decodeNullableSerializableElement(desc, 1, errCodeSerializer, errCode) as YadoCouponErrCode? }
                else -> throw UnknownFieldException(index)
            }
        } while(reading)
        input.endStructure(desc)
        // Example: input with only isSuccess = true gives seen = 0b01 = 1 and errCode = null.
        return YadoCouponAcquireStatus(seen, isSuccess, errCode)
    }
    override fun serialize(encoder: Encoder, value: YadoCouponAcquireStatus) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeBooleanElement(desc, 0, value.isSuccess)
        // errCode is encoded through the same index-1 serializer, so a null code is written as an
        // explicit null.
        output.encodeNullableSerializableElement(desc, 1, YadoCouponAcquireStatus.serializers[1] as KSerializer<Any>, value.errCode)
        output.endStructure(desc)
    }
}
