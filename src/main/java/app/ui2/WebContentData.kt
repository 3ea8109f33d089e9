package app.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Web content given as a [data] string with an optional [baseUrl].
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.ui.WebContent.Data")
public data class Data(
    val data: String,
    val baseUrl: String? = null
) : WebContent
