package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers the web view state of an HTML page given as [data], with links resolved against
 * [baseUrl] (the web view fork's counterpart of rememberWebViewStateWithHTMLData). Each
 * recomposition hands it the latest data, so the page reloads when the data changes.
 */
@Composable
fun rememberWebViewStateWithHTMLData(data: String, baseUrl: String? = null): WebContentViewModel =
    remember { WebContentViewModel(Data(data, baseUrl)) }.apply {
        if (content != Data(data, baseUrl)) webContent.value = Data(data, baseUrl)
    }
