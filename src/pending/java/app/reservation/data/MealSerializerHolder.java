/*
 * Returns the shared static IssueReceiptInfoSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class MealSerializerHolder {
    public final KSerializer serializer() {
        return IssueReceiptInfoSerializer.INSTANCE;
    }
}
