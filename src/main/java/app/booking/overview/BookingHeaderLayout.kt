package app.booking.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.pet.ui.BookingNavEvent
import app.pet.ui.BookingStepTwoState
import app.pet.ui.OnNavigate
import jp.co.valvilio.travel.andro.design.foundation.component.AnimatedTravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.AnimatedHeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.TitleColor
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import ui.DismissEvent

/**
 * Scaffold content: a box with the scaffold padding, holding a lazy list with an animated header
 * drawn over it. The page state is the built step two's: the header's title is its booking title, the
 * list its items (bookingStepTwoItems, from the hero image on).
 */
class BookingHeaderLayout(
    @JvmField val listState: LazyListState,
    @JvmField val pageState: BookingStepTwoState,
    @JvmField val modifier: Modifier,
    @JvmField val onEvent: (BookingNavEvent) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        // Box with the scaffold padding applied
        Box(Modifier.padding(padding)) {
            val theme = TravelTheme
            val state = pageState
            val contentModifier = modifier
            val callback = onEvent
            // The header below gets the same listState, so both read one scroll position.
            LazyColumn(
                Modifier.fillMaxSize(),
                listState,
                verticalArrangement = Arrangement.spacedBy(theme.spacing.medium3),
            ) {
                bookingStepTwoItems(state, contentModifier, callback)
            }

            // Header over the list
            val titleText = state.bookingOverViewState.bookingTitle
            val text = HeaderTitle.Text(
                titleText,
                textStyle = theme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(start = theme.spacing.small3),
            )
            val title = AnimatedHeaderTitle(text, TitleColor(Color.White, theme.colors.onCanvasPrimary), true)
            // The back-click handler is keyed on the callback alone (ActionCallback kind 8: the page's dismiss).
            val onNavigationClick = remember(callback) { { callback(OnNavigate(DismissEvent)) } }
            AnimatedTravelHeader(
                title,
                listState,
                navigationIcon = HeaderNavigationIcon.Back(IconButtonType.Filled),
                onNavigationIconClick = onNavigationClick,
            )
        }
    }

    // A composable lambda is compiled to a ComposableLambda, called in its (padding, composer, changed) form.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
