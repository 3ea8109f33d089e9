/*
 * Wraps a Uri as a deep-link value, exposing it through UriProvider's uri property.
 */
package app.ui2

import android.net.Uri

data class Deeplink(override val uri: Uri) : UriProvider
