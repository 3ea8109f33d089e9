/*
 * Keeps two composable lambdas for the outlined Default icon. The first draws it alone, and the
 * second places the first inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDefault {
    /**
     * Passes Color.Unspecified as the tint explicitly, rather than relying on TravelIcon's default
     * tint argument.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Default), tint = Color.Unspecified)
    }

    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
