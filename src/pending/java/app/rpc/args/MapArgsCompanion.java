/*
 * Companion accessor that returns VacancyCalendarSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class MapArgsCompanion {
    public final KSerializer serializer() {
        return VacancyCalendarSerializer.INSTANCE;
    }
}
