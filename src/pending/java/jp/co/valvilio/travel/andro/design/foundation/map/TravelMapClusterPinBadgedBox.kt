/*
 * Draws a cluster pin as a shadowed, bordered Surface holding bold, centered text. The caller
 * supplies the text at construction. invoke builds the modifier first, then the Surface, then a
 * minimum-size Box that centers the text, with every color taken from TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

internal class TravelMapClusterPinBadgedBox(private val textString: String) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(badgedBox: BoxScope): Unit {
        // Marked as a button for accessibility. Because mergeDescendants is false, the text keeps
        // its own semantics node. Semantics is applied before the shadow in the chain.
        val modifier = Modifier.semantics(mergeDescendants = false) {
            role = Role.Button
        }.shadow(TravelTheme.shadow.medium)
        // The border width comes from the price pin defaults, so changing
        // TravelMapPricePinDefault.borderStrokeWidth changes this pin as well.
        Surface(
            modifier = modifier,
            shape = TextFieldDefaults.outlinedShape,
            color = TravelTheme.colors.pinLow,
            contentColor = TravelTheme.colors.onPin,
            border = BorderStroke(
                TravelMapPricePinDefault.borderStrokeWidth,
                TravelTheme.colors.outlinePin
            )
        ) {
            // The box is at least 40dp in each direction. Longer text widens it past 40dp, and
            // short text stays centered inside it.
            Box(modifier = Modifier.sizeIn(minWidth = 40.dp, minHeight = 40.dp), contentAlignment = Alignment.Center) {
                TravelText(
                    text = textString,
                    color = TravelTheme.colors.onPin,
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        return Unit
    }
}
