/*
 * Renders a lazy-list item made of a network image, whose source string is built from a formatted
 * string resource, followed by a medium spacer.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BonusImageItem(private val label: String, private val maxCount: Int, private val detail: String) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The count is capped at 10 before formatting, so maxCount 15 formats as 10 while 3 stays
        // 3; label and detail are passed through unchanged.
        NetworkImage(
            stringResource(2131888218, label, minOf(maxCount, 10), detail),
            ImageLoader.COIL,
            Modifier.testTag("branoNexDetailBottomSheetImage"),
            ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
    }
}
