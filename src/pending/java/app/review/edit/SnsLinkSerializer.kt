/*
 * Serializes SnsLink by hand as nine elements in a fixed index order: the first five are required,
 * and the last four are optional with defaults. Encoding writes an optional element only when it
 * differs from its default or when the format asks for defaults. Decoding reads elements in any
 * order, records each index in a bit mask, and fails if a required one is missing. It then fills
 * in absent optional ones with the same defaults. The descriptor, childSerializers, serialize and
 * deserialize must all use the same index order.
 */
package app.review.edit

import app.review.media.SnsPlatform
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * SnsLinkのシリアライザ.
 */
@OptIn(InternalSerializationApi::class)
object SnsLinkSerializer : GeneratedSerializer<SnsLink> {

    /**
     * The element indices 0 to 8 in this builder are the indices used by serialize and
     * deserialize. Reordering or inserting an element here needs matching changes in both methods
     * and in childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.review.common.data.EditProfileNavArgs.TextEdit.SNSLink"
    ){
        element("platform",SnsLink.serializers[0].descriptor)
        element("snsList",SnsLink.serializers[1].descriptor)
        element<String>("initialValue")
        element<Int>("headerLabelRes")
        element<Int>("maxLength")
        element<Int>("placeHolderLabelRes",isOptional = true)
        element<Boolean>("singleLine",isOptional = true)
        element<Int>("minLength",isOptional = true)
        element<Boolean>("showClearTextButton",isOptional = true)
    }

    /**
     * Gives one serializer per descriptor element, nine in all, in the same index order, with the
     * first two taken from SnsLink.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf<KSerializer<*>>(
        SnsLink.serializers[0],
        SnsLink.serializers[1],
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Boolean.serializer(),
    ).toTypedArray()

    /**
     * The casts to KSerializer<Any?> let the SnsLink.serializers entries accept the property
     * values without their exact types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SnsLink) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, SnsLink.serializers[0] as KSerializer<Any?>, value.platform)
            encodeSerializableElement(descriptor, 1, SnsLink.serializers[1] as KSerializer<Any?>, value.snsList)
            encodeStringElement(descriptor, 2, value.initialValue)
            encodeIntElement(descriptor, 3, value.headerLabelRes)
            encodeIntElement(descriptor, 4, value.maxLength)
            // 既定値(プレースホルダー文字列リソースID)と異なる場合のみ出力
            if (shouldEncodeElementDefault(descriptor, 5) || value.placeHolderLabelRes != 2131886867) {
                encodeIntElement(descriptor, 5, value.placeHolderLabelRes)
            }
            // Follows the same rule as index 5: singleLine is written when false and left out when
            // it is true, its default, unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 6) || value.singleLine != true) {
                encodeBooleanElement(descriptor, 6, value.singleLine)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.minLength != 0) {
                encodeIntElement(descriptor, 7, value.minLength)
            }
            // minLength above is left out at 0; showClearTextButton is left out when true. These
            // defaults must match the fallbacks in deserialize, or an omitted value would come
            // back changed.
            if (shouldEncodeElementDefault(descriptor, 8) || value.showClearTextButton != true) {
                encodeBooleanElement(descriptor, 8, value.showClearTextButton)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SnsLink {
        // 読み込んだ項目のビットマスク
        var seen = 0
        // Nullable locals mean not yet read, but the seen mask, not null checks, decides which
        // elements were present.
        var platform: SnsPlatform? = null
        var snsList: List<String>? = null
        var initialValue: String? = null
        var headerLabelRes: Int? = null
        var maxLength: Int? = null
        var placeHolderLabelRes: Int? = null
        var singleLine: Boolean? = null
        var minLength: Int? = null
        var showClearTextButton: Boolean? = null
        decoder.decodeStructure(descriptor){
            loop@ while(true){
                // Reads until the format reports DECODE_DONE; any index outside 0 to 8 throws
                // UnknownFieldException. If an index comes twice, the later value wins and its bit
                // is simply set again.
                when(val i = decodeElementIndex(descriptor)){
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each index i sets bit 1 shl i in seen, so index 0 sets 1, index 4 sets 0x10
                    // and index 8 sets 0x100.
                    0 -> {
                        platform = decodeSerializableElement(descriptor, 0,SnsLink.serializers[0], platform) as SnsPlatform?
                        seen = seen or 1
                    }
                    1 -> {
                        snsList = decodeSerializableElement(descriptor, 1,SnsLink.serializers[1], snsList) as List<String>?
                        seen = seen or 2
                    }
                    2 -> {
                        initialValue = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        headerLabelRes = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        maxLength = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        placeHolderLabelRes = decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        singleLine = decodeBooleanElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        minLength = decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        showClearTextButton = decodeBooleanElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // 必須項目(0〜4)が揃っていない場合はエラー
        if ((seen and 0x1f) != 0x1f) {
            // Example: if only index 3 is missing, seen and 0x1f is 0x17, not 0x1f, so this
            // throws. The mask and descriptor let the exception name the missing fields.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // The mask check above ensures every required index was decoded before these !! run, and
        // each absent optional value takes the same default that serialize omits.
        return SnsLink(
            platform = platform!!,
            snsList = snsList!!,
            initialValue = initialValue!!,
            headerLabelRes = headerLabelRes!!,
            maxLength = maxLength!!,
            placeHolderLabelRes = placeHolderLabelRes ?: 2131886867,
            singleLine = singleLine ?: true,
            minLength = minLength ?: 0,
            showClearTextButton = showClearTextButton ?: true,
        )
    }
}
