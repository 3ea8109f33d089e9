/*
 * Exposes ReviewUserProfileSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewUserProfileCompanion {
    public final KSerializer serializer() {
        return ReviewUserProfileSerializer.INSTANCE;
    }
}
