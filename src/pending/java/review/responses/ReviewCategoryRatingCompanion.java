/*
 * Exposes ReviewCategoryRatingSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewCategoryRatingCompanion {
    public final KSerializer serializer() {
        return ReviewCategoryRatingSerializer.INSTANCE;
    }
}
