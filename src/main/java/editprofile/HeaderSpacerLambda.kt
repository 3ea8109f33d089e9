/*
 * Supplies row content that inserts a horizontal gap as wide as the icon button size from
 * TravelIconButtonDefaults.
 */
package editprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonDefaults
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue

object HeaderSpacerLambda {
    @Composable
    operator fun RowScope.invoke() {
        HorizontalSpacer(SizeValue(TravelIconButtonDefaults.IconButtonSize))
    }
}
