/*
 * Reads and writes coupon load state objects: an optional results payload, a load status, an
 * optional error detail and an optional error message. Deserializing walks the element indexes the
 * decoder reports, stores each value in a local and marks it in a bit mask. It then passes the
 * values and the mask to the CouponLoadState constructor. Serializing delegates field output to
 * CouponLoadState.writeSelf inside one begin and end pair. The status serializer is taken from
 * CouponLoadState.childSerializers, so both classes must agree on its position.
 */
package jp.co.valvilio.travel.andro.reservation.data

import app.reservation.data.LoadStatus
import app.reservation.data.ResultsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CouponLoadStateSerializer : GeneratedSerializer<CouponLoadState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CouponLoadState",
        this,
        4
    ).apply {
        addElement("results", false)
        addElement("status", false)
        addElement("errors", false)
        addElement("errorMsg", false)
    }

    /**
     * Status is the only entry not wrapped in nullable, here and in its decode call below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResultsSerializer.nullable,
            CouponLoadState.childSerializers[1],
            SearchCouponErrorDetailSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CouponLoadState {
        // This shadows the parameter; from here on decoder is the composite decoder, which must be
        // closed with endStructure after the loop.
        val decoder = decoder.beginStructure(descriptor)
        // Bit values follow element index: 1 results, 2 status, 4 errors, 8 errorMsg; a record
        // with only status and errorMsg gives 2 or 8 = 10.
        var _bitMask_ = 0
        var results: Results? = null
        var status: LoadStatus? = null
        var errors: CouponResponse.SearchCouponErrorDetail? = null
        var errorMsg: String? = null
        loop@ while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    break@loop
                }

                0 -> {

                    results = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResultsSerializer,
                        results
                    )
                    _bitMask_ = _bitMask_ or 1
                }

                1 -> {

                    // Read through the non-nullable call and cast to LoadStatus; if the key never
                    // appears, status stays null and bit 2 stays clear.
                    status = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        CouponLoadState.childSerializers[1],
                        status
                    ) as LoadStatus
                    _bitMask_ = _bitMask_ or 2
                }

                2 -> {

                    errors = decoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SearchCouponErrorDetailSerializer,
                        errors
                    )
                    _bitMask_ = _bitMask_ or 4
                }

                3 -> {

                    errorMsg = decoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        errorMsg
                    )
                    _bitMask_ = _bitMask_ or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The trailing null fills the constructor's last parameter after the mask and the four
        // values.
        return CouponLoadState(_bitMask_, results, status, errors, errorMsg, null)
    }

    override fun serialize(encoder: Encoder, value: CouponLoadState) {
        val composite = encoder.beginStructure(descriptor)
        CouponLoadState.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
