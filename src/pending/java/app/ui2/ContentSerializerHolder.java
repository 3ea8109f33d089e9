/*
 * serializer() hands back UrlLoadSerializer.instance, so every caller gets the same object.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder {
    public final KSerializer serializer() {
        return UrlLoadSerializer.instance;
    }
}
