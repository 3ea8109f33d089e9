/*
 * Shows plan description text inside a CardScope with the caller's colour and style. When
 * expanded, maxLines becomes Int.MAX_VALUE, so the line limit is effectively lifted. When
 * collapsed, the given maxLines applies as passed.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import app.lambdas.CardScope
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

@Composable
private fun CardScope.PlanDescriptionContent(
    expanded: Boolean,
    maxLines: Int,
    text: String,
    textColor: Color,
    textStyle: TextStyle
) {
    TravelText(
        text = text,
        modifier = Modifier.testTag("planFeaturesPlanDescriptionDescriptionExpanded"),
        color = textColor,
        style = textStyle,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines
    )
}
