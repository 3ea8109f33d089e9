/*
 * Composable top bar for the user review screen. A withdrawn user gets only a back button inside a
 * row. Any other user gets MyReviewPageTopBar with the nickname and with write and delete actions
 * decided from the page count, index and review list states. Reading each State's value inside
 * invoke subscribes this composable to it, so a change recomposes the bar. Both branches navigate
 * back through the navigator's navigateUp.
 */
package app.review.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import m0.c_2
import player.PlayerController

class ReviewTopBarContent(
    private val navigator: PlayerController,
    private val uiState: State<UserProfileViewState>,
    private val pageCountState: State<Int>,
    private val indexState: State<Int>,
    private val contentState: State<UserReviewsViewState>,
    private val context: Context,
    private val viewModel: UserProfileViewModel,
    private val selectedState: State<*>
) {
    /**
     * Being an operator invoke, the instance can be called directly, like a composable lambda.
     */
    @Composable
    operator fun invoke() {
        val profile = uiState.value
        // Only the profile state is read on this path, so the count, index and review states do
        // not trigger recomposition here.
        if (profile.isWithdrawn) {
            Row(
                modifier = d_2.e(d_2.g(a_2.m(Modifier, TravelTheme.spacing.small2, TravelTheme.spacing.medium2), TravelTheme.spacing.large3), 1.0f),
                verticalAlignment = c_2.j
            ) {
                IconButton(onClick = navigator::navigateUp) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.common_label_back)
                    )
                }
            }
        } else {
            val name = profile.nickname
            // The write action shows only when both values are zero; for example, count 0 and
            // index 1 hides it.
            val showWriteAction = pageCountState.value == 0 && indexState.value == 0
            val reviewState = contentState.value
            // The delete action needs at least one review and a load that did not fail. An empty
            // list hides it even when nothing failed.
            val showDeleteAction = reviewState.reviews.isNotEmpty() && !reviewState.isFailed
            MyReviewPageTopBar(
                name = name,
                showWriteAction = showWriteAction,
                showDeleteAction = showDeleteAction,
                popUp = navigator::navigateUp,
                action = ActionLambda(
                    6,
                    context,
                    viewModel,
                    selectedState,
                    pagerState = uiState
                )
            )
        }
    }
}
