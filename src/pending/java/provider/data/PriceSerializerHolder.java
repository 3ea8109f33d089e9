/*
 * Returns the shared ProviderRoomSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class PriceSerializerHolder {
   public final KSerializer serializer() {
      return ProviderRoomSerializer.INSTANCE;
   }
}
