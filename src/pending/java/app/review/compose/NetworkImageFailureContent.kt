package app.review.compose

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lambdas.ComposeBoxScope
import app.ui2.FailureImage

/**
 * Lambda class to show the image failure content.
 */
public class NetworkImageFailureContent(
    public val imageCondition: RatingItemStyle?,
) : Function3<ComposeBoxScope, Composer?, Int, Unit> {
    /**
     * imageCondition must be non-null whenever this actually composes. The skip path returns
     * before it is read, so a null is only hit when the group redraws.
     */
    override fun invoke(scope: ComposeBoxScope, composer: Composer?, changed: Int) {
        // Nothing changed: let the composer skip this group if it can.
        if ((changed and 0x51) == 16) {
            // If the flag test passes, composer is dereferenced with !! and must be non-null.
            if (composer!!.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        FailureImage(
            d_2.s(d_2.c(Modifier, 1.0f), imageCondition!!.getPaddingStart()),
            null,
            null,
            composer,
            0,
            6,
        )
    }
}
