/*
 * Returns the shared HometownTaxBannerSerializer2 singleton each time serializer() is called.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class SearchSerializerHolder {
   public final KSerializer serializer() {
      return HometownTaxBannerSerializer2.INSTANCE;
   }
}
