/*
 * Maps serialized keys Status and StatusMsg; StatusMsg may be null, but Status may not.
 */
package app.branonex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Header(@SerialName("Status") val status: HeaderState, @SerialName("StatusMsg") val statusMsg: String?)
