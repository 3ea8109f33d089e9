package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.widthIn
import app.ui2.CancelPolicyAction
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.PenaltyType

/** A cancel-policy card's look: the penalty colours its dot; the first policy's title is bold. */
data class CancelPolicyCardType(val penalty: PenaltyType, val isFirst: Boolean)

/**
 * One cancel policy on a timeline (CancelPolicyContent): a dot coloured by the penalty, the line
 * above and/or below it as [onDetailClick] says, then the title and description, within
 * [constraints]' width.
 */
@Composable
fun CancelPolicyCard(
    type: CancelPolicyCardType,
    title: String,
    description: String,
    onDetailClick: CancelPolicyAction,
    constraints: Constraints,
    modifier: Modifier = Modifier,
) {
    val dotColor = when (type.penalty) {
        PenaltyType.NO_PENALTY -> TravelTheme.colors.accentSecondary
        PenaltyType.PARTIAL_PENALTY -> TravelTheme.colors.warningSubtle
        PenaltyType.FULL_PENALTY -> TravelTheme.colors.accentPrimary
    }
    val lineColor = TravelTheme.colors.outlineVariant
    val maxWidth = if (constraints.hasBoundedWidth) with(LocalDensity.current) { constraints.maxWidth.toDp() } else Dp.Unspecified
    Row(modifier.widthIn(max = maxWidth).height(IntrinsicSize.Min)) {
        Canvas(Modifier.width(16.dp).fillMaxHeight()) {
            val center = Offset(size.width / 2, 10.dp.toPx())
            if (onDetailClick == CancelPolicyAction.TOP || onDetailClick == CancelPolicyAction.BOTH) {
                drawLine(lineColor, Offset(center.x, 0f), center, 1.dp.toPx())
            }
            if (onDetailClick == CancelPolicyAction.BOTTOM || onDetailClick == CancelPolicyAction.BOTH) {
                drawLine(lineColor, center, Offset(center.x, size.height), 1.dp.toPx())
            }
            drawCircle(dotColor, 5.dp.toPx(), center)
        }
        Column(Modifier.weight(1f).padding(start = TravelTheme.spacing.small3, bottom = TravelTheme.spacing.small3)) {
            TravelText(
                title, color = TravelTheme.colors.onCanvasPrimary,
                style = if (type.isFirst) TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold) else TravelTheme.typography.bodySmall,
            )
            TravelText(description, color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
        }
    }
}
