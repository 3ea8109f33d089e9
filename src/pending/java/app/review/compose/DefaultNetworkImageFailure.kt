/*
 * Draws the default failure image inside a box scope, with no modifier and default image scaling,
 * when the composer cannot skip this group.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import app.image.ImageScale
import app.lambdas.ComposeBoxScope
import app.ui2.FailureImage

public object DefaultNetworkImageFailure : Function3<ComposeBoxScope, Composer?, Int, Unit> {
    override fun invoke(scope: ComposeBoxScope, composer: Composer?, changed: Int) {
        // Nothing changed: let the composer skip this group if it can.
        if ((changed and 0x51) == 16) {
            // A null composer throws here, but only when the flags take this branch.
            if (composer!!.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        FailureImage(
            null,
            null,
            ImageScale.DEFAULT,
            composer,
            384,
            3,
        )
    }
}
