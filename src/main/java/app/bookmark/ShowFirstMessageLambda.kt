/*
 * Resolves a string resource through the held Context and shows it in a snackbar on the held
 * SnackbarHostState.
 */
package app.bookmark

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.CoroutineScope

/**
 * 文字列リソースのメッセージをスナックバーで表示する。
 *
 * @param messenger スナックバーの表示先
 * @param context 文字列リソースの取得に使うContext
 */
class ShowFirstMessageLambda(
    private val messenger: SnackbarHostState,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val welcomeMessage = context.getString(R.string.msg_bookmark_info)
        // showSnackbar suspends until this snackbar is dismissed, so the caller's coroutine waits
        // here.
        messenger.showSnackbar(welcomeMessage)
    }
}
