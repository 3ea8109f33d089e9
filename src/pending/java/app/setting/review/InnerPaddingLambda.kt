/*
 * Supplies a screen's padded content as a composable function object. It draws a full-size surface
 * holding the list built by LazyListScreen, and on top of it a confirmation dialog while
 * showDialog is true. The constructor captures all state once, and invoke reads showDialog on each
 * composition.
 */
package app.setting.review

import F.S_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.x1_2
import androidx.compose.ui.Modifier
import app.ui.dispatch.DeveloperOptionsClickAction
import app.closures.LambdaDispatcher
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.rpc.args.SearchNavigation

/**
 * Implements Function3 over PaddingValues, Composer and Int, so it can be passed where composable
 * content taking the inner padding is expected.
 */
internal class InnerPaddingLambda(
    val pageState: S_2,
    val listState: x1_2<*>,
    val handler: ProviderHistoryViewModel,
    val navigator: SearchNavigation,
    val showDialog: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        int: Int,
    ) {
        TravelSurface(
            modifier =
            Modifier
                .fillMaxSize(),
            content =
            LazyListScreen(
                innerPadding,
                pageState,
                listState,
                handler,
                navigator,
            ),
        )
        val showDialog1 = showDialog
        // Reading value during composition subscribes to it, so setting it to false removes the
        // dialog on the next recomposition. onDismiss is remembered so its instance survives
        // recomposition, while onConfirm is rebuilt every time.
        if (showDialog1.value) {
            val handler1 = handler
            RenderClearProviderHistoryDialog(
                onDismiss = remember { DeveloperOptionsClickAction(showDialog1, 28) },
                onConfirm = LambdaDispatcher(20, handler1, showDialog1),
            )
        }
    }
}
