/*
 * Builds a date-range picker screen: a header showing the current start and end dates, a calendar
 * filling the height between, and a bottom bar whose submit reports the pair through onResult.
 * Both dates live in the two MutableStates passed in. The calendar writes them on each new
 * selection, and the header, calendar and bar read them on recomposition. Holiday dates come from
 * an untyped State whose value is cast to a list.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.datetime.Calendar
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

class CalendarSurfaceContent(
    private val onResult: (Any?) -> Unit,
    private val startDate: MutableState<LocalDate?>,
    private val endDate: MutableState<LocalDate?>,
    private val holidaysState: State<*>,
) {
    @Composable
    operator fun invoke(paddings: PaddingValues) {
        TravelSurface {
            val canvasLow = TravelTheme.colors.canvasLow
            Column(
                modifier = Modifier.padding(paddings),
            ) {
                SelectedDatesHeader(
                    startDate.value to endDate.value,
                    Modifier
                        .background(canvasLow, RectangleShape)
                        .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small3),
                )
                // weight(1f) gives the calendar all height left after the header and bottom bar
                // take their own.
                Box(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                ) {
                    // Stores the chosen range back into the date states
                    val onSelect = remember {
                        { selection: Pair<LocalDate?, LocalDate?> ->
                            startDate.value = selection.first
                            endDate.value = selection.second
                        }
                    }
                    // The holiday list keeps only LocalDate entries. A value that is not a List
                    // fails the cast.
                    Calendar(
                        modifier = Modifier.fillMaxSize().background(canvasLow),
                        selectedStartDate = startDate.value?.toCalendarDate(),
                        selectedEndDate = endDate.value?.toCalendarDate(),
                        holidayList = (holidaysState.value as List<*>).filterIsInstance<LocalDate>().toImmutableList(),
                        onNewSelection = { onSelect(it?.selectedStart?.toLocalDate() to it?.selectedEnd?.toLocalDate()) },
                    )
                }
                // The lambda reads the states when clicked, so it reports the latest pair, not the
                // pair seen when it was remembered.
                val onConfirm = remember(onResult) {
                    { onResult(startDate.value to endDate.value) }
                }
                // Only the start date reaches the bar.
                BottomBar(
                    onSubmitClick = onConfirm,
                    date = startDate.value,
                )
            }
        }
    }
}
