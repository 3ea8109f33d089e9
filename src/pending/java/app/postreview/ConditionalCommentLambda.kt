/*
 * Copies the section state's comment into the text field state, but only while
 * needAutoUpdateComment is true; otherwise the field is left unchanged.
 */
package app.postreview

internal class ConditionalCommentLambda(
    private val state: textfield.TextFieldState,
    private val p: PostReviewCommentSectionState,
) : suspend (coroutine.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: coroutine.CoroutineScope) {
        if (p.needAutoUpdateComment) {
            val r = p.comment
            textfield.setText(state, r)
        }
    }
}
