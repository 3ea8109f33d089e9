package navargs

import kotlinx.serialization.Serializable

/**
 * Navigation args of the post-review screen: a new review or an edit by reservation or review id.
 */
@Serializable
sealed interface MediaSource
