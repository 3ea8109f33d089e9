/*
 * Wraps the Material 3 Scaffold in TravelTheme, logs a page-visit event to analytics, and can move
 * the bottom bar depending on the window size. On each composition it reads the current window
 * size class and calls pageVisitEvent and rawScreenData. Those two values key a LaunchedEffect,
 * which logs the event whenever it is non-null. When isAdaptive is set, portrait keeps the bottom
 * bar below the content, while landscape draws it in a Row beside the content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.theme.AdaptiveDeviceType
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.toAdaptiveDeviceType

@Composable
@JvmName("TravelScaffold_1ed15RE") // the name the Java forms call (SearchScreenContent)
public fun TravelScaffold(
    modifier: Modifier = Modifier,
    pageVisitEvent: () -> PageVisitEvent? = { null },
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = TravelTheme.colors.background,
    contentColor: Color = TravelTheme.colors.onCanvasPrimary,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    isAdaptive: Boolean = false,
    fabChatView: @Composable () -> Unit = {},
    rawScreenData: () -> Any? = { null },
    content: @Composable (PaddingValues) -> Unit,
) {
    val adaptiveDeviceType = currentWindowAdaptiveInfo().windowSizeClass.toAdaptiveDeviceType()
    // Both lambdas run on every recomposition; because LaunchedEffect compares keys by equality,
    // returning an equal event again does not log it twice.
    val lastLoggedEvent = pageVisitEvent()
    // The screen's raw data (e.g. the selected tab) keys the page visit too, so a change logs again.
    val screenData = rawScreenData()

    // The effect also restarts when only screenData changes, but a null event logs nothing.
    LaunchedEffect(lastLoggedEvent, screenData) {
        lastLoggedEvent?.let {
            AnalyticsManager.log(it)
        }
    }

    TravelTheme {
        // floatingActionButton and fabChatView are emitted together into the single FAB slot, so
        // both take floatingActionButtonPosition.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = {
                if (isAdaptive) {
                    // In landscape this slot stays empty, so Scaffold reserves no bottom space;
                    // the bar is drawn inside the content Row instead. This when must match the
                    // one in the content lambda, or the bar shows twice or not at all.
                    when (adaptiveDeviceType) {
                        AdaptiveDeviceType.PHONE_PORTRAIT,
                        AdaptiveDeviceType.TABLET_PORTRAIT,
                        ->
                            bottomBar()

                        AdaptiveDeviceType.PHONE_LANDSCAPE,
                        AdaptiveDeviceType.TABLET_LANDSCAPE,
                        -> Unit
                    }
                } else {
                    // Without isAdaptive the bar always sits below the content, whatever the
                    // window size.
                    bottomBar()
                }
            },
            snackbarHost = snackbarHost,
            floatingActionButton = {
                floatingActionButton()
                fabChatView()
            },
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = containerColor,
            contentColor = contentColor,
            contentWindowInsets = contentWindowInsets,
        ) { innerPadding ->

            if (isAdaptive) {
                when (adaptiveDeviceType) {
                    AdaptiveDeviceType.PHONE_PORTRAIT,
                    AdaptiveDeviceType.TABLET_PORTRAIT,
                    ->
                        content(innerPadding)

                    // In landscape the bottom bar is laid out beside the content instead of below it.
                    AdaptiveDeviceType.PHONE_LANDSCAPE,
                    AdaptiveDeviceType.TABLET_LANDSCAPE,
                    ->
                        Row(
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                        ) {
                            // Composed first, so the bar takes the start edge of the Row.
                            bottomBar()
                            // The Row has already applied innerPadding, so zero padding is passed
                            // on; passing innerPadding here would inset the content twice.
                            content(PaddingValues(0.dp))
                        }
                }
            } else {
                content(innerPadding)
            }
        }
    }
}
