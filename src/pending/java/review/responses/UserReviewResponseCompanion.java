package review.responses;

import kotlinx.serialization.KSerializer;

public final class UserReviewResponseCompanion {
    /**
     * Hands out the static field UserReviewResponseSerializer.instance, which is lowercase, unlike
     * its siblings.
     */
    public final KSerializer serializer() {
        return UserReviewResponseSerializer.instance;
    }
}
