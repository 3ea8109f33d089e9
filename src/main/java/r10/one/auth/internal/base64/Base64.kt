package r10.one.auth.internal.base64

import android.util.Base64

private const val URL_SAFE_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

/**
 * URL-safe base64 without padding or line breaks.
 */
fun ByteArray.base64UrlSafe(): String = Base64.encodeToString(this, URL_SAFE_FLAGS)

fun String.decodeBase64UrlSafe(): ByteArray = Base64.decode(this, URL_SAFE_FLAGS)
