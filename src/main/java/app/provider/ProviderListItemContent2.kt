/*
 * Renders one row of a lazy provider list. It takes the provider at the given index, reports it
 * through onItemSelected, and hands its data to providerWithPlanInfoCompose, followed by a
 * full-width divider. Most callbacks are wrapped so that the row index and the ProviderToShow come
 * before whatever arguments the child passes back. The row width is shared through widthState: the
 * child reads it as widthDp and can overwrite it through onWidthChange.
 */
package app.provider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.HometownTaxSetting
import provider.data.MobileBanner
import provider.data.ProviderToShow

public class ProviderListItemContent2(

    private val providers: List<ProviderToShow>,

    private val onItemSelected: (Int, Provider) -> Unit,

    private val planSelection: HometownTaxSetting?,

    private val isExpanded: Boolean,

    private val duration: Duration,

    private val priceRange: Pair<*, *>,

    private val guests: Guests,

    private val searchCondition: MobileBanner?,

    private val isSelected: Boolean,

    private val onDetailClick: (Any?) -> Unit,

    private val onPriceClick: (Any?) -> Unit,

    private val onMoreClick: (Any?) -> Unit,

    private val isEnabled: Boolean,

    private val widthState: MutableState<Dp>,

    private val onPlanClick: (Any?) -> Unit,

    private val onProviderClick: (Any?) -> Unit,

    private val headerContent: (Any?, Any?, Any?) -> Unit,

    private val footerContent: (Any?, Any?) -> Unit,

    private val rowContent: (Any?, Any?, Any?, Any?) -> Unit,

    private val itemContent: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,

) {

    @Composable
    public operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within providers; an index out of range throws.
        val providerToShow = providers[index]
        // This runs on every composition of the row, not just once, because it is called directly
        // in the composable body.
        onItemSelected.invoke(index, providerToShow.provider)

        val plan = planSelection?.textLink
        val modifier = Modifier
        // The test tag embeds the provider id, e.g. an id of 42 gives
        // "42_providerListDatedWithPlanItem".
        val itemMod =
            modifier.fillMaxWidth().padding(
                TravelTheme.spacing.medium2,
            ).testTag("${providerToShow.provider.id}_providerListDatedWithPlanItem")
        val widthDp = widthState.value
        // remember keeps the same setter across recompositions; a write to widthState is read back
        // as widthDp on the next composition.
        val onWidthChange = remember { { width: Dp -> widthState.value = width } }
        // The bookmark callback routes by its flag: true calls onPlanClick and false calls
        // onProviderClick, each with the provider id.
        providerWithPlanInfoCompose(
            providerToShow.provider,
            isExpanded,
            duration,
            priceRange,
            guests,
            plan,
            searchCondition,
            providerToShow.promotionDetail,
            isSelected,
            providerToShow.isBookmarked,
            { bookmarked: Boolean ->
                if (bookmarked) onPlanClick(providerToShow.provider.id) else onProviderClick(providerToShow.provider.id)
            },
            { selected: Any? ->
                footerContent(index, providerToShow)
                // footerContent always fires before headerContent when the child reports a
                // selection, and both receive the same index and provider.
                headerContent(index, providerToShow, selected)
            },
            onDetailClick,
            onPriceClick,
            onMoreClick,
            { selected: Any?, position: Any? ->
                footerContent(index, providerToShow)
                // As with the header, footerContent runs first, and rowContent then gets the
                // selection and position as well.
                rowContent(index, providerToShow, selected, position)
            },
            { plan: Any?, room: Any?, checkIn: Any?, checkOut: Any?, adults: Any?, children: Any?, rooms: Any?, price: Any? ->
                itemContent(providerToShow, plan, room, checkIn, checkOut, adults, children, rooms, price)
            },
            onWidthChange,
            widthDp,
            isEnabled,
            itemMod,
        )
        // The divider follows every row, including the last one.
        TravelDivider(modifier.fillMaxWidth())
    }

}
