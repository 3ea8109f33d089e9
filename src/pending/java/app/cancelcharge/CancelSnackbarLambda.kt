/*
 * Snackbar content that shows the SnackbarData message in the app's snackbar component with an
 * outlined Info icon, bound to the captured SnackbarHostState.
 */
package app.cancelcharge

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

// Snackbar content that shows the message with an info icon
class CancelSnackbarLambda(
    private val snackbarHostState: SnackbarHostState
) : Function3<SnackbarData, Composer, Int, Unit> {

    override fun invoke(it: SnackbarData, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the data bits of changed at 0, the composer is asked instead: 4 marks
        // the data as different and 2 as unchanged.
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(it)) 4 else 2)
        }
        // Skip when the input is unchanged and recomposition may be skipped
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val imageVectorResource = IconResource.ImageVector(Icons.Outlined.Info)
        val text = it.visuals.message
        TravelSnackBar(snackbarHostState, text, icon = imageVectorResource)
    }
}
