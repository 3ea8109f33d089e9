/*
 * Fills a modal sheet with a Scaffold in the canvasLow colour, whose body is the member-benefits
 * modal content.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A null announcements list becomes an empty persistent list before it reaches the body.
 */
class ModalSheetContent(
    private val onDismiss: () -> Unit,
    private val announcements: ImmutableList<Benefit>?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        // The body is built from onDismiss and the list, then invoked with the Scaffold's inner
        // padding values.
        Scaffold(
            containerColor = TravelTheme.colors.canvasLow,
            // The body (ModalSheetBody, declared nowhere) is the benefits' modal content.
            content = { MemberBenefitsModalContent(onDismiss, announcements ?: persistentListOf())(it) }
        )
    }
}
