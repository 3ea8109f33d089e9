/*
 * Returns the shared SustainabilityItemSerializer singleton on every serializer() call.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class CalendarSerializerHolder {
   public final KSerializer serializer() {
      return SustainabilityItemSerializer.INSTANCE;
   }
}
