/*
 * Shows the no-matching-room error banner as a lazy list item, with a vertical gap of the theme's
 * medium2 spacing placed above it.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun LazyItemScope.ErrorBannerItem() {
    VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
    val text = stringResource(R.string.room_search_result_no_matching_room)

    ShowErrorBanner(text)
}
