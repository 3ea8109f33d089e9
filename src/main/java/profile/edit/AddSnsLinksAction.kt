/*
 * Edit-profile action bundling an SNS link list with an SNS id and its platform.
 */
package profile.edit

import app.review.media.SnsPlatform
import review.responses.ReviewProfileSns

internal data class AddSnsLinksAction(
    val snsLinkList: List<ReviewProfileSns>,
    val snsId: String,
    val platform: SnsPlatform
) : EditProfileAction
