/*
 * Builds a lazy-list row that shows the profile's cover and avatar images at full width.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Missing images pass null URLs; the view state is fixed when the lambda is built.
 */
fun ProfileHeaderItem(viewState: UserProfileViewState): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth(1.0f)
    val coverImage = viewState.coverImage
    val profileImage = viewState.profileImage
    CoverAndProfileImage(
        coverImage?.url,
        profileImage?.url,
        modifier,
    )
}
