/*
 * Returns the KSerializer held by SustainabilityBadge's cached serializer delegate. It is read
 * through getValue on each call and cast to KSerializer.
 */
package provider.data;

import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge;

import kotlinx.serialization.KSerializer;

public final class SustainabilityBadgeSerializer {
   public final KSerializer serializer() {
      return (KSerializer)SustainabilityBadge.$cachedSerializer$delegate.getValue();
   }
}
