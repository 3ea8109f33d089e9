/*
 * Private composable lambda that renders TermsAndConditionSection with a BookmarkItem created once
 * through remember, so recompositions reuse that same instance.
 */
package app.design.sheets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private val TermsAndConditionSectionContent: @Composable (paddingValues: PaddingValues) -> Unit =
    {
        TermsAndConditionSection(
            "",
            remember { BookmarkItem(1) },
        )
    }
