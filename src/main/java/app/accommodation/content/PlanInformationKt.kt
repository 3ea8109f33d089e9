/*
 * Builds a plan section from top to bottom: a heading label, meal rows per room, the plan name,
 * and a rounded card holding the plan description. PlanInformation owns the description's expanded
 * flag. It passes the flag and a toggle lambda through PlanDescription into
 * PlanDescriptionBoxContent, which uses the measured line count to decide whether the text can
 * collapse at all. A themed preview renders the section with a sample plan and no meal data.
 */
package app.accommodation.content

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import booking.steptwo.data.MealInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.booking.model.PlanInfo
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

@Composable
fun PlanInformation(planInfo: PlanInfo, mealInfo: ImmutableList<MealInfo>, modifier: Modifier = Modifier) {
    // Plain remember, not rememberSaveable, so the description returns to collapsed whenever this
    // composable leaves composition or the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        TravelText("宿泊プラン", color = TravelTheme.colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
        
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
            // An empty meal list shows a single no-meal row with the meal icon and no room
            // headings.
            if (mealInfo.isEmpty()) {
                TravelText(
                    "食事なし",
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    icon = IconResource.ImageVector(Icons.Outlined.Meal),
                    iconSize = TravelTheme.iconSize.medium2
                )
            } else {
                // Room headings appear only when there are two or more entries, and they are
                // numbered index + 1. With three entries, the headings read 1, 2 and 3 before each
                // room's meals.
                mealInfo.forEachIndexed { index, mealData ->
                    if (mealInfo.size > 1) {
                        TravelText("${index + 1}部屋目", color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold))
                    }
                    // Each entry's daily guest meals are converted to an immutable list before
                    // being handed to MealInformation.
                    MealInformation(mealData.dailyGuestMealInfo.toImmutableList(), modifier = Modifier.fillMaxWidth())
                }
            }
        }
        
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        
        TravelText(planInfo.name, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
        
        VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
        
        // animateContentSize comes first in the modifier chain, so the whole clipped, padded card
        // animates its height when the description expands or collapses.
        Column(
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
                .clip(TravelTheme.radius.medium)
                .background(TravelTheme.colors.canvas)
                .padding(TravelTheme.spacing.medium1),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
        ) {
            val desc = planInfo.description
            // With a null description the card is still drawn, as an empty padded rectangle with
            // the canvas background.
            if (desc != null) {
                // Reading the state value here subscribes this scope, so each toggle recomposes
                // the description with the new flag.
                val isExpanded = expanded.value
                // maxLines 3 is the collapse threshold. The toggle lambda is remembered without
                // keys, which holds because it closes over the same remembered state object for
                // the composable's lifetime.
                PlanDescription(
                    description = desc,
                    color = TravelTheme.colors.onCanvasPrimary,
                    textStyle = TravelTheme.typography.labelMedium,
                    expanded = isExpanded,
                    maxLines = 3,
                    onClick = remember { { expanded.value = !expanded.value } }
                )
            }
        }
    }
}

/**
 * Provides the BoxWithConstraints scope whose constraints PlanDescriptionBoxContent measures
 * against. The modifier argument goes to the inner text or expandable section, not to the box.
 */
@Composable
internal fun PlanDescription(
    description: String,
    color: Color,
    textStyle: TextStyle,
    expanded: Boolean,
    maxLines: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    BoxWithConstraints {
        PlanDescriptionBoxContent(description, maxLines, modifier, color, textStyle, expanded, onClick)
    }
}

@Composable
fun PreviewPlanInformation() {
    TravelTheme {
        // The empty meal list makes the preview show the no-meal row.
        PlanInformation(PlanInfo(1, "スタンダードプラン", "朝食付きのスタンダードプランです。ゆっくりとお過ごしください。", null), persistentListOf())
    }
}
