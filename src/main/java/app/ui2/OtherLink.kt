/*
 * Wraps a Uri as a plain value, exposing it through UriProvider's uri property.
 */
package app.ui2

import android.net.Uri

data class Other(override val uri: Uri) : UriProvider
