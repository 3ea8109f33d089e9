/*
 * Supplies a column-scoped composable slot as a Scaffold on the theme's low canvas colour. The
 * Scaffold's content is the member-benefits modal content built from onDismiss and the benefit
 * list.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.preview.MemberBenefitsModalContent
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Because an instance is itself a composable function of ColumnScope, it can be passed straight to
 * a slot that takes one. MemberBenefitDetailBottomSheet builds one from its own onDismiss and
 * detail.
 */
class BenefitSheetScaffold(
    val onDismiss: () -> Unit,
    val detail: ImmutableList<Benefit>?,
) : @Composable (ColumnScope) -> Unit {

    /**
     * The Scaffold's inner padding is passed to the modal content as the argument of the second
     * call.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The body is the compiled BenefitSheetContent's source form; a null list draws no rows.
        Scaffold(
            containerColor = TravelTheme.colors.canvasLow,
            content = { MemberBenefitsModalContent(onDismiss, detail ?: persistentListOf())(it) },
        )
    }
}
