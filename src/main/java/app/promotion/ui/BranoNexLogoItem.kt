package app.promotion.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Has no state, so one shared instance serves every lazy item. The logo's width is fixed to
 * spacing.large1, with medium2 padding below it to separate it from what follows.
 */
object BranoNexLogoItem : Function3<LazyItemScope, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.() -> Unit = {
        val spacing = TravelTheme.spacing
        BranoNexLogo(modifier = Modifier.padding(bottom = spacing.medium2).width(spacing.large1).testTag("branoNexDetailBottomSheetBranoNexLogo"))
    }

    // A composable lambda is compiled to a (scope, composer, changed) function, so it is called in that form (through
    // its compiled type: a cast to the function type checks its arity, which reads 2 for it).
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        (content as ComposableLambda)(p1, p2, p3)
    }
}
