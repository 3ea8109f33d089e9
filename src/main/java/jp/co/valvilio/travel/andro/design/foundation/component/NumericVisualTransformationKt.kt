/*
 * Builds and caches a visual transformation for numeric text fields. It normally returns a
 * NumericVisualTransformation around the given formatter, but returns no transformation in tooling
 * previews when separators are requested.
 */
@file:JvmName("NumericVisualTransformationKt")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.input.VisualTransformation
import java.text.NumberFormat
import java.util.Locale

/**
 * Helper for creating [NumericVisualTransformation]
 */
@Composable
fun rememberNumericVisualTransformation(
    format: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault()),
    hasCommaSeparators: Boolean = true,
): VisualTransformation {
    val isInspectionMode = LocalInspectionMode.current

    // The cached choice is rebuilt only when format changes.
    return remember(format) {
        if (isInspectionMode && hasCommaSeparators) {
            VisualTransformation.None
        } else {
            NumericVisualTransformation(format)
        }
    }
}
