/*
 * Edit-profile action with the same fields as AddSnsLinksAction: a link list, an SNS id and a
 * platform.
 */
package profile.edit

import app.review.media.SnsPlatform
import review.responses.ReviewProfileSns

internal data class UpdateSnsLinksAction(
    val snsLinkList: List<ReviewProfileSns>,
    val snsId: String,
    val platform: SnsPlatform
) : EditProfileAction
