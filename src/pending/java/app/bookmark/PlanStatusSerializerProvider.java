package app.bookmark;

import jp.co.valvilio.travel.andro.bookmark.PlanStatus;

import kotlinx.serialization.KSerializer;

public final class PlanStatusSerializerProvider {
    public final KSerializer serializer() {
        // Returns the serializer held in PlanStatus.cachedSerializer, cast to raw KSerializer.
        return (KSerializer) PlanStatus.cachedSerializer.getValue();
    }
}
