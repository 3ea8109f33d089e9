package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * The results list's top bar (declared nowhere; written from its caller ProviderTopBarContent, whose parameter names
 * it keeps, and its compiled callers' positions): the first commit's header content ProviderListHeaderContent, the
 * search header (the search's [title] and [dates], a tap searching again through [navToSearch]) or, when [filtered],
 * the dates/rooms/guests header, then the chosen filters' chips with the filter page ([cancelSearch]) and the sort
 * ([showPagingView]) when [chips] is given. The compiled callers' sixth value (null in each, "kept at its default" in
 * ProviderTopBarContent) is named by none and read by no first-commit code: left out.
 */
@Composable
fun ProviderTopBar(
    title: String,
    dates: Pair<LocalDate?, LocalDate?>,
    backAction: () -> Unit,
    navToSearch: () -> Unit,
    modifier: Modifier = Modifier,
    chips: ChipFilterState? = null,
    cancelSearch: (() -> Unit)? = null,
    topBarActions: ((BaseFilter.Filter.Standalone) -> Unit)? = null,
    showPagingView: (() -> Unit)? = null,
    sortOrder: SortOrderBasis? = null,
    filtered: Boolean = false,
    guests: Guests,
    showFilterDialog: (() -> Unit)? = null,
    toggleDisplayTypeActionEvent: (() -> Unit)? = null,
) {
    Box(modifier) {
        // The header's fifth value goes to the dates/rooms/guests header's calendar slot, its sixth to the guests slot.
        ProviderListHeaderContent(
            filtered, guests, dates, backAction, showFilterDialog, toggleDisplayTypeActionEvent, title, navToSearch,
            chips, topBarActions, sortOrder, cancelSearch, showPagingView,
        )()
    }
}
