/*
 * Returns ReviewMediaConfigSerializer.INSTANCE to callers going through
 * ReviewMediaConfig.Companion.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewMediaConfigCompanion {
    public final KSerializer serializer() {
        return ReviewMediaConfigSerializer.INSTANCE;
    }
}
