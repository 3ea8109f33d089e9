/*
 * Copies the section state's title into the text field state when run; the coroutine scope
 * argument is unused.
 */
package app.postreview

internal class CommentLambda(
    private val state: textfield.TextFieldState,
    private val p: PostReviewCommentSectionState,
) : suspend (coroutine.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: coroutine.CoroutineScope) {
        val r = p.title
        textfield.setText(state, r)
    }
}
