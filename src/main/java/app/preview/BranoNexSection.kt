package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.profile.models.BranoNex
import app.promotion.ui.BonusLevelRow
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.testtags.ProviderDetailTag

/**
 * The overview's first item (written from its caller, DetailLazyColumnContent, which always adds it): the
 * member's bonus level row and its divider, nothing without a bonus program; the row opens the bonus sheet.
 */
@Composable
fun BranoNexSection(branoNex: BranoNex?, onBonusClick: () -> Unit) {
    branoNex ?: return
    BonusLevelRow(
        branoNex,
        Modifier.clickable(onClick = onBonusClick).testTag(ProviderDetailTag.PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_BONUS_LEVEL),
    )
    TravelDivider()
}
