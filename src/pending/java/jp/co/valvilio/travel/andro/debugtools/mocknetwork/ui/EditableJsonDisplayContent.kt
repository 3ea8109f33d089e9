/*
 * Chooses the JSON detail top bar from the shared isEditing flag. In edit mode, saving validates
 * editText, commits it to jsonString, sends UpdateResponse and leaves edit mode. If validation
 * throws, it sets an error message, marks the JSON invalid and stays in edit mode. Cancelling only
 * clears isEditing. Outside edit mode, the bar offers back navigation and sends ToggleActivate
 * with the new value.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun EditableJsonDisplayContent(
    isActive: Boolean,
    editText: MutableState<String>,
    jsonString: MutableState<String>,
    onEvent: (MockNetworkEvent) -> Unit,
    itemKey: String,
    onBackClicked: () -> Unit,
    isEditing: MutableState<Boolean>,
    isValidJson: MutableState<Boolean>,
    errorMessage: MutableState<String>,
) {
    // Check if in editable mode
    if (isEditing.value) {
        val isValid = isValidJson.value
        JsonTopBar(
            "Network Detail",
            isActive,
            isValid,
            {
                try {
                    // Validate JSON
                    validateJson(editText.value)
                    // This runs only when validateJson returns without throwing, so jsonString
                    // never takes text that failed this check.
                    jsonString.value = editText.value

                    // Send the change event
                    onEvent(MockNetworkEvent.UpdateResponse(itemKey, editText.value))

                    isEditing.value = false
                } catch (e: Exception) {
                    errorMessage.value = "Invalid JSON: ${e.message}"
                    isValidJson.value = false
                }
            },
            { isEditing.value = false },
        )
    } else {
        JsonTopBar(
            "Network Detail",
            isActive,
            false,
            null,
            onBackClicked,
            { onEvent(MockNetworkEvent.ToggleActivate(itemKey, it)) },
        )
    }
}
