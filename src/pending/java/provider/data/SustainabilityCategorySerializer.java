/*
 * Returns the KSerializer held by SustainabilityCategory's cached serializer delegate. It is read
 * through getValue on each call and cast to KSerializer.
 */
package provider.data;

import jp.co.valvilio.travel.andro.provider.data.SustainabilityCategory;

import kotlinx.serialization.KSerializer;

public final class SustainabilityCategorySerializer {
   public final KSerializer serializer() {
      return (KSerializer)SustainabilityCategory.$cachedSerializer$delegate.getValue();
   }
}
