/*
 * Reads and writes Steps as a two-element structure. stepList uses the first entry of
 * Steps.childSerializers, and titleImg is a string. deserialize collects each element as it
 * appears, sets one bit per element in flag, and then builds Steps from flag and the two values.
 * serialize writes stepList and then titleImg, in descriptor order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StepsSerializer : GeneratedSerializer<Steps> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Steps", this, 2).apply {
            addElement("stepList", false)
            addElement("titleImg", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Steps.childSerializers[0], StringSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Steps {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var anyMore: Boolean
        // Bit mask of the elements that were present in the input
        var flag: Int = 0
        var stepList: Any? = null
        var titleImg: String? = null
        val data = Steps.childSerializers
        anyMore = true
        while (anyMore) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> anyMore = false
                0 -> {
                    flag = flag or 1
                    // stepList is held as Any? because the element serializer is cast to
                    // KSerializer<Any?>. It is cast back to List<*>? only when Steps is built.
                    stepList = composite.decodeSerializableElement(descriptor, 0, data[0] as KSerializer<Any?>, stepList)
                }
                1 -> {
                    // Bit 2 marks titleImg: with both elements present, flag ends as 3, and with
                    // only titleImg it ends as 2.
                    flag = flag or 2
                    titleImg = composite.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes titleImg before stepList, the reverse of the descriptor order.
        return Steps(flag, titleImg, stepList as List<*>?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Steps) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, Steps.childSerializers[0] as KSerializer<Any?>, value.stepList)
        composite.encodeStringElement(descriptor, 1, value.titleImg)
        composite.endStructure(descriptor)
    }
}
