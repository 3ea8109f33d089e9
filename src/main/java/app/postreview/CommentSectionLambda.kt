/*
 * A no-argument function over a comment section state: selector 0 returns isShowAnimation, any
 * other selector returns enabled.
 */
package app.postreview

private class CommentSectionLambda(
    private val commentSectionState: PostReviewCommentSectionState,
    private val selector: Int
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> commentSectionState.isShowAnimation
        else -> commentSectionState.enabled
    }
}
