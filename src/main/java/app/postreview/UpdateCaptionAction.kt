/*
 * Stores a new caption in the form input, together with its overflow flag and whether it counts as
 * edited by hand.
 */
package app.postreview

import jp.co.valvilio.travel.andro.design.foundation.component.checkOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import kotlinx.coroutines.flow.update

class UpdateCaptionAction(
    private val viewModel: ReviewPostViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        val numChars = text.wordLength()
        val isOverflow = numChars.checkOverflow(maxLength = 100)

        viewModel.formInput.update {
            it.copy(
                title = text,
                isManuallyEdited = text.isNotEmpty() && it.generatedTitle != text,
                isTitleOverflow = isOverflow
            )
        }
    }
}
