/*
 * Returns the shared YadoNewsPlanSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class PlanSerializerHolder {
   public final KSerializer serializer() {
      return YadoNewsPlanSerializer.INSTANCE;
   }
}
