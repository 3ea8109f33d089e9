/*
 * Hand-written kotlinx serializer for ProviderListResponse, a paged provider listing with limit,
 * offset and total, two provider sets and an optional hometown tax setting. Decoding reads
 * elements in any order into locals and builds the response at DECODE_DONE; encoding writes
 * indices 0 through 5 in order. The two set serializers come from ProviderListResponse.serializers
 * at indices 3 and 4, so that array, childSerializers and the descriptor must share one index
 * layout.
 */
package provider.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ProviderListResponseSerializer : GeneratedSerializer<ProviderListResponse> {
    override fun deserialize(decoder: Decoder): ProviderListResponse =
        decoder.decodeStructure(descriptor) {
            val serializers = ProviderListResponse.serializers
            // Integer elements start at 0, so a missing limit, offset or total decodes as 0
            // instead of failing.
            var limit: Int = 0
            var offset: Int = 0
            var total: Int = 0
            var providers: Set<ProviderNewList>? = null
            var advertisingProviders: Set<ProviderNewList>? = null
            var hometownTaxSetting: HometownTaxSetting? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each branch stores into the local for its index. A repeated key overwrites
                    // the earlier value, and an index beyond 5 throws UnknownFieldException.
                    0 -> { decodeIntElement(descriptor, 0).also { limit = it } }
                    1 -> { decodeIntElement(descriptor, 1).also { offset = it } }
                    2 -> { decodeIntElement(descriptor, 2).also { total = it } }
                    3 -> { decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Set<ProviderNewList>>, providers).also { providers = it } }
                    4 -> { decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Set<ProviderNewList>>, advertisingProviders).also { advertisingProviders = it } }
                    5 -> { decodeNullableSerializableElement(descriptor, 5, HometownTaxSettingSerializer, hometownTaxSetting).also { hometownTaxSetting = it } }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Casting a null set to Set<ProviderNewList> throws, so providers and
            // advertisingProviders are required, while hometownTaxSetting may be absent.
            @Suppress("UNCHECKED_CAST")
            ProviderListResponse(
                limit,
                offset,
                total,
                providers as Set<ProviderNewList>,
                advertisingProviders as Set<ProviderNewList>,
                hometownTaxSetting
            )
        }

    override fun serialize(encoder: Encoder, value: ProviderListResponse) =
        encoder.encodeStructure(descriptor){

            encodeIntElement(descriptor, 0, value.limit )
            encodeIntElement(descriptor, 1, value.offset )
            encodeIntElement(descriptor, 2, value.total )
            val serializers = ProviderListResponse.serializers
            encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Set<ProviderNewList>>, value.providers)
            encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Set<ProviderNewList>>, value.advertisingProviders)
            // hometownTaxSetting is skipped when null unless the format asks for defaults. With
            // Json's default encodeDefaults = false, a null setting leaves the key out, and
            // decoding then yields null again.
            if (shouldEncodeElementDefault(descriptor, 5) || value.hometownTaxSetting != null)
                encodeNullableSerializableElement(descriptor, 5, HometownTaxSettingSerializer, value.hometownTaxSetting)

        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ProviderListResponse.serializers
        // The order must mirror the descriptor: three Int serializers, the two set serializers as
        // stored, then a nullable HometownTaxSettingSerializer.
        return arrayOf(Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            serializers[3],
            serializers[4],
            HometownTaxSettingSerializer.nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.provider.data.ProviderListResponse",
        generatedSerializer = this,
        elementsCount = 6 
    ).apply {
        addElement("limit", false)
        addElement("offset", false)
        addElement("total", false)
        addElement("providers", false)
        addElement("advertisingProviders", false)
        // Only this element is optional, which matches the conditional write in serialize.
        addElement("hometownTaxSetting", true)
    }
}
