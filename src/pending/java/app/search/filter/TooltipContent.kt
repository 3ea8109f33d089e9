/*
 * Shows the voucher_modal_tooltip string as an explanation-style tooltip. The
 * AnimatedVisibilityScope receiver means it can only be called inside AnimatedVisibility content,
 * and being private, only from this file.
 */
package app.search.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipStyleTypes
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTooltip

@Composable
private fun AnimatedVisibilityScope.TooltipContent() {
    TravelTooltip(
        text = stringResource(id = R.string.voucher_modal_tooltip),
        style = TooltipStyleTypes.EXPLANATION,
    )
}
