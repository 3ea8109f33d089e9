/*
 * Builds the body of the remote config bottom sheet. It shows, top to bottom, a header with the
 * item count and a close button, a restart note, a search field and a lazy list with one row per
 * config item. The sheet keeps no state of its own: the query comes in as title, and the list
 * shows configs exactly as passed, with no filtering by title here. Search edits and row callbacks
 * both leave through the single onValueChange. Text edits arrive wrapped in ClearAction, while
 * rows get onValueChange directly and pass their own values unchanged.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.remoteconfig.ClearAction
import app.remoteconfig.RemoteConfigItem
import kotlinx.collections.immutable.ImmutableList

/**
 * RemoteConfigSheet — content of the Remote Config ModalBottomSheet.
 */
internal class RemoteConfigSheet(
    private val title: String,
    private val onValueChange: (Any?) -> Unit,
    private val configs: ImmutableList<RemoteConfigItem>,
    private val onClose: () -> Unit,
) {
    /**
     * The ColumnScope of the sheet is received, but the layout builds its own full-width Column,
     * aligned to the top and the start.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With Arrangement.Start and no weight, the close button sits right after the title
            // text, not at the far end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count covers the list as passed in; for example, 12 items show as "Remote
                // Config (12)".
                Text(
                    text = "Remote Config (${configs.size})",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                IconButton(onClick = onClose) {
                    // A null contentDescription leaves the button without a spoken label for
                    // accessibility services.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            HorizontalDivider(thickness = 1.dp)
            // The note is informational only; nothing in this sheet restarts the app or applies
            // the values.
            Text(
                text = "Note: Please restart the app after changing remote config values",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
            // The field shows title, not its own state. Typed text reaches onValueChange as a
            // ClearAction holding the text, and the field only changes when the caller passes the new text back as
            // title.
            OutlinedTextField(
                value = title,
                onValueChange = { onValueChange(ClearAction(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = {
                    Text("Search")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    // Clears the current query
                    if (title.isNotEmpty()) {
                        // Clearing sends a ClearAction with an empty query. The button appears
                        // only while title is non-empty.
                        IconButton(onClick = { onValueChange(ClearAction("")) }) {
                            // The clear icon has no content description either.
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                singleLine = true
            )
            HorizontalDivider(thickness = 1.dp)
            // The list fills the width below the second divider and scrolls on its own, separately
            // from the header and the search field.
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Indices run from 0 until configs.size, so items[index] in the renderer stays in
                // range. A new LazyItemRenderer is built for each row on each composition, and
                // rows are identified only by their position.
                items(configs.size) { index ->
                    LazyItemRenderer(configs, onValueChange)(this, index)
                }
            }
        }
    }
}
