package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.unit.Dp
import m0.c_2
import m0.d_2

sealed interface TooltipPosition {
    /**
     * Padding must always be given; alignment falls back to c_2.m.
     */
    data class Custom(
        val padding: Dp,
        val alignment: d_2 = c_2.m
    ) : TooltipPosition

    data object Left : TooltipPosition

    data object Center : TooltipPosition

    data object Right : TooltipPosition
}
