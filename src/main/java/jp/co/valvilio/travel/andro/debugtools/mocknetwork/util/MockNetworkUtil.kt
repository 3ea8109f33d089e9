/*
 * Standalone helpers: canned JSON request and response text, a list of common HTTP status codes
 * with fixed labels, JSON pretty-printing, a seconds-based timestamp formatter, and reading a
 * document's text through the content resolver. The functions share no state and can be called in
 * any order.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.util

import android.content.Context
import android.net.Uri

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

internal val MOCK_JSON_BODY = """{"query":"getProviderPlans","providerId":"113680","dateFrom":"2024-01-01","dateTo":"2024-01-31"}"""

internal val MOCK_JSON_RESPONSE = """{"status":"Success","statusMsg":"","body":{"offset":0,"limit":0,"total":0,"providerPlanList":[]}}"""

/**
 * Each code here has its own label in getStatusCodeDescription.
 */
internal val COMMON_STATUS_CODE = listOf(200, 201, 204, 400, 401, 403, 404, 500, 502, 503)

/**
 * Picks the parser from the first non-blank character and re-indents by two spaces, so {"a":1}
 * becomes a three-line object with "a": 1 indented; other text, or any parse error, returns the
 * input unchanged.
 */
internal fun formatJsonString(jsonString: String): String {
    return try {
        when {
            jsonString.trim().startsWith("{") -> {
                val json = JSONObject(jsonString)
                json.toString(2)
            }

            jsonString.trim().startsWith("[") -> {
                val jsonArray = JSONArray(jsonString)
                jsonArray.toString(2)
            }

            else -> jsonString
        }
    } catch (_: Exception) {
        jsonString
    }
}

// The receiver is a timestamp in seconds.
internal fun Long.formatTimestamp(): String {
    // Seconds are scaled to milliseconds for Date; passing milliseconds would land far in the
    // future.
    val date = Date(this * 1000)
    // A new formatter is built on each call, using the device locale and default time zone; the
    // pattern has no year.
    val formatter = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
    return formatter.format(date)
}

internal fun Int.getStatusCodeDescription(): String {
    return when (this) {
        200 -> "200 - OK"
        201 -> "201 - Created"
        204 -> "204 - No Content"
        400 -> "400 - Bad Request"
        401 -> "401 - Unauthorized"
        403 -> "403 - Forbidden"
        404 -> "404 - Not Found"
        500 -> "500 - Internal Server Error"
        502 -> "502 - Bad Gateway"
        503 -> "503 - Service Unavailable"
        else -> "$this - Custom"
    }
}

@Throws(Exception::class)
internal fun Context.readFileContent(uri: Uri): String {
    // Any failure is rethrown as a plain Exception with only the message, so the original type and
    // cause are lost.
    return try {
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val content = StringBuilder()
        var line: String?

        try {
            // readLine drops line terminators, so each line is rejoined with "\n" and the final
            // trim removes the trailing one; "a\r\nb" becomes "a\nb".
            while (reader.readLine().also { line = it } != null) {
                content.append(line).append("\n")
            }
        } finally {
            reader.close()
            inputStream?.close()
        }

        content.toString().trim()
    } catch (e: Exception) {
        throw Exception("Failed to read file: ${e.message}")
    }
}
