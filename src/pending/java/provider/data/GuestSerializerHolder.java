/*
 * Returns the shared HometownTaxLandingResponseSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class GuestSerializerHolder {
   public final KSerializer serializer() {
      return HometownTaxLandingResponseSerializer.INSTANCE;
   }
}
