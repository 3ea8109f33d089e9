package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.ListItemKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Currency
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class PriceRangeSectionItem(
    val leftBounds: Pair<*, *>,
    val centerBounds: Pair<*, *>,
    val rightBounds: Pair<*, *>,
    val sliderRange: ClosedFloatingPointRange<*>,
    val onRangeChanged: Function1<*, *>,
    val onMinChanged: Function2<*, *, *>,
    val onMaxChanged: Function2<*, *, *>,
    val formatLabel: Function1<*, *>,
    val onStepChanged: Function1<*, *>,
    val onCommit: Function1<*, *>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body only when composer.skipping and the masked flags equal 16. Any other
        // combination, including bit 0 set, composes again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Header, price filter and spacer are emitted in this order, which sets their order within
        // the enclosing item.
        ListItemKt.TravelListHeader(
            R0.g_2.stringResource(2131886410, composer, 0),
            null,
            IconResource.ImageVector(Icons.Outlined.Currency),
            null,
            null,
            null,
            composer,
            IconResource.ImageVector.`$stable` shl 6,
            58
        )
        // The plain Modifier is kept separately so the spacer below carries no test tag.
        val companion = Modifier
        // Test finders match on this exact string, so renaming it changes what they locate.
        val m = companion.testTag("filterPriceRangeSection")
        // Every bound, range and callback from the constructor is handed on unchanged.
        PriceRangeFilter.PriceRange_XFD2ZOI(
            leftBounds,
            centerBounds,
            rightBounds,
            sliderRange,
            onRangeChanged,
            onMinChanged,
            onMaxChanged,
            formatLabel,
            m,
            0.0f,
            onStepChanged,
            onCommit,
            composer,
            100663872,
            0,
            512
        )
        // Adds Large1 spacing from the current theme below the filter.
        D.a1_2.Spacer(
            androidx.compose.foundation.layout.d_2.g(
                companion,
                TravelTheme.getSpacing(composer, TravelTheme.`$stable`).getLarge1_D9Ej5fM()
            ),
            composer,
            0
        )
    }
}
