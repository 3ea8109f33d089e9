package app.booking2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Renders the captured text centred, with the theme's small body style and onCanvasPrimary colour.
 * (Kotlin form of the compiled class: material3's Text takes a colour, whose JVM name Java cannot
 * call.)
 */
class BodySmallText(@JvmField val text: String) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        Text(text, color = TravelTheme.colors.onCanvasPrimary, textAlign = TextAlign.Center, style = TravelTheme.typography.bodySmall)
    }

    // A composable lambda is compiled to a (composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
