package app.ui2

import androidx.compose.runtime.mutableStateOf

class WebContentViewModel(
    webContent: WebContent,
) {
    val webContent = mutableStateOf(webContent)

    val loading = mutableStateOf(BookmarkFooterLambda)

    val error = mutableStateOf<Any?>(null)

    val progress = mutableStateOf<Any?>(null)

    val scrollState = k0.s_2()

    /**
     * Reads the state value, so composables reading this recompose on change.
     */
    val content: WebContent
        get() = webContent.value
}
