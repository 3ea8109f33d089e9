/*
 * Serializes AllRoom in the GeneratedSerializer form as a structure of two nullable strings.
 * Decoding reads the elements in whatever order decodeElementIndex reports them. It sets a bit for
 * each index it reads and passes that mask, along with the values, to AllRoom's constructor.
 * Encoding always writes both elements in index order, nulls included.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AllRoomSerializer : GeneratedSerializer<AllRoom> {
  /**
   * The serial name and the element order define the format. Indices 0 and 1 here must match the
   * when branches and the encode calls below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.AllRoom", this, 2).apply {
    addElement("bookingId", false)
    addElement("lodgerName", false)
  }
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable)
  override fun deserialize(decoder: Decoder): AllRoom {
    val firstWrite = descriptor
    // one bit per element index that has been read
    var seen = 0
    var bookingId: String? = null
    var lodgerName: String? = null
    val destination = decoder.beginStructure(firstWrite)
    while (true) {
      when (val x = destination.decodeElementIndex(firstWrite)) {
        -1 -> break
        0 -> {
          bookingId = destination.decodeNullableSerializableElement(firstWrite, 0, StringSerializer, bookingId)
          seen = seen or 1
        }
        1 -> {
          lodgerName = destination.decodeNullableSerializableElement(firstWrite, 1, StringSerializer, lodgerName)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(x)
      }
    }
    destination.endStructure(firstWrite)
    // If both elements were read, the mask is 3. If only lodgerName arrived, it is 2 and bookingId
    // stays null.
    return AllRoom(seen, bookingId, lodgerName)
  }
  override fun serialize(encoder: Encoder, value: AllRoom) {
    val firstWrite = descriptor
    val destination = encoder.beginStructure(firstWrite)
    destination.encodeNullableSerializableElement(firstWrite, 0, StringSerializer, value.bookingId)
    destination.encodeNullableSerializableElement(firstWrite, 1, StringSerializer, value.lodgerName)
    destination.endStructure(firstWrite)
  }
}
