/*
 * Builds the dialog where the user picks a check-in and check-out date and sends the range back to
 * the screen that opened it. DateSelectionScreen unpacks the navigation arguments into
 * InternalDateSelectionScreen, which seeds two remembered date states through the view model and
 * collects the market holidays. It then hosts DomesticReservation inside a DialogScreen. There,
 * the top bar's Clear action and the calendar content share those two states, and the content's
 * callback wraps the chosen pair into DateSelectionResultArgs for the result navigator. The header
 * composables format each chosen date for a locale, and two extension functions convert between
 * CalendarDate and LocalDate.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.datetime.Calendar
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.booking.ui.CalendarDatesViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.rpc.args.DateSelection
import app.rpc.args.DateSelectionResultArgs
import app.ui2.DialogScreen
import java.time.LocalDate
import java.util.Locale
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ArrowRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Confirm bar for a single date; the caller passes the date only so the bar can tell whether
 * confirming is allowed.
 */
@Composable
fun BottomBar(
    onSubmitClick: () -> Unit,
    modifier: Modifier = Modifier,
    date: LocalDate? = null,
) {
    // The top shadow sets the bar apart from the scrolling content above it.
    TravelSurface(
        modifier = modifier.shadow(TravelTheme.shadow.topShadow),
        color = TravelTheme.colors.canvasLow,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    top = TravelTheme.spacing.large2,
                    end = TravelTheme.spacing.large1,
                    start = TravelTheme.spacing.large1,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Enabled only when date is non-null; weight(1f) stretches the button across the row
            // between the side paddings.
            TravelFilledButton(
                textString = stringResource(R.string.confirm),
                onClick = onSubmitClick,
                enabled = date != null,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Shows the enabled state, because a date is passed.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    TravelTheme {
        BottomBar({}, date = LocalDate.of(2024, 8, 31))
    }
}

/**
 * Shows the disabled state: date keeps its null default.
 */
@Preview
@Composable
fun BottomBarWithDisabledConfirmButtonPreview() {
    TravelTheme {
        BottomBar(onSubmitClick = {})
    }
}

/**
 * Close icon on the left, and an optional Clear action on the right.
 */
@Composable
fun CalendarTopBar(
    showClearButton: Boolean,
    navigateUp: () -> Unit,
    onClearClick: () -> Unit,
) {
    // The empty title and transparent color leave only the icons and the Clear action visible; the
    // close icon dismisses through navigateUp.
    TravelNavigatorHeader(
        title = "",
        color = Color.Transparent,
        HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
        content = {
            if (showClearButton) {
                // Shown only when showClearButton is true, so a caller that forbids undated
                // searches never offers clearing.
                TravelGhostButton(
                    textString = stringResource(R.string.clear),
                    onClick = onClearClick,
                    modifier = Modifier.padding(end = TravelTheme.spacing.small3),
                )
            }
        },
    )
}

/**
 * Navigation entry point; navigator::navigateUp leaves without a result, and
 * resultNavigator::navigateBack returns the chosen range.
 */
@Composable
fun DateSelectionScreen(
    navigator: DestinationsNavigator,
    navArgs: DateSelection,
    resultNavigator: ResultBackNavigator<DateSelectionResultArgs>,
) {
    // Every field of navArgs.data is forwarded unchanged.
    InternalDateSelectionScreen(
        checkInDate = navArgs.data.checkInDate,
        checkOutDate = navArgs.data.checkOutDate,
        showUndatedButton = navArgs.data.showUndatedButton,
        siteSection = navArgs.data.siteSection,
        pageType = navArgs.data.pageType,
        pageName = navArgs.data.pageName,
        shouldSendPageVisit = navArgs.data.shouldSendPageVisit,
        navigateUp = navigator::navigateUp,
        navigationResult = resultNavigator::navigateBack,
    )
}

/**
 * Takes plain values and callbacks, so it can run without the navigation library; viewModel
 * defaults to the Hilt-provided instance.
 */
@Composable
fun InternalDateSelectionScreen(
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    showUndatedButton: Boolean,
    siteSection: String,
    pageType: String,
    pageName: String,
    shouldSendPageVisit: Boolean,
    navigateUp: () -> Unit,
    navigationResult: (DateSelectionResultArgs) -> Unit,
    viewModel: CalendarDatesViewModel = hiltViewModel(),
) {
    // The use case runs only when both dates are present; a lone check-in, or a null result,
    // becomes (null, null), so both states start empty. This whole expression is evaluated again
    // on every recomposition.
    val calendarSelection = (
        if (checkInDate == null || checkOutDate == null) {
            null
        } else {
            viewModel.calendarDatesUseCase(checkInDate, checkOutDate)
        }
    ) ?: (null to null)
    // remember has no keys, so only the first composition's value seeds this state; later
    // recompositions keep whatever the user picked or cleared.
    val checkInDateCalendar = remember {
        mutableStateOf(calendarSelection.first)
    }
    val checkOutDateCalendar = remember {
        mutableStateOf(calendarSelection.second)
    }
    // Starts as an empty list, so the calendar shows no holidays until the flow emits.
    val holidays = viewModel.marketHolidayFlow.collectAsState(emptyList())
    // Dismissing the dialog only navigates up; no result is sent in that case.
    DialogScreen(
        onDismissRequest = navigateUp,
        content = {
            DomesticReservation(
                shouldSendPageVisit = shouldSendPageVisit,
                siteSection = siteSection,
                pageName = pageName,
                pageType = pageType,
                showUndatedButton = showUndatedButton,
                navigateUp = navigateUp,
                checkInDate = checkInDateCalendar,
                checkOutDate = checkOutDateCalendar,
                navigationResult = navigationResult,
                holidays = holidays,
            )
        },
    )
}

/**
 * With no date, the title alone appears in a larger style; with a date, a small title sits above
 * the formatted date.
 */
@Composable
fun SelectedDateHeader(
    title: String,
    date: LocalDate?,
    locale: Locale,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (date == null) {
            // Box stacks the centred title over the invisible two-line column, so the title is
            // centred within the same height.
            Box {
                TravelText(
                    title,
                    Modifier.align(Alignment.Center),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.headlineSmall,
                )
                // Blank lines keep the same height as the header with a date
                Column {
                    TravelText(
                        " ",
                        style = TravelTheme.typography.labelMedium,
                    )
                    Spacer(modifier = Modifier.padding(top = TravelTheme.spacing.small2))
                    TravelText(" ", style = TravelTheme.typography.bodyMedium)
                }
            }
        } else {
            TravelText(
                title,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.padding(top = TravelTheme.spacing.small2))
            // Formatted with the shared long-date-with-weekday pattern in the given locale, so the
            // previews with Locale.US and Locale.JAPAN render differently.
            TravelText(
                date.format(longDateWithDayOfWeek.withLocale(locale)) ?: "",
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
            )
        }
    }
}

@Preview
@Composable
private fun SelectedDateHeaderPreview() {
    TravelTheme {
        SelectedDateHeader(
            title = "Title Placeholder",
            date = LocalDate.of(2024, 6, 24),
            locale = Locale.US,
            modifier = Modifier.padding(TravelTheme.spacing.small2),
        )
    }
}

@Preview
@Composable
private fun SelectedDateHeaderJapanesePreview() {
    TravelTheme {
        SelectedDateHeader(
            title = "Title Placeholder",
            date = LocalDate.of(2024, 12, 25),
            locale = Locale.JAPAN,
            modifier = Modifier.padding(TravelTheme.spacing.small2),
        )
    }
}

/**
 * Each side is shown independently: a null pair, or a null element, renders that side as the
 * placeholder title.
 */
@Composable
fun SelectedDatesHeader(
    dates: Pair<LocalDate?, LocalDate?>?,
    modifier: Modifier = Modifier,
    locale: Locale = Locale.getDefault(),
) {
    // Both headers take weight(1f), so they split the width left over by the arrow equally.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectedDateHeader(
            title = stringResource(R.string.check_in),
            date = dates?.first,
            locale = locale,
            modifier = Modifier.weight(1f),
        )

        // The arrow between the two headers reads as check-in leading to check-out.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.ArrowRight),
        )

        // For example, a pair with only a check-in date shows the check-out title alone, in the
        // placeholder form.
        SelectedDateHeader(
            title = stringResource(R.string.check_out),
            date = dates?.second,
            locale = locale,
            modifier = Modifier.weight(1f),
        )
    }
}

@Preview
@Composable
private fun SelectedDatesHeaderPreview() {
    TravelTheme {
        SelectedDatesHeader(
            dates = LocalDate.of(2024, 6, 24) to LocalDate.of(2024, 6, 25),
        )
    }
}

@Preview
@Composable
private fun SelectedDatesJapaneseLocaleHeaderPreview() {
    TravelTheme {
        SelectedDatesHeader(
            dates = LocalDate.of(2024, 12, 25) to LocalDate.of(2024, 12, 26),
            locale = Locale.JAPAN,
        )
    }
}

@Preview
@Composable
private fun SelectedDatesHeaderOnlyCheckInPreview() {
    TravelTheme {
        // Check-out is null here, so the right side shows the placeholder form.
        SelectedDatesHeader(
            dates = LocalDate.of(2024, 6, 24) to null,
            locale = Locale.JAPAN,
        )
    }
}

// CalendarDate months are zero-based, LocalDate months one-based
fun CalendarDate.toLocalDate(): LocalDate? =
    if (year == null || month == null || day == null) {
        // If any of year, month or day is missing, there is no date.
        null
    } else {
        // For example, CalendarDate(2024, 11, 25) becomes 2024-12-25; LocalDate.of throws
        // DateTimeException when the day does not exist in that month.
        LocalDate.of(
            year!!,
            month!! + 1,
            day!!,
        )
    }

/**
 * Always produces a Gregorian CalendarDate; for example, 2024-12-25 becomes year 2024, month 11,
 * day 25.
 */
fun LocalDate.toCalendarDate() = CalendarDate(
    year = year,
    month = monthValue - 1,
    day = dayOfMonth,
    calendarType = CalendarType.GREGORIAN,
)

/**
 * The date selection page (written from its compiled form CalendarScaffold; its content is the
 * code's CalendarSurfaceContent): a scaffold that sends the page visit when asked, a top bar whose Clear action empties
 * both dates, the chosen dates over the calendar with the market's holidays, and a bottom bar that
 * sends the chosen range back.
 */
@Composable
fun DomesticReservation(
    shouldSendPageVisit: Boolean,
    siteSection: String,
    pageName: String,
    pageType: String,
    showUndatedButton: Boolean,
    navigateUp: () -> Unit,
    checkInDate: MutableState<LocalDate?>,
    checkOutDate: MutableState<LocalDate?>,
    navigationResult: (DateSelectionResultArgs) -> Unit,
    holidays: State<List<LocalDate>>,
) {
    // Keyed on all four inputs, so the lambda is rebuilt when any of them changes. It yields null
    // instead of an event when shouldSendPageVisit is false, and "HtlDom" is passed as a fixed
    // literal.
    val pageVisitEvent = remember(shouldSendPageVisit, siteSection, pageName, pageType) {
        { if (shouldSendPageVisit) PageVisitEvent(siteSection, "HtlDom", pageName, pageType) else null }
    }
    // The scaffold's content lambda receives the inner paddings and passes them on to the calendar
    // content.
    TravelScaffold(
        pageVisitEvent = pageVisitEvent,
        topBar = {
            TravelSurface {
                // Clearing sets both shared states to null, so the headers return to their
                // placeholder form and the calendar shows no selection.
                CalendarTopBar(
                    showClearButton = showUndatedButton,
                    navigateUp = navigateUp,
                    onClearClick = {
                        checkInDate.value = null
                        checkOutDate.value = null
                    },
                )
            }
        },
    ) { paddings ->
        // The page's content is the code's CalendarSurfaceContent; it sends the chosen range back.
        CalendarSurfaceContent({ range ->
            (range as Pair<*, *>).let { navigationResult(DateSelectionResultArgs(it.first as LocalDate?, it.second as LocalDate?)) }
        }, checkInDate, checkOutDate, holidays)(paddings)
    }
}
