/*
 * Holds composable lambdas for three room tags: breakfast-only, room size and bath/toilet type.
 * Each odd-numbered lambda draws one tag, and the next even-numbered lambda passes it as content
 * to a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

/**
 * Composable lambdas of the plan room tags, each tag alone and wrapped in a surface.
 */
internal object PlanRoomTagLambdas {
    internal val lambda1: @Composable () -> Unit = {
        TravelBreakfastOnlyTag()
    }
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(
            content = lambda1,
        )
    }
    /**
     * The room size label is passed as a ready-made string, unit included, rather than as a
     * number.
     */
    internal val lambda3: @Composable () -> Unit = {
        TravelRoomSizeTag("21平米")
    }
    internal val lambda4: @Composable () -> Unit = {
        TravelSurface(
            content = lambda3,
        )
    }
    internal val lambda5: @Composable () -> Unit = {
        TravelBathToiletTypeTag("バス・トイレ付")
    }
    internal val lambda6: @Composable () -> Unit = {
        TravelSurface(
            content = lambda5,
        )
    }
}
