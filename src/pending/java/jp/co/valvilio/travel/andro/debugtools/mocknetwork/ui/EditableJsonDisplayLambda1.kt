/*
 * Shows one mocked item either as an editable JSON editor or as a read-only JSON view, and the
 * shared isEditing state picks which one. The edit branch hands the current text, validity flag
 * and error message to JsonEditScreen. The view branch hands the formatted JSON, status code and
 * request body to JsonDisplayScreen. Each handler is stored in the composer and rebuilt only when
 * a state or value it uses changes. Pressing edit fills editText from formattedJson and sets
 * isEditing, so the next composition takes the edit branch.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The MutableState fields are owned by the caller, so writes made here also recompose any other
 * code that reads the same states.
 */
internal class EditableJsonDisplayLambda1(
    private val editText: MutableState<String>,
    private val formattedJson: String,
    private val requestBody: String,
    private val currentStatusCode: MutableState<Int>,
    private val onEvent: (MockNetworkEvent) -> Unit,
    private val itemKey: String,
    private val isEditing: MutableState<Boolean>,
    private val isValidJson: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading isEditing.value here makes this lambda recompose whenever the flag flips, which
        // swaps the branch shown.
        if (isEditing.value) {
            // Each branch has its own replace group, so values remembered in one branch are never
            // handed to the other.
            composer.startReplaceGroup(-790525460)
            val jsonText = editText.value
            val jsonValid = isValidJson.value
            val jsonError = errorMessage.value
            composer.startReplaceGroup(-718231004)
            val editTextChanged = composer.changed(editText)
            var onJsonChanged = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on the first
            // composition.
            if (editTextChanged || onJsonChanged === Composer.Empty) {
                // A keystroke stores the new text, resets the valid flag to true and clears the
                // error; this handler does no JSON parsing of its own.
                onJsonChanged = { newValue: String -> onEditTextChanged(editText, isValidJson, errorMessage, newValue) }
                composer.updateRememberedValue(onJsonChanged)
            }
            composer.endReplaceGroup()
            JsonEditScreen(jsonText, jsonValid, jsonError, onJsonChanged as (String) -> Unit, composer, 0)
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-790108138)
        val statusCode = currentStatusCode.value
        composer.startReplaceGroup(-718217434)
        // The handler is rebuilt when formattedJson changes, so starting an edit always copies the
        // latest formatted text.
        val editClickChanged = composer.changed(editText) or composer.changed(formattedJson)
        var onEditClick = composer.rememberedValue()
        if (editClickChanged || onEditClick === Composer.Empty) {
            // Example: if formattedJson is "{}", the editor opens with text "{}", marked valid and
            // with an empty error.
            onEditClick = {
                editText.value = formattedJson
                isValidJson.value = true
                errorMessage.value = ""
                isEditing.value = true
            }
            composer.updateRememberedValue(onEditClick)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-718209699)
        // Changing any of the three captured values rebuilds the handler, so a new itemKey never
        // reports under the old key.
        val statusCodeChanged =
            composer.changed(currentStatusCode) or composer.changed(onEvent) or composer.changed(itemKey)
        var onSaveStatusCode = composer.rememberedValue()
        if (statusCodeChanged || onSaveStatusCode === Composer.Empty) {
            onSaveStatusCode = { code: Int -> onStatusCodeUpdated(onEvent, itemKey, currentStatusCode, code) }
            composer.updateRememberedValue(onSaveStatusCode)
        }
        composer.endReplaceGroup()
        JsonDisplayScreen(
            formattedJson,
            statusCode,
            requestBody,
            onEditClick as () -> Unit,
            onSaveStatusCode as (Int) -> Unit,
            composer,
            0
        )
        composer.endReplaceGroup()
    }

    private companion object {
        fun onEditTextChanged(
            editText: MutableState<String>,
            isValidJson: MutableState<Boolean>,
            errorMessage: MutableState<String>,
            newValue: String
        ) {
            editText.value = newValue
            isValidJson.value = true
            errorMessage.value = ""
        }

        fun onStatusCodeUpdated(
            onEvent: (MockNetworkEvent) -> Unit,
            itemKey: String,
            currentStatusCode: MutableState<Int>,
            code: Int
        ) {
            // Local state is set before the event is sent, so the view shows the chosen code even
            // before the event is handled.
            currentStatusCode.value = code
            onEvent(MockNetworkEvent.UpdateStatusCode(itemKey, code))
        }
    }
}
