/*
 * Renders one benefit from the held list as an indented, small bullet line. Content picks the
 * benefit by index and joins its title and optional description with a space.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemBulletPoint
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit

class BenefitListItem(private val benefits: List<Benefit>) {

    @Composable
    fun Content(benefitIndex: Int) {
        // benefitIndex must be within 0 until benefits.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val benefit = benefits[benefitIndex]
        val description = benefit.description
        // A null description shows the title alone; otherwise title "Breakfast" and description
        // "included" give "Breakfast included".
        val benefitText = if (description == null) {
            benefit.title
        } else {
            "${benefit.title} $description"
        }
        TravelListItemBulletPoint(
            text = benefitText,
            modifier = Modifier.padding(start = TravelTheme.spacing.large1),
            style = TravelTheme.typography.bodySmall,
        )
    }
}
