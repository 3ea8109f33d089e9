/*
 * Hand-written serializer for ProviderFaq from the jp.co.valvilio.travel.andro.provider.data
 * package. It handles three string elements (id, question, answer) and a nullable date,
 * updateTime, handled by LocalDateSerializer. deserialize gathers each element in whatever order
 * the decoder reports it and sets a bit per index. The mask and values go to a ProviderFaq
 * constructor that takes the mask first. serialize writes the four elements back in index order
 * and can emit a null date.
 */
package provider.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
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
internal object ProviderFaqSerializer : GeneratedSerializer<ProviderFaq> {
    /**
     * The addElement order sets the indices used in deserialize and serialize. All four are
     * declared non-optional, including the nullable updateTime.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderFaq", this, 4).apply {
        addElement("id", false)
        addElement("question", false)
        addElement("answer", false)
        addElement("updateTime", false)
    }
    /**
     * LocalDateSerializer is wrapped with .nullable here to match the nullable decode and encode
     * calls used for index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), LocalDateSerializer.nullable)
    override fun deserialize(decoder: Decoder): ProviderFaq {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: String? = null
        var question: String? = null
        var answer: String? = null
        var updateTime: LocalDate? = null
        // Bit mask of the elements found in the input
        var seen = 0
        var reading = true
        do {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> { seen = (seen or 0b1); id = input.decodeStringElement(desc, 0) }
                1 -> { seen = (seen or 0b10); question = input.decodeStringElement(desc, 1) }
                2 -> { seen = (seen or 0b100); answer = input.decodeStringElement(desc, 2) }
                // The nullable decode lets an explicit null come through as a null LocalDate. The
                // previous updateTime is passed so that a repeated key can be merged.
                3 -> { seen = (seen or 0b1000); updateTime = input.decodeNullableSerializableElement(desc, 3, LocalDateSerializer, updateTime) }
                else -> throw UnknownFieldException(index)
            }
        } while(reading)
        input.endStructure(desc)
        // Example: input with id, question and answer but no updateTime gives seen = 0b0111 = 7,
        // and updateTime stays null.
        return ProviderFaq(seen, id, question, answer, updateTime)
    }
    override fun serialize(encoder: Encoder, value: ProviderFaq) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.question)
        output.encodeStringElement(desc, 2, value.answer)
        // A null updateTime is encoded as an explicit null rather than being left out.
        output.encodeNullableSerializableElement(desc, 3, LocalDateSerializer, value.updateTime)
        output.endStructure(desc)
    }
}
