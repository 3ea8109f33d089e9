package app.ui2

import androidx.compose.ui.unit.Dp

/**
 * The size a spacer takes: Fill stretches to the available space, MarginValue is a fixed size.
 */
sealed interface Margin

data object Fill : Margin

data class MarginValue(val size: Dp) : Margin

/** The name the callers use for a fixed margin (SizeValue.java is its compiled-form copy). */
typealias SizeValue = MarginValue

/** A fixed margin from its dp value, for the Java forms (SizeValue(float)): Java can't call a constructor taking a Dp. */
fun marginValue(size: Float): Margin = MarginValue(Dp(size))
