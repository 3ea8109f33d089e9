/*
 * Lays out one plan row inside a ConstraintLayout scope. The row has a bordered circle icon with a
 * vertical connector above and below it, a title row to the icon's right, and a description row
 * under the title. Title and description are measured first with the shared TextMeasurer, so the
 * connector lengths follow the real text heights. The status decides which connectors are visible,
 * and iconStyle decides the icon and text colors. Each invoke resets the scope and rebuilds every
 * reference, then schedules onComposed if the scope's helpers hash changed during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.internal.measurement.y
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.math.roundToInt

/**
 * invoke must run inside composition of the scope's ConstraintLayout content, since it emits
 * composables into that scope; constraints is the space the text is measured against.
 */
internal class PlanRowContent(private val refreshTrigger: MutableState<Unit>, private val scope: ConstraintLayoutScope, private val onComposed: () -> Unit, private val status: BathroomType, private val annotatedText: TextMeasurer, private val title: String, private val description: String, private val iconStyle: BookmarkActionState, private val styleFlags: Int, private val constraints: Constraints, private val subtitle: String?, private val cancelFee: String?) {
    @Composable
    fun invoke() {
        refreshTrigger.value = Unit
        // Read before reset so the check at the end can tell whether rebuilding the references
        // changed the scope's helpers.
        val generation = scope.helpersHashCode
        // Clears references from the previous pass so createRefs starts again from the first
        // references instead of adding more on every recomposition.
        scope.reset()
        with(scope) {
            val (icon, titleRef, subtitleRef, leftEnd, rightStart) = createRefs()
            // First flag is the connector above the icon, second the one below: Start shows only
            // the upper, Top only the lower, Right both, Empty neither.
            val (leftEndVisible, rightStartVisible) = when (status) {
                BathroomType.Start -> true to false
                BathroomType.Top -> false to true
                BathroomType.Right -> true to true
                BathroomType.Empty -> false to false
            }
            val iconSize = TravelTheme.iconSize.extraSmall1
            val innerSpacing1 = TravelTheme.spacing.large1
            // Text is measured narrower by the row's end padding; e.g. maxWidth 1000px with a 16dp
            // spacing at density 2.5 leaves 1000 − 40 = 960px.
            val subtitleConstraints = constraints.copy(maxWidth = constraints.maxWidth - with(LocalDensity.current) { innerSpacing1.toPx() }.roundToInt())
            val cardTitleStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            val measuredText = annotatedText.measure(title, cardTitleStyle, constraints = subtitleConstraints)
            val subTitleStyle = TravelTheme.typography.labelMedium
            val subTitleMeasuredText = annotatedText.measure(description, subTitleStyle, constraints = subtitleConstraints)
            // Lengths of the connector lines above and below the status icon
            val (titleHeightDp, subtitleHeightDp) = with(LocalDensity.current) {
                (TravelTheme.spacing.small3 + measuredText.size.height.toDp() / 2) to
                    (TravelTheme.spacing.small3 + (TravelTheme.spacing.small1 + (subTitleMeasuredText.size.height.toDp() + measuredText.size.height.toDp() / 2)))
            }
            // A hidden connector is drawn transparent rather than left out, so it keeps its height
            // and the icon sits at the same height for every status.
            val dividerColor = if (leftEndVisible) TravelTheme.colors.outline else Color.Transparent
            VerticalDivider(
                modifier = Modifier.constrainAs(leftEnd) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(icon)
                    height = Dimension.value(titleHeightDp)
                },
                thickness = 1.dp,
                color = dividerColor,
            )
            val iconColor = getCircleIconColor(iconStyle)
            Canvas(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.small2, vertical = TravelTheme.spacing.small1)
                    .size(iconSize)
                    .border(
                        border = BorderStroke(1.dp, iconColor),
                        shape = CircleShape,
                    )
                    .constrainAs(icon) {
                        // The icon is held between the bottom of the upper connector and the top
                        // of the lower one, so their lengths set its vertical position.
                        start.linkTo(parent.start)
                        top.linkTo(leftEnd.bottom)
                        bottom.linkTo(rightStart.top)
                    },
                onDraw = { drawCircleIcon(iconColor, iconStyle) },
            )
            val dividerColor2 = if (rightStartVisible) TravelTheme.colors.outline else Color.Transparent
            VerticalDivider(
                modifier = Modifier.constrainAs(rightStart) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(icon)
                    // Reaches from the icon down past the description; e.g. a 20dp title and a
                    // 16dp description give small3 + small1 + 16dp + 10dp.
                    height = Dimension.value(subtitleHeightDp)
                },
                thickness = 1.dp,
                color = dividerColor2,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = innerSpacing1)
                    .constrainAs(titleRef) {
                        start.linkTo(icon.end)
                        top.linkTo(parent.top)
                    },
                horizontalArrangement = TravelTheme.y(),
                content = {
                    val statusTextColor = getStatusColor(iconStyle)
                    TravelText(title, Modifier, statusTextColor, cardTitleStyle)
                    if (!subtitle.isNullOrEmpty()) {
                        // The subtitle is shown only when it is neither null nor empty.
                        TravelText(
                            subtitle,
                            Modifier,
                            TravelTheme.colors.onCanvasSecondary,
                            TravelTheme.typography.labelMedium
                        )
                    }
                },
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = innerSpacing1)
                    .constrainAs(subtitleRef) {
                        // Shares the title row's start edge and sits directly under it, so both
                        // rows line up to the right of the icon.
                        start.linkTo(titleRef.start)
                        top.linkTo(titleRef.bottom)
                    },
                horizontalArrangement = TravelTheme.y(),
                content = {
                    val subTitleColor = getDescriptionTextColor(iconStyle)
                    TravelText(description, Modifier, subTitleColor, subTitleStyle)
                    if (!cancelFee.isNullOrEmpty()) {
                        // The cancel fee appears only when non-empty, in the description style
                        // made bold.
                        TravelText(
                            cancelFee,
                            Modifier,
                            getCancelFeeTextColor(iconStyle),
                            subTitleStyle.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                },
            )
        }
        // Compares the helpers hash after the rebuild with the one taken before reset.
        val currentGeneration = scope.helpersHashCode
        if (currentGeneration != generation) {
            // SideEffect runs onComposed only after this composition is applied, and only in
            // passes where that hash changed.
            SideEffect(onComposed)
        }
    }
}
