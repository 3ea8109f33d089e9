/*
 * Hand-written kotlinx serializer for BookmarkProviderPlan with two required elements: provider at
 * index 0 and planList at index 1. childSerializers lists their serializers in the same index
 * order the descriptor declares, and serialize and deserialize use those indices. Decoding records
 * each element it reads in a bitmask and builds the plan only when both have been read.
 */
package app.bookmark

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BookmarkProviderPlanSerializer : GeneratedSerializer<BookmarkProviderPlan> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookmark.BookmarkProviderPlan",
            this,
            2,
        ).apply {
            // The false flag marks each element as not optional, so both must appear in the input,
            // and serialize always writes both.
            addElement("provider", false)
            addElement("planList", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BookmarkPlanProviderSerializer,
            BookmarkProviderPlan.serializers[1],
        )

    override fun deserialize(decoder: Decoder): BookmarkProviderPlan {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var providerField: BookmarkPlanProvider? = null
        var planListField: List<BookmarkPlanProvider>? = null
        // Bit 1 records provider and bit 2 records planList, so the value 3 means both were
        // decoded.
        var setField = 0

        var index = 1
        while (index != 0) {
            // Indices arrive in input order, not declaration order; -1 signals the end of the
            // structure and stops the loop, and any other unknown index throws
            // UnknownFieldException.
            when (val indexName = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 ->
                    index = 0

                0 -> {
                    providerField =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            BookmarkPlanProviderSerializer,
                            providerField,
                        ) as BookmarkPlanProvider
                    setField = setField or 1
                }

                1 -> {
                    val managedList = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        BookmarkProviderPlan.serializers[1],
                        planListField,
                    ) as List<BookmarkPlanProvider>
                    setField = setField or 2
                    planListField = managedList
                }

                else ->
                    throw UnknownFieldException(indexName)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // A key absent from the input leaves its field null, so it is reported as
        // MissingFieldException here.
        if (3 != (3 and setField)) {
            // Example: input with only provider gives setField 1, and 3 and 1 is 1, not 3, so this
            // throws for planList.
            throwMissingFieldException(setField, 3, descriptor)
        }
        // The non-null assertions hold because the bitmask check above guarantees that both fields
        // were assigned.
        return BookmarkProviderPlan(providerField!!, planListField!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: BookmarkProviderPlan,
    ) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            BookmarkPlanProviderSerializer,
            value.provider,
        )
        // The list serializer taken from BookmarkProviderPlan.serializers is cast to the element
        // type that the encoder expects for planList.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            BookmarkProviderPlan.serializers[1] as KSerializer<List<BookmarkPlanProvider>>,
            value.planList,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
