package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable

/**
 * Content of the point up banner: a FlowRow holding the point up texts and tag.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun PointUpBannerContent(
    vestedPointUp: String,
    potentialPointUp: String,
): @Composable ColumnScope.() -> Unit = {
    FlowRow(
        content = PointUpBannerFlowRowContent(
            vestedPointUp = vestedPointUp,
            potentialPointUp = potentialPointUp,
        ),
    )
}
