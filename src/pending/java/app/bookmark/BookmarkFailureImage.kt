/*
 * Composable shown when a bookmark network image fails to load.
 */
package app.bookmark

import androidx.compose.runtime.Composable
import app.lambdas.NetworkImageScope
import app.ui2.FailureImage

internal val BookmarkFailureImage: @Composable NetworkImageScope.() -> Unit = {
    FailureImage(contentScale = J0.j.a)
}
