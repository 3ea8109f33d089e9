/*
 * Describes a URL and the postData string to send to it, serialized under the fixed SerialName;
 * toString prints both fields.
 */
package app.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("jp.co.valvilio.travel.andro.common.ui.WebContent.Url.Post")
@Serializable
data class UrlPost(
    override val url: String,
    val postData: String,
) : UrlContent {
    override fun toString(): String = "Post(url=$url, postData=$postData)"
}
