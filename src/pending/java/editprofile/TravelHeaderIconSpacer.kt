package editprofile

import androidx.compose.runtime.Composable
import app.lambdas.TravelHeaderScope
import common.ui.HorizontalSpacer
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonDefaults

/**
 * Use where a header slot must take up icon-button width without showing an icon.
 */
object TravelHeaderIconSpacer {
    /** Header slot content: a spacer as wide as an icon button. */
    val content: @Composable TravelHeaderScope.() -> Unit = {
        HorizontalSpacer(SizeValue(TravelIconButtonDefaults.IconButtonSize))
    }
}
