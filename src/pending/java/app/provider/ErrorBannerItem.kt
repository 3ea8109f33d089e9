package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.Spacers
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ErrorBannerItem {
    @Composable
    fun LazyItemScope.invoke() {
        Spacers.VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        ProviderDetailComposables.ShowErrorBanner(
            error = stringResource(R.string.common_error)
        )
    }
}
