/*
 * Exposes ReviewProviderCategoryRatingSerializer.INSTANCE as a KSerializer through its single
 * method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewProviderCategoryRatingCompanion {
    public final KSerializer serializer() {
        return ReviewProviderCategoryRatingSerializer.INSTANCE;
    }
}
