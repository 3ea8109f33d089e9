/*
 * Returns the shared CautionSerializer singleton each time serializer() is called.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class BookingSerializerHolder {
   public final KSerializer serializer() {
      return CautionSerializer.INSTANCE;
   }
}
