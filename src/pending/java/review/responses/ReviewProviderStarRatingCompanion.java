/*
 * Exposes ReviewProviderStarRatingSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewProviderStarRatingCompanion {
    public final KSerializer serializer() {
        return ReviewProviderStarRatingSerializer.INSTANCE;
    }
}
