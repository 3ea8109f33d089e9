/*
 * Renders the environment drop-down, then a horizontal divider, as the body of an invokable
 * lazy-list item.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDropDown

class EnvironmentDropDownItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        EnvironmentDropDown()
        DeveloperOptionsHorizontalDivider()
    }
}
