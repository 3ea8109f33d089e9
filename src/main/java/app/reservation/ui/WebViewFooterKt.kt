/*
 * Draws an 80 dp footer bar for a web view, with a shadow and a canvas background, holding icon
 * buttons that only invoke callbacks supplied by the caller. The caller decides whether the back
 * and forward buttons appear. The reload button is always present and pinned to the trailing edge.
 * No web view state is read here, so whether navigation is possible is left entirely to the
 * callbacks.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Refresh
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

// ---------- Composable ----------

@Composable
fun WebViewFooter(
    modifier: Modifier = Modifier,
    shouldShowOnlyRefreshButton: Boolean = true,
    onGoBack: () -> Unit = {},
    onGoForward: () -> Unit = {},
    onReload: () -> Unit = {},
) {
    // The caller's modifier is chained after the fixed width, height, shadow and background, so it
    // cannot undo them, and any padding it adds lands inside the painted area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .shadow(TravelTheme.shadow.topShadow)
            .background(TravelTheme.colors.canvasLow)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With the default of true only the reload button is drawn; passing false adds back
            // and forward before it.
            if (!shouldShowOnlyRefreshButton) {
                // 뒤로 가기 버튼
                TravelIconButton(
                    icon = IconResource.ImageVector(Icons.Outlined.ChevronLeft),
                    onClick = onGoBack,
                    type = IconButtonType.Ghost,
                    iconSize = TravelTheme.iconSize.medium1
                )

                // 앞으로 가기 버튼
                TravelIconButton(
                    icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    onClick = onGoForward,
                    type = IconButtonType.Ghost,
                    iconSize = TravelTheme.iconSize.medium1
                )

            }

            // The weighted spacer absorbs all leftover row width, which pushes reload to the far
            // end whether or not the two chevrons precede it.
            Spacer(modifier = Modifier.weight(1f))
            // 새로고침 버튼
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Refresh),
                onClick = onReload,
                type = IconButtonType.Ghost,
                iconSize = TravelTheme.iconSize.medium1
            )
        }
    }
}

// ---------- Preview ----------

@PreviewScreenSizes
@Composable
private fun PreviewWebViewFooter() {
    // Uses every default, so the preview shows only the reload button.
    TravelTheme {
        WebViewFooter()
    }
}
