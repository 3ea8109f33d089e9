/*
 * Shows the hotel-news tag filter according to the view model's state. Error draws nothing and
 * Loading centres a spinner. Loaded shows a no-result view when the filter list is null or empty,
 * else a padded FlowRow of chips. Each chip shows a tag with its news count and is marked selected
 * when the tag is in selectedTags. A tap launches a coroutine that runs YadoNewsTagEmitter with
 * the view model and that chip's tag.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.rememberCoroutineScope
import app.ui2.HorizontalSpacer
import app.ui2.MarginValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.launch
import provider.data.YadoNewsTagUsage
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.NoResultView

/**
 * onItemClick is the view model itself, handed down unchanged so each chip can act on it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NewsFilterContent(
	state: YadoNewsFilterViewModel.YadoNewsFilterState,
	selectedTags: Set<YadoNewsTag>,
	onItemClick: YadoNewsFilterViewModel,
) {
		// Recomposes whenever the filter state changes.
		when (val value = state) {
			is YadoNewsFilterViewModel.YadoNewsFilterState.Error -> {
				// Unit keeps the when branch valid while emitting no UI, leaving the area blank.
				Unit
			}
			is YadoNewsFilterViewModel.YadoNewsFilterState.Loading -> {
				Box(modifier = Modifier.fillMaxSize()) {
					TravelLoading(
						modifier = Modifier.align(Alignment.Center),
					)
				}
			}
			is YadoNewsFilterViewModel.YadoNewsFilterState.Loaded -> {
				val newsList = value.filters
				// A null list and an empty list both take this branch, so either shows the same
				// centred no-result message.
				if (newsList.isNullOrEmpty()) {
					Box(modifier = Modifier.fillMaxSize()) {
						NoResultView(
							label = stringResource(
								id = 2131887359,
							),
							modifier = Modifier.align(Alignment.Center),
						)
					}
				} else {
					Column(
						modifier = Modifier.padding(
							start = TravelTheme.spacing.medium2,
							end = TravelTheme.spacing.medium2,
							top = TravelTheme.spacing.medium3,
							bottom = TravelTheme.spacing.medium3,
						)
					) {
						// Chips that do not fit wrap onto new lines. Rows are spaced small2 apart,
						// while the horizontal gap comes from the spacers added per chip.
						FlowRow(
							modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
						) {
							NewsFilterItems(
								newsList = newsList,
								selectedTags = selectedTags,
								itemClick = onItemClick,
							)
						}
					}
				}
			}
		}
	}

/**
 * One chip per tag with its news count, marked selected when the tag is chosen, with a small
 * spacer between chips (SelectedChipRow). A tap toggles the tag through the view model.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.NewsFilterItems(
	newsList: List<YadoNewsTagUsage>,
	selectedTags: Set<YadoNewsTag>,
	itemClick: YadoNewsFilterViewModel,
) {
	// The scope belongs to this composition, so chip-tap coroutines still running are cancelled
	// when the row leaves the screen.
	val scope = rememberCoroutineScope()
	// Each chip shares a Row with its trailing spacer, so the pair wraps as one unit in the
	// FlowRow.
	newsList.forEachIndexed { index, item ->
		Row {
			// For a tag named Spa with three linked news items the label reads "Spa (3)".
			TravelChip(
				textString = "${item.tag.name} (${item.linkedYadoNewsCount})",
				onClick = { scope.launch { YadoNewsTagEmitter(itemClick, item.tag)() } },
				selected = item.tag in selectedTags,
			)
			// Spacers go only between chips, never after the last one.
			if (index != newsList.lastIndex) HorizontalSpacer(MarginValue(TravelTheme.spacing.small3))
		}
	}
}
