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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.NoResultView

class NewsFilterContent(
	private val state: State<YadoNewsFilterViewModel.YadoNewsFilterState>,
	private val contentPadding: State<PaddingValues>,
	private val onItemClick: YadoNewsFilterViewModel,
) {
	@Composable
	operator fun invoke() {
		// Reading state.value here makes this recompose whenever the filter state changes.
		when (val value = state.value) {
			is ErrorState3 -> {
				// The error state draws nothing, leaving the area blank with no message or retry.
				Unit
			}
			is Loading -> {
				// The spinner is centred within all the available space.
				Box(modifier = Modifier.fillMaxSize()) {
					TravelLoading(
						modifier = Modifier.align(Alignment.Center),
					)
				}
			}
			is YadoNewsFilterViewModel.YadoNewsFilterState.Loaded -> {
				val newsList = value.items
				// A null list and an empty list both show the centred no-result message.
				if (newsList.isNullOrEmpty()) {
					Box(modifier = Modifier.fillMaxSize()) {
						NoResultView(
							message = stringResource(
								id = 2131887359,
							),
							modifier = Modifier.align(Alignment.Center),
						)
					}
				} else {
					// Side padding is medium2 and top and bottom padding is medium3.
					Column(
						modifier = Modifier.padding(
							start = TravelTheme.spacing.medium2,
							end = TravelTheme.spacing.medium2,
							top = TravelTheme.spacing.medium3,
							bottom = TravelTheme.spacing.medium3,
						)
					) {
						// Items wrap onto new lines, with small2 between wrapped lines.
						FlowRow(
							modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
						) {
							NewsFilterItems(
								newsList = newsList,
								contentPadding = contentPadding,
								itemClick = onItemClick,
							)
						}
					}
				}
			}
		}
	}
}
