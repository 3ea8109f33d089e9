/*
 * Renders a lazy-list item holding a localized remark as HTML-styled text whose links report their
 * URL. It also adds the text's measured height to a state owned by the caller. The callback and
 * the height state are fixed when the item is built, and the invoke operator runs inside a
 * LazyItemScope.
 */
package app.promotion.ui

import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.design.sheets.LinkClickListener
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BreakdownRemarkItem(
    private val onLinkClick: (String) -> Unit,
    private val heightState: MutableIntState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val remark = stringResource(R.string.point_breakdown_bottom_sheet_remark)
        val primaryColor = TravelTheme.colors.primary
        // Keyed on onLinkClick, so the listener is rebuilt only when a new callback arrives; each
        // clicked url is cast to String before it is forwarded.
        val linkClickListener = remember(onLinkClick) { LinkClickListener(0) { url -> onLinkClick(url as String) } }
        val annotatedString = remark.toHtmlAnnotatedString(primaryColor, linkClickListener)
        val textColor = TravelTheme.colors.onCanvasPrimary
        val textStyle = TravelTheme.typography.bodySmall
        // onGloballyPositioned sits after padding, so the reported height leaves out the vertical
        // padding. The unkeyed remember keeps one callback across recompositions, and selector 0
        // adds that height to heightState on each call instead of replacing it.
        val remarkModifier = Modifier
            .padding(vertical = TravelTheme.spacing.medium2)
            .onGloballyPositioned(remember { LayoutHeightCallback(heightState, 0) })
            .testTag("pointBreakdownBottomSheetRemarkLabel")

        TravelText(
            text = annotatedString,
            modifier = remarkModifier,
            color = textColor,
            style = textStyle,
        )
    }
}
