/*
 * Serializable link with image, modal and label text; @Required makes each key mandatory in input
 * despite its default.
 */
package provider.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TextLink(
    @Required val imageUrl: String = "",
    @Required val modalSsiUrl: String = "",
    @Required val text: String = "ふるさと納税で寄付金額の30%クーポン"
)
