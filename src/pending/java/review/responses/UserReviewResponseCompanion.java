package review.responses;

import kotlinx.serialization.KSerializer;

public final class UserReviewResponseCompanion {
    /**
     * Hands out the static field UserReviewResponseSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return UserReviewResponseSerializer.INSTANCE;
    }
}
