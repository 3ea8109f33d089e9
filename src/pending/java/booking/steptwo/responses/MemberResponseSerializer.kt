/*
 * Converts MemberResponse to and from kotlinx.serialization formats through a four-element
 * descriptor, with name, email, address and workAddress at indices 0 to 3. Decoding accepts
 * elements in any order and sets one bit per index seen. After ending the structure, it throws
 * unless all four bits are set. Only name is a non-null String; the other three accept null
 * values, but their keys must still be present. Encoding writes all four in index order, nulls
 * included.
 */
package booking.steptwo.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object MemberResponseSerializer : GeneratedSerializer<MemberResponse> {
  override val descriptor: SerialDescriptor

  init {
    // Passing this lets the descriptor build its element types from childSerializers, so both must
    // keep the same element order.
    val serialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MemberResponse", this, 4)
    serialDescriptor.addElement("name", false)
    serialDescriptor.addElement("email", false)
    serialDescriptor.addElement("address", false)
    // All four elements are non-optional, which is why a missing nullable key fails instead of
    // defaulting to null.
    serialDescriptor.addElement("workAddress", false)
    descriptor = serialDescriptor
  }

  public override fun deserialize(decoder: Decoder): MemberResponse {
    // Bits 0 to 3 map to indices 0 to 3; seeing name, email and address but not workAddress leaves
    // 0b0111, which is 7.
    var bitField0_: Int = 0
    val local_name: String
    val local_email: String?
    val local_address: String?
    val local_workAddress: String?
    val input = decoder.beginStructure(descriptor)
    // The empty-string start for name is never returned, because a missing name leaves bit 0 clear
    // and the check below throws.
    var local_name_1: String = ""
    var local_email_1: String? = null
    var local_address_1: String? = null
    var local_workAddress_1: String? = null
    var done = false
    while (!done) {
      // The decoder matches input keys to descriptor indices, so the order of elements in the
      // input does not matter.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          // Decoded as a plain String, so name has no nullable path, unlike the three elements
          // that follow.
          local_name_1 = input.decodeStringElement(descriptor, 0)
          bitField0_ = bitField0_ or 0x00000001
        }
        1 -> {
          // A null value still sets the bit, so an explicit null counts as present for the check
          // below.
          local_email_1 = input.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local_email_1)
          bitField0_ = bitField0_ or 0x00000002
        }
        2 -> {
          local_address_1 = input.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local_address_1)
          bitField0_ = bitField0_ or 0x00000004
        }
        3 -> {
          local_workAddress_1 = input.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), local_workAddress_1)
          bitField0_ = bitField0_ or 0x00000008
        }
        else -> throw UnknownFieldException(index)
      }
    }
    local_name = local_name_1
    local_email = local_email_1
    local_address = local_address_1
    local_workAddress = local_workAddress_1
    input.endStructure(descriptor)
    // All four elements are required
    if ((bitField0_ and 0x0000000f) != 0x0000000f) {
      // With 0b0111 the masked value 7 differs from 15, so the exception reports workAddress as
      // missing.
      throwMissingFieldException(bitField0_, 0x0000000f, descriptor)
    }
    // Constructor arguments follow index order 0 to 3.
    return MemberResponse(local_name, local_email, local_address, local_workAddress)
  }

  public override fun serialize(encoder: Encoder, value: MemberResponse): Unit {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.name)
    // Each nullable field is handed to the encoder even when null, so any omission of nulls is
    // left to the output format.
    output.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
        value.email)
    output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
        value.address)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
        value.workAddress)
    output.endStructure(descriptor)
  }

  /**
   * Entries line up with indices 0 to 3; only index 0 lacks the nullable wrapper, matching the
   * non-null name.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable
  )
}
