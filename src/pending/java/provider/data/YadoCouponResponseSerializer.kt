/*
 * Converts YadoCouponResponse to and from a ten-element structure, using LocalDateTimeSerializer
 * for endDate and entries of YadoCouponResponse.serializers for discountType and memberRank.
 * Element indices 0 to 9 come from the descriptor built in init, and serialize, deserialize and
 * childSerializers all follow that order. Two elements are optional: when absent, discountType
 * falls back to JRItinerary.UNKNOWN and memberRank falls back to null. Serialize leaves each one
 * out while it holds that fallback, unless the encoder asks for defaults. Every other element,
 * including the nullable planName, must be present for decoding to succeed.
 */
package provider.data

import java.time.LocalDateTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object YadoCouponResponseSerializer : GeneratedSerializer<YadoCouponResponse> {
    override val descriptor: SerialDescriptor
    /**
     * The memberRank serializer is wrapped with nullable here, and planName uses a nullable String
     * serializer. The discountType entry is used as is.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Double.serializer(), YadoCouponResponse.serializers[3], LocalDateTimeSerializer, Boolean.serializer(), (YadoCouponResponse.serializers[6] as KSerializer<MemberRank>).nullable, String.serializer(), String.serializer().nullable, Long.serializer())
    override fun serialize(encoder: Encoder, value: YadoCouponResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.code)
        structEncoder.encodeStringElement(descriptor, 1, value.detailUrl)
        structEncoder.encodeDoubleElement(descriptor, 2, value.discountFactor)
        // Skipped when discountType equals UNKNOWN and shouldEncodeElementDefault returns false,
        // because decoding restores UNKNOWN for a missing element.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || value.discountType != JRItinerary.UNKNOWN) structEncoder.encodeSerializableElement(descriptor, 3, YadoCouponResponse.serializers[3] as KSerializer<JRItinerary>, value.discountType)
        structEncoder.encodeSerializableElement(descriptor, 4, LocalDateTimeSerializer, value.endDate)
        structEncoder.encodeBooleanElement(descriptor, 5, value.isAcquired)
        // Likewise omitted when memberRank is null, which matches the null that deserialize
        // supplies when the element is absent.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 6) || value.memberRank != null) structEncoder.encodeNullableSerializableElement(descriptor, 6, YadoCouponResponse.serializers[6] as KSerializer<MemberRank>, value.memberRank)
        structEncoder.encodeStringElement(descriptor, 7, value.name)
        // planName is always written, even as null, because the descriptor marks it required.
        structEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.planName)
        structEncoder.encodeLongElement(descriptor, 9, value.providerId)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): YadoCouponResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        val saved_serializers = YadoCouponResponse.serializers
        var index: Int
        var seenMask = 0
        var code: String? = null
        var detailUrl: String? = null
        // The primitive locals start at zero or false, but these starting values never reach the
        // result, because their mask bits 4, 32 and 512 are required.
        var discountFactor = 0.0
        // discountType stays null unless the element appears, and is replaced by UNKNOWN when the
        // result is built.
        var discountType: JRItinerary? = null
        var endDate: LocalDateTime? = null
        var isAcquired = false
        var memberRank: MemberRank? = null
        var name: String? = null
        var planName: String? = null
        var providerId = 0L
        var loop = true
        while (loop) {
            // The loop ends once the decoder returns -1 for no further elements.
            index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    code = structDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    detailUrl = structDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    discountFactor = structDecoder.decodeDoubleElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    discountType = structDecoder.decodeSerializableElement(descriptor, 3, saved_serializers[3] as KSerializer<JRItinerary>, discountType)
                    seenMask = seenMask or 8
                }
                4 -> {
                    endDate = structDecoder.decodeSerializableElement(descriptor, 4, LocalDateTimeSerializer, endDate)
                    seenMask = seenMask or 16
                }
                5 -> {
                    isAcquired = structDecoder.decodeBooleanElement(descriptor, 5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    // A decoded null is accepted and still sets bit 64, although that bit is not
                    // required.
                    memberRank = structDecoder.decodeNullableSerializableElement(descriptor, 6, saved_serializers[6] as KSerializer<MemberRank>, memberRank)
                    seenMask = seenMask or 64
                }
                7 -> {
                    name = structDecoder.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    // An explicit null satisfies the required bit 256; only an absent key fails
                    // the check.
                    planName = structDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), planName)
                    seenMask = seenMask or 256
                }
                9 -> {
                    providerId = structDecoder.decodeLongElement(descriptor, 9)
                    seenMask = seenMask or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structDecoder.endStructure(descriptor)
        // Every element except discountType and memberRank is required
        if ((seenMask and 951) != 951) throwMissingFieldException(seenMask, 951, descriptor)
        // Worked mask: 951 = 1+2+4+16+32+128+256+512, which leaves out 8 and 64. Input that lacks
        // only endDate yields 935, so the check throws before this line.
        return YadoCouponResponse(code!!, detailUrl!!, discountFactor, discountType ?: JRItinerary.UNKNOWN, endDate!!, isAcquired, memberRank, name!!, planName, providerId)
    }
    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoCouponResponse", this, 10)
        generatedDescriptor.addElement("code", false)
        generatedDescriptor.addElement("detailUrl", false)
        generatedDescriptor.addElement("discountFactor", false)
        // The true flag marks discountType as optional, matching the bit 8 that is absent from the
        // required mask. memberRank at index 6 is flagged the same way.
        generatedDescriptor.addElement("discountType", true)
        generatedDescriptor.addElement("endDate", false)
        generatedDescriptor.addElement("isAcquired", false)
        generatedDescriptor.addElement("memberRank", true)
        generatedDescriptor.addElement("name", false)
        generatedDescriptor.addElement("planName", false)
        generatedDescriptor.addElement("providerId", false)
        descriptor = generatedDescriptor
    }
}
