/*
 * Lays out a web view for an HTML page, with a loading spinner centred on top of it. The web view
 * takes its page source from the user info state. When that value is null, it gets an empty string
 * instead. Whether the spinner shows depends on two things: the web view model's loading progress
 * and the enrollment UI state. Both State holders are read during composition, so a change in
 * either recomposes this content.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.models.UserInfo
import app.setting.review.SheetCallback
import app.ui2.LoadingState
import app.ui2.ProgressFinished
import app.ui2.TravelWebViewForHtmlPages
import app.ui2.WebContentViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

/**
 * Composable that renders an HTML page within a web view and overlays a loading indicator
 * based on the provided UI state values.
 */
class HtmlPageContent(
    private val webState: WebContentViewModel,
    private val htmlState: State<UserInfo?>,
    private val loadState:  State<EnrollUiState>
) {

    @Composable
    internal operator fun invoke(
        innerPadding: PaddingValues
    ) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before the spinner, so the spinner is drawn over it within the Box.
            TravelWebViewForHtmlPages(
                state = webState,
                configureAppAction = SheetCallback(
                    27
                ),
                modifier = Modifier.fillMaxSize(),
                schemaHtml = htmlState.value?.rzCookie ?: ""
            )

            // Show the loader while the page hasn't finished loading and the
            // state is not an error.
            val showLoader = when (loadState.value) {
                is EnrollUiStateIdle, is EnrollUiStateLoaded -> true
                is EnrollUiStateError -> false
            }

            // The spinner needs all three checks to pass: progress is not marked finished,
            // progress is not exactly at full (1.0), and the enrollment state is not an error.
            if (webState.loading.value !is ProgressFinished &&
                webState.loading.value != LoadingState(1.0F) &&
                showLoader
            ) {
                TravelLoading(modifier = Modifier.align(Alignment.Center), size = 40.dp)
            }
        }
    }
}
