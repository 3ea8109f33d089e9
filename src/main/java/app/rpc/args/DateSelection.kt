/*
 * Serializable holder for one required DateSelectionData, encoded by DateSelectionSerializer.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.DateSelectionData

@Serializable
data class DateSelection(
    val data: DateSelectionData
){
    companion object
}
