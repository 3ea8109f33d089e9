// Stand-in: compose-destinations 2.x `DefaultFadingTransitions`, the root graph's default transitions
// (fade in/out over 700 ms, as navigation-compose's NavHost), which the served 1.10.2 lacks.
package com.ramcosta.composedestinations.animations.defaults

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle

object DefaultFadingTransitions : NavHostAnimatedDestinationStyle() {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        fadeIn(animationSpec = tween(700))

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        fadeOut(animationSpec = tween(700))
}
