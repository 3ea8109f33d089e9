/*
 * Shows a modal bottom sheet with bonus-program details, plus a preview of a similar layout.
 * BranoNexDetailBottomSheet chooses between override and fallback values using hasCustomRate, then
 * passes the chosen level, rates, date and link to BranoNexSheetContent, which builds the
 * LazyColumn rows. The preview instead composes a TravelLazyColumn whose header block measures the
 * header and message heights through onGloballyPositioned and sizes a spacer from their
 * difference. Both paths keep measured heights in remembered MutableIntState values, so a height
 * written after layout recomposes whatever reads it.
 */
package app.promotion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.profile.models.BranoNexImage
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason
import navargs.DefaultWebViewData
import java.time.LocalDate

/**
 * Both the sheet's own dismiss request and the header's close action call onDismiss. With
 * dragHandle set to null, no handle is drawn above the header.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BranoNexDetailBottomSheet(
    sheetState: SheetState,
    bonusCount: Int,
    bonusCountOverride: Int?,
    points: Int,
    defaultRate: Double,
    rateOverride: Double?,
    boostedReason: BoostedReason?,
    date: LocalDate?,
    link: String,
    hasCustomRate: Boolean,
    pointInfo: BranoNexImage?,
    fallbackMinRate: Double?,
    fallbackMaxRate: Double?,
    minRateOverride: Double?,
    maxRateOverride: Double?,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Override values only apply when the custom rate is active
    val displayedBonusCount = bonusCountOverride?.takeIf { hasCustomRate } ?: bonusCount
    // Example: with rateOverride 3.0 and defaultRate 1.0, the sheet shows 3.0 when hasCustomRate
    // is true and 1.0 when it is false; a null override also falls back to 1.0.
    val displayedPointRate = rateOverride?.takeIf { hasCustomRate } ?: defaultRate
    // The min and max overrides are taken as a pair. When hasCustomRate is true, both come from
    // the overrides even if one of them is null, so a single null override is not filled from its
    // fallback.
    val (minRate, maxRate) = (minRateOverride to maxRateOverride).takeIf { hasCustomRate }
        ?: (fallbackMinRate to fallbackMaxRate)

    // Keyed on Unit, so the effect starts once when the sheet enters composition, is not restarted
    // on recomposition, and is cancelled when the sheet leaves.
    LaunchedEffect(Unit) { LevelBannerAppearEffect() }

    val backgroundColor = TravelTheme.colors.canvasLow

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding().then(modifier),
        sheetState = sheetState,
        containerColor = backgroundColor,
        dragHandle = null,
    ) {
        // Starts at 0 and is remembered inside the sheet content, so a new state is created each
        // time that content re-enters composition. It is handed to BranoNexSheetContent as
        // rowHeight.
        val contentHeight = remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // Gives UI tests a stable handle on the sheet's header.
        val headerModifier = Modifier.testTag("branoNexDetailBottomSheetModalHeader")
        val title = stringResource(R.string.promotion_bonus_program_cta)
        // With maxLines at Int.MAX_VALUE and visible overflow, a long localized title wraps onto
        // as many lines as it needs instead of being cut off.
        TravelModalHeader(
            onDismiss = onDismiss,
            headlineText = title,
            modifier = headerModifier,
            overflow = TextOverflow.Visible,
            maxLines = Int.MAX_VALUE,
        )
        // The padding uses the same medium2 and large1 spacing as the preview's contentPadding, so
        // both lay out their rows with matching margins.
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.large1,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            // The sheet's rows (the code's list content): logo, level title and tag, the boosted reason while
            // boosted, stays and point rate, the image when present, remarks (aligned in the sheet's column) and
            // the see-all button.
            content = BranoNexSheetContent(
                showBoostedReason = hasCustomRate,
                boostedReason = boostedReason,
                bonusInfo = pointInfo,
                level = displayedBonusCount,
                endDate = date,
                rowHeight = contentHeight,
                density = density,
                availableAward = points,
                awardPointsApplied = displayedPointRate,
                awardMaxPointRate = maxRate,
                awardMinPointRate = minRate,
                branoNexRate = defaultRate,
                branoNexSR = fallbackMinRate,
                progressApplied = fallbackMaxRate,
                toDefaultWebView = toDefaultWebView,
                columnScope = this,
                link = link,
            ),
        )
    }
}

/**
 * Renders once in English and once in Japanese, so both translations of the string resources can
 * be checked side by side.
 */
@Preview(name = "Light lang=en", locale = "en")
@Preview(name = "Light lang=ja", locale = "ja")
@Composable
internal fun PreviewBranoNexBottomSheet() {
    // Builds a layout close to the sheet's, but without a ModalBottomSheet, so it can render
    // inside a fixed 500dp box.
    TravelTheme {
        val backgroundColor = TravelTheme.colors.canvasLow
        val contentPadding = PaddingValues(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.large1,
        )
        val scrollState = rememberLazyListState()
        val density = LocalDensity.current
        // Both heights start at 0 and are filled in by the onGloballyPositioned callbacks in the
        // header block below.
        val contentHeight = remember { mutableIntStateOf(0) }
        val headerHeight = remember { mutableIntStateOf(0) }
        // Converts the header height minus the message height from pixels to dp and floors it at
        // 0. Example at density 2: header 300px and message 120px give 180px, which is 90dp.
        // Header 120px and message 300px give -90dp, which becomes 0dp. On the first pass both
        // heights are 0, so the gap is 0.
        val headerContentGap = with(density) {
            (headerHeight.intValue - contentHeight.intValue).toDp()
        }.coerceAtLeast(0.dp)
        Box(
            modifier = Modifier
                .height(500.dp)
                .fillMaxWidth()
                .background(backgroundColor),
        ) {
            TravelLazyColumn(
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
            ) {
                // The header, message and spacer form one block placed through customStickyHeader,
                // ahead of the list items.
                customStickyHeader {
                    // Each padding adds medium2 to the column's own vertical padding, which is
                    // large1 from contentPadding above.
                    val topPadding =
                        contentPadding.calculateTopPadding() + TravelTheme.spacing.medium2
                    val bottomPadding =
                        contentPadding.calculateBottomPadding() + TravelTheme.spacing.medium2

                    // After each layout, the measured height is written into headerHeight, which
                    // recomposes this block with a new headerContentGap.
                    TravelModalHeader(
                        onDismiss = { },
                        headlineText = stringResource(
                            id = R.string.bonus_program_bottom_sheet_travel_example_header_modal_preview,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { headerHeight.intValue = it.size.height },
                    )
                    // The string is parsed as legacy HTML and then flattened with toString. This
                    // strips the markup, so only plain, unstyled text reaches TravelText.
                    TravelText(
                        text = AnnotatedString(
                            HtmlCompat
                                .fromHtml(
                                    stringResource(id = R.string.bonus_program_bottom_sheet_travel_example_message_preview),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                )
                                .toString(),
                        ),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium,
                        modifier = Modifier
                            .padding(
                                top = topPadding,
                                bottom = bottomPadding,
                                start = TravelTheme.spacing.medium2,
                                end = TravelTheme.spacing.medium2,
                            )
                            .onGloballyPositioned { contentHeight.intValue = it.size.height },
                    )
                    // Its height is the measured gap plus the column's top padding. For example, a
                    // 90dp gap adds 90dp on top of large1.
                    Spacer(
                        modifier = Modifier.height(
                            headerContentGap + contentPadding.calculateTopPadding(),
                        ),
                    )
                }

                item {
                    // Builds a BranoNexDetailItem with fixed sample arguments and a no-op
                    // callback, then calls Content with that item as receiver. It shares
                    // contentHeight and density with the header block above.
                    with(BranoNexDetailItem(contentHeight, density, 100, 4.toDouble(), null, null, false, 0.0, null, null, 0) {}) {
                        Content()
                    }
                }

                item {
                    // Referenced by its full package path because it is not imported in this file.
                    app.setting.review.LoginCard(
                        onLoginClick = {},
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                }

                item {
                    // The sample text is a literal rather than a string resource, so the same
                    // Japanese text appears in both locale previews.
                    WebViewLinkContent(
                        text = "【キャンペーン参加必須】ポイントアップエントリーとは？",
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = {},
                    )
                }
            }
        }
    }
}
