/*
 * Builds a review screen for one provider in Compose. A single scrolling list opens with bonus,
 * score, category and summary rows. Then come the filter and sort controls, the review photos, a
 * review count and one card per review, with sheets and dialogs for reading and reporting a review
 * layered on top. ProviderReviewScreen gets all data and callbacks from its caller. It keeps only
 * UI state of its own: the open review sheet, the report sheet's target and the measured bottom of
 * the filter header, which sizes the loading row and the no-result view. Paging runs through a
 * derived flag that turns true once the last list item is visible.
 */
package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.review.media.ReviewCode
import app.ui2.HorizontalSpacer
import app.ui2.NoResultView
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.review.models.FilterChipItem
import app.review.models.Topic
import app.review.edit.ReviewMediaGalleryNavArgs
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInputField
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ClearII
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import navargs.OtherUser
import app.profile.models.BranoNex
import review.responses.ProviderReviewSummary
import review.responses.ReviewItemData
import review.responses.ReviewProviderCategoryRating
import app.review.compose.FullScreenReviewBottomSheet
import app.review.compose.ReportReviewBottomSheet
import app.review.compose.ReviewCardContent
import androidx.compose.ui.platform.testTag
import app.review.compose.ReportReviewDialog
import app.review.compose.ReportReviewSuccessDialog
import app.review.compose.ReviewErrorDialog
import app.review.compose.ReviewLikeAction
import app.review.compose.ReviewType
import app.review2.LoadedState
import app.review2.ReviewContentEmpty
import app.review2.ConfirmReviewAction
import app.review2.LoadingState2
import app.review2.ErrorDialogState
import app.review2.DismissDialog
import app.review2.LoadingState
import app.review2.ReportReviewState
import app.review2.ReportReviewSuccess
import app.review2.ReviewContentState

/**
 * Eight category ratings, one for each ReviewCode listed, each at 3.0. As a top-level val it is
 * built once when the file is loaded, and every reader shares that one list.
 */
val defaultRatings = listOf(
    ReviewProviderCategoryRating(ReviewCode.ROOM, 3.0),
    ReviewProviderCategoryRating(ReviewCode.HOSPITALITY, 3.0),
    ReviewProviderCategoryRating(ReviewCode.LOCATION, 3.0),
    ReviewProviderCategoryRating(ReviewCode.CLEANLINESS, 3.0),
    ReviewProviderCategoryRating(ReviewCode.BATH, 3.0),
    ReviewProviderCategoryRating(ReviewCode.FACILITY, 3.0),
    ReviewProviderCategoryRating(ReviewCode.BREAKFAST, 3.0),
    ReviewProviderCategoryRating(ReviewCode.DINNER, 3.0)
)

/**
 * Filter header above the reviews. Normally it shows a square search button, a filter button, a
 * sort button labelled with the current order, and a removable chip for each selected non-topic
 * filter, with a row of topic chips below. In search mode SearchInputRow replaces the first row
 * and the topic row is hidden. Every choice leaves through the callbacks, and the selections come
 * back in as parameters.
 */
@Composable
fun CustomChipFilters(
    topicFilters: ImmutableList<FilterChipItem>,
    selectedFilters: ImmutableList<FilterChipItem>,
    selectedSortOrder: SortOrderBasis,
    numberOfReviews: Int,
    onFilterChipClick: (FilterChipItem) -> Unit,
    onKeywordsSubmit: (String) -> Unit,
    onFiltersClick: () -> Unit,
    onOrderingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 44 dp is both the row height and the search button's width, which makes that button square.
    val rowHeight = 44.dp
    val iconSize = TravelTheme.iconSize.medium2
    // Scroll position of the topic chip row only; it lives as long as this header stays in
    // composition.
    val listState: LazyListState = rememberLazyListState()

    // True when every selected filter is a topic
    val isEmpty by rememberUpdatedState(selectedFilters.none { it !is Topic })
    // rememberSaveable keeps search mode across configuration changes. The search button turns it
    // on, and SearchInputRow's hideInputField turns it off whether the text was submitted or
    // dismissed.
    val showSearchInput = rememberSaveable { mutableStateOf(false) } // Shows search input or filter/ordering chip
    // Recomputed only when selectedFilters changes. For example, a selection of [a Topic, a
    // non-topic filter F] gives [F], so topics never appear as removable chips in the first row.
    val notTopicCategorySelectedFilters = remember(selectedFilters) {
        selectedFilters.filter { it !is Topic }.toImmutableList()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
    ) {
        // Search mode replaces the whole first row, so the filter and sort buttons can't be
        // reached until the search row closes.
        if (showSearchInput.value) {
            SearchInputRow(
                height = rowHeight,
                iconSize = iconSize,
                numberOfReviews = numberOfReviews,
                onSubmit = onKeywordsSubmit,
                modifier = Modifier.padding(start = TravelTheme.spacing.medium2),
                hideInputField = { showSearchInput.value = false }
            )
        } else {
            Row(
                modifier = Modifier
                    .height(rowHeight)
                    .padding(start = TravelTheme.spacing.medium2),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Square button that only switches to search mode. It sits outside the LazyRow, so
                // it stays put while the chips scroll.
                TravelInputButton(
                    textString = null,
                    onClick = { showSearchInput.value = true },
                    modifier = Modifier
                        .width(rowHeight)
                        .fillMaxHeight(1f),
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.Search),
                    enabled = true,
                    iconSize = iconSize
                )
                // Scrolling part of the row; the end padding lets the last chip scroll clear of
                // the screen edge.
                LazyRow(
                    contentPadding = PaddingValues(end = TravelTheme.spacing.medium2),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Filters button with no text; a tap calls onFiltersClick.
                    item {
                        TravelInputButton(
                            textString = null,
                            onClick = onFiltersClick,
                            modifier = Modifier.height(rowHeight),
                            enabled = true,
                            iconSize = iconSize
                        )
                    }
                    // Labelled with the current sort order's string resource; a tap calls
                    // onOrderingClick.
                    item {
                        TravelInputButton(
                            textString = stringResource(selectedSortOrder.textRes),
                            onClick = onOrderingClick,
                            modifier = Modifier.height(rowHeight),
                            enabled = true,
                            iconSize = iconSize
                        )
                    }
                    // With no non-topic filter selected, isEmpty is true and no chips are added.
                    if (!isEmpty) {
                        // Each chip is drawn selected with a clear icon. A tap hands this filter
                        // back through onFilterChipClick, the same callback the topic chips use.
                        items(notTopicCategorySelectedFilters) { filter ->
                            CustomTravelChip(
                                icon = null,
                                textRes = filter.toMessage(),
                                onFilterChipClick = { onFilterChipClick(filter) }
                            )
                        }
                    }
                }
            }
        }
        // Topic row appears only when topics exist and search mode is off.
        if (topicFilters.isNotEmpty() && !showSearchInput.value) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = TravelTheme.spacing.medium2),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
            ) {
                // A topic is drawn selected when an equal item is in selectedFilters. A tap calls
                // onFilterChipClick with that topic either way, so the caller decides whether it
                // is added or removed.
                items(topicFilters) { topic ->
                    TravelChip(
                        textString = topic.toMessage().toStringConstant(LocalContext.current),
                        onClick = { onFilterChipClick(topic) },
                        modifier = Modifier.height(40.dp),
                        selected = topic in selectedFilters
                    )
                }
            }
        }
    }
}

/**
 * Chip for one selected filter. It is always drawn selected with a trailing clear icon, and its
 * label is resolved from the MessageConstructable with the current context. IntrinsicSize.Min
 * width makes it take its content's minimum intrinsic width instead of stretching.
 */
@Composable
private fun CustomTravelChip(
    icon: IconResource?,
    textRes: MessageConstructable,
    modifier: Modifier = Modifier,
    onFilterChipClick: () -> Unit
) {
    TravelChip(
        textString = textRes.toStringConstant(LocalContext.current),
        onClick = onFilterChipClick,
        modifier = modifier
            .width(IntrinsicSize.Min)
            .height(40.dp),
        selected = true,
        leadingIcon = icon,
        trailingIcon = IconResource.ImageVector(Icons.Outlined.ClearII),
        colors = TravelChipDefaults.colors()
    )
}

/**
 * Keyword entry that replaces the filter header, with the typed text held here until it is
 * submitted. Any IME action submits the text and closes the row unless the error flag is set; the
 * ghost button closes the row without submitting. Closing removes this composable from
 * composition, so its saved text is dropped and a reopened row starts empty.
 */
@Composable
private fun SearchInputRow(
    height: Dp,
    iconSize: Dp,
    numberOfReviews: Int,
    onSubmit: (text: String) -> Unit,
    modifier: Modifier = Modifier,
    hideInputField: () -> Unit
) {
    val accentColor = TravelTheme.colors.accentPrimary
    // rememberSaveable keeps the typed text across configuration changes while the row stays
    // shown.
    val searchText = rememberSaveable { mutableStateOf("") }
    // Error when the wordLength of the text plus numberOfReviews is above 100. For example, 90 +
    // 11 = 101 sets it, but 90 + 10 = 100 does not. It is re-evaluated on every recomposition, so
    // each keystroke updates it.
    val isError by rememberUpdatedState(wordLength(searchText.value) + numberOfReviews > 100)

    Row(modifier = modifier) {
        Column(modifier = Modifier.weight(1f)) {
            // Same action for every IME action
            val onKeyboardAction: KeyboardActionScope.() -> Unit = {
                if (!isError) {
                    // Reached only without the error flag. With the flag set, an IME action does
                    // nothing, so the row stays open with its warning shown.
                    onSubmit(searchText.value)
                    hideInputField()
                }
            }
            // Arguments are positional: a change handler that stores each new text, the modifier,
            // the current text, two flags, keyboard options asking for a Search key, and the
            // actions. The trailing lambda decorates the inner text field.
            SearchInputField(
                { newKeywords: String -> searchText.value = newKeywords },
                Modifier.height(height),
                searchText.value,
                true,
                true,
                KeyboardOptions(imeAction = ImeAction.Search),
                KeyboardActions(
                    onDone = onKeyboardAction,
                    onGo = onKeyboardAction,
                    onNext = onKeyboardAction,
                    onPrevious = onKeyboardAction,
                    onSearch = onKeyboardAction,
                    onSend = onKeyboardAction
                )
            ) { innerTextField, _, _, _, _ ->
                innerTextField()
                // The clear icon appears only while there is text, and a tap on it empties the
                // text. Its tint switches to the accent colour while the error flag is set.
                if (searchText.value.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Outlined.ClearII,
                        contentDescription = null,
                        tint = if (isError) accentColor else Color.Unspecified,
                        modifier = Modifier
                            .size(iconSize)
                            .clickable { searchText.value = "" }
                    )
                }
            }
            // Warning line under the field, shown only with the error flag, in the accent colour
            // with a warning icon.
            if (isError) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small1))
                TravelText(
                    text = stringResource(R.string.P0013_characterLimit),
                    color = accentColor,
                    style = TravelTheme.typography.bodySmall.copy(lineHeight = 20.sp),
                    icon = IconResource.ImageVector(Icons.Filled.Warning),
                    iconSize = TravelTheme.iconSize.small2,
                    alignment = Alignment.CenterVertically
                )
            }
        }
        // The spacers and the fixed 70 dp button sit right of the weighted column, so the field
        // takes all the remaining width.
        HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
        // Closes the row through hideInputField without calling onSubmit, so the typed text is
        // discarded.
        TravelGhostButton(
            textString = stringResource(id = R.string.common_exclude),
            onClick = hideInputField,
            modifier = Modifier
                .width(70.dp)
                .height(height)
        )
        HorizontalSpacer(SizeValue(TravelTheme.spacing.medium1))
    }
}

/**
 * Shown when the filters leave no reviews: a no-result message and a button that calls
 * clearSelectedFilters. The vertical padding spaces it from the header, and the caller sets its
 * minimum height.
 */
@Composable
private fun NoReviewViewWithFilters(
    modifier: Modifier = Modifier,
    clearSelectedFilters: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(vertical = TravelTheme.spacing.large2)
    ) {
        NoResultView(stringResource(id = R.string.review_noReviewTitleWithFilterApplied))
        TravelOutlinedButton(
            textString = stringResource(id = R.string.common_remove),
            onClick = clearSelectedFilters,
            modifier = Modifier.padding(top = TravelTheme.spacing.medium2),
            size = ButtonSize.Large
        )
    }
}

/**
 * Preview of the no-result view with a no-op callback.
 */
@Preview
@Composable
fun PreviewProviderReviewEmptyView() {
    TravelTheme {
        NoReviewViewWithFilters(clearSelectedFilters = {})
    }
}

/**
 * Preview of the filter header in its normal mode. It has no topics, no selection and the first
 * ReviewSort entry as sort order, and every callback is a no-op.
 */
@Preview
@Composable
fun PreviewProviderReviewScreen() {
    TravelTheme {
        CustomChipFilters(
            topicFilters = persistentListOf(),
            selectedFilters = persistentListOf(),
            selectedSortOrder = jp.co.valvilio.travel.andro.common.utils.ReviewSort.entries.first(),
            numberOfReviews = 0,
            onFilterChipClick = {},
            onKeywordsSubmit = {},
            onFiltersClick = {},
            onOrderingClick = {}
        )
    }
}

/**
 * The list, the full-screen review sheet, the report sheet, the report dialogs and a loading
 * overlay are all driven from here. reportReviewState steers both the overlay inside the Box and
 * the dialogs after it. Sheets open by setting local state and close only after their hide
 * animation completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderReviewScreen(
    branoNex: BranoNex?,
    providerName: String,
    providerId: Long,
    reviewID: String,
    updateReviewID: (String) -> Unit,
    reviewIdToNavigate: String,
    setReviewIdToNavigate: (String) -> Unit,
    totalReviews: Int,
    reviewSummary: ProviderReviewSummary?,
    reviewContentState: ReviewContentState,
    topicFilters: ImmutableList<FilterChipItem>,
    selectedFilters: ImmutableList<FilterChipItem>,
    providerRating: ProviderReviewSummary?,
    selectedSortOrder: SortOrderBasis,
    reportReviewState: ReportReviewState,
    reviewsLikeInfo: ImmutableMap<String, Pair<Int, Boolean>>,
    isLoggedIn: Boolean,
    canReport: Boolean,
    reviewLikeAction: ReviewLikeAction,
    numberOfReviews: Int,
    onBonusClick: () -> Unit,
    onSortChipClick: () -> Unit,
    onKeywordsSubmit: (String) -> Unit,
    onFilterChipClick: (FilterChipItem) -> Unit,
    clearSelectedFilters: () -> Unit,
    onLoadMore: () -> Unit,
    toFilterList: () -> Unit,
    toMyReviewPage: (OtherUser) -> Unit,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    onLikeClick: (String, Boolean) -> Unit,
    updateReviewLikeAction: (ReviewLikeAction) -> Unit,
    onReportClick: (String) -> Unit,
    updateReportReviewState: (ReportReviewState) -> Unit,
    toReviewGallery: (ReviewMediaGalleryNavArgs) -> Unit,
    snackBarHostState: SnackbarHostState,
    showPhotos: Boolean,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState()
) {
    // Scope tied to this composable. It hides sheets and is handed to ReportReviewEffect, and its
    // jobs are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current
    // Bottom edge of the filter header, in root pixels. The header's onGloballyPositioned callback
    // writes it, and the loading row and the no-result view read it to fill the space below. It
    // stays 0 until the header is first laid out.
    val headerBottomPx = remember { mutableFloatStateOf(0F) }
    // The count label's measured height (the code's list hands its label this state).
    val countLabelHeight = remember { mutableIntStateOf(0) }
    // Screen height in pixels; for example, 800 dp at density 2.625 gives 2100 px. It reads
    // LocalConfiguration, so a configuration change recomputes it.
    val screenHeightPx = with(density) { androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp.dp.toPx() }

    // Report sheet state: whether the sheet is shown and which review id it concerns. The review
    // sheet's report action sets it, and the confirm dialog reads its id when the report is sent.
    val reportSheetVisible = rememberSaveable { mutableStateOf(ReportReviewUiState()) }
    val reportSheetState = rememberModalBottomSheetState()
    // Flag for the full-screen review sheet. The sheet is drawn only when this flag is true and a
    // review is also selected.
    val sheetVisible = rememberSaveable { mutableStateOf(false) }
    val selectedReviewItem = remember { mutableStateOf<ReviewItemData?>(null) }
    // skipPartiallyExpanded makes the review sheet open fully, with no half-height stop.
    val reviewSheetBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Raised when a navigation target arrives together with a loaded list.
    val pendingNavigation = rememberSaveable { mutableStateOf(false) }
    // The Unit key runs startReviewSectionTrace once each time the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(key1 = Unit, block = startReviewSectionTrace)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { }
            .then(modifier)
    ) {
        // Loading means the empty content state. This when is an expression, so it must cover
        // every ReviewContentState, and a new state type has to be added here.
        val isLoading = when (reviewContentState) {
            is LoadedState -> false
            ReviewContentEmpty -> true
        }
        // The centred spinner appears only when content is loading and there is no summary. A
        // reload that has a summary keeps the list and shows the loading row inside it instead.
        if (isLoading && reviewSummary == null) {
            TravelLoading(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(TravelTheme.spacing.medium2)
            )
        } else {
            // Paging and error effects run only for the loaded state; the empty state adds nothing
            // here.
            when (reviewContentState) {
                ReviewContentEmpty -> Unit
                is LoadedState -> {
                    // Becomes true once the end of the list is visible
                    val shouldLoadMore = remember {
                        // derivedStateOf reads the list's layout info, so the flag follows
                        // scrolling but triggers recomposition only when it flips.
                        derivedStateOf {
                            val lastVisibleIndex =
                                lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                            // With 12 items and last visible index 11, 11 >= 11 gives true. With
                            // no visible items the index falls back to 0, so an empty list gives 0
                            // >= -1, also true.
                            lastVisibleIndex >= lazyListState.layoutInfo.totalItemsCount - 1
                        }
                    }
                    // Keyed on the flag, so onLoadMore runs once each time the flag turns true. No
                    // further call follows until it drops and rises again, for example after new
                    // items push the end out of view.
                    LaunchedEffect(shouldLoadMore.value) {
                        if (shouldLoadMore.value) {
                            onLoadMore()
                        }
                    }
                    // A load error comes with the loaded state, so the reviews already shown stay
                    // visible behind the snackbar.
                    reviewContentState.error?.let { error ->
                        ShowErrorSnackBar(error = error, hostState = snackBarHostState)
                    }
                }
            }
            // The caller may pass in lazyListState to keep the scroll position. The header rows
            // come first, so review cards sit at indices after them.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // The code's list (ReviewLazyListBuilder) opens with the member's bonus level row in every state; a tap
                // opens the bonus sheet.
                item { BonusLevelItem2(branoNex, onBonusClick)(this) }
                // The overall score with its star distribution, the category ratings and the AI summary (the code's
                // ProviderReviewScoreItem, ProviderReviewCategoryItem, ProviderReviewSummaryItem) head the list.
                reviewSummary?.let { summary ->
                    item { ProviderReviewScoreItem(summary)(this) }
                    item { ProviderReviewCategoryItem(summary)(this) }
                    item { ProviderReviewSummaryItem(summary)(this) }
                }
                // The filter header is an item, so it scrolls away with the list. Its bottom edge
                // is recorded in root coordinates on every layout pass, scrolling included.
                item {
                    CustomChipFilters(
                        topicFilters = topicFilters,
                        selectedFilters = selectedFilters,
                        selectedSortOrder = selectedSortOrder,
                        numberOfReviews = numberOfReviews,
                        onFilterChipClick = onFilterChipClick,
                        onKeywordsSubmit = onKeywordsSubmit,
                        onFiltersClick = toFilterList,
                        onOrderingClick = onSortChipClick,
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            headerBottomPx.floatValue = coordinates.boundsInRoot().bottom
                        }
                    )
                }
                // While the reviews load again, the code's loading row takes the screen below the header.
                if (reviewContentState is ReviewContentEmpty) {
                    // LoadingItem receives the screen height, the density and the header-bottom
                    // state to size itself below the header.
                    item { LoadingItem(screenHeightPx, density, headerBottomPx).invoke(this) }
                }
                // The code's list (ReviewLazyListBuilder) draws its divider above the reviews' photos.
                if (reviewContentState is LoadedState) item { DividerIfNotEmpty(reviewContentState).invoke(this) }
                // The reviews' photos (the compiled list's ReviewSectionItem): a header and a row of thumbnails;
                // a tap opens the review media gallery (ReviewGalleryClick's arguments: the reviews with media,
                // the media count, the accommodation).
                val withMedia = (reviewContentState as? LoadedState)?.reviews.orEmpty().filter { !it.media.isNullOrEmpty() }
                // The photo section appears only when showPhotos is set and some review has media.
                if (showPhotos && withMedia.isNotEmpty()) {
                    item {
                        // Heading text taken from a numeric string resource id.
                        TravelText(stringResource(2131887691), Modifier.padding(TravelTheme.spacing.medium2))
                        LazyRow(contentPadding = PaddingValues(horizontal = TravelTheme.spacing.medium2), horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
                            // Thumbnails of all those reviews' media, flattened in review order;
                            // for example, reviews with 2 and 3 media give 5 thumbnails.
                            items(withMedia.flatMap { review -> review.media.orEmpty() }) { media ->
                                app.ui2.NetworkImage(media.thumbnailUrl, app.ui2.ImageLoader.COIL, Modifier.size(106.dp).clickable {
                                    // Every thumbnail passes the same arguments: a copy of the
                                    // media reviews as an ArrayList, the total media count (5 in
                                    // the example above), and the provider id and name. The tapped
                                    // thumbnail's position is not passed.
                                    toReviewGallery(ReviewMediaGalleryNavArgs(ArrayList(withMedia), withMedia.sumOf { it.media.orEmpty().size }, providerId, providerName))
                                })
                            }
                        }
                    }
                }
                // The code's list (ReviewLazyListBuilder) counts the reviews under the photos, unless there are none and no
                // filter is chosen.
                if (reviewContentState is LoadedState && (reviewContentState.reviews.isNotEmpty() || selectedFilters.isNotEmpty())) {
                    // ReviewCountLabelItem receives totalReviews and the state that holds the
                    // label's measured height.
                    item { with(ReviewCountLabelItem(totalReviews, countLabelHeight)) { invoke() } }
                }
                // One card a loaded review (as in the compiled list content); a tap opens the full-screen review.
                if (reviewContentState is LoadedState) {
                    // Keyed by review id, so each card keeps its item state as pages are appended.
                    // LazyColumn rejects duplicate keys, so ids must be unique within the loaded
                    // list.
                    items(reviewContentState.reviews, key = { it.id }) { reviewItem ->
                        val openReview = { selectedReviewItem.value = reviewItem; sheetVisible.value = true }
                        // The testTag lets UI tests find each review card.
                        Column(Modifier.fillMaxWidth().clickable(onClick = openReview).padding(TravelTheme.spacing.medium2).testTag("providerReviewItem")) {
                            ReviewCardContent(null, reviewItem, openReview)(this)
                        }
                    }
                }
                // Uses totalReviews, not the loaded list. The minimum height below is the screen
                // height less the header bottom, floored at 0: for example, 2100 px minus 900 px
                // gives 1200 px, converted to dp.
                if (totalReviews == 0 && selectedFilters.isNotEmpty()) {
                    item {
                        // Fill the space below the filters
                        NoReviewViewWithFilters(
                            modifier = Modifier.heightIn(
                                min = with(density) {
                                    (screenHeightPx - headerBottomPx.floatValue).coerceAtLeast(0F).toDp()
                                }
                            ),
                            clearSelectedFilters = clearSelectedFilters
                        )
                    }
                }
            }

            // Only LoadingState draws the translucent overlay with a large spinner over the list.
            // The other states show nothing inside this Box; their dialogs are composed after it.
            when (reportReviewState) {
                is DismissDialog, is ConfirmReviewAction, is ErrorDialogState, is ReportReviewSuccess, is LoadingState2 -> Unit
                is LoadingState -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                TravelTheme.colors.background.copy(alpha = TravelTheme.alpha.highOverlay)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        TravelLoading(iconSize = TravelTheme.iconSize.extraLarge3)
                    }
                }
            }
        }
    }

    // Once the list has loaded: scrolls to the review asked for (then clears the id), and a like
    // that waited for a sign-in (WaitForListLoaded) is sent unless the reloaded review is liked.
    val scrollResetFlag = remember { mutableStateOf(false) }
    // Remembered here with scrollResetFlag, so both keep their values when ReportReviewEffect
    // restarts.
    val likeLoading = remember { mutableStateOf(false) }
    // Restarts whenever the content, report or like-action state changes, cancelling the previous
    // run. The like callback inverts the flag it receives: passing true calls onLikeClick with
    // false.
    LaunchedEffect(reviewContentState, reportReviewState, reviewLikeAction) {
        ReportReviewEffect(
            reviewContentState, coroutineScope, updateReviewID, reportReviewState, updateReportReviewState,
            reviewLikeAction, reviewsLikeInfo, { id, isLiked -> onLikeClick(id, !isLiked) }, { updateReviewLikeAction(it as ReviewLikeAction) },
            scrollResetFlag, reviewID, lazyListState, selectedReviewItem, likeLoading, reportSheetVisible,
        )
    }

    // Once a loaded list arrives, raises the navigation flag and clears the id through
    // setReviewIdToNavigate, so a later content change does not raise it again.
    LaunchedEffect(key1 = reviewContentState) {
        if (reviewContentState is LoadedState && reviewIdToNavigate.isNotEmpty()) {
            pendingNavigation.value = true
            setReviewIdToNavigate("")
        }
    }

    // Report review bottom sheet
    val reportReviewUiState = reportSheetVisible.value
    // The report sheet is composed only while it is visible. Confirming moves reportReviewState to
    // ConfirmReviewAction for the sheet's review id, which brings up the confirmation dialog.
    if (reportReviewUiState.isBottomSheetVisible) {
        ReportReviewBottomSheet(
            reportSheetState,
            reportReviewUiState.isBottomSheetVisible,
            { updateReportReviewState(ConfirmReviewAction(reportReviewUiState.reviewId)) },
            {
                // The flag is cleared in invokeOnCompletion, after the hide animation ends, so the
                // sheet animates out before leaving composition. Only then is toMyReviewPage
                // called with an OtherUser built from the review id.
                coroutineScope.launch { reportSheetState.hide() }.invokeOnCompletion {
                    reportSheetVisible.value = reportReviewUiState.copy(isBottomSheetVisible = false)
                    toMyReviewPage(OtherUser(reportReviewUiState.reviewId))
                }
            },
            onDismiss = {
                coroutineScope.launch { reportSheetState.hide() }.invokeOnCompletion {
                    // Same order on dismissal: hide first, then clear the flag and keep the review
                    // id.
                    reportSheetVisible.value = reportReviewUiState.copy(isBottomSheetVisible = false)
                }
            }
        )
    }

    // Dialogs follow reportReviewState, and each dialog's dismiss sets DismissDialog, which shows
    // nothing. LoadingState and LoadingState2 show no dialog here.
    when (reportReviewState) {
        is DismissDialog, is LoadingState, is LoadingState2 -> Unit
        is ErrorDialogState -> ReviewErrorDialog(
            { updateReportReviewState(DismissDialog) },
            Modifier.fillMaxWidth()
        )

        is ConfirmReviewAction -> ReportReviewDialog(
            { updateReportReviewState(DismissDialog) },
            {
                // The report is sent only when canReport is true. Its id comes from the report
                // sheet state set by the review sheet, not from the ConfirmReviewAction.
                if (canReport) {
                    onReportClick(reportSheetVisible.value.reviewId)
                }
            },
            Modifier.fillMaxWidth()
        )

        is ReportReviewSuccess -> ReportReviewSuccessDialog(
            { updateReportReviewState(DismissDialog) },
            Modifier.fillMaxWidth()
        )
    }

    // BottomSheet
    if (sheetVisible.value) {
        val reviewItem = selectedReviewItem.value
        if (reviewItem != null) {
            // Prefers the latest entry from reviewsLikeInfo, stored as (count, liked), and falls
            // back to the review's own values. The sheet takes the pair reversed as (liked,
            // count); for example, (12, true) becomes (true, 12).
            val likeInfo = reviewsLikeInfo[reviewItem.id] ?: Pair(reviewItem.likeCount, reviewItem.isLiked)
            FullScreenReviewBottomSheet(
                reviewSheetBottomSheetState,
                ReviewType.PROVIDER_REVIEW,
                reviewItem,
                Pair(likeInfo.second, likeInfo.first),
                {
                    // Flag and selection are cleared only after the hide finishes, so the sheet
                    // still has its review while it animates out.
                    coroutineScope.launch { reviewSheetBottomSheetState.hide() }.invokeOnCompletion {
                        sheetVisible.value = false
                        selectedReviewItem.value = null
                    }
                },
                {
                    // Opens the report sheet for this review by storing its id, while the review
                    // sheet stays open beneath it.
                    reportSheetVisible.value = reportSheetVisible.value.copy(
                        isBottomSheetVisible = true,
                        reviewId = reviewItem.id
                    )
                },
                { toMyReviewPage(OtherUser(reviewItem.id)) },
                {},
                { onLikeClick(reviewItem.id, !likeInfo.second) },
                onPlanInfoClick,
                onRoomInfoClick,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = TravelTheme.spacing.medium2)
            )
        }
    }
}

/**
 * Shows a snackbar for a load error. The strings are resolved during composition, since
 * stringResource can't be called inside the coroutine. The effect is keyed on error, so it shows
 * again only when a different error value arrives. showSnackbar suspends until the snackbar is
 * dismissed or its action is tapped, and its result is not used.
 */
@Composable
fun ShowErrorSnackBar(
    error: TravelError,
    hostState: SnackbarHostState
) {
    // Message and action label come from numeric string resource ids.
    val message = stringResource(2131886748)
    val actionLabel = stringResource(2131886745)
    LaunchedEffect(error) {
        hostState.showSnackbar(message = message, actionLabel = actionLabel)
    }
}
