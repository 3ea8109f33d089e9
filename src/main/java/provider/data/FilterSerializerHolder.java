/*
 * Returns the shared YadoNewsMediaSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class FilterSerializerHolder {
   public final KSerializer serializer() {
      return YadoNewsMediaSerializer.INSTANCE;
   }
}
