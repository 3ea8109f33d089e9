/*
 * Returns the shared YadoNewsRoomSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializerHolder {
   public final KSerializer serializer() {
      return YadoNewsRoomSerializer.INSTANCE;
   }
}
