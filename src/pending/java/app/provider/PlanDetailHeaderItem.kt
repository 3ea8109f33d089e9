/*
 * Draws a gallery category title as a full-width header row on the theme background. After each
 * layout it writes the row's measured height into the caller's heightState, so anything reading
 * intValue sees the current header height in pixels.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import provider.data.GalleryCategory
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * ギャラリーカテゴリ名を表示するヘッダー行。
 */
@Composable
fun PlanDetailHeaderItem(
    heightState: MutableIntState,
    category: GalleryCategory
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.background)
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.small3
            )
            .then(HorizontalAlignElement(Alignment.Start))
            .onGloballyPositioned {
                // Runs whenever the row is laid out and positioned, so the stored height follows
                // any change in the row's size.
                heightState.intValue = it.size.height
            }
    ) {
        // bodyMedium is copied with its weight forced to Normal, whatever weight the theme style
        // sets.
        TravelText(
            text = category.title,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
        )
    }
}
