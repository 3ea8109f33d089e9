package app.review.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import screen.ScreenActions

@Composable
fun TopShadowSurface(
    viewModel: SearchViewModel,
    actions: ScreenActions,
    filterState: MutableState<Boolean>,
    errorState: State<TravelError?>,
) {
    // Top-shadow counterpart of BottomShadowSurface; it passes the view model, actions,
    // filterState and errorState unchanged to FilterListContentLambda.
    TravelSurface(
        modifier = Modifier.shadow(TravelTheme.shadow.topShadow),
        content = {
            FilterListContentLambda(
                viewModel,
                actions,
                filterState,
                errorState,
            )
        },
    )
}
