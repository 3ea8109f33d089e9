/*
 * Defines the tracking payload that pairs a search string with user info, serialized under fixed
 * qualified names.
 */
package search.tracker.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.search.tracker.model.Payload")
data class Payload(
    val item: String,
    val url: String,
    val referrer: String,
    val search: String,
    @SerialName("user_info") val userInfo: UserInfo,
) {
    /**
     * Fills item, url and referrer with fixed values, so callers supply only search and user info.
     */
    constructor(search: String, userInfo: UserInfo) : this(
        item = "1001",
        url = "https://www.site.example/",
        referrer = "https://www.site.example/",
        search = search,
        userInfo = userInfo,
    )
}
