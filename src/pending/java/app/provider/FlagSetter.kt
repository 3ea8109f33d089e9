/*
 * Copies the constructor flag into the view model's initial-loading state each time set is called.
 */
package app.provider

internal class FlagSetter(
    private val viewModel: HotelListViewModel,
    private val flag: Boolean
) {

    suspend fun set() {
        viewModel.isInitialLoading.value = flag
    }
}
