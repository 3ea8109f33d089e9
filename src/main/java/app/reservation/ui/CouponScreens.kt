/*
 * Builds a coupon selection page in Jetpack Compose: a header, a scrolling list of one reminder
 * row followed by one row per coupon, and a footer with prices and an apply button.
 * CouponPageContent keeps the selected index as remembered state and hands the same
 * MutableIntState to CouponListSection so that list rows can change it. It reads that index back
 * to show the discounted total and to choose the coupon passed to applyWithCoupon.
 * HometownTaxCouponScreen hosts a CouponBottomSheet inside a ModalBottomSheet and forwards
 * dismissal. highlightWordsWithBold bolds the first occurrence of a resource string within a given
 * text.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.reservation.R
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

@Composable
fun CouponPageContent(
    headerString: String,
    subtitle1Label: String,
    subtitle2Label: String,
    data: CouponResponse.ResultData?,
    applyWithCoupon: (CouponResponse.CouponDetail) -> Unit,
    modifier: Modifier = Modifier,
    onShowCouponList:(Boolean) -> Unit
) {
    // navigationBarsPadding keeps the footer button above the system navigation bar.
    Column(
        modifier = modifier
            .navigationBarsPadding()
    ) {
        // Only the two top corners are rounded, with medium3 spacing used as the radius; the
        // bottom keeps the square corners of radius.none.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    TravelTheme.radius.none.copy(
                        topStart = CornerSize(TravelTheme.spacing.medium3),
                        topEnd = CornerSize(TravelTheme.spacing.medium3)
                    )
                )
                .background(TravelTheme.colors.background),
        ) {
            // The header's dismiss action never closes anything itself; it only reports false
            // through onShowCouponList and leaves hiding the page to the caller.
            TravelModalHeader(
                headlineText = headerString,
                onDismiss = {
                    onShowCouponList(false)
                },
                modifier = Modifier
                    .background(
                        TravelTheme.colors.canvasLow
                    )
                    .testTag("reservationCouponModalHeader"),

                )
            // A null data gives an empty list, so the LazyColumn shows only the reminder row.
            val discountList = data?.selectionCoupons ?: emptyList()
            // The index starts at 0, so the first coupon is preselected. It is remembered without
            // a key, so it is kept when data changes, and every read below goes through getOrNull
            // in case the index no longer fits the list.
            val selectedIndex = remember { mutableIntStateOf(0) }
            // weight(1f) gives the list all the height the header and footer leave, which keeps
            // the footer pinned to the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
            ) {
                CouponListSection(
                    couponList = discountList,
                    selectDiscountIndex = selectedIndex,
                    subtitle1Label = subtitle1Label,
                    subtitle2Label = subtitle2Label,
                    resultData = data
                )
            }
            // The footer sits in its own Box with a top shadow, so it reads as a separate bar
            // above the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        TravelTheme.colors.background
                    )
                    .shadow(TravelTheme.shadow.topShadow),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow)
                        .padding(horizontal = TravelTheme.spacing.medium2)
                ) {
                    // The left and right price areas each take half of the width (weight 0.5f), so
                    // a long total wraps inside its own half instead of pushing the old price
                    // aside.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = TravelTheme.spacing.small3,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier.weight(0.5f),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The struck-through original price appears only when
                            // currentBookingPrice is present; otherwise the left half stays empty.
                            data?.currentBookingPrice?.let {
                                TravelText(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            SpanStyle(
                                                color = TravelTheme.colors.onCanvasSecondary,
                                                fontSize = TravelTheme.typography.labelMedium.fontSize,
                                                fontWeight = TravelTheme.typography.labelMedium.fontWeight,
                                                fontFamily = TravelTheme.typography.labelMedium.fontFamily,
                                            )
                                        ) {
                                            // The label is taken from a string resource, with the
                                            // strikethrough placeholder passed as an empty
                                            // replacement, and is drawn in the secondary color
                                            // without line-through.
                                            append(stringResource(R.string.coupon_page_price_with_strikethrough).replace("AmountBeforeDiscountStrikethrough" to ""))
                                        }
                                        withStyle(
                                            SpanStyle(
                                                color = TravelTheme.colors.onCanvasPrimary,
                                                fontSize = TravelTheme.typography.labelMedium.fontSize,
                                                fontWeight = TravelTheme.typography.labelMedium.fontWeight,
                                                fontFamily = TravelTheme.typography.labelMedium.fontFamily,
                                                textDecoration = TextDecoration.LineThrough,
                                            )
                                        ) {
                                            // Both the formatted amount and the tax note after it
                                            // are drawn inside the LineThrough span.
                                            append(it.format(YenSymbolAtEnd))
                                            append(stringResource(R.string.txt_notax_coupon_page).replace("Amount" to ""))
                                        }
                                    },
                                    modifier = Modifier.testTag("reservationCouponsCurrentBookingPriceLabel"),
                                    color = TravelTheme.colors.onCanvasPrimary
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .weight(0.5f)
                                .padding(start = TravelTheme.spacing.medium3),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // With a null data or an empty list there is no selected coupon, so
                            // no discounted total is shown.
                            val discountPriceAmount =
                                discountList.getOrNull(selectedIndex.intValue)?.discountedPrice?.format(
                                    YenSymbolAtEnd
                                )
                            // The whole total block, including the spacer, is drawn only when a
                            // coupon exists at the selected index.
                            discountPriceAmount?.let {
                                // Together with Arrangement.End, this spacer pushes the total text
                                // to the trailing edge of its half.
                                Spacer(modifier = Modifier.weight(1f))
                                // The formatted discounted amount is put in place of the
                                // placeholder. The code then finds that amount's first position in
                                // the result so it can style it apart from the text around it.
                                val text = stringResource(R.string.amount_after_discount).replace("AmountAfterDiscount" to it)
                                // Worked example: for a 20-character text where a 6-character
                                // amount starts at index 6, endIndex is 12. The text is then split
                                // into [0,6), [6,12) and [12,20).
                                val startIndex = text.indexOf(it)
                                val endIndex = startIndex + it.length
                                val annotatedString = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = TravelTheme.colors.onCanvasPrimary,
                                            fontSize = TravelTheme.typography.labelMedium.fontSize,
                                            fontWeight = TravelTheme.typography.labelMedium.fontWeight,
                                            fontFamily = TravelTheme.typography.labelMedium.fontFamily,
                                        )
                                    ) {
                                        // The text before the amount uses the small labelMedium
                                        // style.
                                        append(text.substring(0, startIndex))
                                    }
                                    withStyle(
                                        SpanStyle(
                                            fontFamily = TravelTheme.typography.headlineMedium.fontFamily,
                                            color = TravelTheme.colors.onCanvasPrimary,
                                            fontSize = TravelTheme.typography.headlineMedium.fontSize,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        // Only the amount itself uses headlineMedium size in bold,
                                        // so it stands out from the label text around it.
                                        append(it)
                                    }
                                    withStyle(
                                        SpanStyle(
                                            fontSize = TravelTheme.typography.labelMedium.fontSize,
                                            fontFamily = TravelTheme.typography.labelMedium.fontFamily,
                                            fontWeight = TravelTheme.typography.labelMedium.fontWeight,
                                            color = TravelTheme.colors.onCanvasPrimary
                                        )
                                    ) {
                                        append(text.substring(endIndex))
                                    }
                                }
                                // maxLines = 5 lets a long localized label wrap within the
                                // half-width column.
                                TravelText(
                                    text = annotatedString,
                                    modifier = Modifier.testTag("reservationCouponsTotalPriceLabel"),
                                    color = TravelTheme.colors.onCanvasPrimary,
                                    maxLines = 5
                                )
                            }
                        }
                    }
                    // On click the button looks up the coupon at the current selection and passes
                    // it to applyWithCoupon. If no coupon exists at that index, the click does
                    // nothing.
                    TravelFilledButton(
                        textString = stringResource(R.string.coupon_page_cta),
                        onClick = {
                            discountList.getOrNull(selectedIndex.intValue)?.let(applyWithCoupon)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = TravelTheme.spacing.small3)
                            .testTag("reservationCouponsApplyButton"),

                        )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HometownTaxCouponScreen(
    data: CouponResponse.ResultData?,
    onApplyWithCoupon: (String, String, Money) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier
) {
    // The sheet fills the screen with a transparent container and no drag handle, so only the
    // content drawn inside it shows.
    ModalBottomSheet(
        modifier = modifier
            .fillMaxSize()
            .testTag("reservationHomeTaxCouponModalBottomSheet"),
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // A CouponBottomSheet is built from the apply callback, the data and the dismiss callback,
        // and its invoke() is called with it as the receiver.
        with(CouponBottomSheet(onApplyWithCoupon, data, onDismiss)) { invoke() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun HometownTaxScreenPreView() {
    // The preview passes null data and a default sheet state, and its callbacks do nothing.
    TravelTheme {
        HometownTaxCouponScreen(
            data = null,
            onApplyWithCoupon = { _, _, _ -> },
            onDismiss = {},
            sheetState = rememberModalBottomSheetState()
        )
    }
}

/**
 * Bolds the first occurrence of the coupon_subtitle_2 resource text inside input and leaves the
 * rest as plain text. Example: with input "abcXYZdef" and "XYZ" to highlight, start is 3. The code
 * appends "abc", then "XYZ" in bold, and since 3 + 3 = 6 is less than 9 it then appends "def".
 */
@Composable
internal fun highlightWordsWithBold(input: String): AnnotatedString {
    val wordsToHighlight = stringResource(R.string.coupon_subtitle_2)
    return buildAnnotatedString {
        val start = input.indexOf(wordsToHighlight)

        // When the words are not found, indexOf gives -1 and the input is appended unchanged, with
        // no bold span.
        if (start != -1) {
            append(input.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(wordsToHighlight)
            }
            // The tail is appended only when text remains after the highlighted words, for example
            // when they are not at the very end of input.
            if (start + wordsToHighlight.length < input.length) {
                append(input.substring(start + wordsToHighlight.length))
            }
        } else {
            append(input)
        }
    }
}

/**
 * Declared nowhere in the tree; written from its caller (CouponPageContent) and its compiled form (the list
 * content the coupon page hands its LazyColumn): the reminder rows (CouponReminderItem), then one selectable
 * row a coupon (CouponListItem).
 */
fun LazyListScope.CouponListSection(
    couponList: List<CouponResponse.CouponDetail>,
    selectDiscountIndex: MutableIntState,
    subtitle1Label: String,
    subtitle2Label: String,
    resultData: CouponResponse.ResultData?,
) {
    // The reminder row always comes first, whatever the size of the coupon list, and it receives
    // the full result data along with both subtitle labels.
    item { with(CouponReminderItem(resultData, subtitle1Label, subtitle2Label)) { Content() } }
    // There is one lazy item per coupon, keyed by position. Each CouponListItem receives the whole
    // list and the shared selection state, and it is invoked with the item scope and that item's
    // index.
    items(couponList.size) { CouponListItem(couponList, selectDiscountIndex)(this, it) }
}
