package profile.edit

import app.review.media.SnsPlatform

/**
 * Carries the current link list and the platform whose link is removed.
 */
internal data class DeleteSNSLinks(
    val snsLinkList: List<Pair<SnsPlatform, String>>,
    val platform: SnsPlatform
): EditProfileAction
