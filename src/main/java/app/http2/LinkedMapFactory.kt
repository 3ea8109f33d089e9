/*
 * Supplies a new empty insertion-ordered LinkedHashMap on each call, as a function object.
 */
package app.http2

import java.util.LinkedHashMap

internal object LinkedMapFactory : () -> MutableMap<Any, Any> {
    override operator fun invoke(): MutableMap<Any, Any> = LinkedHashMap()
}
