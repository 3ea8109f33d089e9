/*
 * Hands every caller the one shared RatingInfoSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class RatingInfoSerializerProvider {
    public final KSerializer serializer() {
        return RatingInfoSerializer.INSTANCE;
    }
}
