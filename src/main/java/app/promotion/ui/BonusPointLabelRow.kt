/*
 * Shows a bonus point figure as one row: a logo followed by text whose first part is the bold,
 * formatted point count from a plural resource and whose second part is a fixed string resource.
 * The plural form is chosen by bonusPoint, and the {PointAmount} placeholder in that form is then
 * filled with the same value run through numberFormatter, so the wording and the digits always
 * follow one number.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

/**
 * Row displaying bonus points with the Bonus Program logo, point text, and a trailing label.
 */
@Composable
fun BonusPointLabelRow(
    bonusPoint: Int,
) {
    Row(
        modifier = Modifier.padding(TravelTheme.spacing.small2),
    ) {
        // The logo is held to 8dp tall and centred vertically, and its end padding of small1 is
        // what separates it from the text.
        BranoNexLogo(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(8.dp)
                .padding(end = TravelTheme.spacing.small1),
        )
        // Example: bonusPoint 1200 picks the plural form for quantity 1200, and every
        // {PointAmount} in it becomes numberFormatter's text for 1200; a form without the
        // placeholder would show no digits.
        val pointAmountText = pluralStringResource(R.plurals.member_detail_item_total_point_amount, bonusPoint)
            .replace("{PointAmount}", numberFormatter.format(bonusPoint))
        val pointText = buildAnnotatedString {
            // Only the amount gets this bold 10sp span; the rest of the text takes the labelSmall
            // style given to TravelText.
            withStyle(SpanStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fonts)) {
                append(pointAmountText)
            }
            // A single space joins the amount and the trailing resource text.
            append(" ")
            append(stringResource(R.string.common_use_bonus_point_misc_already_used))
        }
        TravelText(
            text = pointText,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TravelTheme.typography.labelSmall,
            color = TravelTheme.colors.onCanvasPrimary,
        )
    }

}
