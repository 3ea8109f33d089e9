/*
 * Prepares the outlined payment-method icon as two reusable composable lambdas. The first calls
 * TravelIcon with an explicit tint, and the second hands that first lambda to TravelSurface as its
 * content. The object exposes both top-level vals under short names, and the surface variant
 * depends on the object's first field.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * The icon is tinted with Color.Unspecified. Dropping the argument would fall back to TravelIcon's default
 * tint.
 */
internal val ComposableSingletonsPaymentMethodKt_paymentMethodLambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.PaymentMethod),
        tint = Color.Unspecified
    )
}

/**
 * The surface variant contains no icon call itself; any change to the object's lambda_1, such as
 * its tint, shows up here too.
 */
internal val ComposableSingletonsPaymentMethodKt_paymentMethodLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPaymentMethodKt.lambda_1)
}

object ComposableSingletonsPaymentMethodKt {
    /**
     * This field and the top-level val name the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsPaymentMethodKt_paymentMethodLambda_1

    /**
     * This is the wrapped form, which draws the icon inside TravelSurface.
     */
    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsPaymentMethodKt_paymentMethodLambda_2
}
