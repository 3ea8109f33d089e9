/*
 * Holds the hotel's list of hometown tax banners and uses a custom serializer that reads its list
 * serializer from the companion array at index 0.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HotelsTopDatedSerializer::class) data class HotelsTopDated(
    val hometownTaxBanners: List<HometownTaxBanner>,
) {
  companion object {
    // Serializers of the elements, by element index.
    val bannerSerializers: Array<KSerializer<Any>> = arrayOf(ListSerializer(HometownTaxBanner.serializer()) as KSerializer<Any>)
  }
}
