/*
 * Returns the shared CautionDescriptionSerializer singleton each time serializer() is called.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class HotelSerializerHolder {
   public final KSerializer serializer() {
      return CautionDescriptionSerializer.INSTANCE;
   }
}
