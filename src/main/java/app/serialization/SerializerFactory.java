/*
 * Abstract hook that builds a KSerializer from a list of type arguments.
 */
package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerFactory {

    public abstract KSerializer createSerializer(List typeArguments);
}
