package app.review.edit

import kotlinx.serialization.Serializable

/**
 * The result a text editor goes back with when its update failed (ProfileTextCollector); the SNS list shows its error
 * dialog for it (ResultHandler), the profile editor keeps it as its data state (EditProfileResultHandler). Named by
 * those callers and declared nowhere; it carries nothing.
 */
@Serializable
data object ProfileUpdateRetry : EditReviewerProfileResult
