/*
 * Exposes ReviewMediaSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewMediaCompanion {
    public final KSerializer serializer() {
        return ReviewMediaSerializer.INSTANCE;
    }
}
