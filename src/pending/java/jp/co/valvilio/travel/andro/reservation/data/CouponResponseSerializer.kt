/*
 * Converts coupon responses made of result data, a header, a load status, an error detail and an
 * error message, each bound to a fixed index. Nested objects are delegated to
 * ResultDataSerializer, HeaderSerializer and SearchCouponErrorDetailSerializer. Status reuses the
 * serializer that CouponResponse.childSerializers holds at index 2. Decoding collects values and a
 * seen-field mask, then calls the CouponResponse constructor; encoding hands field output to
 * CouponResponse.writeSelf.
 */
package jp.co.valvilio.travel.andro.reservation.data

import app.reservation.data.LoadStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CouponResponseSerializer : GeneratedSerializer<CouponResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponResponse",
        this,
        5
    ).apply {
        addElement("results", false)
        addElement("header", false)
        // Only status is marked optional among the five elements; the descriptor reports the other
        // four as required.
        addElement("status", true)
        addElement("errors", false)
        addElement("errorMsg", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResultDataSerializer.nullable,
            HeaderSerializer.nullable,
            CouponResponse.childSerializers[2],
            SearchCouponErrorDetailSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CouponResponse {
        val dec = decoder.beginStructure(descriptor)
        // Holds the companion's array; only index 2 is used below, for status.
        val cs = CouponResponse.childSerializers
        // Sets bit 1 shl index for each element seen; a response with only results and header
        // yields 1 or 2 = 3.
        var bits = 0
        var results: CouponResponse.ResultData? = null
        var header: CouponResponse.Header? = null
        var status: LoadStatus? = null
        var errors: CouponResponse.SearchCouponErrorDetail? = null
        var errorMsg: String? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    results = dec.decodeNullableSerializableElement(descriptor, 0, ResultDataSerializer, results); bits = bits or 1
                }
                1 -> {
                    header = dec.decodeNullableSerializableElement(descriptor, 1, HeaderSerializer, header); bits = bits or 2
                }
                2 -> {
                    // Non-nullable read cast to LoadStatus; status still starts as null, so it
                    // stays null with bit 4 clear when the key is absent.
                    status = dec.decodeSerializableElement(descriptor, 2, cs[2], status) as LoadStatus; bits = bits or 4
                }
                3 -> {
                    errors = dec.decodeNullableSerializableElement(descriptor, 3, SearchCouponErrorDetailSerializer, errors); bits = bits or 8
                }
                4 -> {
                    errorMsg = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, errorMsg); bits = bits or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Values follow descriptor order, preceded by the mask and followed by a null.
        return CouponResponse(bits, results, header, status, errors, errorMsg, null)
    }

    override fun serialize(encoder: Encoder, value: CouponResponse) {
        val enc = encoder.beginStructure(descriptor)
        CouponResponse.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
