/*
 * Shows the default payment-type tags for CREDIT_CARD, CREDIT_CARD_LOCAL and LOCAL, in that order,
 * stacked in a Column.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.search.data.PaymentType

object PaymentMethodsContent {
    @Composable
    fun Content() {
        Column {
            roomPaymentTypeTagDefault(PaymentType.CREDIT_CARD)
            // Spacers sit only between tags, so the column has two 8 dp gaps and no space after
            // the last tag.
            Spacer(modifier = Modifier.height(8.dp))
            roomPaymentTypeTagDefault(PaymentType.CREDIT_CARD_LOCAL)
            Spacer(modifier = Modifier.height(8.dp))
            roomPaymentTypeTagDefault(PaymentType.LOCAL)
        }
    }
}
