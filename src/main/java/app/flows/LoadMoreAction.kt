package app.flows

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction

// Requests the next page of 30 items for this gallery
internal suspend fun LoadMoreAction(
    viewModel: ReviewGalleryViewModel,
) {
    // Tied to this gallery's id, with Unit as the third argument.
    viewModel.paginationActions.emit(
        PaginationAction.LoadMore(
            (viewModel.galleryId).toInt(),
            30,
            Unit,
        ),
    )
}
