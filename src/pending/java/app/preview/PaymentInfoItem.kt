/*
 * Draws the payment block of an overview list: a divider, then PaymentInfoSection with the stored
 * payment method, padded by the given values.
 */
package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import provider.data.BasicInfo

/**
 * Payment section item, which contains payment information.
 */
internal class PaymentInfoItem(
    private val info: BasicInfo,
    private val padding: PaddingValues
) {

    @Composable
    fun invoke(
        scope: LazyItemScope
    ) {
        SectionDivider()
        // The payment method is the first positional argument.
        PaymentInfoSection(
            info.paymentMethod,
            modifier = Modifier
                .padding(padding)
        )
    }
}
