package app.flows

import androidx.compose.runtime.Composable
import components.FailureImage

/**
 * 写真一覧アイテムの画像読み込みエラー表示コンポーネント
 */
@Composable
internal fun FailureImagePlaceholder() {
    // The content scale is fixed here, and callers cannot pass one.
    FailureImage(
        contentScale = J0.j.a
    )
}
