/*
 * Handles an edited value from the sheet, and every invocation, trimmed or not, ends by reloading
 * the view model's config.
 */
package app.remoteconfig

class SubmitQueryLambda(
    val trimEnabled: Boolean,
    val text: String,
    val viewModel: RemoteConfigViewModel,
    val label: String
) {
    operator fun invoke() {
        if (trimEnabled) {
            val cleaned = text.replace("\n", "")
            cleaned.trim().toString()
        }
        viewModel.loadConfig()
    }
}
