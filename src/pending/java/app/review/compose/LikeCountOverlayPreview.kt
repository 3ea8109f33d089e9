/*
 * Previews the vertical like-count overlay inside TravelTheme, with a title followed by one group
 * per background. The loop value only picks the background and the color set. Each group then
 * shows two overlays that are fixed to selected and unselected, so all four combinations of
 * background and selection appear on screen.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 垂直配置の「いいね＋好評数」表示をプレビューします。
 * 背景が暗い場合（isSelected=true）と明るい場合（isSelected=false）のそれぞれで、
 * 選択状態と非選択状態を1行に並べて表示します。
 */
@Composable
private fun LikeCountOverlayVerticalLightPreview() = TravelTheme {
    // Outer spacing of medium1 separates the title and both background groups.
    Column(
        modifier = Modifier.padding(TravelTheme.spacing.medium1),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // Title style is bodyMedium copied with a bold weight, not a separate typography entry.
        TravelText(
            text = "LikeCountOverlay (Vertical)",
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )

        // 色の組み合わせを見やすくするために「暗い背景」「明るい背景」を併記します。
        listOf(true, false).forEach { isSelected ->
            TravelText(
                text = if (isSelected) "Dark BG" else "Light BG",
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelSmall
            )
            // Selected and unselected samples sit side by side, small2 apart.
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
            ) {
                // Background and color set are chosen from the same flag, so the dark colors
                // always sit on onAccentContainer and the default colors on the canvas background.
                val bgColor = if (isSelected) TravelTheme.colors.onAccentContainer else TravelTheme.colors.background
                // darkColors is used where the background is dark; the default colors are used on
                // the light background.
                val colors = if (isSelected) LikeToggleDefaults.darkColors() else LikeToggleDefaults.colors()
                // 選択状態
                Column(
                    modifier = Modifier
                        .background(bgColor, RectangleShape)
                        .padding(TravelTheme.spacing.small3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The count is fixed at 3, and onToggle only returns false without changing
                    // anything, so tapping leaves the preview as it is.
                    LikeCountOverlay(
                        goodCount = 3,
                        isSelected = true,
                        onToggle = { false },
                        colors = colors
                    )
                }
                // 非選択状態
                Column(
                    modifier = Modifier
                        .background(bgColor, RectangleShape)
                        .padding(TravelTheme.spacing.small3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This column uses the same background and colors as the selected one, so the
                    // only difference between them is isSelected.
                    LikeCountOverlay(
                        goodCount = 3,
                        isSelected = false,
                        onToggle = { false },
                        colors = colors
                    )
                }
            }
        }
    }
}
