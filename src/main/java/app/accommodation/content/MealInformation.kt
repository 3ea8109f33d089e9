/*
 * Renders a card that lists, day by day, whether each guest type gets breakfast and dinner, and
 * names any chosen meal. MealInformation keeps the expanded flag, picks how many days to hand to
 * MealInformationDetail, and decides whether the footnote and the toggle button appear.
 * MealInformationDetail draws one day. A non-null mealName drives both the asterisk on a row and
 * the footnote, so the two always appear together.
 */
package app.accommodation.content

import booking.steptwo.data.DailyGuestMealInfo
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun MealInformation(
    mealInfo: ImmutableList<DailyGuestMealInfo>,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the flag across recomposition and recreation of the screen, so an
    // expanded card stays expanded. It starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier
            .animateContentSize()
            .clip(TravelTheme.radius.medium)
            .background(TravelTheme.colors.canvas)
            .padding(TravelTheme.spacing.small3),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
    ) {
        // take(3) returns the whole list when it has three or fewer days. Example: with 5 days,
        // the collapsed card shows days 1 to 3 and the expanded card shows all 5.
        val displayList = if (isExpanded) mealInfo else mealInfo.take(3)
        displayList.forEach {
            MealInformationDetail(it, Modifier.fillMaxWidth())
        }

        // This is keyed on mealInfo, so the nested scan runs again only when a different list
        // arrives, not on each toggle. It is true if any guest on any day has a breakfast or
        // dinner mealName, which is the same test that adds the asterisks in
        // MealInformationDetail.
        val hasMealNote = remember(mealInfo) {
            mealInfo.any { it.guestMealDetails.any { detail -> detail.breakfastIncluded.mealName != null || detail.dinnerIncluded.mealName != null } }
        }
        // The note explains the "*" markers and appears only when every day is shown.
        if (hasMealNote && (isExpanded || mealInfo.size <= 3)) {
            TravelText(
                text = "*食事オプションの選択がございます。",
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasPrimary
            )
        }
        // The toggle exists only when collapsing would hide days. With exactly 3 days there is no
        // button, and the note is shown straight away through the size check above.
        if (mealInfo.size > 3) {
            // The expanded label comes from a string resource and the collapsed label is inline
            // text. The chevron points up when expanded and down when collapsed.
            val label = if (isExpanded) stringResource(R.string.pro_cancellation_details_collapse) else "食事の詳細"
            val icon = if (isExpanded) IconResource.ImageVector(Icons.Outlined.ChevronUp) else IconResource.ImageVector(Icons.Outlined.ChevronDown)
            TravelGhostButton(
                textString = label,
                onClick = { isExpanded = !isExpanded },
                trailingIcon = icon
            )
        }
    }
}

/**
 * Draws the date in bold, then one row for each entry in guestMealDetails, in list order. A day
 * with an empty list shows only its date.
 */
@Composable
private fun MealInformationDetail(daily: DailyGuestMealInfo, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        TravelText(
            text = daily.date.format(longDateWithDayOfWeek),
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.onCanvasPrimary
        )

        daily.guestMealDetails.forEach { guestDetail ->
            val breakfast = guestDetail.breakfastIncluded
            val dinner = guestDetail.dinnerIncluded
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives the guest label and meal names all the width the two status
                // labels on the right leave over. Long meal names wrap here rather than pushing
                // those labels off the row.
                Column(
                    modifier = Modifier.padding(end = TravelTheme.spacing.small3).weight(1f),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
                ) {
                    TravelText(
                        text = stringResource(guestDetail.guestType.label),
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasPrimary
                    )
                    // Name lines appear only for meals that have a mealName. A guest with neither
                    // name shows just the type label.
                    val breakfastName = breakfast.mealName
                    if (breakfastName != null) {
                        TravelText(
                            text = "朝食: $breakfastName",
                            modifier = Modifier.padding(start = TravelTheme.spacing.medium1),
                            style = TravelTheme.typography.labelMedium,
                            color = TravelTheme.colors.onCanvasPrimary
                        )
                    }
                    val mealName = dinner.mealName
                    if (mealName != null) {
                        TravelText(
                            text = "夕食: $mealName",
                            modifier = Modifier.padding(start = TravelTheme.spacing.medium1),
                            style = TravelTheme.typography.labelMedium,
                            color = TravelTheme.colors.onCanvasPrimary
                        )
                    }
                }

                // The included or not-included wording comes from isIncluded. The asterisk is
                // added on its own, whenever a mealName exists, so a row can show an asterisk
                // whether or not the meal is included.
                TravelText(
                    text = (if (breakfast.isIncluded) "朝食あり" else "朝食なし") + (if (breakfast.mealName != null) "*" else ""),
                    modifier = Modifier.padding(end = TravelTheme.spacing.small2),
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary
                )
                TravelText(
                    text = (if (dinner.isIncluded) "夕食あり" else "夕食なし") + (if (dinner.mealName != null) "*" else ""),
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewMealInformation() {
    TravelTheme {
    }
}
