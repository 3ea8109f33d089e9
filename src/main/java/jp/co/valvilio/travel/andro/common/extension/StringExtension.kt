package jp.co.valvilio.travel.andro.common.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Replaces each `{key}` placeholder with its value. */
fun String.replace(vararg params: Pair<String, Any>): String =
    params.fold(this) { text, (key, value) -> text.replace("{$key}", value.toString()) }

/** Replaces the first `{...}` placeholder with the value. */
fun String.replaceOne(value: Any): String = replaceFirst(Regex("\\{[^}]*\\}"), Regex.escapeReplacement(value.toString()))

/**
 * Reads the string as HTML (line breaks, bold, links, ...) into an AnnotatedString whose links take
 * [linkColor] and report clicks to [linkClickListener] (with none, a URL link opens through the
 * platform's UriHandler).
 */
fun String.toHtmlAnnotatedString(
    linkColor: androidx.compose.ui.graphics.Color,
    linkClickListener: androidx.compose.ui.text.LinkInteractionListener? = null,
): androidx.compose.ui.text.AnnotatedString =
    AnnotatedString.fromHtml(
        this,
        linkStyles = androidx.compose.ui.text.TextLinkStyles(androidx.compose.ui.text.SpanStyle(color = linkColor)),
        linkInteractionListener = linkClickListener,
    )
