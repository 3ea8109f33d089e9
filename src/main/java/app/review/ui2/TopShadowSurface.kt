/*
 * Wraps FilterListContentLambda in a TravelSurface drawn with the theme's top shadow. filterState
 * arrives as a MutableState, which gives the content write access, while chosenFilters is handed
 * over read-only as State. Both are passed as holders rather than plain values, so their reads
 * happen inside the content.
 */
package app.review.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.review.models.FilterChipItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

@Composable
fun TopShadowSurface(
    viewModel: ProviderReviewViewModel,
    navigator: DestinationsNavigator,
    filterState: MutableState<Boolean>,
    chosenFilters: State<List<FilterChipItem>>,
) {
    // Top-shadow counterpart of BottomShadowSurface; it passes the view model, navigator,
    // filterState and chosenFilters unchanged to FilterListContentLambda.
    TravelSurface(
        modifier = Modifier.shadow(TravelTheme.shadow.topShadow),
        content = {
            FilterListContentLambda(
                viewModel,
                navigator,
                filterState,
                chosenFilters,
            )
        },
    )
}
