/*
 * Serializer factory whose createSerializer always throws NullPointerException, whatever
 * serializers it is given.
 */
package app.serialization

import kotlinx.serialization.KSerializer

class PlaceholderSerializerFactory : SerializerFactory() {
    override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        throw NullPointerException()
    }
}
