package profile.edit

import app.review.media.SnsPlatform

/**
 * Carries the current link list plus the new id for that platform.
 */
internal data class UpdateSNSLinks(
    val snsLinkList: List<Pair<SnsPlatform, String>>,
    val newSnsId: String,
    val platform: SnsPlatform
) : EditProfileAction
