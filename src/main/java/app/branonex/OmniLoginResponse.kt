/*
 * Holds a single non-null fidSession string, decoded and encoded through kotlinx.serialization.
 */
package app.branonex

import kotlinx.serialization.Serializable

@Serializable
data class OmniLoginResponse(val fidSession: String)
