/*
 * Renders the search filter chips in Compose. ChipFilterFlowRow keeps a remembered expanded flag
 * and uses it to work out which chips are visible. It picks out the price-range chip, or a fresh
 * unselected one, and passes everything to an expandable container. The container's header button
 * and body share that same flag. SameLineChipFiltersFlowRow lays out two chips on one centred
 * line, and the two previews render each composable with sample data.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.design.foundation.component.TravelExpandableGeneric
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.layout.fillMaxWidth
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable

fun ChipFilterFlowRow(

    filters: ImmutableList<SelectableFilterChip>,

    onFilterButtonClick: () -> Unit,

    action: (BaseFilter.Filter.Standalone) -> Unit,

    index: Int,

    enabled: Boolean,

    modifier: Modifier = Modifier,

) {

    // The same state object goes to both FilterExpandButton and ExpandableFilterContent, so a
    // toggle in either one recomposes this function and recomputes shouldShow.
    val expanded = remember { mutableStateOf(false) }

    // Collapsed: the first index+1 chips plus any selected chips after them.
    val shouldShow = if (expanded.readExpanded()) {

        filters

    } else {

        // With ten chips, index 1 and chips 5 and 8 selected, the collapsed list is chips 1, 2, 5
        // and 8 in their original order. An index of -1 leaves only the selected chips, and any
        // lower index makes take throw.
        filters.take(index+1) + filters.drop(index+1).filter { it.selected }

    }

    // When the collapsed list leaves out an unselected price chip, this lookup misses it and the
    // new unselected default stands in for it.
    val priceRangeItem = shouldShow.find { it.baseFilter is BaseFilter.Filter.Standalone.PriceRange }

        ?: SelectableFilterChip(BaseFilter.Filter.Standalone.PriceRange(), false)



    TravelExpandableGeneric(

        {

            with(FilterExpandButton(expanded)) { invoke() }

        },

        modifier

    ) {

        with(ExpandableFilterContent(priceRangeItem, enabled, shouldShow, action, onFilterButtonClick, expanded)) { Content() }

    }

}





@Preview(showBackground = true)

@Composable

fun ChipFilterRowPreview() {

    // Every preview chip is selected, so the collapsed view with index 1 still shows all ten
    // chips.
    val filtersList = (1..10).map { index ->

        BaseFilter.Filter.Standalone.Generic("Filter $index", "", "")

    }

    val chipsList = filtersList.map { filterItem ->

        SelectableFilterChip(baseFilter = filterItem, selected = true)

    }.toImmutableList()

    TravelTheme {

        TravelSurface { ChipFilterFlowRow(chipsList, {}, {}, 1, true) }

    }

}



@Preview(showBackground = true)

@Composable

fun SameLineChipFilterRowPreview() {

    TravelTheme {

        SameLineChipFiltersFlowRow(
            SelectableFilterChip(BaseFilter.Filter.Standalone.Generic("abc-1", "squeezeCondition", "kitsuen"), true),
            SelectableFilterChip(BaseFilter.Filter.Standalone.Generic("abc-2", "squeezeCondition", "kinen"), false),
            {}, "", "", Modifier.fillMaxWidth(),
        )

    }

}



@OptIn(ExperimentalLayoutApi::class)

@Composable

fun SameLineChipFiltersFlowRow(

    filter1: SelectableFilterChip,

    filter2: SelectableFilterChip,

    action: (BaseFilter.Filter.Standalone) -> Unit,

    testTag1 : String,

    testTag2 : String,

    modifier: Modifier = Modifier,

) {

    // A single line with visible overflow keeps both chips on one row even when they don't fit,
    // spaced by small2 and centred.
    FlowRow(modifier = modifier,

        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.CenterHorizontally),

        maxLines = 1,

        overflow = FlowRowOverflow.Visible)

        {

            with(TravelChipRow(filter1, testTag1, filter2, testTag2, action)) { Content() }

        }

}

/**
 * This reads the state's value, so calling it during composition subscribes the caller to later
 * changes of the flag.
 */
internal fun MutableState<Boolean>.readExpanded(): Boolean = this.value
