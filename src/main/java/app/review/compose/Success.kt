package app.review.compose

/**
 * 成功の場合
 */
data class Success(val id: String) : ReviewLikeAction
