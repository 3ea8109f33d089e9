/*
 * serializer() returns the shared UrlPostSerializer.instance, and no new serializer is made per
 * call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class UrlContentSerializer {
    public final KSerializer serializer() {
        return UrlPostSerializer.instance;
    }
}
