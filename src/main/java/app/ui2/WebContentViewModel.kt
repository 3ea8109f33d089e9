/*
 * Holds Compose snapshot state for a web content screen: loading starts at Initializing, error and
 * progress start null, and content reads the current webContent value.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class WebContentViewModel(
    webContent: WebContent,
) {
    val webContent = mutableStateOf(webContent)

    val loading = mutableStateOf<ProgressState>(Initializing)

    val error = mutableStateOf<Any?>(null)

    val progress = mutableStateOf<Any?>(null)

    val scrollState = SnapshotStateList<WebViewError>()

    val content: WebContent
        get() = webContent.value
}
