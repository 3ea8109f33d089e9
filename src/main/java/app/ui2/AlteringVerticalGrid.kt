/*
 * Lays children out in a grid with a fixed number of columns: AlteringVerticalGrid wraps a Compose
 * Layout whose measuring is done by GridMeasurePolicy. Each child gets an equal column width, and
 * each row takes the height of its tallest child. A light and dark preview shows seven items of
 * two heights across three columns.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.PreviewLightDark
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun AlteringVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2 ,
    horizontalSpacing: Dp = 0.dp ,
    verticalSpacing: Dp = 0.dp,
    content: @Composable (() -> Unit)
) {
    // The policy is remembered with all three parameters as keys, so a new one is built only when
    // one of them changes, not on every recomposition.
    val measurePolicy = remember(horizontalSpacing, columns, verticalSpacing) {
        return@remember GridMeasurePolicy(
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing,
            columns = columns
        )
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )

}

@PreviewLightDark
@Composable
private fun PreviewAlteringVerticalGrid() {
    TravelTheme {
        AlteringVerticalGrid(columns = 3, horizontalSpacing = 8.dp, verticalSpacing = 12.dp) {
            repeat(7) {
                Text(
                    "Item ${it + 1}",
                    modifier = Modifier
                        .height(if (it % 3 == 0) 96.dp else 64.dp)
                        .then(
                            if (isSystemInDarkTheme()) {
                                Modifier.background(Color.Cyan.copy(0.25f), RoundedCornerShape(12.dp))
                            } else {
                                Modifier.background(
                                    TravelTheme.colors.onSurfaceContainerGray,
                                    RoundedCornerShape(12.dp)
                                )
                            }
                        )
                )
            }
        }
    }
}
