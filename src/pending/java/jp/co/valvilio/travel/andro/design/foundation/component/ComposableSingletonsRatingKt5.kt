/*
 * Keeps one composable lambda that lays out five TravelClickableRatingStar calls in a full-width
 * Row, padded horizontally by TravelTheme.spacing.small3. Each call gets Modifier.weight(1f), so
 * the Row's width is shared equally among them. Each also gets 44.dp and an empty click lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsRatingKt5 {
    val lambda_1: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.small3)) {
            TravelClickableRatingStar("filled", 44.dp, {}, Modifier.weight(1f), enabled = true, selected = true)
            TravelClickableRatingStar("outlined", 44.dp, {}, Modifier.weight(1f), enabled = true, selected = false)
            // Only enabled = false is passed here, so selected takes its default.
            TravelClickableRatingStar("disabled", 44.dp, {}, Modifier.weight(1f), enabled = false)
            TravelClickableRatingStar("Very Satisfied", 44.dp, {}, Modifier.weight(1f), enabled = false)
            // Unlike the four calls above, this one passes maxLines, set to Int.MAX_VALUE.
            TravelClickableRatingStar("Very Very Satisfied", 44.dp, {}, Modifier.weight(1f), enabled = false, maxLines = Int.MAX_VALUE)
        }
    }
}
