/*
 * Composable preview that stacks RoomMealTag in all four breakfast and dinner combinations, from
 * both meals down to neither, with a spacer built by d_2.g and 8.dp between each pair.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object PlanSpacingPreview : Function0<Unit> {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
        ) {
            RoomMealTag(hasBreakfastMeal = true, hasDinnerMeal = true)
            // The same spacer follows each of the first three tags, and none follows the last.
            Spacer(modifier = androidx.compose.foundation.layout.d_2.g(Modifier, 8.dp))
            RoomMealTag(hasBreakfastMeal = true, hasDinnerMeal = false)
            Spacer(modifier = androidx.compose.foundation.layout.d_2.g(Modifier, 8.dp))
            RoomMealTag(hasBreakfastMeal = false, hasDinnerMeal = true)
            Spacer(modifier = androidx.compose.foundation.layout.d_2.g(Modifier, 8.dp))
            RoomMealTag(hasBreakfastMeal = false, hasDinnerMeal = false)
        }
    }
}
