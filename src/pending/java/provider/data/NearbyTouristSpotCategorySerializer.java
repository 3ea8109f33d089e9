/*
 * Returns the KSerializer held by NearbyTouristSpotCategory's cached serializer delegate. It is
 * read through getValue on each call and cast to KSerializer.
 */
package provider.data;

import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory;

import kotlinx.serialization.KSerializer;

public final class NearbyTouristSpotCategorySerializer {
   public final KSerializer serializer() {
      return (KSerializer)NearbyTouristSpotCategory.$cachedSerializer$delegate.getValue();
   }
}
