/*
 * Edit-profile action pairing an SNS link list with one platform, without any id.
 */
package profile.edit

import app.review.media.SnsPlatform
import review.responses.ReviewProfileSns

internal data class DeleteSnsLinksAction(
    val snsLinkList: List<ReviewProfileSns>,
    val platform: SnsPlatform
): EditProfileAction
