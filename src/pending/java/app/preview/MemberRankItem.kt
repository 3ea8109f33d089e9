/*
 * Wraps the member-rank labels from MemberRankContent in a rounded, canvas-coloured surface
 * preceded by a vertical gap.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import app.ui2.SizeValue
import app.ui2.Spacers

class MemberRankItem(private val memberRank: MemberRank) {

    @Composable
    fun Content() {
        // The spacer and surface are emitted as siblings, so in a vertical parent layout the gap
        // sits above the card.
        Spacers.VerticalSpacer(SizeValue(value = TravelTheme.spacing.medium2))
        TravelSurface(
            modifier = Modifier,
            color = TravelTheme.colors.canvas,
            shape = TravelTheme.radius.medium,
        ) { MemberRankContent(memberRank = memberRank).Content() }
    }
}
