/*
 * Holds a private composable column-scope lambda whose body is empty, so it draws nothing.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val NetworkImageContent: @Composable ColumnScope.() -> Unit =
    { }
