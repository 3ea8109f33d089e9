/*
 * Returns PenaltyType's cached serializer, read from its delegate on each call and cast to
 * KSerializer.
 */
package provider.data;

import kotlinx.serialization.KSerializer;

public final class TravelEnumSerializer {
   public final KSerializer serializer() {
      return (KSerializer)PenaltyType.$cachedSerializer$delegate.getValue();
   }
}
