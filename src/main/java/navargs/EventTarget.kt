package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation args of the my-review page: another reviewer ([OtherUser]) or the user's own page.
 */
@Serializable
sealed interface EventTarget

/**
 * The signed-in user's own review page.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.MyReviewPageNavArgs.Self")
data object MyReviewPageRoute : EventTarget
