package app.provider

/**
 * A script to run in the booking web view (WebViewScriptRunner): onStartLoading decodes the raw
 * evaluateJavascript output, onFailDecodedToOrderList accepts it (false retries), onResult gets it.
 */
sealed class WebViewScriptEvent {
    abstract val onStartLoading: (String) -> String?
    abstract val onFailDecodedToOrderList: (String) -> Boolean
    abstract val onResult: (String) -> Unit

    /** The order list and hotel number, joined by ";". */
    class ReadOrderList(
        override val onStartLoading: (String) -> String?,
        override val onFailDecodedToOrderList: (String) -> Boolean,
        override val onResult: (String) -> Unit,
    ) : WebViewScriptEvent()

    /** The whole page markup. */
    class Submit(
        override val onStartLoading: (String) -> String?,
        override val onFailDecodedToOrderList: (String) -> Boolean,
        override val onResult: (String) -> Unit,
    ) : WebViewScriptEvent()

    class ExecuteScript(
        val script: String,
        override val onStartLoading: (String) -> String?,
        override val onFailDecodedToOrderList: (String) -> Boolean,
        override val onResult: (String) -> Unit,
    ) : WebViewScriptEvent()
}
