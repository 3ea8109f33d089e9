/*
 * Serializable page of news holding a total count, a page limit and the payload.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class YadoNewsData(
    val total: Int,
    val limit: Int,
    val data: YadoNews,
)
