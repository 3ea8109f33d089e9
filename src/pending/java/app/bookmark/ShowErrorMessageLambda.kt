/*
 * Resolves the hotel message-content string through the held Context and shows it in a snackbar.
 */
package app.bookmark

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * 文字列リソースのメッセージをスナックバーで表示する。
 *
 * @param messenger スナックバーの表示先
 * @param context 文字列リソースの取得に使うContext
 */
class ShowErrorMessageLambda(
    private val messenger: SnackbarHostState,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val errorMessage = context.getString(R.string.hotel_label_messagecontent)
        // This suspends until the snackbar is dismissed, so the calling coroutine waits here.
        messenger.showSnackbar(errorMessage)
    }
}
