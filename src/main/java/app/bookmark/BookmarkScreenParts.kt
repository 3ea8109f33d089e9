package app.bookmark

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.openProvider
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.getNumberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderFirstClassTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderHometownTaxTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderHotSpringTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderLuxuryTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderMembershipTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderSustainableTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableSet

/*
 * Pieces of the bookmark screen that exist nowhere else in the tree, written from their callers in
 * BookmarkScreen: the provider card with its checkbox, the plan list's header and card, where the
 * cards lead.
 */

/** One bookmarked accommodation; in checkbox mode a tap on the card's checkbox (de)selects it. */
@Composable
fun BookmarkCard(
    bookmark: BookmarkProvider,
    showCheckedbox: Boolean,
    isSelected: Boolean,
    onDelete: () -> Unit,
    onClick: (providerId: Int, providerName: String) -> Unit,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BookmarkProviderCard(
        bookmarkProvider = bookmark,
        onBookmarkRemoved = onDelete,
        onBookmarkCheckBoxClicked = { onSelected() },
        modifier = modifier,
        isChecked = isSelected,
        showCheckbox = showCheckedbox,
        onBookmarkClicked = onClick,
    )
}

/** The plan list's first row: how many plans are bookmarked. */
@Composable
fun BookmarkPlanCountHeader(numberOfPlans: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .background(TravelTheme.colors.canvasLow)
            .heightIn(min = 52.dp)
            .padding(horizontal = TravelTheme.spacing.medium1, vertical = TravelTheme.spacing.small3)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TravelText(
            text = pluralStringResource(R.plurals.travel_provider_plan_all, numberOfPlans)
                .replace("Number" to getNumberFormatter().format(numberOfPlans)),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall,
        )
    }
}

/** An accommodation with its bookmarked plans; removal and taps carry the accommodation's number and name. */
@Composable
fun BookmarkPlanCard(
    bookmark: BookmarkProviderPlan,
    onRemove: (providerId: Int, planId: String) -> Unit,
    onProviderClick: (providerId: Int, providerName: String) -> Unit,
    onPlanClick: (providerId: Int, providerName: String, planId: String, planName: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val provider = bookmark.provider
    BookmarkProviderPlanCard(
        bookmarkProviderPlan = bookmark,
        onPlanRemoved = { plan -> onRemove(provider.hotelNo, plan.id) },
        onBookmarkClicked = { onProviderClick(provider.hotelNo, provider.hotelName) },
        modifier = modifier,
        onBookmarkPlanClicked = { plan -> onPlanClick(provider.hotelNo, provider.hotelName, plan.id, plan.name) },
    )
}

/** A bookmarked accommodation's detail (undated, as the bookmark list has no dates). */
fun DestinationsNavigator.openProvider(activity: Activity, providerId: Int, providerName: String) {
    openProvider(providerId.toLong(), isDated = false)
}

/** A bookmarked plan's detail. */
fun DestinationsNavigator.openPlan(activity: Activity, providerId: Int, providerName: String, planId: String, planName: String) {
    navigate(PlanDetailScreenDestination.createRoute(providerId.toLong(), planId.toIntOrNull(), providerName, null, planName, true))
}

/** The bookmark search over the selected bookmarked accommodations: its dates and guests first (the code's `BookmarkScreenAction` kind 0). */
fun DestinationsNavigator.toProviderList(activity: Activity, providerIds: ImmutableSet<Int>) =
    BookmarkScreenAction(this, mutableStateOf(providerIds), 0)()

/** The accommodation's tags on its bookmark card: rank, hot spring, membership, hometown tax, sustainability. */
@Composable
fun ProviderTagsRow(provider: BookmarkProvider) {
    val tags = provider.tags ?: return
    when (tags.premiumType) {
        PremiumType.PREMIUM -> TravelProviderFirstClassTag()
        PremiumType.ULTRA -> TravelProviderLuxuryTag()
        PremiumType.NONE -> Unit
    }
    if (tags.onsenExists) TravelProviderHotSpringTag()
    tags.hotelMembershipExchange?.let { TravelProviderMembershipTag(it) }
    if (tags.hometownTax) TravelProviderHometownTaxTag()
    if (tags.sustainableHotelActivity) TravelProviderSustainableTag()
}
