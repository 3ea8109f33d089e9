package app.booking.overview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.pet.ui.BookingNavEvent
import app.pet.ui.BookingStepTwoState
import app.pet.ui.CampaignAction
import app.pet.ui.Error
import app.pet.ui.GoToReservationContent
import app.pet.ui.OnNavigate
import app.pet.ui.OnPetChange
import app.pet.ui.OnRemove
import app.pet.ui.PageStateLoaded
import app.rpc.args.SearchNavigation
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.common.datetime.format
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.ObserveAsEvents
import jp.co.valvilio.travel.andro.design.foundation.component.SectionLabel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Edit
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.BookingStepData
import ui.DismissEvent

/**
 * Booking step two (BookingStepTwoScreenDestination): the stay loaded for [data] through
 * BookingOverviewViewModel, its rooms and guests (changed on the rooming page), the check-in time and
 * the provider's remarks. The view model's effects navigate (ResultCollector): to the accommodation
 * content, or back. A back press closes the rooming page first.
 */
@Composable
fun BookingStepTwoScreen(
    navigator: DestinationsNavigator,
    data: BookingStepData,
    externalNavigator: () -> SearchNavigation,
    viewModel: BookingOverviewViewModel = hiltViewModel<BookingOverviewViewModel, BookingOverviewViewModel.Factory>(
        creationCallback = { factory -> factory.create(data) }
    ),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val resultCollector = remember(navigator) { ResultCollector(navigator) { navigator.navigateUp() } }
    ObserveAsEvents(viewModel.effectFlow) { resultCollector(it) }
    BackHandler {
        if (uiState.value.roomingUiState.showModal) viewModel.onAction(CampaignAction) else navigator.navigateUp()
    }
    TravelTheme {
        Box(Modifier.fillMaxSize()) {
            // The code's frame (ScaffoldContent): its scaffold's surface draws the loaded page (ErrorStateContent, which
            // draws nothing for the error and loading states), and the rooming page's overlay. The error page and the
            // loading spinner are drawn here over it.
            ScaffoldContent(viewModel, uiState).invoke(currentComposer, 0)
            when (val pageState = uiState.value.pageState) {
                PageStateLoaded -> {}
                is Error -> Column(Modifier.align(Alignment.Center).padding(TravelTheme.spacing.medium2)) {
                    TravelText(pageState.error.errorTitle, style = TravelTheme.typography.titleMedium)
                    TravelText(pageState.error.errorDescription, style = TravelTheme.typography.bodyMedium)
                    TravelFilledButton(textString = "戻る", onClick = { viewModel.onAction(OnNavigate(DismissEvent)) })
                }
                else -> TravelLoading(Modifier.align(Alignment.Center), iconSize = TravelTheme.iconSize.extraLarge3)
            }
        }
    }
}

/**
 * The loaded page: its scaffold's content is the code's BookingHeaderLayout (the animated header with the booking
 * title over the list, bookingStepTwoItems).
 */
@Composable
fun bookingStepTwoEntry(state: BookingStepTwoState, onAction: (BookingNavEvent) -> Unit) {
    val listState = rememberLazyListState()
    TravelScaffold { padding -> BookingHeaderLayout(listState, state, Modifier, onAction).invoke(padding, currentComposer, 0) }
}

/**
 * The page's list (BookingHeaderLayout's content): the accommodation's hero image, overview, rooms and guests,
 * accommodation content, check-in time and remarks.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun LazyListScope.bookingStepTwoItems(state: BookingStepTwoState, modifier: Modifier, onAction: (BookingNavEvent) -> Unit) {
    val overview = state.bookingOverViewState
    val remark = state.remarkUiState
    // The hero image under the header (chosen: full width at 3:2); its failure slot is the code's empty placeholder.
    item {
        NetworkImage(overview.overviewImageUrl, ImageLoader.COIL, modifier.fillMaxWidth().aspectRatio(3f / 2f), failure = NetworkImagePlaceholder)
    }
    item {
        Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
            TravelText(
                "${overview.bookingDate.checkInDate?.format(longDateWithDayOfWeek)} - ${overview.bookingDate.checkOutDate?.format(longDateWithDayOfWeek)}",
                style = TravelTheme.typography.bodyMedium,
            )
            TravelText("チェックイン ${overview.checkInTimeRange} / チェックアウト ${overview.checkoutTimeRange}", style = TravelTheme.typography.bodySmall)
            TravelText(
                listOfNotNull("朝食付き".takeIf { overview.isBreakfastIncluded }, "夕食付き".takeIf { overview.isDinnerIncluded },
                    "喫煙".takeIf { overview.isSmoking }, "禁煙".takeIf { overview.isNonSmoking }).joinToString(" / "),
                style = TravelTheme.typography.bodySmall,
            )
            TravelText(overview.checkoutRemark, style = TravelTheme.typography.labelSmall)
            TravelText(overview.mealRemark, style = TravelTheme.typography.labelSmall)
        }
    }
    item(content = SectionDividerItem)
    item {
        Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
            SectionLabel("部屋数・人数", isMandatory = false)
            overview.bookingOverViewRoomDetailInfoUiState.forEach {
                TravelText("${it.index}部屋目: 大人${it.adultCount}名 子供${it.childCount}名", style = TravelTheme.typography.bodyMedium)
            }
            OverviewLink("変更", Icons.Outlined.Edit) { onAction(OnRemove) }
        }
    }
    item {
        OverviewLink("宿泊内容の詳細", Icons.Outlined.ChevronRight, Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
            onAction(OnNavigate(GoToReservationContent(state.accommodationContent)))
        }
    }
    item(content = SectionDividerItem)
    item { CheckInTimeItem(state.checkInTimeUiState, Modifier.padding(horizontal = TravelTheme.spacing.medium2)).invoke(this, currentComposer, 0) }
    if (remark.showRemarkSection) {
        item {
            Column(Modifier.padding(horizontal = TravelTheme.spacing.medium2), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
                remark.content.providerRemarkQuestion?.takeIf { it.isNotEmpty() }?.let { question ->
                    SectionLabel("宿からの質問", isMandatory = remark.content.isProviderRemarkAnswerMandatory)
                    TravelText(question, style = TravelTheme.typography.bodyMedium)
                    TravelTextField(remark.facilityTextFieldState, isError = remark.noteError, errorText = "回答を入力してください".takeIf { remark.noteError })
                }
                remark.content.petRemarkQuestion?.takeIf { it.isNotEmpty() }?.let { question ->
                    TravelCheckbox({ onAction(OnPetChange(!remark.isPetCheck)) }, label = "ペットを連れて宿泊する", checked = remark.isPetCheck)
                    if (remark.isPetCheck) {
                        TravelText(question, style = TravelTheme.typography.bodyMedium)
                        TravelTextField(remark.petTextFieldState)
                    }
                }
            }
        }
    }
}

/**
 * A tappable label of the overview with its icon: the code's compiled singletons of the overview's file
 * (app/booking2 ChangeLabel with EditIcon, AccommodationDetailsLabel with ChevronRightIcon): the text in bodySmall
 * with the emphasis weight (chosen: bold), a small1 bottom padding and bottom alignment, then the icon at the
 * theme's small3 icon size. Their row is declared nowhere (chosen: the two side by side, the row taking the tap).
 */
@Composable
private fun OverviewLink(text: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        TravelText(
            text,
            Modifier.padding(bottom = TravelTheme.spacing.small1),
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            alignment = Alignment.Bottom,
        )
        TravelIcon(IconResource.ImageVector(icon), size = TravelTheme.iconSize.small3)
    }
}
