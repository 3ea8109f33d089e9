package app.booking2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Header with a fixed title and a Close navigation icon that triggers onBackClick.
 * (Kotlin form of the compiled class: its HeaderTitle.Text and TextStyle.copy calls take colours,
 * whose JVM names Java cannot call.)
 */
class RoomsAndGuestsHeader(@JvmField val onBackClick: () -> Unit) : Function2<Composer, Int, Unit> {

    // Colour and typography come from TravelTheme on every call, so theme changes apply on the
    // next pass. IconButtonType.Ghost fixes the look of the close button.
    private val content: @Composable () -> Unit = {
        TravelHeader(
            HeaderTitle.Text(
                "ご利用部屋数・人数",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            ),
            navigationIcon = HeaderNavigationIcon.Close(IconButtonType.Ghost),
            onNavigationIconClick = onBackClick,
        )
    }

    // A composable lambda is compiled to a (composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
