/*
 * Reads a bundled asset during composition into one string, joining its lines with no separators;
 * the reader is closed afterwards.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun readJson(fileName: String): String {
    val context = LocalContext.current
    return context.assets.open(fileName).bufferedReader().use { reader ->
        buildString {
            reader.forEachLine { line ->
                append(line)
            }
        }
    }
}
