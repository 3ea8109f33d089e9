/*
 * Shows a failure image as the error content of a network image.
 */
package editprofile

import androidx.compose.runtime.Composable
import app.lambdas.ComposeBoxScope
import app.ui2.FailureImage

@Composable
internal fun NetworkImageErrorContent(
    scope: ComposeBoxScope,
) {
    FailureImage(modifier = J0.j.a)
}
