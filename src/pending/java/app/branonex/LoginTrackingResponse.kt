/*
 * Holds only a Header object, read from the serialized key named Header.
 */
package app.branonex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginTrackingResponse(@SerialName("Header") val header: Header)
