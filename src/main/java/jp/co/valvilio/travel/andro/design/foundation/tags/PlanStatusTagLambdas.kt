/*
 * Holds composable lambdas that render plan status tags, both a single tag and the expanded list
 * form. Each TravelSurface lambda takes its bare counterpart as content, so editing a bare lambda
 * also changes the wrapped version.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.layout.Column
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

/**
 * Composable lambdas of the plan status tags, each tag alone and wrapped in a surface.
 */
internal object PlanStatusTagLambdas {
    internal val lambda1: @Composable () -> Unit = {
        TravelPlanStatusTag("NEW")
    }
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(
            content = lambda1,
        )
    }
    internal val lambda3: @Composable () -> Unit = {
        Column {
            // The expanded tag is shown first with one label and then with two, so both list sizes
            // appear in one column.
            TravelExpandedPlanStatusTag(listOf("NEW").toImmutableList())
            Spacer(modifier = Modifier.height(10.dp))
            TravelExpandedPlanStatusTag(listOf("NEW", "終了間近").toImmutableList())
        }
    }
    /**
     * The surface width is fixed at 150dp, which sets the space available to the column of
     * expanded tags.
     */
    internal val lambda4: @Composable () -> Unit = {
        TravelSurface(
            modifier = Modifier.width(150.dp),
            content = lambda3,
        )
    }
}
