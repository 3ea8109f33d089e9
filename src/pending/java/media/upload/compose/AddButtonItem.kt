package media.upload.compose

import androidx.compose.runtime.Composable
import app.lambdas.TravelHeaderScope

/**
 * List entry whose content draws inside a TravelHeaderScope receiver.
 */
data class AddButton(val content: @Composable TravelHeaderScope.() -> Unit): CommentSectionKt()
