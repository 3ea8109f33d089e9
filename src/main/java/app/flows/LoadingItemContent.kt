/*
 * Shows the loading indicator for the photo list by delegating to the shared LoadingView.
 */
package app.flows

import androidx.compose.runtime.Composable
import app.ui2.LoadingView

/**
 * 写真一覧の読み込み表示コンポーネント
 */
@Composable
internal fun LoadingItemContent() {
    // Takes no parameters, so every loading slot looks the same.
    LoadingView()
}
