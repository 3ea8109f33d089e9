/*
 * Serializable navigation argument holding optional guests and page identifiers; its serial name
 * is fixed apart from the package, and shouldSendPageVisit defaults to true.
 */
package navargs

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.GuestSelectionData")
/**
 * ゲストの選択に関するデータ
 */
data class GuestSelectionData(
    val guests: Guests? = null,
    val siteSection: String,
    val pageType: String,
    val pageName: String,
    val shouldSendPageVisit: Boolean = true,
)
