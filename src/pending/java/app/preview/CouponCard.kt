/*
 * Draws one coupon card with Compose: a fixed-height row holding the coupon's tags, name, discount
 * line and optional status tags, then a dashed vertical divider and the acquisition-state panel,
 * followed by a clickable terms-and-conditions strip. invoke keeps no state of its own and reads
 * every value from the constructor, so new data needs a new instance. The highlighted flag
 * switches the row fill and the texts to other theme colours and adds the finished tag. The row's
 * three segments get their widths from arithmetic on the inset and height values rather than from
 * measuring. The terms strip is emitted beside the row, into whatever layout calls invoke.
 */
package app.preview

import android.icu.text.DecimalFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.provider.CouponAcquisitionState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.CouponTimeTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import provider.data.YadoCoupon

/**
 * Sizes are plain Dp values from the caller; topInset, bottomInset, dividerWidth and totalHeight
 * are combined in invoke to size the row segments, so changing one shifts the others.
 */
class CouponCard(
    private val padding: Dp,
    private val highlighted: Boolean,
    private val onTermsClick: () -> Unit,
    private val topInset: Dp,
    private val bottomInset: Dp,
    private val dividerWidth: Dp,
    private val couponState: CouponAcquisitionState,
    private val totalHeight: Dp,
    private val couponInfo: YadoCoupon,
    private val timeTag: String?
) {
    @Composable
    operator fun invoke(
        cardScope: D.I_2
    ) {
                // The row's height is the constructor's padding value, and each child stretches to
                // it with fillMaxHeight; a highlighted card is filled with canvas, any other with
                // canvasLow.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(padding)
                    .background(
                        color = if (highlighted) {
                            TravelTheme.colors.canvas
                        } else {
                            TravelTheme.colors.canvasLow
                        },
                        shape = RectangleShape
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This segment is topInset minus bottomInset wide (260dp and 16dp give 244dp),
                    // with medium1 spacing applied inside that width around the text column.
                    Row(modifier = Modifier
                        .width(topInset - bottomInset)
                        .fillMaxHeight()
                        .padding(TravelTheme.spacing.medium1)
                    ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CouponTags(
                            isCouponByDefault = couponInfo.acquisitionCondition == null,
                            isPersonalSchema = couponInfo.personalSchema,
                            modifier = Modifier.padding(
                                bottom = TravelTheme.spacing.small3
                            )
                        )

                        // The name is cut to one line with an ellipsis; a highlighted card draws
                        // it in onDisabled instead of onCanvasPrimary.
                        TravelText(
                            text = couponInfo.name,
                            modifier = Modifier,
                            color = if (highlighted) {
                                TravelTheme.colors.onDisabled
                            } else {
                                TravelTheme.colors.onCanvasPrimary
                            },
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        // Read through stringResource during composition, so the text follows the
                        // current locale and configuration.
                        val discount =
                            stringResource(R.string.hotel_room_part_coupon_end_up_text)

                        // Discount value (yen amount or percentage) followed by the resource text after its placeholder
                        val discountText: AnnotatedString = buildAnnotatedString {
                            // The type is matched by its name string, so only AMOUNT gets the
                            // money format and every other discount type falls through to the
                            // percentage branch.
                            if (couponInfo.discountType.name == "AMOUNT") {
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = fonts,
                                    )
                                ) {
                                    append(
                                        Money(couponInfo.discountValue.toBigDecimal())
                                            .format(yenSymbolAtEnd)
                                    )
                                }
                            } else {
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = fonts,
                                    )
                                ) {
                                    // The #.# pattern keeps at most one decimal and drops a zero
                                    // fraction: 10.0 becomes 10% and 12.34 becomes 12.3%.
                                    append(
                                        (DecimalFormat("#.#")
                                            .format(couponInfo.discountValue) + "%"
                                                )
                                    )
                                }
                            }
                            // Appended after the styled span has closed, so this part is not 18sp
                            // and uses the labelMedium style given to TravelText below.
                            append(discount.e0("{Discount}"))
                        }

                        TravelText(
                            text = discountText,
                            modifier = Modifier.padding(
                                bottom = TravelTheme.spacing.small3
                            ),
                            color = if (highlighted) {
                                TravelTheme.colors.onDisabled
                            } else {
                                TravelTheme.colors.accentPrimary
                            },
                            style = TravelTheme.typography.labelMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        // The finished tag appears only on highlighted cards, alongside their
                        // disabled text colours.
                        if (highlighted) {
                            FinishedTag()
                        }

                        // With no time tag, the column ends after the discount line.
                        if (timeTag != null) {
                            CouponTimeTag(timeTag)
                        }
                    }
                    }

                    // The start padding is pulled back by half the thickness: bottomInset 16dp and
                    // dividerWidth 2dp give 15dp, with 16dp at the end and a fixed 12dp gap above.
                    VerticalDashedDivider(
                        modifier = Modifier
                            .padding(
                                start = bottomInset - dividerWidth / 2,
                                top = 12.dp,
                                end = bottomInset
                            )
                            .fillMaxHeight(),
                        thickness = dividerWidth,
                        color = TravelTheme.colors.outline
                    )

                    // This panel is totalHeight minus both insets wide, for example 360dp - 260dp
                    // - 16dp = 84dp.
                    AcquireCouponState(
                        couponState = couponState.coupon,
                        modifier = Modifier
                            .width(totalHeight - topInset - bottomInset)
                            .fillMaxHeight()
                    )
                }

                    // Background comes before padding here, so the padded start and bottom area is
                    // filled with canvasHigh too, unlike an outer margin.
                    val cardModifier = Modifier
                        .testTag("providerDetailOverviewYadoCouponItemTermsAndCondition")
                        .fillMaxWidth()
                        .background(
                            color = TravelTheme.colors.canvasHigh,
                            shape = RectangleShape
                        )
                        .padding(
                            start = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.small1
                        )

                    // clickable is chained after the padding, so only the inner content calls
                    // onTermsClick and taps on the start and bottom padding do nothing.
                    TermsAndCondition(
                        modifier = cardModifier
                            .clickable { onTermsClick() }
                    )

    }
}
