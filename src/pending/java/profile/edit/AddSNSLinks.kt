package profile.edit

import app.review.media.SnsPlatform

/**
 * Carries the current link list plus the platform and id to add.
 */
internal data class AddSNSLinks(
    val snsLinkList: List<Pair<SnsPlatform, String>>,
    val snsId: String,
    val platform: SnsPlatform
) : EditProfileAction
