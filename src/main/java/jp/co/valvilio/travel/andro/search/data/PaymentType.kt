/*
 * Payment options for a stay, each carrying the string resource used as its label. They are
 * Parcelable and kotlinx-serializable, and UNKNOWN takes its label from the design foundation
 * module's resources.
 */
package jp.co.valvilio.travel.andro.search.data

import android.os.Parcelable
import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.R as FoundationR
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class PaymentType(@StringRes val label: Int) : Parcelable {
    CREDIT_CARD(R.string.payment_credit_card),
    LOCAL(R.string.payment_at_the_property),
    CREDIT_CARD_LOCAL(R.string.payment_both),
    UNKNOWN(FoundationR.string.empty_text)
}
