/*
 * Reads a successful API result, casts its data to ReviewUserProfile, and passes a non-blank
 * nickname with actions to n_2.c. Null, non-success or blank values are ignored.
 */
package app.nickname

import N.m_2
import N.n_2
import app.result.ApiResults
import review.responses.ReviewUserProfile
import androidx.compose.runtime.State

internal suspend fun NicknameTextEffect(
    state: State<ApiResults.Result2?>,
    actions: m_2,
) {
    val nickname = (state.value as? ApiResults.Success)
        ?.let { it.data as ReviewUserProfile }
        ?.nickname
    nickname
        ?.takeIf { !it.isBlank() }
        ?.let { n_2.c(actions, it) }
}
