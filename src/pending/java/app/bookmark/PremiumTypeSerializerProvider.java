/*
 * Returns the serializer held in PremiumType.cachedSerializer, cast to KSerializer on each call.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class PremiumTypeSerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) PremiumType.cachedSerializer.getValue();
    }
}
