/*
 * Renders the price detail sheet as a composable that the caller must place inside a Column, since
 * it is declared on ColumnScope. A fixed header carries the close callback, and a scrolling body
 * below it shows the total charge and then one block per DailyCharge with its date, its amount and
 * its meal lines. An optional note follows the blocks, and a bottom margin closes the sheet. All
 * content comes from the parameters, and the only state it holds is the remembered scroll
 * position. Every null or empty field simply drops its own line, so partial data still renders.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reservation.data.DailyCharge
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.LongDateWithDayOfWeek
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 価格情報詳細シート
 */
@Composable
fun ColumnScope.PriceDetailSheet(onClose: () -> Unit, totalCharge: Money?, days: List<DailyCharge>, showNote: Boolean) {
    /** レイアウト共通 */
    val fw = Modifier.fillMaxWidth()
    // The outer column stacks three parts: the header, the padded content area and the bottom
    // spacer. Only the innermost column scrolls, so the header and the bottom margin stay in place
    // while the charges move.
    Column(modifier = fw) {
        /** ヘッダ部分 */
        TravelModalHeader(
            onClose = onClose,
            text = stringResource(id = R.string.rev_detail_article_price_detail),
            modifier = Modifier.testTag("rsvDetailPriceDetailHeader")
        )
        /** コンテンツ部分 */
        Column(modifier = fw.padding(horizontal = TravelTheme.spacing.medium2)) {
            // The scroll state is remembered across recompositions, so the list keeps its position
            // when the parameters change. The same instance is passed to both verticalScroll and
            // scrollbar so that the two use one scroll position.
            val scrollState = rememberScrollState()
            // This spacer sits outside the scrolling column, so the gap below the header stays
            // fixed and does not scroll away.
            VerticalSpacer(SizeValue(26))
            /** スクロールする内容部分 */
            Column(modifier = Modifier.verticalScroll(scrollState).scrollbar(scrollState)) {
                /** 価格詳細情報 */
                Row(modifier = Modifier.testTag("rsvDetailPriceDetailTotalChargeArea")) {
                    /** 合計料金（円）ラベル */
                    TravelText(
                        text = stringResource(id = R.string.rev_detail_total_charge_yen),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary
                    )
                    // This spacer separates the total label from the amount. The amount that
                    // follows uses fillMaxWidth, so it takes the width left in the row, and
                    // Arrangement.End pushes its text to the right edge.
                    HorizontalSpacer(SizeValue(TravelTheme.spacing.medium3))
                    /** 合計料金（円） */
                    if (totalCharge != null) {
                        // When totalCharge is null, the label is still drawn but the amount is
                        // left out, so the row shows only its caption.
                        val chargeText = totalCharge.format(YenSymbolAtEnd)
                        // The amount is drawn bold in bodyMedium, while the caption uses
                        // bodySmall, so the total stands out from its label.
                        TravelText(
                            modifier = fw.testTag("rsvDetailPriceDetailTotalChargeLabel"),
                            text = chargeText,
                            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            color = TravelTheme.colors.onCanvasPrimary,
                            horizontalArrangement = Arrangement.End
                        )
                    }
                }
                // This small gap separates the total row from the rounded canvas block that holds
                // the daily charges and the note.
                VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
                /** 値段部分 */
                Column(
                    modifier = fw
                        .clip(TravelTheme.radius.small)
                        .background(color = TravelTheme.colors.canvas)
                        .padding(start = TravelTheme.spacing.small3,
                            top = 0.dp,
                            end = TravelTheme.spacing.small3,
                            bottom = TravelTheme.spacing.small3)
                ) {
                    // When days is empty, no daily rows are drawn, but the canvas block and the
                    // note below can still appear.
                    if (days.isNotEmpty()) {
                        // Each day emits a spacer, then a date and amount row, then its meal
                        // items, all in list order.
                        days.forEach { _day ->
                            VerticalSpacer(
                                SizeValue(
                                    when (_day) {
                                        // The when branch compares by equality, not by position.
                                        // The first day gets medium1 and the others get medium2,
                                        // and any later element equal to the first one would also
                                        // get medium1.
                                        days.first() -> TravelTheme.spacing.medium1
                                        else -> TravelTheme.spacing.medium2
                                    }
                                )
                            )
                            // stayDate is read once and null-checked both for the test tag and for
                            // the visible label.
                            val stayDate = _day.stayDate
                            // A null date falls back to an empty string, so that day's row tag is
                            // the bare prefix and is not unique.
                            val dateString = stayDate?.format(LongDateWithDayOfWeek) ?: ""
                            // The formatted date is appended to the tag so that tests can tell the
                            // day rows apart.
                            Row(modifier = Modifier.testTag("rsvDetailPriceDetailItemArea${dateString}")) {
                                /** 利用日ラベル */
                                if (stayDate != null) {
                                    // The date label is drawn only when stayDate is present.
                                    // Without it, the row begins with the spacer followed by the
                                    // amount.
                                    TravelText(
                                        modifier = Modifier.testTag("rsvDetailPriceDetailItemStayDateLabel"),
                                        text = stayDate.format(LongDateWithDayOfWeek),
                                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                                        color = TravelTheme.colors.onCanvasPrimary
                                    )
                                }
                                // This is a fixed gap between the date and the amount. It is
                                // emitted even when either of them is missing.
                                HorizontalSpacer(
                                    SizeValue(
                                        TravelTheme.spacing.small3
                                    )
                                )
                                /** 価格（円） */
                                val total = _day.total
                                // A null total leaves the row with only the date. No zero amount
                                // is shown in its place.
                                if (total != null) {
                                    // Formatting uses the same YenSymbolAtEnd style as the total
                                    // and the meal charges, so all amounts on the sheet look
                                    // alike.
                                    val priceText = total.format(YenSymbolAtEnd)
                                    // fillMaxWidth inside the row, together with Arrangement.End,
                                    // right-aligns the day's amount against the date on the left.
                                    TravelText(
                                        modifier = fw.testTag("rsvDetailPriceDetailItemTotalLabel"),
                                        text = priceText,
                                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                                        color = TravelTheme.colors.onCanvasPrimary,
                                        horizontalArrangement = Arrangement.End
                                    )
                                }
                            }
                            /** 食事条件がない場合、無視する。スペースも出力しない */
                            val _mealInfo = _day.mealInfo
                            // When mealInfo is null or empty, the whole meal section is skipped,
                            // including its spacers, so the next day follows right after the price
                            // row.
                            if (!_mealInfo.isNullOrEmpty()) {
                                // Each meal item emits, in this order: a spacer, the genre, a
                                // breakfast row when breakfast is set, a fixed small1 spacer and a
                                // dinner row when dinner is set.
                                _mealInfo.forEach { _mealInfoItem ->
                                    VerticalSpacer(
                                        SizeValue(
                                            when (_mealInfoItem) {
                                                // As with the days, the match is by equality. The
                                                // first item gets a tight small3 gap under the price
                                                // row, and later items get a wider medium1 gap.
                                                _mealInfo.first() -> TravelTheme.spacing.small3
                                                else -> TravelTheme.spacing.medium1
                                            }
                                        )
                                    )
                                    /** 食事ジャンル */
                                    val genre = _mealInfoItem.genre
                                    // The genre label is shown only for a non-empty genre. Its
                                    // text is also appended to the test tag, for example
                                    // "…MealGenreLabel" followed by the genre.
                                    if (!genre.isNullOrEmpty()) {
                                        /** 食事ジャンルラベル */
                                        TravelText(
                                            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1)
                                                .testTag("rsvDetailPriceDetailItemMealGenreLabel${genre}"),
                                            text = genre,
                                            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                                            color = TravelTheme.colors.onCanvasPrimary,
                                        )
                                    }
                                    // The zero amount is formatted once per meal item. It is the
                                    // fallback when breakfastCharges or dinnerCharges is null, so
                                    // a price is always printed next to an existing meal line.
                                    val zeroMoneyString = Money(BigDecimal.ZERO).format(YenSymbolAtEnd)
                                    /** 食事条件（朝食） */
                                    val breakfastItemText = _mealInfoItem.breakfast
                                    // The breakfast row and its leading small2 spacer appear only
                                    // when the breakfast text is non-empty. The charges and count
                                    // alone never make the row appear.
                                    if (!breakfastItemText.isNullOrEmpty()) {
                                        // This spacer is inside the condition, so a missing
                                        // breakfast leaves no gap behind.
                                        VerticalSpacer(
                                            SizeValue(
                                                TravelTheme.spacing.small2
                                            )
                                        )
                                        /** 食事条件（朝食）ラベルエリア */
                                        Row(
                                            modifier = Modifier.padding(start = TravelTheme.spacing.medium1)
                                                .testTag("rsvDetailPriceDetailItemMealBreakfastArea")
                                        ) {
                                            /** 食事条件（朝食）ラベル */
                                            TravelText(
                                                modifier = Modifier.testTag("rsvDetailPriceDetailItemMealBreakfastLabel"),
                                                text = stringResource(id = R.string.rev_detail_bunkin) + ":" + breakfastItemText,
                                                style = TravelTheme.typography.labelMedium,
                                                color = TravelTheme.colors.onCanvasPrimary,
                                                iconResource = IconResource.ImageVector(Icons.Outlined.Meal),
                                                iconSpacing = TravelTheme.spacing.small2,
                                                verticalAlignment = Alignment.CenterVertically
                                            )
                                            // This spacer separates the meal label from its
                                            // charge. The charge then fills the rest of the row
                                            // and is right-aligned.
                                            HorizontalSpacer(
                                                SizeValue(
                                                    TravelTheme.spacing.small3
                                                )
                                            )
                                            /** 食事代（朝食）ラベル */
                                            val feeLabel = _mealInfoItem.breakfastCharges?.format(YenSymbolAtEnd) ?: zeroMoneyString
                                            // A missing count prints 0. For example, breakfastNum
                                            // = 2 with null breakfastCharges gives " " followed by
                                            // the zero amount, then " x 2".
                                            val text = " ${feeLabel} x ${_mealInfoItem.breakfastNum ?: 0}"
                                            // The charge text fills the remaining row width and is
                                            // aligned to the end, matching the day amount above.
                                            TravelText(
                                                modifier = fw.testTag("rsvDetailPriceDetailItemMealBreakfastChargeLabel"),
                                                text = text,
                                                style = TravelTheme.typography.labelMedium,
                                                color = TravelTheme.colors.onCanvasPrimary,
                                                horizontalArrangement = Arrangement.End
                                            )
                                        }
                                    }
                                    /** 食事条件（夕食） */
                                    VerticalSpacer(
                                        SizeValue(
                                            TravelTheme.spacing.small1
                                        )
                                    )
                                    // The small1 spacer above is emitted for every meal item, even
                                    // when dinner is empty. Only the dinner row below depends on
                                    // this check.
                                    val dinnerItemText = _mealInfoItem.dinner
                                    // The dinner row is shown only for non-empty dinner text. It
                                    // uses the same layout as the breakfast row: an icon label on
                                    // the left and the charge on the right.
                                    if (!dinnerItemText.isNullOrEmpty()) {
                                        /** 食事条件（夕食）ラベルエリア */
                                        Row(
                                            modifier = Modifier.padding(start = TravelTheme.spacing.medium1)
                                                .testTag("rsvDetailPriceDetailItemMealDinnerArea")
                                        ) {
                                            /** 食事条件（夕食）ラベル */
                                            TravelText(
                                                modifier = Modifier.testTag("rsvDetailPriceDetailItemMealDinnerLabel"),
                                                text = stringResource(id = R.string.rev_detail_yusyoku) + ":" + dinnerItemText,
                                                style = TravelTheme.typography.labelMedium,
                                                color = TravelTheme.colors.onCanvasPrimary,
                                                iconResource = IconResource.ImageVector(Icons.Outlined.Meal),
                                                iconSpacing = TravelTheme.spacing.small2,
                                                verticalAlignment = Alignment.CenterVertically
                                            )
                                            // This gap sits between the dinner label and its
                                            // charge, like the one in the breakfast row.
                                            HorizontalSpacer(
                                                SizeValue(
                                                    TravelTheme.spacing.small3
                                                )
                                            )
                                            /** 食事値段（夕食） ラベル */
                                            val feeLabel = _mealInfoItem.dinnerCharges?.format(YenSymbolAtEnd) ?: zeroMoneyString
                                            // dinnerNum falls back to 0 and dinnerCharges falls
                                            // back to the zero amount. For example, dinnerNum = 1
                                            // gives the formatted charge followed by " x 1".
                                            val text = "${feeLabel} x ${_mealInfoItem.dinnerNum ?: 0}"
                                            // This charge is right-aligned across the remaining
                                            // width, in the same way as the breakfast charge.
                                            TravelText(
                                                modifier = fw.testTag("rsvDetailPriceDetailItemMealDinnerChargeLabel"),
                                                text = text,
                                                style = TravelTheme.typography.labelMedium,
                                                color = TravelTheme.colors.onCanvasPrimary,
                                                horizontalArrangement = Arrangement.End
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    /** 食事注記ありの場合、注記表示 */
                    if (showNote) {
                        // The note is drawn inside the canvas block, after every day, and
                        // right-aligned. It depends only on showNote, not on whether any meal data
                        // exists.
                        TravelText(
                            /** 食事注記ラベル */
                            modifier = fw,
                            text = stringResource(id = R.string.rev_detail_note_label),
                            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                            color = TravelTheme.colors.onCanvasPrimary,
                            horizontalArrangement = Arrangement.End
                        )
                    }
                }
            }
        }
        /** 下部マージン */
        VerticalSpacer(
            SizeValue(
                TravelTheme.spacing.extraLarge1
            )
        )
    }
}
