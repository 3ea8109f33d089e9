package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Web view callback that updates share button visibility from the URL, then forwards to [onPageFinished].
 */
internal class ShareButtonVisibilityCallback(
    private val shareEnabled: Boolean,
    private val onPageFinished: (WebView?, String?) -> Unit,
    private val shareButtonVisibility: MutableState<Boolean>
) : (WebView?, String?) -> Unit {
    override fun invoke(view: WebView?, url: String?) {
        // A null URL leaves visibility unchanged, but the call is still forwarded.
        if (url != null) {
            // Visible only when sharing is enabled and the URL contains neither reservation
            // address. This is a substring match, so query strings still match.
            shareButtonVisibility.value =
                shareEnabled &&
                        !url.contains("https://reservations.example/rsv/RsvInput.do") &&
                        !url.contains("https://reservations.example/rsv/Entry.do")
        }
        onPageFinished(view, url)
    }
}
