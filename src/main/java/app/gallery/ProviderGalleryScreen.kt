/*
 * Renders the provider gallery tab from the holder's state. When loaded data includes a branoNex,
 * a bonus level row comes first, followed by a full-size box. That box shows a loading view, the
 * gallery categories that have media, a no-result message, or an error snackbar.
 */
package app.gallery

import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.promotion.ui.BonusLevelRow
import app.provider.GalleryScreen
import app.provider.ShowErrorSnackBar
import app.provider.TraceStartAction
import roomdetail.ShowLoadingView
import app.ui2.NoResultView
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ProviderGalleryScreen(
    viewModel: () -> GalleryStateHolder,
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onBonusClick: () -> Unit = {},
) {
    // The gallery section's trace starts once per entry into composition.
    LaunchedEffect(Unit) { TraceStartAction()() }
    // Remembered outside the when, so every branch change keeps the same scroll state.
    val lazyListState = rememberLazyListState()
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel().state.collectAsStateWithLifecycle()

    (state as? LoadedState)
        ?.branoNex?.let { branoNex ->
            BonusLevelRow(
                branoNex = branoNex,
                modifier = Modifier
                    .clickable(onClick = onBonusClick)
                    .testTag("providerDetailGalleryBonusLevelRow"),
            )
            // The divider is drawn only when the bonus row is.
            TravelDivider()
        }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each branch re-casts state because smart casts do not apply to a delegated local.
        when (state) {
            is GalleryState.LoadingState -> {
                ShowLoadingView(modifier = Modifier.fillMaxSize())
            }
            is LoadedState -> {
                // Categories with empty media are dropped; for example, three categories where one
                // has no media leave two.
                val galleryCategories =
                    (state as LoadedState).gallery.filter { it.media.isNotEmpty() }.toImmutableList()
                if (galleryCategories.isEmpty()) {
                    // Shown even when categories were returned but every one had empty media.
                    NoResultView(stringResource(R.string.rsv_no_search_result_title), Modifier.align(Alignment.Center))
                } else {
                    GalleryScreen(
                        galleryList = galleryCategories,
                        scrollState = lazyListState,
                        modifier = Modifier.testTag("providerDetailTabGALLERY"),
                    )
                }
            }
            is ErrorState -> {
                // The box otherwise stays empty while the error goes to the given hostState.
                ShowErrorSnackBar(
                    error = (state as ErrorState).error,
                    hostState = hostState,
                )
            }
        }
    }
}
