/*
 * Serializable wrapper that passes one GuestSelectionData value as a single argument.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.GuestSelectionData

@Serializable
data class GuestSelection(val data: GuestSelectionData)
