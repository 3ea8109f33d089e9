/*
 * Renders a full-width, large filled button that opens a web view for the given url.
 */
package app.promotion.ui

import app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.UrlLoad
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class SeeAllButtonItem(private val url: String, private val onSeeAllClick: (DefaultWebViewData) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The title is resolved during composition because stringResource can only be called
        // there, not inside the onClick lambda.
        val title = stringResource(2131886123)
        // Each click builds a fresh DefaultWebViewData from that title and the url wrapped in
        // UrlLoad, then hands it to onSeeAllClick. The button sits below a medium3 top padding.
        TravelFilledButton(
            textString = stringResource(R.string.promotion_branoNexDetailBottomSheet_seeall),
            onClick = { onSeeAllClick(DefaultWebViewData(title, UrlLoad(url))) },
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium3)
                .fillMaxWidth()
                .testTag("branoNexDetailBottomSheetSeeAll"),

            size = ButtonSize.Large,

        )
    }
}
