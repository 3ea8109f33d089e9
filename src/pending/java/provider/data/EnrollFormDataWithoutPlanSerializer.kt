/*
 * Serializes MembershipRateRequest as a two-element structure under EnrollFormDataWithoutPlan's
 * serial name. hotelNo goes at index 0 as a Long, and memberId at index 1 as an Int. serialize
 * writes both elements in index order. deserialize accepts them in any order and sets bit 0x1 or
 * 0x2 as each arrives. It throws unless both bits are set, and any other index raises
 * UnknownFieldException.
 */
package provider.data

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class) object EnrollFormDataWithoutPlanSerializer :
        kotlinx.serialization.internal.GeneratedSerializer<MembershipRateRequest> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization
                  .internal
                  .PluginGeneratedSerialDescriptor(
                          "jp.co.valvilio.travel.andro.provider.data.EnrollFormData.EnrollFormDataWithoutPlan",
                          this,
                          2
                  )
          .apply {
            // Both elements are marked non-optional, which matches the 0x3 mask checked after
            // decoding.
            addElement("hotelNo", false)
            addElement("memberId", false)
          }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MembershipRateRequest) {
    val compositeOutput = encoder.beginStructure(descriptor)
    val hotelNo_param_0 = value.hotelNo
    compositeOutput.encodeLongElement(descriptor, 0, hotelNo_param_0)
    val memberId_param_1 = value.memberId
    compositeOutput.encodeIntElement(descriptor, 1, memberId_param_1)
    compositeOutput.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MembershipRateRequest {
    @Suppress("NAME_SHADOWING") var bitMask_0 = 0
    @Suppress("NAME_SHADOWING") var hotelNo_local_val: Long? = null
    @Suppress("NAME_SHADOWING") var memberId_local_val: Int? = null
    var input = decoder.beginStructure(descriptor)
    var cont = true
    loop@ while (cont) {
      when (val index = input.decodeElementIndex(descriptor)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          cont = false
        }
        0 -> {
          hotelNo_local_val = input.decodeLongElement(descriptor, 0)
          bitMask_0 = bitMask_0 or 0x1
        }
        1 -> {
          memberId_local_val = input.decodeIntElement(descriptor, 1)
          bitMask_0 = bitMask_0 or 0x2
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Both elements are required.
    if ((bitMask_0 and 0x3) != 0x3) {
      // For example, input holding only hotelNo leaves bitMask_0 at 0x1, so the check against 0x3
      // fails and memberId is reported missing.
      kotlinx.serialization.internal.throwMissingFieldException(bitMask_0, 0x3, descriptor)
    }
    // The mask check above guarantees both locals were assigned, so these non-null assertions
    // cannot fail here.
    return MembershipRateRequest(
            hotelNo = hotelNo_local_val!!,
            memberId = memberId_local_val!!
    )
  }
  /**
   * Primitive serializers in element order; they must stay aligned with the Long and Int element
   * calls in serialize and deserialize.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(
          Long.serializer(),
          Int.serializer()
  )
}
