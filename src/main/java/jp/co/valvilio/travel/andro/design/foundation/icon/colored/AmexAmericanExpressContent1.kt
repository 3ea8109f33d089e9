/*
 * Calling the object renders the AmexAmericanExpress image through its invoke operator; the null
 * description marks it decorative for accessibility services.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

internal object AmexAmericanExpressContent1 {
    @Composable
    operator fun invoke() {
        Image(AmexAmericanExpress, contentDescription = null)
    }
}
