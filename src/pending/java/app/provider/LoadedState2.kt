/*
 * Booking step parameters whose toString prints as Loaded rather than the class name.
 */
package app.provider

data class LoadedState2(
    val data: String,
    val title: String,
) : BookingStepTwoParams {

    override fun toString(): String = "Loaded(data=$data, title=$title)"
}
