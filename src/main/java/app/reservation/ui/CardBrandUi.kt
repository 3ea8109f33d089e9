package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.co.valvilio.travel.andro.R

/**
 * Declared nowhere in the tree; written from its caller (cancel confirm's card area): each card
 * brand's label and icon, the icons the older cancel screen shows.
 */
enum class CardBrandUi(val labelResId: Int, private val iconRes: Int) {
    VISA(R.string.card_brand_visa, R.drawable.icon_visa),
    MASTERCARD(R.string.card_brand_mastercard, R.drawable.icon_mastercard),
    JCB(R.string.card_brand_jcb, R.drawable.icon_jcb),
    DINERS(R.string.card_brand_diners, R.drawable.icon_diners),
    AMEX_AMERICAN_EXPRESS(R.string.card_brand_amex, R.drawable.icon_amex);

    val icon: Painter
        @Composable get() = painterResource(iconRes)
}
