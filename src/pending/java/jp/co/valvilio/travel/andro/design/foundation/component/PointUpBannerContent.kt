package jp.co.valvilio.travel.andro.design.foundation.component

import D.I_2
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable

/**
 * Content of the point up banner: a FlowRow holding the point up texts and tag.
 */
internal fun PointUpBannerContent(
    vestedPointUp: String,
    potentialPointUp: String,
): @Composable I_2.() -> Unit = {
    FlowRow(
        content = PointUpBannerFlowRowContent(
            vestedPointUp = vestedPointUp,
            potentialPointUp = potentialPointUp,
        ),
    )
}
