package media.upload.compose

import androidx.compose.runtime.Composable

/**
 * List entry holding composable content that takes no receiver scope.
 */
data class Placeholder(val content: @Composable () -> Unit): CommentSectionKt()
