/*
 * Converts a Message, which holds seven nullable strings and one nullable Int, to and from
 * kotlinx.serialization formats. The init block fixes the names and indices 0-7. deserialize reads
 * elements in any order into locals and a bit mask, and serialize writes all eight back in index
 * order. All four members depend on those indices matching.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MessageSerializer : GeneratedSerializer<Message> {
  /**
   * Set once in init and shared by every encode and decode call.
   */
  override val descriptor: SerialDescriptor

  init {
    // The count 8 must match the eight addElement calls below. Each call's position is that
    // element's index, so "unPayment" is 0 and "notice" is 7.
    val serialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Message", this, 8)
    serialDescriptor.addElement("unPayment", false)
    serialDescriptor.addElement("underAge", false)
    serialDescriptor.addElement("scheduleChange", false)
    serialDescriptor.addElement("cancelFlight", false)
    serialDescriptor.addElement("recovaryTicket", false)
    serialDescriptor.addElement("ncf", false)
    serialDescriptor.addElement("specialNotice", false)
    serialDescriptor.addElement("notice", false)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // One nullable String serializer instance fills indices 0-6. Index 7 is a nullable Int, in the
    // same order as the descriptor.
    val stringSerializer: KSerializer<*> = StringSerializer.nullable
    return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.nullable)
  }

  /**
   * Loops until the decoder reports the end, storing each element into its local and marking its
   * bit. It then passes the mask and values to the Message constructor.
   */
  override fun deserialize(decoder: Decoder): Message {
    var order: CompositeDecoder = decoder.beginStructure(descriptor)
    var readNext = true
    // Bit mask of the elements read.
    var seen0 = 0
    // Every local starts as null, so an element absent from the input reaches the constructor as
    // null with its bit clear.
    var unPayment: String? = null
    var underAge: String? = null
    var scheduleChange: String? = null
    var cancelFlight: String? = null
    var recovaryTicket: String? = null
    var ncf: String? = null
    var specialNotice: String? = null
    var notice: Int? = null
    while (readNext) {
      // Yields the next present element's index in whatever order the input holds them, or -1 when
      // none are left.
      val elementIndex = order.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> readNext = false
        0 -> {
          unPayment = order.decodeNullableSerializableElement(descriptor, 0, StringSerializer, unPayment)
          // Each branch sets bit number index: here 1 shl 0.
          seen0 = seen0 or 1
        }
        1 -> {
          underAge = order.decodeNullableSerializableElement(descriptor, 1, StringSerializer, underAge)
          seen0 = seen0 or 2
        }
        2 -> {
          scheduleChange = order.decodeNullableSerializableElement(
            descriptor, 2, StringSerializer, scheduleChange
          )
          seen0 = seen0 or 4
        }
        3 -> {
          cancelFlight = order.decodeNullableSerializableElement(
            descriptor, 3, StringSerializer, cancelFlight
          )
          seen0 = seen0 or 8
        }
        4 -> {
          recovaryTicket = order.decodeNullableSerializableElement(
            descriptor, 4, StringSerializer, recovaryTicket
          )
          seen0 = seen0 or 16
        }
        5 -> {
          ncf = order.decodeNullableSerializableElement(
            descriptor, 5, StringSerializer, ncf
          )
          seen0 = seen0 or 32
        }
        6 -> {
          specialNotice = order.decodeNullableSerializableElement(
            descriptor, 6, StringSerializer, specialNotice
          )
          seen0 = seen0 or 64
        }
        7 -> {
          notice = order.decodeNullableSerializableElement(descriptor, 7, IntSerializer, notice)
          // 128 is 1 shl 7. When all eight elements are read, seen0 equals 255, and any other
          // index throws UnknownFieldException.
          seen0 = seen0 or 128
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    order.endStructure(descriptor)
    // The mask comes first, then the eight values in descriptor index order.
    return Message(seen0, unPayment, underAge, scheduleChange, cancelFlight, recovaryTicket, ncf, specialNotice, notice)
  }

  /**
   * Writes all eight elements in index order, passing null values to the nullable call instead of
   * skipping them.
   */
  override fun serialize(encoder: Encoder, value: Message) {
    val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 0, StringSerializer, value.unPayment
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 1, StringSerializer, value.underAge
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 2, StringSerializer, value.scheduleChange
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 3, StringSerializer, value.cancelFlight
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 4, StringSerializer, value.recovaryTicket
    )
    beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.ncf)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 6, StringSerializer, value.specialNotice
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 7, IntSerializer, value.notice
    )
    beginStructure.endStructure(descriptor)
  }
}
