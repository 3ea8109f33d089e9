package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 他の投稿者
 *
 * @property userId 投稿者ID
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.MyReviewPageNavArgs.OtherUser")
data class OtherUser(
    val userId: String,
) : EventTarget
