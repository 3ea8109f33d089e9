/*
 * Returns the shared ThemeDataSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class FavoriteSerializerHolder {
   public final KSerializer serializer() {
      return ThemeDataSerializer.INSTANCE;
   }
}
