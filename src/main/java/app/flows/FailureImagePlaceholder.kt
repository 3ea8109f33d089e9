/*
 * Shows the error image for a photo-list item whose image failed to load, by delegating to the
 * shared FailureImage.
 */
package app.flows

import androidx.compose.runtime.Composable
import app.ui2.FailureImage
import androidx.compose.ui.layout.ContentScale

/**
 * 写真一覧アイテムの画像読み込みエラー表示コンポーネント
 */
@Composable
internal fun FailureImagePlaceholder() {
    // Crop scaling fills the item's bounds and cuts off overflow, rather than leaving empty bands.
    FailureImage(
        contentScale = ContentScale.Crop
    )
}
