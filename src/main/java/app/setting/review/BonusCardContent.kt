/*
 * Builds the body of a card inside a caller's ColumnScope: a header row with a logo, a level tag
 * and a trailing chevron, then a column with a label and a formatted point-rate line. The
 * constructor values are resolved each time the card is composed. Members use their own level and
 * rate and fall back to the defaults when these are null. Non-members always get the defaults, and
 * the min and max bounds are picked from the member or guest pair the same way.
 */
package app.setting.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.promotion.ui.formatPointRate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Point
import jp.co.valvilio.travel.andro.design.foundation.tags.BonusLevelTag
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The level and rate may be null; a null value only falls back to its default for members, since
 * non-members ignore these fields.
 */
class BonusCardContent(
    private val level: Int?,
    private val defaultLevel: Int,
    private val rate: Double?,
    private val defaultRate: Double,
    private val memberMin: Double?,
    private val memberMax: Double?,
    private val guestMin: Double?,
    private val guestMax: Double?,
    private val isMember: Boolean,
) {
    @Composable
    operator fun invoke(travelCard: ColumnScope) {
        // For example, isMember true with a null level and defaultLevel 1 gives 1, and isMember
        // false with level 3 still gives defaultLevel.
        val levelString = if (isMember) (level ?: defaultLevel) else defaultLevel
        val rate = if (isMember) (rate ?: defaultRate) else defaultRate
        // Either bound in the chosen pair may be null and is passed to formatPointRate unchanged.
        val limit = if (isMember) memberMin to memberMax else guestMin to guestMax
        // The two string resources are read here because stringResource can only be called during
        // composition.
        val starValue = formatPointRate(rate, limit.first, limit.second, stringResource(2131886130), stringResource(2131886128))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BranoNexLogo(
                modifier = Modifier.padding(end = TravelTheme.spacing.small3).height(14.dp),
            )
            BonusLevelTag(level = levelString)
            // A weighted spacer takes the leftover row width, which pushes the chevron to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                modifier = Modifier.align(Alignment.CenterVertically),
                size = TravelTheme.iconSize.small1,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        }

        // weight is only reachable through a Column or Row scope, so the card's ColumnScope is
        // entered to let this column fill the card's remaining height.
        val columnModifier = with(travelCard) {
            Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small3).weight(1f)
        }

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TravelText(
                text = stringResource(2131886126),
                modifier = Modifier.weight(1f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )

            // The rate line is drawn in the accent colour with a point icon, using the same
            // colour, before the text.
            TravelText(
                text = starValue,
                modifier = Modifier.padding(top = TravelTheme.spacing.small1),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                icon = IconResource.ImageVector(Icons.Outlined.Point),
                iconPadding = TravelTheme.spacing.small1,
                iconSize = TravelTheme.iconSize.small2,
                iconColor = TravelTheme.colors.accentPrimary,
                alignment = Alignment.CenterVertically,
            )
        }
    }
}
