/*
 * Collects artifact configurations as JSON elements for each identifier: each add encodes one, put
 * joins it to or replaces the entries under its identifier, and toJson folds them into the request
 * object.
 */
package r10.one.auth

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The artifacts asked of the backend in one call, keyed by artifact identifier. Identifiers whose
 * specification allows siblings (exchange tokens) are sent as an array, the others as one value.
 */
class ArtifactRequest {
    /**
     * Insertion-ordered, so toJson emits identifiers in the order they were first added.
     */
    internal val collections: MutableMap<String, MutableList<JsonElement>> = linkedMapOf()
    private val siblings: MutableSet<String> = mutableSetOf()

    fun <T : Any> add(serializer: SerializationStrategy<T>, specification: ArtifactSpecification<T>) {
        put(specification, Json.encodeToJsonElement(serializer, specification.configuration))
    }

    fun <T : Any> add(specification: ArtifactSpecification<T>) {
        val serializer = specification.serializer
        if (serializer != null) {
            add(serializer, specification)
        } else {
            // Without a serializer, true or 3 stay JSON primitives, a JsonElement passes through
            // unchanged, and any other value becomes its toString text.
            val element = when (val configuration = specification.configuration) {
                is Boolean -> JsonPrimitive(configuration)
                is Number -> JsonPrimitive(configuration)
                is JsonElement -> configuration
                else -> JsonPrimitive(configuration.toString())
            }
            put(specification, element)
        }
    }

    private fun put(specification: ArtifactSpecification<*>, element: JsonElement) {
        if (specification.allowSiblings) {
            siblings += specification.identifier
            collections.getOrPut(specification.identifier) { mutableListOf() }.add(element)
        } else {
            // Replaces the list, so for an identifier without siblings the last add wins.
            collections[specification.identifier] = mutableListOf(element)
        }
    }

    /**
     * For example, two sibling adds under one identifier give [a, b], while two plain adds give b
     * alone.
     */
    fun toJson(): JsonObject = JsonObject(
        collections.mapValues { (identifier, elements) ->
            if (identifier in siblings) JsonArray(elements) else elements.last()
        }
    )
}
