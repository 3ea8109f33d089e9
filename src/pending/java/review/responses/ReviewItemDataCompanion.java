/*
 * Exposes ReviewItemDataSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewItemDataCompanion {
    public final KSerializer serializer() {
        return ReviewItemDataSerializer.INSTANCE;
    }
}
