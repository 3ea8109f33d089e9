/*
 * Describes a header title either as plain text with its own styling options or as caller-supplied
 * composable content wrapped in outer padding.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData

sealed interface HeaderTitle {
    /**
     * Defaults give start-aligned text on one line, cut with an ellipsis, in an unspecified
     * colour. A null textStyle or textShadow means this title sets no value for it.
     */
    data class Text(
        val text: String,
        val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        val textColor: Color = Color.Unspecified,
        val textOverflow: TextOverflow = TextOverflow.Ellipsis,
        val maxLine: Int = 1,
        val textStyle: TextStyle? = null,
        val textShadow: ShadowData? = null,
        val modifier: Modifier = Modifier
    ) : HeaderTitle

    /**
     * Padding defaults to zero on every side, so the content sits flush unless padding is passed.
     */
    data class Custom(
        val outerPaddingValues: PaddingValues = PaddingValues(0.dp),
        val content: @Composable () -> Unit
    ) : HeaderTitle
}
