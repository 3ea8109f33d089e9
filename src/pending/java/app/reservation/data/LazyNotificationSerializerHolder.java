/*
 * Fetches the value held by GalleryScreens.$cachedSerializer$delegate and casts it to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyNotificationSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) GalleryScreens.$cachedSerializer$delegate.getValue();
    }
}
