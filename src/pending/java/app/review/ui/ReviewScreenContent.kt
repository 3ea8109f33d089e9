/*
 * Draws the user reviews screen as a composable function object, choosing one of three bodies.
 * While the first load runs it shows a full-screen loading view; for a withdrawn user it shows a
 * centred notice with a back button; otherwise it shows a LazyColumn whose items come from
 * ReviewListContent. Most constructor states and callbacks are only handed on to
 * ReviewListContent, and listState keeps the list's scroll position. After the body, two separate
 * dialog states are checked, and a dimmed full-screen spinner is drawn whenever either is in its
 * Loading case.
 */
package app.review.ui

import androidx.appcompat.app.i_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import player.PlayerController
import app.review2.ReportReviewState
import app.rpc.args.SearchNavigation
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.NoResult
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Takes every state the screen reads as constructor parameters, so invoke takes no arguments; the
 * State values are read inside invoke, so a change to any of them recomposes it.
 */
class ReviewScreenContent(
    private val listState: LazyListState,
    private val uiState: State<UserProfileViewState>,
    private val navigator: PlayerController,
    private val loadingState: State<Boolean>,
    private val errorState: State<Boolean>,
    private val emptyState: State<Boolean>,
    private val refreshState: State<Boolean>,
    private val reviewCount: MutableState<Int>,
    private val onLoadMore: SearchNavigation,
    private val listCallbacks: UserProfileViewModel,
    private val host: i_2,
    private val selectedMap: MutableState<Map<String, Pair<Boolean, Int>>>,
    private val expandedMap: MutableState<Map<String, Boolean>>,
    private val headerState: State<ReportReviewState>,
    private val filterState: State<ReviewDialogState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This check comes first, so while isLoadingInitially is true neither the withdrawn notice
        // nor the list is shown, whatever isWithdrawn says.
        if (uiState.value.isLoadingInitially) {
            ShowLoadingView(
                modifier = Modifier
                    .background(TravelTheme.colors.canvasLow, RectangleShape)
                    .fillMaxSize()
            )
        } else {
            // A withdrawn user gets a static notice in place of the list; its button calls
            // navigateUp on the navigator to leave the screen.
            if (uiState.value.isWithdrawn) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = TravelTheme.spacing.medium3,
                            vertical = TravelTheme.spacing.large2
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(NoResult, contentDescription = null)
                    VerticalSpacer(height = SizeValue(value = TravelTheme.spacing.small3))
                    TravelText(
                        text = stringResource(id = 2131886828),
                        style = TravelTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                        color = TravelTheme.colors.onCanvasSecondary,
                    )
                    VerticalSpacer(height = SizeValue(value = TravelTheme.spacing.large1))
                    TravelOutlinedButton(text = stringResource(id = 2131886369),
                        onClick = { navigator.navigateUp() })
                }
            } else {
                // A new ReviewListContent is built on each recomposition, and it is given the
                // State objects themselves rather than their current values.
                LazyColumn(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow, RectangleShape)
                        .fillMaxSize(),
                    state = listState,
                    content = ReviewListContent(
                        uiState,
                        loadingState,
                        errorState,
                        navigator,
                        emptyState,
                        refreshState,
                        reviewCount,
                        onLoadMore,
                        listCallbacks,
                        host,
                        selectedMap,
                        expandedMap
                    )
                )
            }
        }
        // The when has one branch per ReportReviewState case and no else branch, so a new case
        // added to that type stops compilation here until it is mapped.
        val header = headerState.value
        val isVisible = when (header) {
            is ReportReviewState.DismissDialog -> false
            is ReportReviewState.ConfirmReviewAction -> false
            is ReportReviewState.Success -> false
            is ReportReviewState.Error -> false
            is ReportReviewState.Idle -> false
            is ReportReviewState.Loading -> true
        }
        // The dialog state is mapped the same way: only ReviewDialogState.Loading counts as busy.
        // For example, a header in Idle with a dialog in Loading gives false and true, so the
        // overlay is drawn.
        val state = filterState.value
        val isDialogLoading = when (state) {
            is ReviewDialogState.Idle -> false
            is ReviewDialogState.ConfirmReview -> false
            is ReviewDialogState.Hidden -> false
            is ReviewDialogState.Error -> false
            is ReviewDialogState.Loading -> true
        }
        // The overlay is shown only while one of the two states is loading
        if (!isVisible && !isDialogLoading) return

        // Fills the screen with the background colour at the theme's highOverlay alpha and centres
        // the spinner in it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.background.copy(alpha = TravelTheme.alpha.highOverlay)),
            contentAlignment = Alignment.Center
        ) {
            TravelLoading(
                circleSize = TravelTheme.iconSize.extraLarge3,
            )
        }
    }

}
