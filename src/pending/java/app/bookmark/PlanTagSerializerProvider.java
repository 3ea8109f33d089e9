/*
 * Returns the serializer held in PlanTag.cachedSerializer, reading its value and casting it to
 * KSerializer on each call.
 */
package app.bookmark;

import jp.co.valvilio.travel.andro.bookmark.PlanTag;

import kotlinx.serialization.KSerializer;

public final class PlanTagSerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) PlanTag.cachedSerializer.getValue();
    }
}
