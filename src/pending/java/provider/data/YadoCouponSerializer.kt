/*
 * Serializes YadoCoupon as a nine-element structure, and couponCode travels under the key "code".
 * Strings, the Double and the Long use primitive element calls. discountType and memberRank use
 * YadoCoupon.serializers at indices 3 and 5, and endDate uses LocalDateTimeSerializer. serialize
 * writes elements in index order but may omit memberRank. deserialize accepts elements in any
 * order, sets one mask bit per index from 0x1 up to 0x100, and requires every bit except
 * memberRank's 0x20. childSerializers must list the same serializers in the same order as the
 * descriptor.
 */
package provider.data

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class) object YadoCouponSerializer :
        kotlinx.serialization.internal.GeneratedSerializer<YadoCoupon> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization
                  .internal
                  .PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoCoupon", this, 9)
          .apply {
            addElement("code", false)
            addElement("detailUrl", false)
            addElement("discountFactor", false)
            addElement("discountType", false)
            addElement("endDate", false)
            // memberRank is the only element marked optional, matching its bit 0x20 being left out
            // of the required mask 0x1df.
            addElement("memberRank", true)
            addElement("name", false)
            // planName is required but nullable: the key must be present, yet its value may be
            // null.
            addElement("planName", false)
            addElement("providerId", false)
          }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: YadoCoupon) {
    val compositeOutput = encoder.beginStructure(descriptor)
    val serializers = YadoCoupon.serializers
    val couponCode_param_0 = value.couponCode
    compositeOutput.encodeStringElement(descriptor, 0, couponCode_param_0)
    val detailUrl_param_1 = value.detailUrl
    compositeOutput.encodeStringElement(descriptor, 1, detailUrl_param_1)
    val discountFactor_param_2 = value.discountFactor
    compositeOutput.encodeDoubleElement(descriptor, 2, discountFactor_param_2)
    val discountType_param_3 = value.discountType
    // Index 3 uses YadoCoupon.serializers[3] here, in deserialize and in childSerializers, so all
    // three must stay in step.
    compositeOutput.encodeSerializableElement(descriptor, 3, serializers[3], discountType_param_3)
    val endDate_param_4 = value.endDate
    compositeOutput.encodeSerializableElement(
            descriptor,
            4,
            jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer,
            endDate_param_4
    )
    // memberRank is written when it is non-null or when the format asks for defaults to be
    // encoded; otherwise the key is omitted, which decoding tolerates.
    if (compositeOutput.shouldEncodeElementDefault(
                    descriptor,
                    5
            ) || value.memberRank != null
    ) {
      val memberRank_param_5 = value.memberRank
      compositeOutput.encodeNullableSerializableElement(descriptor, 5, serializers[5], memberRank_param_5)
    }
    val name_param_6 = value.name
    compositeOutput.encodeStringElement(descriptor, 6, name_param_6)
    val planName_param_7 = value.planName
    // planName is always written, as null when it has no value, because deserialize requires bit
    // 0x80.
    compositeOutput.encodeNullableSerializableElement(
            descriptor,
            7,
            String.serializer(),
            planName_param_7
    )
    val providerId_param_8 = value.providerId
    compositeOutput.encodeLongElement(descriptor, 8, providerId_param_8)
    compositeOutput.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): YadoCoupon {
    val serializers = YadoCoupon.serializers
    @Suppress("NAME_SHADOWING") var bitMask_0 = 0
    @Suppress("NAME_SHADOWING") var couponCode_local_val: String? = null
    @Suppress("NAME_SHADOWING") var detailUrl_local_val: String? = null
    @Suppress("NAME_SHADOWING") var discountFactor_local_val: Double? = null
    // These locals start null and are filled as their indices arrive; the mask, not a null check,
    // records whether an element was seen, since memberRank and planName can decode to null.
    @Suppress("NAME_SHADOWING") var discountType_local_val: JRItinerary? = null
    @Suppress("NAME_SHADOWING") var endDate_local_val: java.time.LocalDateTime? = null
    @Suppress("NAME_SHADOWING") var memberRank_local_val: MemberRank? = null
    @Suppress("NAME_SHADOWING") var name_local_val: String? = null
    @Suppress("NAME_SHADOWING") var planName_local_val: String? = null
    @Suppress("NAME_SHADOWING") var providerId_local_val: Long? = null
    var input = decoder.beginStructure(descriptor)
    var cont = true
    loop@
    while (cont) {
      when (val index = input.decodeElementIndex(descriptor)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          cont = false
        }
        0 -> {
          couponCode_local_val = input.decodeStringElement(descriptor, 0)
          bitMask_0 = bitMask_0 or 0x1
        }
        1 -> {
          detailUrl_local_val = input.decodeStringElement(descriptor, 1)
          bitMask_0 = bitMask_0 or 0x2
        }
        2 -> {
          discountFactor_local_val = input.decodeDoubleElement(descriptor, 2)
          bitMask_0 = bitMask_0 or 0x4
        }
        3 -> {
          discountType_local_val = input.decodeSerializableElement(
                  descriptor,
                  3,
                  serializers[3],
                  discountType_local_val
          ) as JRItinerary
          bitMask_0 = bitMask_0 or 0x8
        }
        4 -> {
          endDate_local_val = input.decodeSerializableElement(
                  descriptor,
                  4,
                  jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer,
                  endDate_local_val
          ) as java.time.LocalDateTime
          bitMask_0 = bitMask_0 or 0x10
        }
        5 -> {
          // A present memberRank sets bit 0x20 even when its value is null, but that bit is never
          // checked.
          memberRank_local_val = input.decodeNullableSerializableElement(
                  descriptor,
                  5,
                  serializers[5],
                  memberRank_local_val
          ) as MemberRank?
          bitMask_0 = bitMask_0 or 0x20
        }
        6 -> {
          name_local_val = input.decodeStringElement(descriptor, 6)
          bitMask_0 = bitMask_0 or 0x40
        }
        7 -> {
          planName_local_val = input.decodeNullableSerializableElement(
                  descriptor,
                  7,
                  String.serializer(),
                  planName_local_val
          ) as String?
          bitMask_0 = bitMask_0 or 0x80
        }
        8 -> {
          providerId_local_val = input.decodeLongElement(descriptor, 8)
          bitMask_0 = bitMask_0 or 0x100
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Every element except memberRank is required.
    if ((bitMask_0 and 0x1df) != 0x1df) {
      // For example, input with every element except planName gives bitMask_0 = 0x17f, which
      // masked with 0x1df is 0x15f, so this throws; input lacking only memberRank gives exactly
      // 0x1df and passes.
      kotlinx.serialization.internal.throwMissingFieldException(bitMask_0, 0x1df, descriptor)
    }
    // memberRank and planName skip !! because both may be null; memberRank stays null when its key
    // was absent.
    return YadoCoupon(
            couponCode = couponCode_local_val!!,
            detailUrl = detailUrl_local_val!!,
            discountFactor = discountFactor_local_val!!,
            discountType = discountType_local_val!!,
            endDate = endDate_local_val!!,
            memberRank = memberRank_local_val,
            name = name_local_val!!,
            planName = planName_local_val,
            providerId = providerId_local_val!!
    )
  }
  /**
   * The entries follow indices 0 to 8, and memberRank and planName are wrapped as nullable because
   * their values may be null.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    val serializers = YadoCoupon.serializers
    return arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer(),
            String.serializer(),
            Double.serializer(),
            serializers[3],
            jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer,
            serializers[5].nullable,
            String.serializer(),
            String.serializer().nullable,
            Long.serializer())
  }
}
