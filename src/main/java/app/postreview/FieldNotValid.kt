/*
 * Upload result marking that a given review section failed validation.
 */
package app.postreview

data class FieldNotValid(val section: ReviewSection) : UploadResult
