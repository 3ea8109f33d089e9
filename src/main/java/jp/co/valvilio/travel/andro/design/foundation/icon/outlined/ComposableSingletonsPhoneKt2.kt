package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

/**
 * ComposableSingletonsPhoneKt_lambda_1 is looked up only when this body runs during composition.
 */
internal val ComposableSingletonsPhoneKt_lambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPhoneKt_lambda_1)
}
