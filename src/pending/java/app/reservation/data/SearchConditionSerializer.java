/*
 * Shared holder, reachable through its static instance field, whose serializer() method returns
 * the ServiceTypePolymorphicSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SearchConditionSerializer {
    public static final SearchConditionSerializer instance = new SearchConditionSerializer();

    public final KSerializer serializer() {
        return ServiceTypePolymorphicSerializer.INSTANCE;
    }
}
