/*
 * Returns the shared YadoNewsTagSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class MapSerializerHolder {
   public final KSerializer serializer() {
      return YadoNewsTagSerializer.INSTANCE;
   }
}
