/*
 * Loads every registered SerializationExtensionProvider through ServiceLoader with the interface's
 * class loader when the object is first accessed.
 */
package app.coupon.flow

import serialization.SerializationExtensionProvider
import java.util.ServiceLoader

internal object ServiceRegistry {
    internal val services: List<SerializationExtensionProvider> =
        ServiceLoader.load(
            SerializationExtensionProvider::class.java,
            SerializationExtensionProvider::class.java.classLoader,
        ).toList()
}
