/*
 * Builds the content of the status code selector as a Compose lambda that runs inside a
 * ColumnScope: a title, then a row with the current code, a dropdown and a button that opens it.
 * The caller owns the open or closed state through the MutableState passed in, so the menu stays
 * open or closed across recompositions of this content. Picking a code goes through
 * StatusCodeMenuContent.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content of the status code selector: shows the current status code,
 * a button that opens the dropdown and the dropdown with the selectable codes.
 */
internal fun statusCodeSelectorLambda(
    statusCode: Int,
    expanded: MutableState<Boolean>,
    onStatusCodeChanged: (Int) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "HTTP Status Code",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this label take the row's free width, which pushes the Change button
            // to the end.
            Text(
                text = "Current: $statusCode",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The menu pops up only while expanded.value is true. A tap outside it sets the value
            // back to false.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // Gets the selection callback and the shared expanded state.
                StatusCodeMenuContent(onStatusCodeChanged, expanded)
            }
            Button(onClick = { expanded.value = true }) {
                Text("Change")
            }
        }
    }
}
