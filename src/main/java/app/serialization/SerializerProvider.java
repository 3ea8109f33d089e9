/*
 * Abstract Function1 with no members of its own, so subclasses must supply invoke.
 */
package app.serialization;

import kotlin.jvm.functions.Function1;

public abstract class SerializerProvider implements Function1 {
}
