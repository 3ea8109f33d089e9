/*
 * Exposes ReviewSimpleUserProfileSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewSimpleUserProfileCompanion {
    public final KSerializer serializer() {
        return ReviewSimpleUserProfileSerializer.INSTANCE;
    }
}
