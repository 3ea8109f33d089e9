/*
 * Adds the nickname to a lazy list only when it is non-empty, with a small3 spacer above it and
 * medium2 horizontal padding at full width.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

fun NicknameItem(
    state: UserProfileViewState,
): @Composable LazyItemScope.() -> Unit = {
    if (state.nickname.length > 0) {
        // The spacer sits inside the check, so an empty nickname leaves no gap.
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        UserNickname(
            state.nickname,
            Modifier.padding(horizontal = TravelTheme.spacing.medium2).fillMaxWidth(),
        )
    }
}
