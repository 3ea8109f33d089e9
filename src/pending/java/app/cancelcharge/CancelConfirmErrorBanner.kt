/*
 * Composable content lambda that shows the captured message in an error notification banner with
 * the MediumPadded style. The banner sits in a full-width, start-aligned Column padded medium3
 * above and small3 below. The Column is tagged cancelConfirmErrorMessageArea so that UI tests can
 * locate the error area.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Animated content showing the cancel confirmation error banner
class CancelConfirmErrorBanner(
    private val message: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The message is fixed when the object is built, so showing a different text needs a new
     * instance.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = TravelTheme.spacing.medium3, bottom = TravelTheme.spacing.small3)
            .testTag("cancelConfirmErrorMessageArea")
        Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
            val style = BannerStyle.MediumPadded
            TravelNotificationBannerError(message, style)
        }
    }
}
