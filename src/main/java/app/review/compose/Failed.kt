package app.review.compose

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * 失敗の場合
 */
data class Failed(val error: TravelError) : ReviewLikeAction
