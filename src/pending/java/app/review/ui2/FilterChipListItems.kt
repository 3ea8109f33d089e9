package app.review.ui2

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.review.filter.ChipFilterState
import app.review.models.Topic
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults

// Item content for a lazy list of topic chips; a chip is selected when its topic is in the filter state.
fun topicChipItemContent(
    items: List<Topic>,
    selected: ChipFilterState,
    onClick: (Topic) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val items1 = items[index]
    val p = Modifier.width(IntrinsicSize.Min)
    val stringConstant = items1.toMessage().toStringConstant(LocalContext.current)
    val selected = selected.contains(items1)
    val chipColors = TravelChipDefaults.colors()
    TravelChip(
        text = stringConstant,
        onClick = { onClick(items1) },
        modifier = p,
        selected = selected,
        colors = chipColors
    )
}
