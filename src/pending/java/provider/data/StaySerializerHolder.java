/*
 * Returns the shared ThemeSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class StaySerializerHolder {
   public final KSerializer serializer() {
      return ThemeSerializer.INSTANCE;
   }
}
