/*
 * Holds four composable lambdas that each call SectionLabel. They cover a string-resource text and
 * a literal text, each with and without an explicit montserratBody style.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object `ComposableSingletons$SectionLabelKt` {
    /**
     * stringResource resolves the text only when this lambda runs inside a composition.
     */
    internal var lambda_1: @Composable () -> Unit = {
        SectionLabel(stringResource(R.string.app_name))
    }

    internal var lambda_2: @Composable () -> Unit = {
        SectionLabel("CUSTOM LABEL")
    }

    internal var lambda_3: @Composable () -> Unit = {
        SectionLabel("CUSTOM LABEL", style = TravelTheme.typography.montserratBody)
    }

    internal var lambda_4: @Composable () -> Unit = {
        SectionLabel(
            stringResource(R.string.app_name),
            style = TravelTheme.typography.montserratBody,
        )
    }
}
