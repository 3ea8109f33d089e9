/*
 * Shows one mock network response for an itemKey and lets the user change its status code and edit
 * its JSON body. EditableJsonDisplay owns all the state: the saved text, the edit buffer, edit
 * mode, the validation result and the selected status code. It switches between a read-only screen
 * and an editor screen. Changes leave the screen only as MockNetworkEvent values passed to
 * onEvent: UpdateStatusCode when a code is picked from the menu, and UpdateResponse after a save
 * that passes validateJson. The read-only screen stacks the status selector, an optional
 * collapsible request-body card and the formatted JSON card, while the editor adds copy, file
 * loading and an error card.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.COMMON_STATUS_CODE
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.formatJsonString
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.readFileContent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Editable JSON display component with validation and save/cancel functionality
 * @param initialJsonString The JSON string to display and edit
 * @param isEditingEnabled Whether editing is enabled
 * @param statusCode Initial HTTP status code for the mock response
 * @param itemKey Unique identifier for this response item
 * @param requestBody Request body pattern for matching (optional)
 * @param onEvent Event handler for all mock network events
 * @param onBackClicked Callback when back is clicked
 * @param modifier Modifier for the component
 */
@Composable
fun EditableJsonDisplay(
    initialJsonString: String,
    isEditingEnabled: Boolean,
    statusCode: Int,
    itemKey: String,
    requestBody: String?,
    onEvent: (MockNetworkEvent) -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the last saved text. It is keyed on initialJsonString, so a new value from the caller
    // replaces any locally saved text; until then a save changes only this local copy and sends
    // the UpdateResponse event.
    var jsonString by remember(initialJsonString) { mutableStateOf(initialJsonString) }
    // Not keyed, so edit mode survives recomposition and a new initialJsonString from the caller;
    // only the back arrow or a successful save leaves it.
    var isEditing by remember { mutableStateOf(false) }
    // Holds the result of the last save attempt. Cancel touches neither this nor errorMessage, so
    // an earlier error card shows again when editing resumes, until a save succeeds.
    var isValidJson by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf("") }
    // Keyed on statusCode, so a pick from the menu shows at once through this local copy, and a
    // different statusCode passed in later replaces it.
    var currentStatusCode by remember(statusCode) { mutableStateOf(statusCode) }

    // Recomputed only when jsonString changes, so recompositions caused by typing don't reformat
    // the saved text.
    val formattedJson = remember(jsonString) { formatJsonString(jsonString) }
    // Keyed on jsonString, so a successful save resets the editor to the formatted saved text.
    // Cancel resets the editor to the formatted saved text, so text typed before cancelling is
    // discarded.
    var editText by remember(jsonString) { mutableStateOf(formatJsonString(jsonString)) }

    // The back arrow has two jobs. While editing it leaves edit mode and discards the typed
    // text, and otherwise it calls onBackClicked. Save is enabled by isEditingEnabled alone, so it
    // also works outside edit mode.
    TravelScaffold(
        modifier = modifier,
        topBar = {
            JsonTopBar(
                title = itemKey,
                isSaveEnabled = isEditingEnabled,
                isCancelEnabled = isEditing,
                onSaveAction = {
                    try {
                        // Validation runs before any state changes, so text that fails parsing
                        // never reaches jsonString. Text that starts with neither '{' nor '[' is
                        // not checked and is saved as typed. The saved text is sent for this
                        // itemKey as UpdateResponse.
                        validateJson(editText)
                        // Outside edit mode, editText still equals the formatted saved text, so
                        // Save re-saves that formatted version and sends it as UpdateResponse.
                        jsonString = editText
                        // Sends the edited text as typed, not a formatted copy; the display screen
                        // runs it through formatJsonString again when jsonString changes.
                        onEvent(MockNetworkEvent.UpdateResponse(itemKey, editText))
                        isValidJson = true
                        errorMessage = ""
                        isEditing = false
                    } catch (e: JSONException) {
                        // isEditing stays true here, so the editor stays open with the typed text
                        // and shows this message above it.
                        isValidJson = false
                        // A JSONException without a message leaves an empty error card.
                        errorMessage = e.message ?: ""
                    }
                },
                onCancel = {
                    if (isEditing) {
                        // formattedJson is the same value editText was created with for the
                        // current jsonString, so this puts the buffer back to the saved text.
                        editText = formattedJson
                        isEditing = false
                    } else onBackClicked()
                }
            )
        },
        content = { paddingValues ->
            // Main content
            Surface(
                modifier = Modifier.padding(paddingValues),
            ) {
                // The editor replaces the whole display screen, so the status selector and
                // request-body card are not shown while editing.
                if (isEditing) {
                    JsonEditScreen(
                        editText = editText,
                        isValid = isValidJson,
                        errorMessage = errorMessage,
                        onEditTextChange = { newText -> editText = newText }
                    )
                } else {
                    // Neither entering edit mode nor picking a status code checks
                    // isEditingEnabled. The card opens the editor even when Save is disabled, and
                    // a picked code is applied locally and sent as UpdateStatusCode right away.
                    JsonDisplayScreen(
                        formattedJson = formattedJson,
                        statusCode = currentStatusCode,
                        requestBody = requestBody,
                        onEditClick = { isEditing = true },
                        onStatusCodeChanged = { newCode ->
                            currentStatusCode = newCode
                            onEvent(
                                MockNetworkEvent.UpdateStatusCode(
                                    key = itemKey,
                                    statusCode = newCode
                                )
                            )
                        }
                    )
                }
            }
        },
    )
}

/**
 * Preview function for EditableJsonDisplay
 */
@Preview(showBackground = true, name = "EditableJsonDisplay Preview")
@Composable
private fun EditableJsonDisplayPreview() {
    // requestBody is "" here, so the isNullOrEmpty check in JsonDisplayScreen hides the
    // request-body card, and only the selector and JSON card render.
    TravelTheme {
        EditableJsonDisplay(
            initialJsonString = "{\"message\":\"Hello World\"}",
            isEditingEnabled = true,
            statusCode = 200,
            itemKey = "test_item_key",
            requestBody = "",
            onEvent = { /* No-op for preview */ },
            onBackClicked = { /* No-op for preview */ }
        )
    }
}

/**
 * Top bar for the JSON editor screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JsonTopBar(
    title: String,
    isSaveEnabled: Boolean,
    isCancelEnabled: Boolean,
    onSaveAction: (() -> Unit)?,
    onCancel: () -> Unit,
    onStatusChanged: ((Boolean) -> Unit)? = null
) {
    // The back icon always calls onCancel, and Save calls onSaveAction when enabled; a null
    // onSaveAction leaves an enabled button that does nothing.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onCancel) {
                // The description reads "Cancel" even when onCancel goes back through
                // onBackClicked instead of leaving edit mode.
                Icon(Icons.Default.ArrowBack, contentDescription = "Cancel")
            }
        },
        actions = {
            TextButton(
                onClick = { onSaveAction?.invoke() },
                enabled = isSaveEnabled
            ) {
                Text(text = "Save")
            }
        }
    )
}

/**
 * Screen for displaying JSON with status code and edit functionality
 */
@Composable
private fun JsonDisplayScreen(
    formattedJson: String,
    statusCode: Int,
    requestBody: String?,
    onEditClick: () -> Unit,
    onStatusCodeChanged: ((Int) -> Unit)
) {

    // Items render in a fixed order: the status selector first, the request-body card only when
    // there is a body, and the JSON card last.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {

        item {
            StatusCodeSelector(
                statusCode = statusCode,
                onStatusCodeChanged = onStatusCodeChanged
            )
        }

        // Both null and "" skip the item; this check also smart-casts requestBody to String for
        // the card.
        if (!requestBody.isNullOrEmpty()) {
            item {
                CollapsibleRequestBodyCard(
                    requestBody = requestBody
                )
            }
        }

        item {
            JsonDisplayCard(
                formattedJson = formattedJson,
                onEditClick = onEditClick
            )
        }
    }
}

/**
 * Preview for the JSON display screen
 */
@Preview(showBackground = true, name = "JsonDisplayScreen Preview")
@Composable
private fun JsonDisplayScreenPreview() {
    TravelTheme {
        JsonDisplayScreen(
            formattedJson = "{\n  \"message\": \"Hello World\",\n  \"status\": \"success\"\n}",
            statusCode = 200,
            requestBody = "{\n  \"query\": \"SELECT * FROM table\",\n  \"id\": \"123\"\n}",
            onEditClick = { /* No-op for preview */ },
            onStatusCodeChanged = { /* No-op for preview */ }
        )
    }
}

/**
 * Shows the matching request body as a collapsible card, with a copy button that copies the
 * formatted text rather than the raw requestBody.
 */
@Composable
private fun CollapsibleRequestBodyCard(
    requestBody: String,
    modifier: Modifier = Modifier
) {
    // Runs formatJsonString only when requestBody changes, not on each expand or collapse.
    val formattedRequestBody = remember(requestBody) {
        formatJsonString(requestBody)
    }

    // Starts collapsed, so only the title row and the copy button show until the card is tapped.
    var isRequestExpanded by remember { mutableStateOf(false) }
    val copyToClipBoard = rememberCopyToClipboard()

    // Tapping anywhere on the card toggles expansion; the copy IconButton handles its own click,
    // so copying does not toggle it.
    Card(
        onClick = { isRequestExpanded = !isRequestExpanded },
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            // Request Body title and expand/collapse indicator
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "MATCHING REQUEST BODY:",
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The subtitle labels the body as a search string written as XPath or
                    // JSONPath.
                    Text(
                        text = "ボディ検索文字列（XPATHまたはJSONPATH）",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.outline
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // The arrow emoji follows the current isRequestExpanded value.
                Text(
                    text = if (isRequestExpanded) "🔼" else "🔽",
                    style = MaterialTheme.typography.titleMedium
                )
                IconButton(onClick = {
                    copyToClipBoard(formattedRequestBody, "Request Body")
                }) {
                    Icon(imageVector = Icons.Default.ContentCopy, contentDescription = "Copy to clipboard")
                }
            }

            // The body text is composed only while the card is expanded.
            if (isRequestExpanded) {
                cardWithContent(modifier = modifier.fillMaxWidth(),
                    containerColor = MaterialTheme.colorScheme.surfaceDim) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = formattedRequestBody,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Status code selector component
 */
@Composable
private fun StatusCodeSelector(
    statusCode: Int,
    onStatusCodeChanged: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Controls only whether the dropdown is open; the selected code itself comes from the caller.
    var isExpanded by remember { mutableStateOf(false) }

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The common status codes are offered (as the compiled menu, StatusCodeSelectorMenu, lists
        // them). A code outside this list still shows in the label when it is passed in.
        val statusCodes = COMMON_STATUS_CODE

        // The Box is the anchor for the DropdownMenu, so the menu is positioned relative to the
        // selector card.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                // Status code selector button
                cardWithContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    onClick = { isExpanded = true },
                    containerColor = travelAppBarColor()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the statusCode argument, which in this file is currentStatusCode
                        // from EditableJsonDisplay, so a pick appears here on the next
                        // recomposition.
                        Text(
                            text = "MOCK STATUSCODE: $statusCode",
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            // Tapping outside the menu calls onDismissRequest, which closes it without changing
            // the code.
            DropdownMenu(
                expanded = isExpanded,
                modifier = Modifier.fillMaxWidth(),
                onDismissRequest = { isExpanded = false }
            ) {
                // Each entry of COMMON_STATUS_CODE becomes an item, in collection order. Picking
                // the current code again still calls onStatusCodeChanged, so another
                // UpdateStatusCode event is sent.
                statusCodes.forEach { code ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = code.toString(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        },
                        onClick = {
                            onStatusCodeChanged(code)
                            isExpanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Read-only card with the formatted JSON; both the whole card and the header's edit icon call
 * onEditClick.
 */
@Composable
private fun JsonDisplayCard(
    formattedJson: String,
    onEditClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEditClick() },
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            JsonCardHeader(
                formattedJson = formattedJson,
                onEditClick = onEditClick
            )

            Spacer(modifier = Modifier.height(8.dp))

            JsonContent(formattedJson = formattedJson)
        }
    }
}

/**
 * Header row with the title on the left and the copy and edit actions on the right, pushed apart
 * by SpaceBetween.
 */
@Composable
private fun JsonCardHeader(
    formattedJson: String,
    onEditClick: () -> Unit
) {
    // The returned function takes the text and a label; this header passes "json_response" as the
    // label.
    val copyToClipboard = rememberCopyToClipboard()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "JSON Response",
            style = MaterialTheme.typography.titleMedium
        )

        Row {
            // Copies formattedJson, which can differ from the raw text held in jsonString.
            TextButton(onClick = {
                copyToClipboard(formattedJson, "json_response")
            }) {
                Icon(Icons.Default.ContentCopy, contentDescription = "Copy")
            }

            IconButton(onClick = onEditClick) {
                Icon(Icons.Default.Edit, contentDescription = "Edit")
            }
        }
    }
}

/**
 * Draws monospaced 12 sp text on a rounded surfaceVariant background, so the indentation from
 * formatJsonString lines up.
 */
@Composable
private fun JsonContent(formattedJson: String) {
    Text(
        text = formattedJson,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
            .padding(12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        fontFamily = FontFamily.Monospace
    )
}

/**
 * Screen for editing JSON content
 */
@Composable
private fun JsonEditScreen(
    editText: String,
    isValid: Boolean,
    errorMessage: String,
    onEditTextChange: (String) -> Unit
) {
    // The keyboard's bottom inset is read in pixels during composition and changes as the keyboard
    // opens or closes. It is turned into dp below and used as bottom padding, so the editor ends
    // above the keyboard instead of under it.
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    val imeBottomPadding = imeInsets.getBottom(density)
    // In the editor the copy button copies editText, the unsaved buffer, with the label
    // "json_edit".
    val copyToClipboard = rememberCopyToClipboard()

    // Main content
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = with(density) { imeBottomPadding.toDp() })
    ) {
        // Error message
        if (!isValid) {
            // Shown above the editor only after a failed save; the text field follows below it.
            JsonErrorMessage(errorMessage = errorMessage)
        }

        // JSON text editor
        JsonEditField(
            editText = editText,
            onEditTextChange = onEditTextChange,
            onCopyClick = {
                copyToClipboard(editText, "json_edit")
            }
        )
    }
}

/**
 * Preview for the JSON edit screen
 */
@Preview(showBackground = true, name = "JsonEditScreen Preview")
@Composable
private fun JsonEditScreenPreview() {
    TravelTheme {
        JsonEditScreen(
            editText = "{\n  \"message\": \"Hello World\",\n  \"status\": \"success\"\n}",
            isValid = true,
            errorMessage = "",
            onEditTextChange = { /* No-op for preview */ }
        )
    }
}

/**
 * JSON validation error message card
 */
@Composable
private fun JsonErrorMessage(errorMessage: String) {
    // errorMessage is the JSONException message from Save, shown unchanged.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Text(
            text = errorMessage,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onErrorContainer
        )
    }
}

/**
 * JSON text editor field with copy and load file buttons
 */
@Composable
private fun JsonEditField(
    editText: String,
    onEditTextChange: (String) -> Unit,
    onCopyClick: () -> Unit
) {
    // The context is used both to read the picked file and to show the error Toast.
    val context = LocalContext.current

    // File picker launcher
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // uri is null when the picker is dismissed, and then nothing changes.
            try {
                // The file content replaces the whole buffer through onEditTextChange; it is not
                // validated until Save.
                onEditTextChange(context.readFileContent(it))
            } catch (e: Exception) {
                // Handle file reading error
                println("Error loading file: ${e.message}")
                // Any exception from reading leaves the buffer unchanged; its message is printed
                // and shown as a short Toast.
                Toast.makeText(context, "Error loading file: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The Load File button launches the GetContent picker with the "application/json" MIME filter.
    Column {

        // Action buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Copy button
            Button(onClick = onCopyClick) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = "Copy JSON",
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = "Copy")
                }
            }

            // Load file button
            Button(onClick = { filePickerLauncher.launch("application/json") }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.FileOpen,
                        contentDescription = "Load JSON from file",
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = "Load File")
                }
            }

        }

        // Every keystroke goes to onEditTextChange, which writes editText in EditableJsonDisplay;
        // the field fills the space left below the buttons.
        OutlinedTextField(
            value = editText,
            onValueChange = onEditTextChange,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily.Monospace,
                lineHeight = 20.sp
            ),
            label = { Text("EDIT INFO") },
            supportingText = { Text("EDIT INFO") },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline
            ),
        )
    }
}

/**
 * Validates strings that look like a JSON object or array; other strings are not checked
 * @param jsonString The string to validate
 */
@Throws(JSONException::class)
private fun validateJson(jsonString: String) {
    // The when has no else branch, so nothing is thrown for other text. For example, "  [1, 2"
    // trims to "[1, 2", goes to JSONArray and throws, while "hello" and "" return normally and are
    // saved as typed.
    when {
        // trim() is used only for this test; the parser gets the untrimmed string.
        jsonString.trim().startsWith("{") -> {
            // Throws if not a valid JSONObject
            JSONObject(jsonString)
        }
        // Reached only when the text does not start with '{', so a leading '{' always takes the
        // object branch.
        jsonString.trim().startsWith("[") -> {
            // Throws if not a valid JSONArray
            JSONArray(jsonString)
        }
    }
}
