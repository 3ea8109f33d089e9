package app.ui2

import android.net.Uri

/**
 * Single-method source of a Uri for any caller that needs one. Kotlin, so that the link types
 * (Deeplink, Other) override its uri as a property; Java callers still call getUri(). Sealed: a link
 * is one of the two, so a `when` over them is exhaustive and yields its branch's value.
 */
sealed interface UriProvider {
    val uri: Uri
}
