/*
 * Exposes ReviewProviderSerializer.INSTANCE as a KSerializer through its single method.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewProviderCompanion {
    public final KSerializer serializer() {
        return ReviewProviderSerializer.INSTANCE;
    }
}
