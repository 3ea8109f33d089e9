/*
 * Renders a reservation's meal information in Compose. MealInfoArea picks between a single summary
 * label and a full breakdown. When the first flag of its pair is true, it shows the first meal
 * text of the first day. Otherwise it shows a fixed resource string plus a card from
 * SetMealInfoHeight. That card wraps MealInfoPerDayArea, which walks each day, then each meal,
 * then each meal's options, emitting labels and spacers sized by position in those lists.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import booking.steptwo.responses.GuestType2
import app.reservation.data.Meal
import app.reservation.data.MealInfoPerDay
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.time.LocalDateTime

@Composable
fun MealInfoArea(
    mealInfoPerDayList: ImmutableList<MealInfoPerDay?>,
    mergeFlagAndOptions: Pair<Boolean, Boolean>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The summary case reads only days[0].meals[0].meal; a null day, an empty meal list or a
        // null meal text all fall back to an empty string, which hides the label below.
        val mealText = if (mergeFlagAndOptions.first)
            mealInfoPerDayList.firstOrNull()?.meals?.firstOrNull()?.meal ?: ""
        else
            stringResource(id = R.string.rsv_dh_meal_item_free)

        if (mealText.isNotEmpty()) {
            TravelText(
                modifier = Modifier.testTag("rsvDhMealInfoPerDayLabel"),
                text = mealText,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
                iconSize = TravelTheme.iconSize.medium1,
                iconPadding = TravelTheme.spacing.small3,
                icon = IconResource.ImageVector(Icons.Outlined.Meal),
                alignment = Alignment.CenterVertically
            )
        }

        // The breakdown card appears only in the non-merged case, and the pair's second flag is
        // passed through as the card's expanded flag.
        if (!mergeFlagAndOptions.first)
            SetMealInfoHeight(mealInfoPerDayList, mergeFlagAndOptions.second)
    }
}

@Composable
fun MealInfoPerDayArea(mealInfoPerDayList: ImmutableList<MealInfoPerDay?>) {
    // Null days are still rendered: each produces a spacer and a date label with empty text, and
    // no meal rows.
    mealInfoPerDayList.forEach { mealInfoPerDay ->
        val mealList = mealInfoPerDay?.meals ?: emptyList()
        val date = mealInfoPerDay?.stayDate?.format(longDateWithDayOfWeek) ?: ""

        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        // The formatted date is appended to the test tag so each day's label gets its own tag; a
        // missing date leaves only the bare prefix.
        TravelText(
            modifier = Modifier.testTag("rsvDhMealInfoPerDayDateLabel$date"),
            text = date,
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.onCanvasPrimary,
        )

        // The gap under the date is added only when meals follow it, so an empty day ends right
        // after its date.
        if (mealList.isNotEmpty()) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
        }
        // Last-item checks compare with equality against the list's final element, so an earlier
        // meal equal to the last one is also treated as last and loses its trailing gap.
        mealList.forEach { mealItem ->
            val isLastItem = mealList.last() == mealItem
            val category = mealItem?.category
            // Meals without a category skip the row entirely, but their options below are still
            // drawn.
            if (mealItem?.category != null) {
                Row(
                    modifier = Modifier.testTag("rsvDhMealInfoCategoryRow${category?.name ?: ""}"),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start)
                ) {
                    // Weight 1f lets the category name take the free width, which pushes the meal
                    // text to the row's end.
                    TravelText(
                        modifier = Modifier.weight(1f).testTag("rsvDhMealInfoCategoryLabel"),
                        text = category?.name ?: "",
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasPrimary,
                    )
                    TravelText(
                        modifier = Modifier.testTag("rsvDhMealInfoMealLabel"),
                        text = mealItem.meal ?: "",
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasPrimary,
                    )
                }
                // An empty (but present) option list still gets a gap before the next meal
                if (!isLastItem && mealItem.options?.isEmpty() == true)
                    VerticalSpacer(SizeValue(TravelTheme.spacing.small1))
            }

            // Options get a leading gap only when the list is non-null and non-empty; with the gap
            // above, which needs an empty list, a meal gets at most one of these two spacers.
            if (!mealItem?.options.isNullOrEmpty()) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
            }
            mealItem?.options?.forEach { optionItem ->
                val isLastOptionItem = mealItem?.options?.last() == optionItem
                // Options are indented by medium2, and only the last one (found again by equality)
                // gets bottom padding of small3, separating it from the next meal or day.
                val modifierTravelTextString = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        bottom = if (isLastOptionItem) TravelTheme.spacing.small3 else 0.dp
                    )
                    .testTag("rsvDhMealInfoOptionsLabel${optionItem ?: ""}")
                TravelText(
                    modifier = modifierTravelTextString,
                    text = optionItem ?: "",
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasPrimary
                )
            }
        }
    }
}

/**
 * This preview and the next two wrap an empty theme block, so they render no meal content.
 */
@Preview
@Composable
fun PreviewMealInfoArea() {
    TravelTheme {}
}

@Preview
@Composable
fun PreviewMealInfoAreaNormal() {
    TravelTheme {}
}

@Preview
@Composable
fun PreviewMealInfoAreaSize3() {
    TravelTheme {}
}

@Preview
@Composable
fun PreviewMealInfoAreaNoOption() {
    // Three stay days starting tomorrow, each with three guest categories and empty option lists,
    // exercise the spacing path without options; the dates come from the current clock, so they
    // shift between renders.
    val mealInfoPerDayList = persistentListOf(
        MealInfoPerDay(
            listOf(
                Meal(
                    category = GuestType2.ADULT,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.LOW_CLASS,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.UP_CLASS,
                    meal = "朝食あり 夕食あり",
                    options = emptyList()
                ),
            ),
            stayDate = LocalDateTime.now().plusDays(1)
        ),
        MealInfoPerDay(
            persistentListOf(
                Meal(
                    category = GuestType2.ADULT,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.LOW_CLASS,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.UP_CLASS,
                    meal = "朝食あり 夕食あり",
                    options = emptyList()
                ),
            ),
            stayDate = LocalDateTime.now().plusDays(2)
        ),
        MealInfoPerDay(
            persistentListOf(
                Meal(
                    category = GuestType2.ADULT,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.LOW_CLASS,
                    meal = "朝食なし 夕食なし",
                    options = emptyList()
                ),
                Meal(
                    category = GuestType2.UP_CLASS,
                    meal = "朝食あり 夕食あり",
                    options = emptyList()
                ),
            ),
            stayDate = LocalDateTime.now().plusDays(3)
        )
    )
    TravelTheme {
        MealInfoPerDayArea(mealInfoPerDayList)
    }
}

/**
 * Wraps the per-day breakdown in a canvas-coloured card with a small radius, no shadow and top
 * padding of small2; inner padding covers start, end and bottom only, so the first date's own
 * spacer supplies the top gap.
 */
@Composable
private fun SetMealInfoHeight(
    mealInfoPerDayList: ImmutableList<MealInfoPerDay?>,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    var isSetButtonVisible by remember { mutableStateOf(false) }
    TravelCard(
        {
            Column(modifier = Modifier.fillMaxWidth()) {
                MealInfoPerDayArea(mealInfoPerDayList)
            }
        },
        modifier
            .fillMaxWidth()
            .padding(top = TravelTheme.spacing.small2),
        null,
        TravelTheme.colors.canvas,
        TravelTheme.radius.small,
        TravelTheme.shadow.none,
        PaddingValues(
            start = TravelTheme.spacing.small3,
            end = TravelTheme.spacing.small3,
            bottom = TravelTheme.spacing.small3
        )
    )
}
