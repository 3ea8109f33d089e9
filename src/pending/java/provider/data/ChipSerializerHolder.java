/*
 * Returns the shared YadoNewsListItemSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class ChipSerializerHolder {
   public final KSerializer serializer() {
      return YadoNewsListItemSerializer.INSTANCE;
   }
}
