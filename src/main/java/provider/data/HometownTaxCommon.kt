/*
 * Serializable pair of one banner and one modal, decoded together.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HometownTaxCommon(
    val banner: Banner,
    val modal: Modal
)
