/*
 * Helpers for building request URIs and form bodies. An absolute path replaces the existing path,
 * while a relative path is split into filtered segments and appended. Query parameters are skipped
 * when their value is null, and a string map is joined into a form-encoded body.
 */
package r10.one.auth.internal

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import r10.one.auth.annotations.InternalIdSdkApi

@InternalIdSdkApi
internal fun Uri.Builder.resolvePath(path: String): Uri.Builder {
    if (path.isEmpty()) {
        return this
    }
    // A leading slash replaces the builder's whole existing path instead of appending to it.
    if (path.startsWith('/')) {
        return path(path)
    }
    // For example, "a//b/../c" splits into a, "", b, "..", c, and only a, b and c are appended, so
    // ".." never climbs up a level.
    splitPathParts(path).forEach(::appendPath)
    return this
}

@InternalIdSdkApi
internal fun Uri.resolvePath(path: String): Uri {
    if (path.isEmpty()) {
        return this
    }
    if (path.startsWith('/')) {
        return buildUpon().path(path).build()
    }
    // Follows the same rules as the builder variant, applied on a new builder made from this Uri.
    return buildUpon().apply {
        splitPathParts(path).forEach(::appendPath)
    }.build()
}

internal fun Uri.Builder.appendQueryParameterIfNotNull(paramName: String, value: Any?): Uri.Builder {
    // Non-null values are written with toString(), so numbers and booleans work too.
    return if (value != null) {
        appendQueryParameter(paramName, value.toString())
    } else {
        this
    }
}

// Drops empty segments and segments starting with "..".
private fun splitPathParts(path: String): List<String> {
    return path.split('/').filterNot { it.isEmpty() || it.startsWith("..") }
}

/**
 * Only values are encoded and keys are used as given. For example, {"q": "x y"} gives "q=x+y", and
 * an empty map gives an empty string.
 */
internal fun Map<String, String>.toFormUrlEncoded(): String {
    return entries.joinToString("&") { (key, value) ->
        "$key=${value.toFormUrlEncodedValue()}"
    }
}

private fun String.toFormUrlEncodedValue(): String {
    return try {
        URLEncoder.encode(this, "utf-8")
    } catch (exception: UnsupportedEncodingException) {
        throw IllegalStateException("Unable to encode using UTF-8")
    }
}

internal fun String.toUri(): Uri = Uri.parse(this)
