/*
 * Renders the guest selection dialog and the cards that show guest counters. GuestSelectionScreen
 * reads its navigation arguments, falls back to a default Guests when none are given, and hands
 * remembered navigation callbacks to InternalGuestSelectionScreen. That screen keeps the selection
 * in saveable state and shows GuestSelectionScaffold inside a DialogScreen. A change reported by
 * the scaffold is wrapped in GuestSelectionResultArgs and sent back to the previous screen.
 * ChildrenInfoCard and GuestInfoCard draw GuestStepper rows in a TravelGuestCard, and the preview
 * functions show each of them inside TravelTheme.
 */
package app.search.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.design.foundation.card.TravelGuestCard
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.rpc.args.GuestSelection
import app.rpc.args.GuestSelectionResultArgs
import app.ui2.DialogScreen

/**
 * Emits one GuestInfoCard per entry, in list order, inside a single TravelGuestCard; an empty list
 * passes a content lambda that draws no rows.
 */
@Composable
internal fun ChildrenInfoCard(
    childrenList: ImmutableList<GuestStepper>,
    modifier: Modifier = Modifier
) {
    TravelGuestCard(
        {
            childrenList.forEach { child -> GuestInfoCard(guest = child) }
        },
        modifier
    )
}

/**
 * The stepper's count and onCountChanged are passed through as they are, so whoever built the
 * GuestStepper must update the count when the callback fires.
 */
@Composable
internal fun GuestInfoCard(
    guest: GuestStepper,
    modifier: Modifier = Modifier
) {
    // The sub label is not shown on the card; counts are limited to 1..10
    TravelGuestCard(
        guest.label,
        guest.count,
        guest.onCountChanged,
        modifier,
        guest.icon,
        valueRange = 1..10,
        testTags = guest.testTags
    )
}

@Composable
fun GuestSelectionScreen(
    navigator: DestinationsNavigator,
    navArgs: GuestSelection,
    resultNavigator: ResultBackNavigator<GuestSelectionResultArgs>
) {
    // A null guests argument becomes a default Guests(), so nothing below has to handle null.
    val guests = navArgs.data.guests ?: Guests()
    // Both navigation lambdas are remembered and keyed on their navigator, so each recomposition
    // reuses the same instance until the navigator object changes.
    val resultFromGuestNav: (GuestSelectionResultArgs) -> Unit = remember(resultNavigator) { { resultNavigator.navigateBack(it) } }
    val navigateUp: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    // with brings siteSection, pageType, pageName and shouldSendPageVisit from navArgs.data into
    // scope, while guests comes from the fallback above instead of the raw field.
    with(navArgs.data) {
        InternalGuestSelectionScreen(
            navigateResult = resultFromGuestNav,
            navigateUp = navigateUp,
            siteSection = siteSection,
            pageType = pageType,
            pageName = pageName,
            guests = guests,
            shouldSendPageVisit = shouldSendPageVisit
        )
    }
}

@Composable
fun InternalGuestSelectionScreen(
    navigateResult: (GuestSelectionResultArgs) -> Unit,
    navigateUp: () -> Unit,
    siteSection: String,
    pageType: String,
    pageName: String,
    guests: Guests,
    shouldSendPageVisit: Boolean
) {
    // The guests argument seeds the state only when it is first created; later recompositions that
    // pass a different guests keep the stored value.
    val guestsState = rememberSaveable { mutableStateOf(guests) }
    val scrollState = rememberScrollState()
    // Each change from the scaffold is wrapped in GuestSelectionResultArgs and handed to
    // navigateResult, which from GuestSelectionScreen returns it through
    // resultNavigator.navigateBack.
    DialogScreen(navigateUp, content = {
        GuestSelectionScaffold(
            scrollState = scrollState,
            guests = guestsState,
            onGuestsChanged = { navigateResult(GuestSelectionResultArgs(it)) },
        )
    })
}

/**
 * Shows a single child row with count 1 and a callback that does nothing.
 */
@Composable
fun PreviewChildrenInfoCard() {
    TravelTheme {
        ChildrenInfoCard(
            childrenList = persistentListOf(
                    GuestStepper(
                        label = "Child",
                        count = 1,
                        icon = IconResource.ImageVector(Icons.Filled.Person),
                        onCountChanged = {}
                    )
            )
        )
    }
}

@Composable
fun PreviewGuestInfoCard() {
    TravelTheme {
        GuestInfoCard(
            guest = GuestStepper(
                label = "Adult",
                count = 2,
                icon = IconResource.ImageVector(Icons.Filled.Person),
                onCountChanged = {}
            )
        )
    }
}

/**
 * Runs the internal screen with no-op navigation callbacks and default Guests, so no result leaves
 * the preview.
 */
@Composable
fun PreviewGuestSelectionScreen() {
    TravelTheme {
        InternalGuestSelectionScreen(
            navigateResult = {},
            navigateUp = {},
            siteSection = "section",
            pageType = "pageType",
            pageName = "pageName",
            guests = Guests(),
            shouldSendPageVisit = false
        )
    }
}
