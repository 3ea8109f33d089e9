/*
 * Serializable wrapper that carries a mutable list of ProviderFaq entries as one argument.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq

@Serializable
data class FaqList(
    val faqList: ArrayList<ProviderFaq>
)
