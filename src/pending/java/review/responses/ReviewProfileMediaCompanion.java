/*
 * Exposes ReviewProfileMediaSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewProfileMediaCompanion {
    public final KSerializer serializer() {
        return ReviewProfileMediaSerializer.INSTANCE;
    }
}
