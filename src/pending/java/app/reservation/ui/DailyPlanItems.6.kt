package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reservation.data.Itineraries
import extensions.hasMeal
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

abstract class DailyPlanItems {
    companion object {
        @Composable
        private fun DpMealTypeItem(
            label: String?,
            breakfast: String?,
            lunch: String?,
            dinner: String?,
            mealType: MealType,
            modifier: Modifier = Modifier
        ) {
            // Nothing is shown when none of the meal details are set
            if (breakfast.isNullOrEmpty() && dinner.isNullOrEmpty() && lunch.isNullOrEmpty()) {
                // The row is dropped only when all three details are null or empty; a label alone
                // never makes it render.
                return
            }
            // A non-empty label is wrapped in parentheses before the colon, so label "A" gives
            // "<meal name>(A):"; a null or empty label adds nothing.
            val itemLabel = label?.takeIf { it.isNotEmpty() }?.let { "($it)" }.orEmpty()
            val name = when (mealType) {
                MealType.BREAKFAST -> "${stringResource(R.string.rsv_dp_itineraries_label_breakfast)}$itemLabel:"
                MealType.LUNCH -> "${stringResource(R.string.rsv_dp_itineraries_label_lunch)}$itemLabel:"
                MealType.DINNER -> "${stringResource(R.string.rsv_dp_itineraries_label_dinner)}$itemLabel:"
            }
            // Each detail gets its option prefix only when it is non-empty, so a missing one adds
            // nothing rather than a bare prefix.
            val breakfastContent = breakfast?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_breakfast)}$it" }.orEmpty()
            val lunchContent = lunch?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_lunch)}$it" }.orEmpty()
            val dinnerContent = dinner?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_dinner)}$it" }.orEmpty()

            // The caller's modifier is chained after the padding, so it applies inside that
            // padding.
            Row(
                modifier = Modifier
                    .padding(
                        vertical = TravelTheme.spacing.small2,
                    )
                    .then(modifier),
            ) {
                // The fixed label width keeps the content text of all three meal rows starting at
                // the same offset.
                TravelText(
                    text = name,
                    modifier = Modifier
                        .width(84.dp)
                        .testTag("rsvDpItinerariesMealTypeItemLabel"),
                    style = TravelTheme.typography.bodySmall,
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                // The three parts are joined with no separator, in breakfast, lunch, dinner order.
                TravelText(
                    text = breakfastContent + lunchContent + dinnerContent,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvDpItinerariesMealTypeItemContentLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }

        @Composable
        private fun DpMealsItem(
            itineraries: Itineraries,
            modifier: Modifier = Modifier
        ) {
            // When hasMeal() is false, the "meals" heading is skipped too, not just the rows.
            val isVisible = itineraries.hasMeal()
            if (!isVisible) return

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.small3,
                        end = TravelTheme.spacing.medium2,
                    )
                    .then(modifier),
            ) {
                TravelText(
                    text = stringResource(id = R.string.rsv_dp_itineraries_label_meals),
                    modifier = Modifier
                        .width(124.dp)
                        .padding(vertical = TravelTheme.spacing.small2),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                // Each row hides itself on its own data, so this column may hold one, two or three
                // rows.
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    // 朝食
                    DpMealTypeItem(
                        label = itineraries.label,
                        breakfast = itineraries.breakfast,
                        lunch = itineraries.lunch,
                        dinner = itineraries.dinner,
                        mealType = MealType.BREAKFAST,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeBreakfastItem"),
                    )

                    // 昼食
                    DpMealTypeItem(
                        label = itineraries.lunchLabel,
                        breakfast = itineraries.lunchBreakfast,
                        lunch = itineraries.lunchLunch,
                        dinner = itineraries.lunchDinner,
                        mealType = MealType.LUNCH,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeLunchItem"),
                    )

                    // 夕食
                    DpMealTypeItem(
                        label = itineraries.dinnerLabel,
                        breakfast = itineraries.dinnerBreakfast,
                        lunch = itineraries.dinnerLunch,
                        dinner = itineraries.dinnerDinner,
                        mealType = MealType.DINNER,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeDinnerItem"),
                    )
                }
            }
        }

        @Composable
        private fun DpMessageItem(
            message: ItineraryMessage,
            modifier: Modifier = Modifier
        ) {
            // This item always renders, even with empty text, so the divider is still drawn.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                    )
                    .then(modifier),
            ) {
                // Null or empty parts are filtered out before joining, so a lone title or lone
                // message has no stray blank line. If both are empty the text is empty.
                TravelText(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                vertical = TravelTheme.spacing.medium1,
                            ).testTag("rsvDpItinerariesMessageLabel"),
                    text = listOf(message.title, message.message)
                        .filter { !it.isNullOrEmpty() }
                        .joinToString(separator = "\n\n"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
                TravelDivider(modifier = Modifier.fillMaxWidth(1f))
            }
        }
    }
}
