/*
 * Describes a full-page error as a type with a title and description text.
 */
package app.booking.state

data class BookingStepTwoFullPageError(
    val errorType: BookingStepTwoErrorType,
    val errorTitle: String,
    val errorDescription: String
) {
    // The title is always left empty.
    constructor(errorType: BookingStepTwoErrorType, errorDescription: String) : this(errorType, "", errorDescription)
}
