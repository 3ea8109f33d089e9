package app.remoteconfig

import kotlin.text.StringsKt

class SubmitQueryLambda(
    val trimEnabled: Boolean,
    val text: String,
    val viewModel: RemoteConfigViewModel,
    val label: String
) {
    operator fun invoke() {
        if (trimEnabled) {
            val cleaned = StringsKt.Q(text, "\n", "")
            StringsKt.trim(cleaned).toString()
        }
        // The config is reloaded on every call, whether or not trimEnabled is set.
        viewModel.loadConfig()
    }
}
