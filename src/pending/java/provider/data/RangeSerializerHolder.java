/*
 * Returns the shared ProviderPlanSerializer singleton each time serializer() is called.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class RangeSerializerHolder {
   public final KSerializer serializer() {
      return ProviderPlanSerializer.INSTANCE;
   }
}
