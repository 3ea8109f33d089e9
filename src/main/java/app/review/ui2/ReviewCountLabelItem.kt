/*
 * Shows the review count as a full-width lazy list row and writes the row's measured pixel height
 * into the MutableIntState the caller passes in, the only state this class shares.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.pluralStringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * レビュー件数ラベル行。onSizeChanged で描画後の高さを状態に記録する。
 */
internal class ReviewCountLabelItem(private val numberResult: Int, private val listState: MutableIntState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The plural form follows numberResult, and the NumberOfReviews token goes to the replace
        // extension with the count from numberFormatter; onSizeChanged comes before padding, so
        // the stored height includes the top padding and is written only when the size changes.
        TravelText(
            text = pluralStringResource(R.plurals.review_count_label,numberResult)
                .replace("NumberOfReviews" to numberFormatter.format(numberResult)),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { listState.intValue = it.height }
                .padding(
                    start = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.medium1,
                    end = TravelTheme.spacing.medium2,
                )
        )
    }
}
