/*
 * Returns the shared NearbyTouristSpotSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class RoomSerializerHolder {
   public final KSerializer serializer() {
      return NearbyTouristSpotSerializer.INSTANCE;
   }
}
