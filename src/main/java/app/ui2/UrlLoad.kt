/*
 * Describes a URL to load, with extra HTTP headers that default to an empty map, serialized under
 * the fixed SerialName shown.
 */
package app.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("jp.co.valvilio.travel.andro.common.ui.WebContent.Url.Load")
@Serializable
data class UrlLoad(
    override val url: String,
    val additionalHttpHeaders: Map<String, String> = emptyMap(),
) : UrlContent {
    constructor(url: String) : this(url, emptyMap())

    override fun toString(): String = "Load(url=$url, additionalHttpHeaders=$additionalHttpHeaders)"
}
