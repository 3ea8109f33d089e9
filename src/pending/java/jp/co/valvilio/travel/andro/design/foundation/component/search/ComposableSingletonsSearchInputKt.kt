/*
 * Renders SearchInput with the location icon from R.drawable in two versions, one with text and
 * one without. It also renders ResearchInput with a long destination and a date range. Each even
 * lambda shows the lambda before it inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

public object `ComposableSingletons$SearchInputKt` {
    internal val lambda_1: @Composable () -> Unit = {
        SearchInput(
            icon = R.drawable.foundation_ic_location,
            text = "TOKYO",
            onClick = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

    /**
     * This uses the same icon and callback as lambda_1; only the text argument differs.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SearchInput(
            icon = R.drawable.foundation_ic_location,
            text = "",
            onClick = {},
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        TravelSurface(content = lambda_3)
    }

    /**
     * ResearchInput takes the date range as preformatted text, not as LocalDate values, so this
     * call does no date formatting.
     */
    internal val lambda_5: @Composable () -> Unit = {
        ResearchInput(
            textDestination = "新大阪・江坂・江坂・江坂・江坂",
            textDate = "Jan/4th(Fri) - Jan/20th(Mon)",
            onClick = {},
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        TravelSurface(content = lambda_5)
    }
}
