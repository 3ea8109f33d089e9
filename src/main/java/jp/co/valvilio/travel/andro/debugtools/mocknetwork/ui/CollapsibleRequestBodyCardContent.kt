/*
 * Shows a request body in a card whose header row toggles the body's visibility, with the expanded
 * state and the clipboard action both supplied by the caller. Clicking the header flips the shared
 * MutableState, which drives both the icon choice and the AnimatedVisibility below. The Copy
 * button always hands the full formatted body to the callback with the label "request_body",
 * whether or not the body is currently shown.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The flag arrives as a MutableState, so this composable writes it directly, and the caller must
 * remember that state for the expanded or collapsed choice to last across recompositions.
 */
@Composable
internal fun CollapsibleRequestBodyCardContent(
    isRequestExpanded: MutableState<Boolean>,
    copyToClipboard: (text: String, label: String) -> Unit,
    formattedRequestBody: String,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Request header with expand/collapse icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isRequestExpanded.value = !isRequestExpanded.value },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Request Body",
                style = MaterialTheme.typography.titleMedium,
            )

            // The Copy button sits inside the clickable header row; the button consumes its own
            // taps, so copying does not also toggle expansion.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Copy button for request
                TextButton(
                    onClick = {
                        copyToClipboard(formattedRequestBody, "request_body")
                    },
                ) {
                    Text(
                        text = "Copy",
                    )
                }
                // Expand/Collapse icon
                Icon(
                    imageVector = if (isRequestExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (isRequestExpanded.value) "Collapse" else "Expand",
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // The body enters with a fade plus vertical expand and leaves with a fade plus shrink.
        // RequestBodyText can be called here because this content lambda supplies the
        // AnimatedVisibilityScope it extends.
        AnimatedVisibility(
            visible = isRequestExpanded.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            RequestBodyText(
                formattedRequestBody = formattedRequestBody,
            )
        }
    }
}
