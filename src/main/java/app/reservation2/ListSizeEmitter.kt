/*
 * While the view model reports loading, sets its page index to the current size of the coupon
 * list.
 */
package app.reservation2

import kotlinx.coroutines.flow.update

class ListSizeEmitter(
    private val viewModel: MyPageViewModel
) {

    suspend operator fun invoke() {

        if (viewModel.isLoading.value) {

            viewModel.pageIndex.update {
                viewModel.couponList.value.size
            }
        }
    }
}
