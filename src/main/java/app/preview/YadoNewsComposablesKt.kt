/*
 * Renders a hotel news feed and a single-news detail page in Jetpack Compose, plus two previews
 * built from a parceled sample item. The list screen, YadoNewsScreen, shows either a spinner or a
 * LazyColumn. Item 0 of that list is the filter and sort bar, and each later item is a
 * YadoNewsContentSection that expands from a three-line summary into full content with room or
 * plan cards and tag chips. The detail page, YadoNewsSinglePage, shows one item always expanded,
 * followed by up to three loaded items. Navigation, web links, tag taps and paging all go out
 * through callbacks, so these composables keep only local UI state: the expanded flag, scroll
 * positions and the load-more trigger.
 */
package app.preview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcel
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Arrow
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ClearII
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import jp.co.valvilio.travel.andro.provider.data.toMedia
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.gallery.ui.MediaPager
import app.provider.YadoNewsActionLambda
import app.provider.destinations.RoomDetailScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import app.ui2.HorizontalSpacer
import app.ui2.MarginValue as SpacerSize
import app.ui2.VerticalSpacer
import app.ui2.UrlLoad
import kotlinx.parcelize.parcelableCreator
import navargs.DefaultWebViewData
import yadonews.Loaded
import app.provider.YadoNewsLoadingState
import yadonews.YadoNewsState

/**
 * Shows a bold title from a string resource above a full-width clickable card listing a name, a
 * price condition in secondary colour and a price. YadoNewsExpandedContent uses it for both the
 * plan card and the room card.
 */
@Composable
internal fun RoomOrPlanCard(
    unit: String,
    name: String,
    priceCondition: String,
    price: String,
    imageUrl: String?,
    @StringRes titleRes: Int,
    plan: SalePlan?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TravelText(
            text = stringResource(titleRes),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )
        VerticalSpacer(SpacerSize(TravelTheme.spacing.small3))
        // clickable comes before fillMaxWidth, so the click area covers the full card width.
        // contentPadding is zero because the inner column supplies its own medium1 padding.
        TravelCard(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .testTag("providerDetailYadoNewsRoomOrPlanCard"),
            shape = TravelTheme.radius.large,
            contentPadding = PaddingValues(0.dp),
            content = {
                Column(modifier = Modifier.padding(TravelTheme.spacing.medium1)) {
                    TravelText(
                        text = name,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium
                    )
                    TravelText(
                        text = priceCondition,
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodySmall
                    )
                    // Price and unit are joined with no separator, so "1,000" and "X" give
                    // "1,000X". Any spacing or symbol must already be in the strings passed in.
                    TravelText(
                        text = "$price$unit",
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium
                    )
                }
            }
        )
    }
}


/**
 * Top bar of the news list: a filters button, then a horizontally scrolling row with an optional
 * sort button and one removable chip per active tag filter. It holds no selection state. Every tap
 * is reported upward through its three callbacks.
 */
@Composable
internal fun YadoNewsChipFilters(
    tags: ImmutableList<YadoNewsTag>,
    selectedSortOrder: SortOrderBasis,
    onFilterChipClick: (YadoNewsTag) -> Unit,
    onFiltersClick: () -> Unit,
    onOrderingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // With no active tags the button keeps its natural width and label. Once any tag is active
        // it shrinks to 40dp, leaving mostly the filter icon so that more chips fit beside it.
        TravelInputButton(
            textString = stringResource(R.string.yado_news_filters),
            onClick = onFiltersClick,
            modifier = if (tags.isEmpty()) {
                Modifier.testTag("providerDetailYadoNewsChipFiltersButton")
            } else {
                Modifier
                    .width(40.dp)
                    .testTag("providerDetailYadoNewsChipFiltersButton")
            },
            leadingIcon = IconResource.ImageVector(Icons.Filled.Filter)
        )
        HorizontalSpacer(SpacerSize(TravelTheme.spacing.small3))
        // height(IntrinsicSize.Min) sizes the row to its children's intrinsic height. The
        // fillMaxHeight on the sort button and on each chip then makes them all as tall as the
        // tallest one.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cast requires the caller to pass a YadoNewsSortOrder as the SortOrderBasis. Any
            // other implementation throws a ClassCastException here.
            when (selectedSortOrder as YadoNewsSortOrder) {
                // Only the two display-date orders show a sort button, labelled with the order's
                // own text resource. PINNED_DISPLAY_DESC shows no sort button, and the chips start
                // right after the filters button.
                YadoNewsSortOrder.DISPLAY_DESC, YadoNewsSortOrder.DISPLAY_ASC -> {
                    TravelInputButton(
                        textString = stringResource(selectedSortOrder.textRes),
                        onClick = onOrderingClick,
                        modifier = Modifier
                            .fillMaxHeight()
                            .testTag("providerDetailYadoNewsOrderButton"),
                        trailingIcon = IconResource.ImageVector(Icons.Filled.Arrow)
                    )
                }

                YadoNewsSortOrder.PINNED_DISPLAY_DESC -> {}
            }
            // Each chip is drawn selected with a clear icon because these are the active filters.
            // A tap passes the tag to onFilterChipClick, and the caller decides what changes.
            tags.forEach { tagEach ->
                TravelChip(
                    textString = "#${tagEach.name}",
                    onClick = {
                        onFilterChipClick(tagEach)
                    },
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = TravelTheme.spacing.small3)
                        .testTag("providerDetailYadoNewsChipFiltersItem_${tagEach.id}"),
                    selected = true,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ClearII)
                )
            }
            // Trailing space so the last chip can scroll clear of the row's right edge.
            HorizontalSpacer(SpacerSize(TravelTheme.spacing.medium2))
        }
    }
}


/**
 * Shared body of a news item: title, display date with an optional "new" tag, and the HTML
 * content. The content is cut to three lines with an ellipsis unless expanded is true. The list
 * section passes its toggle state, while the single page always passes true.
 */
@Composable
internal fun YadoNewsCommonContent(
    yadoNews: YadoNewsListItem,
    expanded: Boolean,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The horizontal padding is applied before the caller's modifier, so a caller modifier sits
    // inside the padding and cannot remove it.
    Column(
        modifier = Modifier
            .padding(start = TravelTheme.spacing.medium2, end = TravelTheme.spacing.medium2)
            .then(modifier)
    ) {
        TravelText(
            text = yadoNews.title,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
        )
        VerticalSpacer(SpacerSize(TravelTheme.spacing.small3))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // displayDate is formatted with the shared slash-separated pattern that includes the
            // day of the week.
            TravelText(
                text = yadoNews.displayDate.format(slashSeparatedDateWithDayOfWeek),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall
            )
            HorizontalSpacer(SpacerSize(TravelTheme.spacing.small3))
            // The tag appears only for items flagged isNew; otherwise the date stands alone after
            // its spacer.
            if (yadoNews.isNew) {
                TravelTag(
                    text = stringResource(R.string.yado_news_new_news_tag),
                    type = TagType.Outline(
                        borderColor = TravelTheme.colors.accentPrimary,
                        backgroundColor = TravelTheme.colors.canvasLow,
                        labelColor = TravelTheme.colors.accentPrimary.copy(alpha = 0.8f)
                    )
                )
            }
        }
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
        Column {
            // content is parsed as HTML into an annotated string with links in the primary colour.
            // A tap on a URL link opens the in-app web view with that URL wrapped in UrlLoad, and
            // other link annotation kinds do nothing. Collapsed text stops at line three with an
            // ellipsis; expanded text uses Int.MAX_VALUE, which in practice means no limit.
            TravelText(
                text = yadoNews.content.toHtmlAnnotatedString(
                    linkColor = TravelTheme.colors.primary
                ) { link ->
                    if (link is LinkAnnotation.Url) {
                        toDefaultWebView(DefaultWebViewData(url = UrlLoad(link.url)))
                    }
                },
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
                maxLines = if (expanded) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        VerticalSpacer(SpacerSize(24.dp))
    }
}

/**
 * One news entry in the list. It shows the gallery and common content, then either the tag chips
 * in a single scrolling row (collapsed) or the full expanded content, then a footer with a see
 * more or see less toggle and a share button.
 */
@Composable
internal fun YadoNewsContentSection(
    yadoNews: YadoNewsListItem,
    hotelId: Long,
    providerName: String,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    onChipClick: (YadoNewsTag) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps each entry's expanded flag across configuration changes. It starts
    // collapsed, and only the toggle button below flips it.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column {
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
        YadoNewsGallery(yadoNews = yadoNews)
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))
        Column(modifier = Modifier
            .wrapContentHeight()
            .then(modifier)) {
            YadoNewsCommonContent(
                yadoNews = yadoNews,
                expanded = expanded,
                toDefaultWebView = toDefaultWebView,
                modifier = Modifier.testTag("providerDetailYadoNewsCommonSection")
            )

            // Expanded mode hands the tags to YadoNewsExpandedContent, which wraps them under any
            // room and plan cards. Collapsed mode shows them here in one horizontally scrolling
            // line, so the chips are drawn in only one place at a time.
            if (expanded) {
                YadoNewsExpandedContent(
                    yadoNews = yadoNews,
                    navigateTo = navigateTo,
                    hotelId = hotelId,
                    providerName = providerName,
                    onChipClick = onChipClick,
                    modifier = Modifier.testTag("providerDetailYadoNewsExpandedContent")
                )
            } else {
                LazyRow(
                    modifier = Modifier
                        .padding(start = TravelTheme.spacing.medium2, end = TravelTheme.spacing.medium2)
                        .then(modifier)
                ) {
                    // A null tag list is treated as empty, leaving an empty row. A tap passes the
                    // tag to onChipClick.
                    items(yadoNews.tags.orEmpty()) { tag ->
                        TravelChip(
                            textString = "#${tag.name}",
                            onClick = {
                                onChipClick(tag)
                            },
                            modifier = Modifier.padding(end = TravelTheme.spacing.small3),
                            selected = false
                        )
                    }
                }
            }
            VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
            Row(
                modifier = Modifier.padding(
                    start = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium2
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the chevron both follow expanded: collapsed shows see more with a
                // down chevron, and expanded shows see less with an up chevron.
                val text = if (!expanded) {
                    stringResource(R.string.yado_news_see_more)
                } else {
                    stringResource(R.string.yado_news_see_less)
                }
                val icon = if (expanded) {
                    IconResource.ImageVector(Icons.Outlined.ChevronUp)
                } else {
                    IconResource.ImageVector(Icons.Outlined.ChevronDown)
                }
                TravelGhostButton(
                    textString = text,
                    onClick = {
                        expanded = !expanded
                    },
                    trailingIcon = icon,
                    modifier = Modifier.testTag("providerDetailYadoNewsContentSectionSeeDetailButton")
                )
                // weight(1f) takes up the free width, pushing the share button to the right edge
                // of the footer.
                Spacer(modifier = Modifier.weight(1f))
                // The context is read during composition because the click lambda runs outside
                // composition, where composition locals cannot be read.
                val context = LocalContext.current
                // Sharing sends only the item title as plain text through the system chooser. The
                // chooser title is null, so the platform's default heading is used.
                TravelIconButton(
                    type = IconButtonType.Ghost,
                    icon = IconResource.ImageVector(Icons.Outlined.Share),
                    iconSize = TravelTheme.iconSize.medium1,
                    onClick = {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, yadoNews.title)
                        }
                        context.startActivity(Intent.createChooser(intent, null))
                    },
                    modifier = Modifier.testTag("providerDetailYadoNewsContentSectionShareButton")
                )
            }
        }
    }
}

/**
 * Extra detail shown for an expanded item: a plan card if the item has a plan and a room card if
 * it has a room. When both exist, the plan card comes first. All tags follow in a wrapping row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun YadoNewsExpandedContent(
    yadoNews: YadoNewsListItem,
    navigateTo: (Direction) -> Unit,
    hotelId: Long,
    providerName: String,
    onChipClick: (YadoNewsTag) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .padding(start = TravelTheme.spacing.medium2, end = TravelTheme.spacing.medium2)
            .then(modifier)
    ) {
        // The plan price is wrapped in BigDecimal and Money and formatted with the yen symbol
        // after the number. The click handler is YadoNewsActionLambda, built from this plan, the
        // item, the hotel id and the provider name, and its result is passed to navigateTo cast to
        // Direction.
        yadoNews.plan?.let { plan ->
            RoomOrPlanCard(
                unit = plan.unit,
                name = plan.name,
                priceCondition = plan.priceCondition,
                price = Money(BigDecimal(plan.price)).format(YenSymbolAtEnd),
                imageUrl = plan.imageUrl,
                onClick = YadoNewsActionLambda({ navigateTo(it as Direction) }, plan, yadoNews, hotelId, providerName, 2),
                plan = plan.salePlan,
                titleRes = R.string.yado_news_detail_plan_and_meal_title,
                modifier = Modifier.testTag("providerDetailYadoNewsRoomOrPlanCardWithPlan")
            )
        }
        // The room card navigates straight to the room detail route for this hotel, provider, room
        // code and room name, and it passes no plan.
        yadoNews.room?.let { room ->
            RoomOrPlanCard(
                unit = room.unit,
                name = room.name,
                priceCondition = room.priceCondition,
                price = Money(BigDecimal(room.price)).format(YenSymbolAtEnd),
                imageUrl = room.imageUrl,
                onClick = {
                    // The route as the tree's NewsRoomNavigationLambda builds it.
                    navigateTo(RoomDetailScreenDestination.createRoute(hotelId, providerName, room.code, room.name))
                },
                modifier = Modifier.testTag("providerDetailYadoNewsRoomOrPlanCardWithRoom"),
                plan = null,
                titleRes = R.string.yado_news_detail_room_type_title
            )
        }
        // FlowRow wraps chips onto further lines, with small3 spacing both between chips and
        // between lines.
        FlowRow(
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium1)
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)
        ) {
            // Null tags render nothing. These chips are unselected, and a tap passes the tag to
            // onChipClick.
            yadoNews.tags.orEmpty().forEach { tag ->
                TravelChip(
                    textString = "#${tag.name}",
                    onClick = {
                        onChipClick(tag)
                    },
                    selected = false
                )
            }
        }
    }
}


/**
 * Maps each of the item's media entries through toMedia and shows them in a MediaPager with large
 * rounded corners. With null or empty media nothing is drawn, though the spacers the callers place
 * around it still are.
 */
@Composable
internal fun YadoNewsGallery(yadoNews: YadoNewsListItem, modifier: Modifier = Modifier) {
    val medias = yadoNews.media
        .orEmpty()
        .map { media -> media.toMedia() }
        .toImmutableList()
    if (medias.isNotEmpty()) {
        MediaPager(
            items = medias,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier),
            shape = TravelTheme.radius.large,
        )
    }
}

/**
 * The news list screen. While loading it shows a centred spinner. Once loaded it shows a
 * LazyColumn with the chip filter bar as item 0, followed by one YadoNewsContentSection per loaded
 * item, and it calls onLoadMore when the end comes into view.
 */
@Composable
fun YadoNewsScreen(
    hotelId: Long,
    providerName: String,
    itemCount: Int,
    yadoNewsDataState: YadoNewsState,
    scrollState: LazyListState,
    onLoadMore: () -> Unit,
    selectedTag: ImmutableList<YadoNewsTag>,
    selectedSortOrder: SortOrderBasis,
    onFilterChipClick: (YadoNewsTag) -> Unit,
    onActionChipClick: (YadoNewsTag) -> Unit,
    onFiltersClick: () -> Unit,
    onOrderingClick: () -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val pageState = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxWidth().then(modifier)) {
        when (yadoNewsDataState) {
            is YadoNewsLoadingState -> {
                // Loading state: only a spinner centred across the full width, with no filter bar.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TravelLoading(
                        modifier = Modifier.align(Alignment.Center),
                        iconSize = TravelTheme.spacing.large2
                    )
                }
            }

            is Loaded -> {
                // true once the last item of the list is visible
                val isScrollForLoad = remember {
                    // derivedStateOf re-reads layoutInfo on each scroll but notifies readers only
                    // when the boolean changes. For example, with 10 loaded items plus the header,
                    // totalItemsCount is 11, and once index 10 is visible, 10 >= 10 gives true.
                    // Before any layout the fallback index 0 against a count of 0 gives 0 >= -1,
                    // which is also true.
                    derivedStateOf {
                        val layoutInfo = scrollState.layoutInfo
                        val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        lastVisibleIndex >= layoutInfo.totalItemsCount - 1
                    }
                }
                // The effect restarts only when the flag changes, so onLoadMore runs once per flip
                // to true, not on every scroll frame. When new items lengthen the list the flag
                // turns false, and reaching the new end fires it again.
                LaunchedEffect(key1 = isScrollForLoad.value) {
                    if (isScrollForLoad.value) {
                        onLoadMore()
                    }
                }
                LazyColumn(state = scrollState) {
                    item {
                        // The filter bar is the first list item, so it scrolls away with the news
                        // rather than staying pinned above it.
                        YadoNewsChipFilters(
                            tags = selectedTag,
                            onFilterChipClick = { tag ->
                                onFilterChipClick(tag)
                            },
                            selectedSortOrder = selectedSortOrder,
                            onFiltersClick = {
                                onFiltersClick()
                            },
                            onOrderingClick = {
                                onOrderingClick()
                            }
                        )
                    }
                    // Each loaded item becomes one section. The sections get onActionChipClick, so
                    // taps on an item's tag chips go to a different callback from taps on the
                    // active filter chips in the bar.
                    items(yadoNewsDataState.data) { yadoNews ->
                        YadoNewsContentSection(
                            yadoNews = yadoNews,
                            hotelId = hotelId,
                            providerName = providerName,
                            navigateTo = navigateTo,
                            toDefaultWebView = toDefaultWebView,
                            onChipClick = onActionChipClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Detail page for one selected news item once data is loaded. It shows the gallery,
 * always-expanded content, room or plan cards and tags, a share button, then up to three items
 * from the loaded list. While loading, it shows a spinner in a fixed-height box between dividers.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
internal fun YadoNewsSinglePage(
    selectedYadoNewsListItem: YadoNewsListItem,
    hotelId: Long,
    providerName: String,
    yadoNewsDataState: YadoNewsState,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    onYadoNewsClicked: (YadoNewsListItem) -> Unit,
    onSeeMoreYadoNewsClicked: () -> Unit,
    onChipClick: (YadoNewsTag) -> Unit,
    modifier: Modifier = Modifier
) {
    when (yadoNewsDataState) {
        is Loaded -> {
            selectedYadoNewsListItem.let {
                // One scroll state serves the whole page and is kept when the selected item
                // changes.
                val scrollState = rememberScrollState()
                // Keyed on the item, so when the selection changes the page jumps back to the top.
                // Without it, the new item would open at the previous scroll offset.
                LaunchedEffect(key1 = it) {
                    scrollState.scrollTo(0)
                }
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .background(TravelTheme.colors.canvasLow)
                        .then(modifier)
                ) {
                    VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
                    YadoNewsGallery(yadoNews = it, modifier = Modifier)
                    VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))
                    // expanded is always true here, so the content is never truncated and no
                    // toggle is shown.
                    YadoNewsCommonContent(
                        toDefaultWebView = toDefaultWebView,
                        yadoNews = it,
                        expanded = true,
                        modifier = Modifier.testTag("providerDetailYadoNewsCommonSectionSinglePage")
                    )
                    YadoNewsExpandedContent(
                        yadoNews = it,
                        navigateTo = navigateTo,
                        hotelId = hotelId,
                        providerName = providerName,
                        onChipClick = onChipClick,
                        modifier = Modifier.testTag("providerDetailYadoNewsExpandedContentSinglePage")
                    )
                    VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
                    // The leading weighted spacer pushes the share button to the right edge.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.weight(1f))
                        val context = LocalContext.current
                        TravelIconButton(
                            type = IconButtonType.Ghost,
                            icon = IconResource.ImageVector(Icons.Outlined.Share),
                            iconSize = TravelTheme.iconSize.medium1,
                            onClick = {
                                val intent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    // Only the selected item's title is shared, as plain text,
                                    // through the system chooser.
                                    putExtra(Intent.EXTRA_TEXT, it.title)
                                }
                                context.startActivity(Intent.createChooser(intent, null))
                            },
                            modifier = Modifier.testTag("providerDetailYadoNewsShareButtonSinglePage")
                        )
                    }
                    SectionDivider()
                    // This block appears only when the loaded list is non-empty, and take(3) caps
                    // it at three items, which may include the one on screen. Item taps go to
                    // onYadoNewsClicked and the see more tap goes to onSeeMoreYadoNewsClicked.
                    if (yadoNewsDataState.data.isNotEmpty()) {
                        SectionDivider()
                        YadoNewsSection(
                            items = yadoNewsDataState.data.take(3).toPersistentList(),
                            title = stringResource(R.string.page_title_yado_news_single),
                            onItemClick = {
                                onYadoNewsClicked(it)
                            },
                            onSeeMoreClick = {
                                onSeeMoreYadoNewsClicked()
                            },
                            false,
                            modifier = Modifier
                                .padding(
                                    horizontal = TravelTheme.spacing.medium2,
                                    vertical = TravelTheme.spacing.medium3
                                )
                                .testTag("providerDetailYadoNewsContentSectionSinglePage")
                        )
                    }
                }
            }
        }

        is YadoNewsLoadingState -> {
            SectionDivider()
            // The placeholder keeps a fixed height of 174dp plus padding, so the page does not
            // collapse while the list loads.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium3
                    )
                    .height(174.dp)
                    .fillMaxWidth()
                    .then(modifier)
            ) {
                TravelLoading(modifier = Modifier.align(Alignment.Center))
            }
            SectionDivider()
        }
    }
}

/**
 * Preview of the list screen using one sample item repeated 30 times, DISPLAY_DESC ordering, the
 * first sample tag selected and callbacks that do nothing.
 */
@Composable
private fun YadoNewsPagePreview() {
    TravelTheme {
        // The sample item is rebuilt by loading its bytes into a fresh Parcel and reading it back
        // through the Parcelize creator for YadoNewsListItem.
        val yadoNewsItem = parcelableCreator<YadoNewsListItem>().createFromParcel(
            Parcel.obtain().apply {
                runCatching {
                    val hexData = yadoNewsForPreview
                    // The hex string is read two characters at a time and each pair is parsed in
                    // base 16. For example, "7f" gives 127, and "ff" gives 255, which toByte wraps
                    // to -1.
                    val byteArray = hexData.chunked(2)
                        .map { it.toString().toInt(16).toByte() }
                        .toByteArray()

                    unmarshall(byteArray, 0, byteArray.size)
                    // Rewinding to position 0 lets createFromParcel read from the first byte.
                    // runCatching swallows any failure while filling the parcel and leaves it as
                    // it stood.
                    setDataPosition(0)
                }
            }
        )
        // Thirty references to the same item, enough to scroll the list past the first screen.
        val yadoNewsList = List(30) { yadoNewsItem }
        val selectedSortOrder =
            YadoNewsSortOrder.DISPLAY_DESC as SortOrderBasis
        val scrollState =
            androidx.compose.foundation.lazy.rememberLazyListState()
        YadoNewsScreen(
            hotelId = 12345,
            navigateTo = {},
            toDefaultWebView = {},
            providerName = "provider",
            selectedTag = persistentListOf(yadoNewsTags.first()),
            onFilterChipClick = {},
            onActionChipClick = {},
            onFiltersClick = {},
            selectedSortOrder = selectedSortOrder,
            onOrderingClick = {},
            itemCount = 10,
            yadoNewsDataState = Loaded(data = yadoNewsList),
            scrollState = scrollState,
            onLoadMore = {}
        )
    }
}

/**
 * Preview of the single page in which the same sample item is both the selection and each of the
 * three loaded items, so the list below it shows that item three times.
 */
@Composable
private fun YadoNewsSinglePagePreview() {
    TravelTheme {
        val yadoNewsItem = parcelableCreator<YadoNewsListItem>().createFromParcel(
            Parcel.obtain().apply {
                // Same hex-to-parcel decoding as the list preview, rewound to position 0 before
                // reading.
                runCatching {
                    val hexData = yadoNewsForPreview
                    val byteArray = hexData.chunked(2)
                        .map { it.toString().toInt(16).toByte() }
                        .toByteArray()

                    unmarshall(byteArray, 0, byteArray.size)
                    setDataPosition(0)
                }
            }
        )
        YadoNewsSinglePage(
            hotelId = 12345,
            selectedYadoNewsListItem = yadoNewsItem,
            navigateTo = {},
            toDefaultWebView = {},
            providerName = "provider",
            yadoNewsDataState = Loaded(data = List(3) { yadoNewsItem }),
            onYadoNewsClicked = {},
            onSeeMoreYadoNewsClicked = {},
            onChipClick = {},
        )
    }
}
