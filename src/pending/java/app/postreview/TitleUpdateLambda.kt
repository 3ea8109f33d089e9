/*
 * On each emission, sends UpdateTitle with the field state's current text; the emitted value
 * itself is ignored.
 */
package app.postreview

internal class TitleUpdateLambda(
    private val s: textfield.TextFieldState,
    private val sink: ReviewPostViewModel,
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(txt: CharSequence) {
       sink.onAction(UpdateTitle(s.currentValue().text.toString()))
    }
}
