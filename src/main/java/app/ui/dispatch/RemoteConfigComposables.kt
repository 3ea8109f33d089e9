/*
 * Shows a remote config screen whose button opens a modal bottom sheet of config entries, plus the
 * row composable used to view and edit one entry. RemoteConfigScreen collects the view model's
 * uiState and query and keeps a local flag for the sheet. It passes both values, together with
 * viewModel::onAction, down to RemoteConfigBottomSheet. Each RemoteConfigItem keeps its own edit,
 * expand and draft state and reports changes upward as EditedValue actions instead of changing the
 * value it shows.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.remoteconfig.EditedValue

import app.remoteconfig.ScreenAction
import jp.co.valvilio.travel.andro.design.foundation.R
import kotlinx.collections.immutable.ImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import app.remoteconfig.RemoteConfigViewModel

/**
 * Sample item in the app theme with a boolean-looking value but an unchecked switch; its callback
 * is empty, so toggling or saving has no effect.
 */
@Composable
private fun PreviewRemoteConfigItem() {
    MaterialTheme {
        RemoteConfigItem(
            key = "feature_enabled",
            value = "true",
            checked = false,
            onCheckedChange = {},
        )
    }
}

/** Remote Config Editor Sheet */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RemoteConfigBottomSheet(
    remoteConfig: ImmutableList<app.remoteconfig.RemoteConfigItem>,
    searchQuery: String,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onAction: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Swipe-down, scrim tap and the sheet's close action all call onDismiss, so the caller must
    // stop composing the sheet to hide it; the modifier adds 24dp of top padding to the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        modifier = modifier.padding(top = 24.dp),
    ) {
        // The result of RemoteConfigSheet is invoked with the sheet's ColumnScope receiver (this),
        // so its content lays out in the sheet's column; the search query becomes its title and
        // every change it reports goes untyped to onAction.
        RemoteConfigSheet(
            title = searchQuery,
            onValueChange = onAction,
            configs = remoteConfig,
            onClose = onDismiss,
        )(this)
    }
}

/**
 * Shows one key with a switch and its value, plus an inline editor opened by the edit button. The
 * switch position comes from checked, not from parsing value. Switch toggles and saves both emit
 * EditedValue(key, text) through onCheckedChange, while cancel only discards the draft.
 */
@Composable
internal fun RemoteConfigItem(
    key: String,
    value: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (ScreenAction) -> Unit = {},
) {
    // Not keyed on value, so an open editor stays open when a new value arrives.
    var isEditing by remember { mutableStateOf(false) }
    // Also not keyed on value, so the expanded state survives value changes.
    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on value: when the caller passes a new value, the draft is reset to it and any unsaved
    // text is lost.
    var editedValue by remember(value) { mutableStateOf(value) }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Key row with the switch
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Configuration Key
            Text(
                text = key,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )

            // The draft is overwritten before emitting, so turning the switch on sends
            // EditedValue(key, "true") whatever value held; the switch moves only when the caller
            // passes a new checked.
            Switch(
                checked = checked,
                onCheckedChange = { isChecked ->
                    editedValue = isChecked.toString()
                    onCheckedChange(EditedValue(key, editedValue))
                },
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Edit mode replaces the value text with a 3 to 10 line field bound to the draft; typing
        // emits nothing.
        if (isEditing) {
            // Inline editor with cancel and save buttons
            OutlinedTextField(
                value = editedValue,
                onValueChange = { editedValue = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                maxLines = 10,
                minLines = 3,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel restores the draft to the current value, so the next edit starts from it.
                IconButton(onClick = {
                    editedValue = value
                    isEditing = false
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_fill_20),
                        contentDescription = "Cancel",
                    )
                }
                // Save emits the draft unchanged and closes the editor; the displayed value
                // updates only when the caller supplies a new one.
                IconButton(onClick = {
                    onCheckedChange(EditedValue(key, editedValue))
                    isEditing = false
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_fill_20),
                        contentDescription = "Save",
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Collapsed values are capped at 3 lines with an ellipsis; isExpanded lifts the
                // cap.
                Text(
                    text = value,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (isExpanded) Int.MAX_VALUE else 3,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row {
                    // Reopening shows whatever editedValue holds, which after a save the caller
                    // has not yet reflected is the saved text rather than value.
                    IconButton(onClick = { isEditing = true }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_pencil_line_fill_24),
                            contentDescription = "Edit",
                        )
                    }
                    // Long values can be expanded and collapsed
                    if (value.length > 100) {
                        // This toggle appears only when value is longer than 100 characters (101
                        // shows it, 100 does not); its icon and description flip with isExpanded.
                        IconButton(onClick = { isExpanded = !isExpanded }) {
                            Icon(
                                painter = if (isExpanded) painterResource(R.drawable.ic_arrow_up_fill_24) else painterResource(R.drawable.ic_arrow_down_fill_24),
                                contentDescription = if (isExpanded) "Collapse" else "Expand",
                            )
                        }
                    }
                }
            }
        }

        // Thin divider under each item to separate rows.
        HorizontalDivider(modifier = Modifier.padding(top = 12.dp), thickness = 0.5.dp)
    }
}

/**
 * Title plus a button that opens the editor sheet; the sheet reads the view model's state and
 * sends actions back to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteConfigScreen(
    modifier: Modifier = Modifier,
    viewModel: RemoteConfigViewModel = hiltViewModel(),
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The query is passed to the sheet as its title.
    val query: String by viewModel.queryTextAlias.collectAsStateWithLifecycle()
    // Held with remember rather than rememberSaveable, so an open sheet is not restored after a
    // configuration change.
    var showSheet by remember { mutableStateOf(false) }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Remote Config",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        TravelFilledButton(
            textString = "Remote Config Editor",
            onClick = { showSheet = true },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // Composed only while showSheet is true; onDismiss clears it, which removes the sheet from
    // composition.
    if (showSheet) {
        // Edits from items reach viewModel::onAction through the sheet's onAction.
        RemoteConfigBottomSheet(
            remoteConfig = uiState,
            searchQuery = query,
            sheetState = sheetState,
            onDismiss = { showSheet = false },
            onAction = viewModel::onAction,
        )
    }
}
