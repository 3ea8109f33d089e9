/*
 * Shows the provider detail error banner as a lazy-list item, with the theme's medium3 vertical
 * spacing above and below it.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object ErrorBannerItem2 {
    @Composable
    operator fun LazyItemScope.invoke() {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        // The banner text is read from a string resource, so it follows the current locale.
        ShowErrorBanner(stringResource(R.string.provider_detail_error_banner_text))
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
    }
}
