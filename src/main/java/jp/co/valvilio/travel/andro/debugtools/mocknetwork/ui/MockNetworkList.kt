/*
 * Compose screen of the mock network tool: it lists the recorded entries and turns each action
 * into a MockNetworkEvent passed to onEvent, except opening an entry, which calls onEdit. It holds
 * no state of its own. The switches show the flags passed in and change only when the caller
 * recomposes the screen with new values.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.formatTimestamp
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.getStatusCodeDescription
import kotlinx.collections.immutable.ImmutableList

/**
 * List of recorded responses: a global switch, a button clearing inactive entries, and one row per
 * item with its own switch; tapping a row opens its detail through onEdit.
 */
@Composable
fun MockNetworkListScreen(
    mockItems: ImmutableList<MockNetworkItem>,
    isMockGlobalEnabled: Boolean,
    onEvent: (MockNetworkEvent) -> Unit,
    onEdit: (MockNetworkItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "Mock Network")
            // Sends the new checked value; the rows below stay shown whichever way the switch is
            // set.
            ActivationToggle(
                checked = isMockGlobalEnabled,
                onCheckedChange = { onEvent(MockNetworkEvent.ToggleEnableMockNetwork(it)) },
            )
        }
        TextButton(onClick = { onEvent(MockNetworkEvent.ClearInactive) }) {
            Text(text = "Clear inactive")
        }
        // The empty hint sits above the LazyColumn, which then draws no rows.
        if (mockItems.isEmpty()) {
            Text(text = "No recorded requests", modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keying rows by item.key keeps each row's identity across updates. LazyColumn throws
            // if two items share a key.
            items(mockItems, key = { it.key }) { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onEdit(item) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the texts the leftover width, which keeps the toggle at the
                    // row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = item.key)
                        // Shows the status description and the time added, joined by a middle dot;
                        // the util helpers format both.
                        Text(text = item.statusCode.getStatusCodeDescription() + " · " + item.timeAdded.formatTimestamp())
                    }
                    // Sends this item's key with the new value, so the caller updates that entry
                    // alone.
                    ActivationToggle(
                        checked = item.activate,
                        onCheckedChange = { onEvent(MockNetworkEvent.ToggleActivate(item.key, it)) },
                    )
                }
            }
        }
    }
}
