/*
 * Lays out the page area of a screen. A box inside the scaffold padding holds a TravelWebView and,
 * while a page is still loading, a centered loading indicator over it. Deep links are handled by
 * onUrlChanged, and the web view captures back presses only while enabled is true.
 */
package app.ui2

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

/**
 * Scaffold content that renders the web view inside the given padding,
 * with a loading indicator overlay.
 */
@Composable
internal fun WebViewPageContent(
    modifier: Modifier,
    context: Context,
    webViewState: WebContentViewModel,
    navigator: WebViewCaptureController,
    onUrlChanged: (UriProvider) -> Boolean,
    enabled: Boolean,
    shareButtonVisibility: MutableState<Boolean>,
    shareEnabled: Boolean,
    onShareCheck: (WebView?, String?) -> Unit,
    onPageLoaded: (WebView?, String?) -> Unit,
    isLoading: Boolean,
    innerPadding: PaddingValues,
) {
        // innerPadding is applied before fillMaxSize, so the box fills only the space left inside
        // the padding. The caller's modifier is added last.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .then(modifier),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Keyed on all three inputs, so a change to any of them builds a new callback.
            // Otherwise the web view keeps the same instance across recompositions. With
            // shareEnabled false, every non-null URL hides the share button. A null URL leaves the
            // button as it is.
            val onPageStarted = remember(shareButtonVisibility, shareEnabled, onShareCheck) {
                ShareButtonVisibilityCallback(shareEnabled, onShareCheck, shareButtonVisibility)
            }
            // Page start passes through the share-visibility callback before onShareCheck. Page
            // finish goes straight to onPageLoaded.
            TravelWebView(
                context = context,
                state = webViewState,
                navigator = navigator,
                openDeepLink = onUrlChanged,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = enabled,
                onPageStarted = onPageStarted,
                onPageFinished = onPageLoaded
            )
            // Show the indicator until loading has finished or reached full progress.
            val isLoadingState = webViewState.loading.value !is Finished &&
                    webViewState.loading.value != LoadingState(1f)
            // Both must hold. With isLoading false, the indicator never shows, whatever the web
            // view reports.
            if (isLoadingState && isLoading) {
                // Composed after the web view, so it is drawn on top of it.
                TravelLoading(
                    modifier = Modifier.align(Alignment.Center),
                    iconSize = 40.dp
                )
            }
        }
    }
