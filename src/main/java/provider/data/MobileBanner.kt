/*
 * Serializable banner whose url travels under key copyLink; the no-argument constructor supplies
 * fixed text.
 */
package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileBanner(
    @SerialName("copyLink")
    val url: String,
    val text: String,
    val target: String
) {
    constructor() : this("", "サンプル通信ご契約者様限定で10％OFFのチャンス", "")
}
