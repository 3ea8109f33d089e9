/*
 * Top bar for the area list screens. It wraps TravelNavigatorHeader with a bold headlineSmall
 * title, the canvas primary colour and no shadow. The title, click handler, modifier and trailing
 * actions pass straight through.
 */
package app.destination

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun AreaListTopBar(
    title: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    close: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // close only picks the icon. The close and back icons both call the same onButtonClick, so the
    // caller decides what a tap does.
    val headerIcon = if (close) { HeaderNavigationIcon.Close() } else { HeaderNavigationIcon.Back() }
    TravelNavigatorHeader(
        title = title,
        color = TravelTheme.colors.onCanvasPrimary,
        navigationIcon = headerIcon,
        onNavigationIconClick = onButtonClick,
        modifier = modifier,
        textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        shadow = TravelTheme.shadow.none,
        content = actions
    )
}
