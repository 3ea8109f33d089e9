/*
 * Converts OtherFacilitiesAndServices to and from a six-element structure. The element serializers
 * for indexes 0, 1, 3 and 4 come from the OtherFacilitiesAndServices.serializers array, which each
 * method reads afresh, so childSerializers, deserialize and serialize must use the same index for
 * each slot. Decoding collects the values and a bitmask of the elements seen and hands both to the
 * class's constructor. Encoding writes all six in index order.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.MealLocation
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OtherFacilitiesAndServicesSerializer : GeneratedSerializer<OtherFacilitiesAndServices> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices", this, 6).apply {
            addElement("services", false)
            addElement("additionalServices", false)
            addElement("mealLocation", false)
            addElement("barrierFree", false)
            addElement("benefits", false)
            addElement("additionalBenefit", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val commonType = OtherFacilitiesAndServices.serializers
        // Each entry is wrapped with nullable except mealLocation at index 2, which uses
        // MealLocationSerializer as is. Entries 2 and 5 of the shared array are not consulted;
        // index 5 uses a nullable StringSerializer instead.
        return arrayOf(commonType[0].nullable, commonType[1].nullable, MealLocationSerializer, commonType[3].nullable, commonType[4].nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OtherFacilitiesAndServices {
        var field1: List<*>? = null
        var field2: List<*>? = null
        var field3: MealLocation? = null
        var field4: List<*>? = null
        var field5: List<*>? = null
        var field6: String? = null
        var savedIndex = 0
        var `continue` = true
        val dec = decoder.beginStructure(descriptor)
        val commonType = OtherFacilitiesAndServices.serializers
        while (`continue`) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> `continue` = false
                0 -> {
                    // The value decoded so far is passed as previousValue. Bit 1 records that
                    // services was seen, and the later cases set 2, 4, 8, 16 and 32 for indexes 1
                    // to 5.
                    field1 = dec.decodeNullableSerializableElement(descriptor, 0, commonType[0], field1) as List<*>?
                    savedIndex = savedIndex or 1
                }
                1 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, 1, commonType[1], field2) as List<*>?
                    savedIndex = savedIndex or 2
                }
                2 -> {
                    // This element is decoded without null support, matching the non-nullable
                    // serializer listed for index 2.
                    field3 = dec.decodeSerializableElement(descriptor, 2, MealLocationSerializer, field3) as MealLocation?
                    savedIndex = savedIndex or 4
                }
                3 -> {
                    field4 = dec.decodeNullableSerializableElement(descriptor, 3, commonType[3], field4) as List<*>?
                    savedIndex = savedIndex or 8
                }
                4 -> {
                    field5 = dec.decodeNullableSerializableElement(descriptor, 4, commonType[4], field5) as List<*>?
                    savedIndex = savedIndex or 16
                }
                5 -> {
                    field6 = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, field6) as String?
                    savedIndex = savedIndex or 32
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The mask goes first. For example, input lacking only additionalBenefit gives 1+2+4+8+16
        // = 31 rather than 63.
        return OtherFacilitiesAndServices(savedIndex, field1, field2, field3, field4, field5, field6)
    }

    override fun serialize(encoder: Encoder, value: OtherFacilitiesAndServices) {
        val enc = encoder.beginStructure(descriptor)
        val commonType = OtherFacilitiesAndServices.serializers
        // Each nullable element is handed to the encoder even when its value is null.
        enc.encodeNullableSerializableElement(descriptor, 0, commonType[0], value.services)
        enc.encodeNullableSerializableElement(descriptor, 1, commonType[1], value.additionalServices)
        enc.encodeSerializableElement(descriptor, 2, MealLocationSerializer, value.mealLocation)
        enc.encodeNullableSerializableElement(descriptor, 3, commonType[3], value.barrierFree)
        enc.encodeNullableSerializableElement(descriptor, 4, commonType[4], value.benefits)
        enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.additionalBenefit)
        enc.endStructure(descriptor)
    }
}
