/*
 * Serializable record tying a language code to a name, a description and a translation type, all
 * required non-null strings.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class NameDescription(
    val langCode: String,
    val name: String,
    val description: String,
    val translationType: String
)
