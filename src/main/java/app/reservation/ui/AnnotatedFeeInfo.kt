/*
 * Holds a fee text, the color for its cancel fee and annotated content.
 */
package app.reservation.ui

data class AnnotatedFeeInfo(
    val text: String,
    val cancelFeeColor: BookmarkCardColor,
    val annotatedContent: String,
) : FeeInfo
