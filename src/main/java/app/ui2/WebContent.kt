package app.ui2

import kotlinx.serialization.Serializable

/**
 * Companion exposes serializer() for the whole WebContent hierarchy (the plugin's sealed
 * serializer over Data, UrlLoad and UrlPost).
 */
@Serializable
sealed interface WebContent
