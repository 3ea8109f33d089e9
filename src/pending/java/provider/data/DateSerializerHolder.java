/*
 * Returns the shared ModalSerializer singleton each time serializer() is called.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class DateSerializerHolder {
   public final KSerializer serializer() {
      return ModalSerializer.INSTANCE;
   }
}
