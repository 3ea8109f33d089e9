/*
 * Returns the lowercase static field ReviewFilterResponseSerializer.instance as the KSerializer.
 */
package review.responses;

import kotlinx.serialization.KSerializer;

public final class ReviewFilterResponseCompanion {
    public final KSerializer serializer() {
        return ReviewFilterResponseSerializer.instance;
    }
}
