/*
 * Describes a registry that collects serializer bindings keyed by KClass. Callers add contextual
 * entries through either a plain Function1 or a SerializerProvider, polymorphic subclass
 * serializers, and default serializer providers.
 */
package app.serialization;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializersModuleBuilder {

    void registerContextualFactory(
            KClass baseClass,
            Function1 provider
    );

    void registerContextualProvider(KClass kClass, SerializerProvider provider);

    /**
     * Binds actualClass, with its serializer, as a subtype under baseClass.
     */
    void registerPolymorphic(
            KClass baseClass,
            KClass actualClass,
            KSerializer serializer
    );

    void registerDefaultSerializer(KClass clazz, Function1 provider);

}
