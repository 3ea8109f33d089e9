/*
 * Returns the shared ReviewFormItemDataSerializer instance from serializer().
 */
package review.postreview.data;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializers {
    public final KSerializer serializer() {
        return ReviewFormItemDataSerializer.INSTANCE;
    }
}
