/*
 * Exposes UserReviewSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class UserReviewCompanion {
    public final KSerializer serializer() {
        return UserReviewSerializer.INSTANCE;
    }
}
