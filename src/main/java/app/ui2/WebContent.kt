package app.ui2

import kotlinx.serialization.Serializable

/**
 * Companion exposes serializer() for the whole WebContent hierarchy (the plugin's sealed
 * serializer over Data, UrlLoad and UrlPost).
 */
@Serializable
sealed interface WebContent

/** The URL the content shows: a URL content's url, a data content's base URL. */
fun WebContent.getCurrentUrl(): String? = when (this) {
    is UrlContent -> url
    is Data -> baseUrl
}

/** The same content moved to [url]: a GET keeps its headers, anything else becomes a plain GET. */
fun WebContent.withUrl(url: String): WebContent = when (this) {
    is UrlLoad -> copy(url = url)
    else -> UrlLoad(url)
}
