package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.DateSelectionData

@Serializable(with = DateSelectionSerializer::class)
data class DateSelection(
    val data: DateSelectionData
){
    companion object
}
