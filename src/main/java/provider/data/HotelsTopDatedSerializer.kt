/*
 * Encodes and decodes HotelsTopDated as a structure with one required element, keyed
 * "hometownBanner" even though the property is hometownTaxBanners. serialize writes element 0 with
 * HotelsTopDated.bannerSerializers[0]. deserialize loops over element indices until DECODE_DONE
 * and sets bit 0x1 when element 0 arrives. It then throws a missing-field error if that bit is
 * unset. The file-level suppressions and opt-in let this object use the library's internal
 * serializer interface, descriptor class and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package provider.data

@OptIn(kotlinx.serialization.InternalSerializationApi::class) object HotelsTopDatedSerializer :
        kotlinx.serialization.internal.GeneratedSerializer<HotelsTopDated> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization
                  .internal
                  .PluginGeneratedSerialDescriptor(
                          "jp.co.valvilio.travel.andro.provider.data.HotelsTopDated",
                          this,
                          1
                  )
          .apply {
            // The serial key differs from the property name, so input must carry "hometownBanner";
            // false marks the element as required.
            addElement("hometownBanner", false)
          }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: HotelsTopDated) {
    val compositeOutput = encoder.beginStructure(descriptor)
    val hometownTaxBanners_param_0 = value.hometownTaxBanners
    compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            HotelsTopDated.bannerSerializers[0],
            hometownTaxBanners_param_0
    )
    compositeOutput.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HotelsTopDated {
    val bannerSerializers = HotelsTopDated.bannerSerializers
    @Suppress("NAME_SHADOWING") var bitMask_0 = 0
    @Suppress("NAME_SHADOWING") var hometownTaxBanners_local_val: List<HometownTaxBanner>? = null
    var input = decoder.beginStructure(descriptor)
    var cont = true
    loop@ while (cont) {
      when (val index = input.decodeElementIndex(descriptor)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          cont = false
        }
        0 -> {
          // The cast is unchecked; it relies on bannerSerializers[0] being the list serializer of
          // HometownTaxBanner.
          hometownTaxBanners_local_val = input.decodeSerializableElement(
                  descriptor,
                  0,
                  bannerSerializers[0],
                  hometownTaxBanners_local_val
          ) as List<HometownTaxBanner>
          bitMask_0 = bitMask_0 or 0x1
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The only element is required.
    if ((bitMask_0 and 0x1) != 0x1) {
      // For example, an empty object leaves bitMask_0 at 0, so this throws instead of the !! below
      // failing.
      kotlinx.serialization.internal.throwMissingFieldException(bitMask_0, 0x1, descriptor)
    }
    return HotelsTopDated(
            hometownTaxBanners = hometownTaxBanners_local_val!!
    )
  }
  /**
   * Lists the child serializers in descriptor order, so its one entry must stay aligned with
   * element 0.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(HotelsTopDated.bannerSerializers[
          0])
}
