/*
 * Serializable news items for one provider id, with the list defaulting to empty.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import kotlinx.serialization.Serializable

@Serializable
data class YadoNews(
    val providerId: Long,
    val yadoNewsList: List<YadoNewsListItem> = emptyList()
)
