/*
 * Draws one item of a lazy list that shows the stay count and the point rate side by side, split
 * by a vertical divider, with an optional struck-through base rate and an optional terms button.
 * The caller passes in a MutableIntState that this item uses as shared state. The Row writes its
 * measured height in pixels into that state, and the left column and the divider read it back.
 * Each is converted to Dp with the Density the caller supplied. This means the left side is sized
 * on the next composition after the Row is laid out, and it follows whatever height the right
 * column's content gives the row.
 */
package app.promotion.ui

import app.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Point
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The state must outlive recompositions, because the measured height it holds is written in one
 * pass and read in the next.
 */
class BranoNexDetailItem(
    private val state: MutableIntState,
    private val density: Density,
    private val stayCount: Int,
    private val pointRate: Double,
    private val pointRateMin: Double?,
    private val pointRateMax: Double?,
    private val hasBaseRate: Boolean,
    private val baseRate: Double,
    private val baseRateMin: Double?,
    private val baseRateMax: Double?,
    private val detailLinkCount: Int,
    private val onDetailClick: (String?) -> Unit
) {
    @Suppress("MagicNumber", "LongMethod")
    @Composable
    fun LazyItemScope.Content() {
        // This spacer and divider are matched by the divider and spacer after the Row, so the
        // block is framed the same above and below.
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
        TravelDivider()
        // onGloballyPositioned comes after padding in the chain, so the stored height is the inner
        // content height and does not include the vertical padding.
        Row(
            modifier = Modifier
                .padding(vertical = TravelTheme.spacing.medium1)
                // remembers the measured row height for the column and divider below
                .onGloballyPositioned { state.intValue = it.size.height }
        ) {
            // 宿泊日数
            Column(
                modifier = Modifier
                    .height(with(density) { state.intValue.toDp() })
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TravelText(
                    text = stringResource(R.string.bonus_program_detail_stay_count),
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier
                        .padding(bottom = TravelTheme.spacing.small3)
                        .testTag("branoNexDetailBottomSheetStayCount")
                )
                // The column is pinned to the measured row height. Because of that, this spacer
                // and the one after the value split the leftover space equally, which centers the
                // count between the title and the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // The plural form is picked from stayCount under the locale's quantity rules, so
                // for example 1 and 3 may get different strings. The result then goes through
                // replace with a "stayCount" key paired with the same number.
                TravelText(
                    text = pluralStringResource(
                        R.plurals.bonus_program_detail_stay_count_unit,
                        stayCount
                    ).replace(
                        "stayCount" to stayCount
                    ),
                    style = TravelTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier
                        .testTag("branoNexDetailBottomSheetStayCountUnit")
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // The divider uses the same stored height, so it matches the left column rather than
            // wrapping to nothing.
            VerticalDivider(
                modifier = Modifier.height(with(density) { state.intValue.toDp() })
            )
            // ポイント付与率
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = TravelTheme.spacing.small3),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both unit strings are resolved once and passed to every formatPointRate call
                // below, so the current rate and the base rate use the same units.
                val unitPoint = stringResource(R.string.bonus_program_detail_point_rate)
                val maxUnitPoint = stringResource(R.string.bonus_program_detail_point_rate_max)
                val branoNexPointText = formatPointRate(
                    defaultValue = pointRate,
                    minValue = pointRateMin,
                    maxValue = pointRateMax,
                    unitString = unitPoint,
                    rangeUnitString = maxUnitPoint,
                )

                TravelText(
                    text = stringResource(R.string.bonus_program_detail_point_rate_title),
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier
                        .padding(bottom = TravelTheme.spacing.small3)
                        .testTag("branoNexDetailBottomSheetPointRate")
                )
                // The base rate and its min and max are only read when hasBaseRate is true.
                // Otherwise they have no effect on the output.
                if (hasBaseRate) {
                    val branoNexBasePointText = formatPointRate(
                        defaultValue = baseRate,
                        minValue = baseRateMin,
                        maxValue = baseRateMax,
                        unitString = unitPoint,
                        rangeUnitString = maxUnitPoint,
                    )
                    // The color is read here during composition because the drawBehind lambda runs
                    // in the draw phase, where theme values can't be read.
                    val baseRateLineColor = TravelTheme.colors.onCanvasSecondary
                    Row(
                        modifier = Modifier
                            .drawBehind {
                                // The line runs the full width of the Row at half its height and
                                // is drawn behind the text, so it appears as a strike-through over
                                // the base rate.
                                drawLine(
                                    color = baseRateLineColor,
                                    start = Offset(0f, size.height / 2),
                                    end = Offset(size.width, size.height / 2)
                                )
                            }
                    ) {
                        TravelText(
                            text = branoNexBasePointText,
                            style = TravelTheme.typography.bodySmall,
                            color = TravelTheme.colors.onCanvasSecondary,
                            modifier = Modifier
                                .testTag("branoNexDetailBottomSheetBasePointRate"),
                            icon = IconResource.ImageVector(Icons.Outlined.Point),
                            iconColor = TravelTheme.colors.onCanvasSecondary,
                            iconSize = TravelTheme.iconSize.small1,
                            alignment = Alignment.CenterVertically
                        )
                    }
                }
                // The current rate is always shown, and it is larger and in the accent color, so
                // it stands out from the struck-through base rate above it.
                TravelText(
                    text = branoNexPointText,
                    style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.accentPrimary,
                    modifier = Modifier
                        .testTag("branoNexDetailBottomSheetCurrentPointRate"),
                    icon = IconResource.ImageVector(Icons.Outlined.Point),
                    iconColor = TravelTheme.colors.accentPrimary,
                    iconSize = TravelTheme.iconSize.large1,
                    alignment = Alignment.CenterVertically
                )
                // detailLinkCount only decides whether the button appears. Its value is never
                // passed to the click handler.
                if (detailLinkCount > 0) {
                    // This string is resolved during composition because onClick is not
                    // composable. onDetailClick receives this string, not a count.
                    val detailLink = stringResource(R.string.bonus_program_detail_link)
                    TravelGhostButton(
                        textString = stringResource(R.string.bonus_program_detail_see_terms),
                        modifier = Modifier
                            .padding(top = TravelTheme.spacing.small2),
                        size = ButtonSize.Small,
                        trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                        onClick = { onDetailClick(detailLink) }
                    )
                }
            }
        }
        TravelDivider()
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
    }
}
